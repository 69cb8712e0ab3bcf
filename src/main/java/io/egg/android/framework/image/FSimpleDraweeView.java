package io.egg.android.framework.image;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * 网络/本地图片view：setURI 接受 http(s) 地址和 "res://包名/资源id" 形式的本地资源，
 * 交给 Picasso 加载
 */
public class FSimpleDraweeView extends ImageView {

    private static final String RES_SCHEME = "res";

    public FSimpleDraweeView(Context context) {
        super(context);
    }

    public FSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the image at the URI. A "res://" URI names a drawable by its id in the last path
     * segment. An empty or null URI clears the image and cancels a load still running for this
     * view.
     */
    public void setURI(String uri) {
        RequestCreator request;
        if (TextUtils.isEmpty(uri)) {
            request = Picasso.with(getContext()).load((Uri) null);
        } else {
            Uri parsed = Uri.parse(uri);
            if (RES_SCHEME.equals(parsed.getScheme())) {
                request = Picasso.with(getContext()).load(Integer.parseInt(parsed.getLastPathSegment()));
            } else {
                request = Picasso.with(getContext()).load(parsed);
            }
        }
        request.into(this);
    }
}
