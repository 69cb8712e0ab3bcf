/*
 * Binds the three views NotificationFragment uses from its inflated layout, and clears them again.
 * bind throws if a required id is missing. unbind nulls the fields, and refreshList tests
 * mSwipeLayout for null to skip work after the view is gone.
 */
package io.egg.android.bubble.notification;

import butterknife.ButterKnife;

import io.egg.android.bubble.R;

public class NotificationFragment$$ViewBinder<T extends NotificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mSwipeLayout = finder.castView(finder.findRequiredView(source, R.id.layout_swipe_refresh, "field 'mSwipeLayout'"), R.id.layout_swipe_refresh, "field 'mSwipeLayout'");
    target.mRecyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'"), R.id.recyclerview, "field 'mRecyclerview'");
    target.noDataTv = finder.castView(finder.findRequiredView(source, R.id.no_data_tv, "field 'noDataTv'"), R.id.no_data_tv, "field 'noDataTv'");
  }

  @Override
  public void unbind(T target) {
    target.mSwipeLayout = null;
    target.mRecyclerview = null;
    target.noDataTv = null;
  }
}
