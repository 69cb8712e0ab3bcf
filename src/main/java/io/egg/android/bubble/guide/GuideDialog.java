/*
 * Presents the three guide pages in a full-screen dialog with a page indicator and an entry
 * button. onCreate builds and binds the views, dims the window and hooks the pager to a
 * GuidePagerAdapter built with the dialog's context. Reaching the last page reveals the button.
 * Tapping it records that the guide was shown, frees the page images kept under that context's key
 * in LocalImageManger, and closes the dialog.
 */
package io.egg.android.bubble.guide;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.egg.android.bubble.R;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.framework.widget.AlphaButton;

import me.relex.circleindicator.CircleIndicator;

public class GuideDialog extends Dialog {

    @Bind(R.id.guide_pager)
    ViewPager guidePager;
    @Bind(R.id.cpi_page_indicator)
    CircleIndicator guideIndicator;
    @Bind(R.id.button_entry)
    AlphaButton buttonEntry;

    GuidePagerAdapter pagerAdapter;
    private Context context;


    public GuideDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before any content is set, so this call has to stay
        // ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_guide);
        // Binding needs the views to exist, so it must come after setContentView.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        ColorDrawable dw = new ColorDrawable(0x80000000);
        window.setBackgroundDrawable(dw);
        // The adapter receives the same context whose hashCode entry later passes to releaseAll;
        // ViewPagerItemView also casts this context to Activity, so the dialog must be created
        // with an Activity.
        pagerAdapter = new GuidePagerAdapter(context);
        guidePager.setAdapter(pagerAdapter);
        guideIndicator.setViewPager(guidePager);
        // Keeps one page on each side of the current one alive, so with three pages all of them
        // can be held at once while the middle page shows.
        guidePager.setOffscreenPageLimit(1);
        guidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 is the last of the adapter's three pages; this is the only place the
                // button is made visible, and it is never hidden again.
                switch (position) {
                    case 2: {
                        buttonEntry.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.button_entry)
    void entry() {
        // Stored before dismissing so that a later isFirstGuide check reports true.
        SpProvider.setFirstGuide(true);
        LocalImageManger.getInstance().releaseAll(context.hashCode());
        dismiss();
    }
}
