/*
 * Lets a fragment replace the user's avatar. A bottom popup offers camera, gallery or cancel, and
 * each choice starts another activity for a result. handleActivityResult then sends the returned
 * image to a clip screen, and the clipped result to upload. The static photoFile is the state the
 * steps share: showPopupWindow creates it before the camera starts, the camera writes into it, and
 * the camera branch of handleActivityResult reads it back. The hosting fragment must forward its
 * onActivityResult calls, because every activity here is started through the fragment.
 */
package io.egg.android.bubble.homepage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.egg.android.bubble.R;
import io.egg.android.bubble.controller.SkipManager;
import io.egg.android.bubble.db.sp.profile.ProfileSpProvider;
import io.egg.android.bubble.net.bean.user.UploadAvatorEntry;
import io.egg.android.bubble.net.bean.user.UserInfoResponse;
import io.egg.android.bubble.net.common.NetCallback;
import io.egg.android.bubble.net.common.Network;
import io.egg.android.bubble.net.common.ProgressSubscriber;
import io.egg.android.bubble.net.utils.ConvertBodyUtil;
import io.egg.android.bubble.net.utils.ImageUtil;
import io.egg.android.bubble.view.ClipViewLayout;
import io.egg.android.framework.baseutils.L;

import java.io.File;

public class AvatarBiz {

    /**
     * Request codes that tell handleActivityResult which step a result belongs to: camera and
     * gallery results go on to clipping, and the crop result is decoded and uploaded.
     */
    public final static int REQUEST_CODE_CAMERA = 901;
    public final static int REQUEST_CODE_PICK = 902;
    public final static int REQUEST_CODE_CROP = 903;
    /**
     * Part name under which uploadAvatar sends the image.
     */
    public final static String FILE_KEY = "file";
    public final static String TEMP_FILE_KEY = "tempFile";
    public final static String TYPE_KEY = "type";
    /**
     * Target of the camera capture. Each showPopupWindow call replaces it, so only the latest file
     * is read back.
     */
    public static File photoFile;

    public static void showPopupWindow(final Fragment mFragment, int rootResourceId) {

        // A fresh file is made even when the user then picks from the gallery or cancels; only the
        // camera path uses it.
        createTempFile();

        L.debug("tempFile=" + Uri.fromFile(photoFile));
        L.debug(photoFile.toString() + "");

        View view = LayoutInflater.from(mFragment.getActivity()).inflate(R.layout.popupwindow_photo, null);
        TextView camera = (TextView) view.findViewById(R.id.btn_camera);
        TextView photo = (TextView) view.findViewById(R.id.btn_photo);
        TextView cancel = (TextView) view.findViewById(R.id.btn_cancel);

        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(mFragment.getResources().getDrawable(android.R.color.transparent));
        window.setOutsideTouchable(true);
        View parent = LayoutInflater.from(mFragment.getActivity()).inflate(rootResourceId, null);
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Dims the activity behind the popup to half opacity. onDismiss sets the same params
        // object back to alpha 1, so any way of closing the popup, including an outside touch,
        // undoes the dimming.
        final WindowManager.LayoutParams params = mFragment.getActivity().getWindow().getAttributes();
        params.alpha = 0.5f;
        mFragment.getActivity().getWindow().setAttributes(params);

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                params.alpha = 1f;
                mFragment.getActivity().getWindow().setAttributes(params);
            }
        });
        //拍照
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera saves the full image
                // into photoFile. That is why the camera branch of handleActivityResult ignores
                // the returned Intent.
                intent.putExtra("output", Uri.fromFile(photoFile));
                mFragment.startActivityForResult(intent, REQUEST_CODE_CAMERA);
                window.dismiss();
            }
        });
        //从相册选择
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.intent.action.PICK",
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The chooser lets the user pick which gallery app answers, and its result still
                // comes back with REQUEST_CODE_PICK.
                mFragment.startActivityForResult(Intent.createChooser(intent, "请选择图片"), REQUEST_CODE_PICK);
                window.dismiss();
            }
        });
        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    public static void createTempFile() {
        // Names the file after the current time in milliseconds, e.g. 1234567890123.jpg, inside
        // the directory that ImageUtil.ensureDirectory returns for an image folder on external
        // storage. Captures made in different milliseconds therefore get distinct names.
        photoFile = new File(ImageUtil.ensureDirectory(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
    }

    /**
     * 调用此方法处理回调
     */
    public static void handleActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data, ImageView mImgAvatar) {
        L.debug("onActivityResult");
        Uri uri = null;
        if (requestCode == REQUEST_CODE_CAMERA) {
            // photoFile is null when the system ended the app while the camera was in front: the
            // restarted process no longer knows the photo's file, so there is nothing to clip.
            if (resultCode == Activity.RESULT_OK && photoFile != null) {
                uri = Uri.fromFile(photoFile);
                L.debug("uri= " + uri.toString());
                SkipManager.startClipImage(fragment, uri);
            }
        } else if (requestCode == REQUEST_CODE_PICK) {
            if (resultCode == Activity.RESULT_OK) {
                uri = data.getData();
                L.debug("uri= " + uri.toString());
                SkipManager.startClipImage(fragment, uri);
            }
        } else if (requestCode == REQUEST_CODE_CROP) {

            if (resultCode == Activity.RESULT_OK) {
                uri = data.getData();
                // A null Uri only logs and leaves the avatar unchanged. Otherwise the Uri is
                // turned into a file path so BitmapFactory can decode it.
                if (uri == null) {
                    L.debug("crop_request_code uri= null");
                } else {
                    L.debug("crop_request_code uri=" + uri.getPath());
                    String appPath = ClipViewLayout.getRealFilePathFromUri(fragment.getActivity().getApplicationContext(), uri);
                    // The same bitmap is uploaded and shown at once, without waiting for the
                    // server; a failed upload brings back what the view showed before.
                    Bitmap bitmap = BitmapFactory.decodeFile(appPath);
                    // uploadAvatar must run before setImageBitmap because it records the drawable
                    // shown at that moment. Calling it afterwards would make the failure path
                    // restore the new bitmap instead of the old one.
                    uploadAvatar(fragment, bitmap, mImgAvatar);
                    mImgAvatar.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * Sends the bitmap as a part named FILE_KEY. On success the returned profile is merged into
     * local storage. On failure the avatar view goes back to what it showed before the upload.
     */
    public static void uploadAvatar(Fragment fragment, Bitmap bitmap, final ImageView mImgAvatar) {
        // Captured before the request starts so that onFailure can put it back.
        final Drawable shown = mImgAvatar.getDrawable();
        final NetCallback<UserInfoResponse> mCallback = new NetCallback<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse response) {
                L.info("upload_" + response.toString());
                // Only a successful upload updates the locally stored profile; the image view
                // already holds the new bitmap.
                ProfileSpProvider.mergeUserInfo(response.getProfile());
            }

            @Override
            public void onFailure(Throwable e) {
                mImgAvatar.setImageDrawable(shown);
            }
        };
        ProgressSubscriber<UserInfoResponse> mSubscriber = new ProgressSubscriber<>(fragment.getActivity(), mCallback);
        UploadAvatorEntry baseEntry = new UploadAvatorEntry();
        // The bitmap is wrapped as a multipart image part keyed by FILE_KEY.
        baseEntry.setFile(ConvertBodyUtil.createImagePart(FILE_KEY, bitmap));
        baseEntry.setSubscriber(mSubscriber);
        Network.INSTANCE.executeOnNewThreadWithRetry(baseEntry);
    }
}
