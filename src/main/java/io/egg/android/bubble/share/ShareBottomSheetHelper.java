/*
 * Shows a full-screen share dialog with a profile card (avatar, user id, a code text) and a grid
 * of WeChat chat, WeChat Moments and Weibo entries, then carries out the share that a tapped entry
 * picks. getInstance keeps one helper per Activity. show rebuilds the dialog content from the
 * stored profile each time. A grid tap comes back through onItemClick, which either draws the card
 * into a bitmap or builds a text, and hands it to WxManager or WeiboManager. Dismissing the dialog
 * clears the shared instance.
 */
package io.egg.android.bubble.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import io.egg.android.bubble.R;
import io.egg.android.bubble.db.sp.profile.ProfileSpProvider;
import io.egg.android.bubble.db.sp.profile.bean.ProfileSpBean;
import io.egg.android.bubble.net.bean.user.UserInfo;
import io.egg.android.framework.baseutils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShareBottomSheetHelper implements ShareBottomSheetAdapter.OnItemClickListener {


    private static final String logTag = ShareBottomSheetHelper.class.getSimpleName();

    /**
     * The helper of the sheet on screen, kept together with the Activity it was built with until
     * the sheet closes.
     */
    private static ShareBottomSheetHelper instance;

    private Dialog dialog;
    private Activity activity;
    private ShareBottomSheetAdapter adapter;
    Context context;
    private static QQManager qqManager;
    /**
     * Static and shared by all helpers; each constructor sets them again from the process-wide
     * managers, whose getInstance returns the objects already made.
     */
    private static WeiboManager weiboManager;
    private static WxManager wxManager;
    private LinearLayout shareView;
    /**
     * Stays "" until initShareView loads a profile with user info; the WeChat chat text uses it.
     */
    private String userId = "";
    /**
     * Held so captureShareView can set the card text to match the target before drawing.
     */
    private TextView codeTextView;

    public ShareBottomSheetHelper(Activity activity) {
        context = activity;
        weiboManager = WeiboManager.getInstance(activity);
        wxManager= WxManager.getInstance(activity);
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        this.activity = activity;
        adapter = new ShareBottomSheetAdapter(this);
        // Entries are set once here; later shows reuse the same adapter and list.
        loadPlatforms();
    }

    /**
     * Calls with the same Activity while its sheet is open return the same helper; otherwise a
     * new helper is built, so the dialog always belongs to the Activity on screen.
     */
    public static ShareBottomSheetHelper getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            synchronized (ShareBottomSheetHelper.class) {
                if (instance == null || instance.activity != activity) {
                    instance = new ShareBottomSheetHelper(activity);
                }
            }
        }
        return instance;
    }

    public void dismissDialog(){
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        // The content view is inflated anew on each call, so the card reflects the profile as
        // stored now, and shareView and codeTextView point at the new card.
        initShareView();
        if (!dialog.isShowing()) {
            // The window is set to fill the screen in both directions before the dialog appears.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.show();
        }
    }

    private void initShareView() {
        View containerView = LayoutInflater.from(activity).inflate(R.layout.friend_share_layout, null);
        shareView = (LinearLayout) containerView.findViewById(R.id.share_view);
        ImageView imageView = (ImageView) shareView.findViewById(R.id.avatar_imv);
        TextView textView = (TextView) shareView.findViewById(R.id.name_tv);
        codeTextView = (TextView) shareView.findViewById(R.id.code_txt_tv);

        // A failure while reading the profile or loading the avatar is printed and ignored, so the
        // sheet still opens.
        try {
            ProfileSpBean profileSpBean = ProfileSpProvider.getBean();
            // Without a profile bean or user info, the card stays blank and userId stays "";
            // the grid, the cancel button and the content are set up below all the same.
            UserInfo userInfo = profileSpBean == null ? null : profileSpBean.getUserInfo();
            if (userInfo != null) {
                Picasso.with(imageView.getContext())
                        .load(userInfo.getAvatarUrl())
                        .placeholder(R.drawable.avatar_gray)
                        .into(imageView);
                textView.setText(userInfo.getUserId());
                userId = userInfo.getUserId();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        GridView gridView = (GridView) containerView.findViewById(R.id.share_gv);
        gridView.setAdapter(adapter);
        containerView.findViewById(R.id.cancel_button)
                .setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        dismissDialog();
                    }
                });
        dialog.setContentView(containerView);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialogInterface) {
                // The closed sheet keeps no hold of its Activity; the next show builds a new helper.
                instance = null;
            }
        });
    }

    /**
     * The order is fixed: WeChat chat, Moments, Weibo. QQ and QZONE have no entry here, so this
     * grid never reaches their cases in onItemClick.
     */
    private void loadPlatforms() {
        List<ShareBottomSheetAdapter.PlatformViewModel> models = new ArrayList<>();
        models.add(new ShareBottomSheetAdapter.PlatformViewModel(PlatformType.WX_TALK, R.drawable.ic_share_wechat, activity.getString(R.string.share_wx_talk)));
        models.add(new ShareBottomSheetAdapter.PlatformViewModel(PlatformType.WX_FRIENDS, R.drawable.ic_share_moment, activity.getString(R.string.share_wx_friends)));
        models.add(new ShareBottomSheetAdapter.PlatformViewModel(PlatformType.WEIBO, R.drawable.ic_share_weibo, activity.getString(R.string.share_weibo)));
        adapter.setItems(models);
    }

    public boolean isWeiboInstalled() {
        return weiboManager.isWeiboAppInstalled();
    }

    /**
     * Checks through QQManager's static method with the given context rather than through a stored
     * manager.
     */
    public boolean isQQInstalled(Context context) {
        return QQManager.isMobileQQInstalled(context);
    }

    public boolean isWxInstalled() {
        return wxManager.isWxInstalled();
    }

    @Override
    public void onItemClick(ShareBottomSheetAdapter.PlatformViewModel model) {
        // QQ and QZONE break without sharing; each case still ends in the dismiss below.
        switch (model.getPlatform()) {
            case QQ:
                break;
            case QZONE:
                break;
            case WEIBO:
                if (weiboManager.isWeiboAppInstalled()) {
                    // The empty text makes WeiboManager send the card image only, with no text
                    // object.
                    weiboManager.shareTextAndImage(activity, captureShareView(false), "");
                }else {
                    ToastUtils.showToastResource(activity, R.string.weibo_not_install);
                }
                break;
            case WX_TALK:
                if (wxManager.isWxInstalled()) {
                    // Example: with user id "abc" the text is the share_text string followed by
                    // 「abc」; with no profile loaded it ends in 「」.
                    wxManager.shareText(this.context.getString(R.string.share_text) + "「" + userId + "」");
                }else {
                    ToastUtils.showToastResource(activity, R.string.wx_not_install);
                }

                break;
            case WX_FRIENDS:
                if (wxManager.isWxInstalled()) {
                    wxManager.shareImageToTimeline(captureShareView(true));
                }else {
                    ToastUtils.showToastResource(activity, R.string.wx_not_install);
                }

                break;
        }
        // Runs after every choice, whether the app is installed or not. The dismiss listener then
        // drops the helper, so the next getInstance builds a new one.
        dialog.dismiss();
    }

    /**
     * Needs show to have run, because shareView and codeTextView come from initShareView. isWx
     * picks the card text: the WeChat one for Moments and the other one for Weibo.
     */
    private Bitmap captureShareView(boolean isWx) {
        shareView.setVisibility(View.VISIBLE);
        if (isWx) {
            codeTextView.setText(this.context.getString(R.string.share_wx_str));
        } else {
            codeTextView.setText(this.context.getString(R.string.share_else_str));
        }
        // The card is drawn through the view's drawing cache, and the cache stays enabled after
        // the call.
        shareView.setDrawingCacheEnabled(true);
        shareView.buildDrawingCache(true);
        return Bitmap.createBitmap(shareView.getDrawingCache());
    }
}
