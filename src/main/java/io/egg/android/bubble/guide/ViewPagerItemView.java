package io.egg.android.bubble.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import io.egg.android.bubble.R;
import io.egg.android.framework.image.FSimpleDraweeView;

public class ViewPagerItemView extends FrameLayout {

    Context context;
    private FSimpleDraweeView imageView;
    private Button startButton;
    private Bitmap bitmap;
    private int imageResId;
    private String imageUriPrefix;

    public ViewPagerItemView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        setupViews(layoutResource);
    }

    public ViewPagerItemView(Context context, int layoutResource, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupViews(layoutResource);
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_navigation_pager, null);
        imageView = (FSimpleDraweeView) view.findViewById(R.id.album_imgview);
        startButton = (Button) view.findViewById(R.id.start_button);
        imageUriPrefix = "res://" + ((Activity) context).getApplication().getPackageName() + "/";
        this.addView(view);
    }

    private void setupViews(int layoutResource) {
        // The layout must contain views with the ids album_imgview and start_button; findViewById
        // returns null for one that is missing.
        View view = LayoutInflater.from(context).inflate(layoutResource, null);
        imageView = (FSimpleDraweeView) view.findViewById(R.id.album_imgview);
        startButton = (Button) view.findViewById(R.id.start_button);
        // The cast assumes the page is created with an Activity context; any other context throws
        // ClassCastException here.
        imageUriPrefix = "res://" + ((Activity) context).getApplication().getPackageName() + "/";
        this.addView(view);
    }

    public Button getButton() {
        return startButton;
    }

    public void setData(int resId) {
        imageResId = resId;
        imageView.setURI(imageUriPrefix + resId);
    }

    public void clearImageView(){
        imageView = null;
    }

    /**
     * Uses the id stored by setData, so setData must run first; the view is registered under
     * context.hashCode(), which matches the key passed to releaseAll.
     */
    public void reloadBackground() {
        LocalImageManger.getInstance().loadImage(context.hashCode(), imageView, imageResId);
    }
}
