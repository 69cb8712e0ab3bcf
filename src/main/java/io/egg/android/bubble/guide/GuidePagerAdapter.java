/*
 * Supplies the three fixed guide pages to a ViewPager. Each page is built as a ViewPagerItemView
 * from its own layout and drawable when the pager asks for it, and removed when the pager lets it
 * go. The page view itself is the key object the pager tracks.
 */
package io.egg.android.bubble.guide;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import io.egg.android.bubble.R;

public class GuidePagerAdapter extends PagerAdapter {
    private Context context;

    public GuidePagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The guide screens treat index 2 as the last page, so changing this count means changing
        // their checks too.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the added view itself as the
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewPagerItemView viewPagerItem = null;
        // A position outside 0 to 2 adds nothing and returns null.
        switch (position) {
            case 0:
                viewPagerItem = new ViewPagerItemView(context, R.layout.item_guide_1);
                viewPagerItem.setData(R.drawable.guide_1);
                container.addView(viewPagerItem);
                break;
            case 1:
                viewPagerItem = new ViewPagerItemView(context, R.layout.item_guide_2);
                viewPagerItem.setData(R.drawable.indicator_like);
                container.addView(viewPagerItem);
                break;
            case 2:
                viewPagerItem = new ViewPagerItemView(context, R.layout.item_guide_3);
                viewPagerItem.setData(R.drawable.button_take_photo);
                container.addView(viewPagerItem);
                break;
        }
        return viewPagerItem;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPagerItemView) object).clearImageView();
        // The page's image reference is cleared just before the view is detached from the pager.
        container.removeView((View) object);
    }
}
