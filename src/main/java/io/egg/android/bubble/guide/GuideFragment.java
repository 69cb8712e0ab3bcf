/*
 * Shows the guide pages inside the fragment that GuideActivity adds, with the same pager,
 * indicator and entry button as GuideDialog. onViewCreated sets the content through the base
 * fragment, binds the views, dims the host activity's window and attaches a GuidePagerAdapter
 * built with the activity. The last page reveals the button. Tapping it records that the guide was
 * shown, frees the page images kept under the activity's key and starts fetching the auth token.
 */
package io.egg.android.bubble.guide;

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
import io.egg.android.bubble.base.EggBaseFragment;
import io.egg.android.bubble.controller.AuthTokenBiz;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.framework.widget.AlphaButton;

import me.relex.circleindicator.CircleIndicator;

public class GuideFragment extends EggBaseFragment {

    @Bind(R.id.guide_pager)
    ViewPager guidePager;
    @Bind(R.id.cpi_page_indicator)
    CircleIndicator guideIndicator;
    @Bind(R.id.button_entry)
    AlphaButton buttonEntry;

    GuidePagerAdapter pagerAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_guide);
        // Binds against the custom view set just above rather than the view argument, so it must
        // come after setContentView.
        ButterKnife.bind(this, getCustomView());
        // This changes the host activity's window, not a view of the fragment, so the dim stays on
        // the window even after the fragment is hidden.
        Window window = getActivity().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        ColorDrawable dw = new ColorDrawable(0x88000000);
        window.setBackgroundDrawable(dw);
        // The adapter and its pages use the activity as their context, which is also the key entry
        // later releases.
        pagerAdapter = new GuidePagerAdapter(getActivity());
        guidePager.setAdapter(pagerAdapter);
        guideIndicator.setViewPager(guidePager);
        guidePager.setOffscreenPageLimit(1);
        guidePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the third and final page; once shown, the button stays visible.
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
        SpProvider.setFirstGuide(true);
        // releaseAll frees only views registered under exactly this key: the pages register under
        // their context's hashCode, and their context is the activity given to the adapter.
        LocalImageManger.getInstance().releaseAll(getActivity().hashCode());
        // Unlike GuideDialog, nothing is closed here; what follows is left to AuthTokenBiz.
        AuthTokenBiz.fetchAuthToken(getActivity());
    }
}
