/*
 * Looks up the contacts screen's placeholder, swipe-refresh layout and recycler view by id,
 * requiring each to exist, and stores them into a ContactsFragment. unbind nulls all three, and
 * ContactsFragment's network callbacks test mSwipeLayout for null to tell that this has happened.
 */
package io.egg.android.bubble.user.friend;

import butterknife.ButterKnife;

import io.egg.android.bubble.R;

public class ContactsFragment$$ViewBinder<T extends ContactsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mPlaceholder = finder.findRequiredView(source, R.id.placeholder, "field 'mPlaceholder'");
    target.mSwipeLayout = finder.castView(finder.findRequiredView(source, R.id.srl_refresh, "field 'mSwipeLayout'"), R.id.srl_refresh, "field 'mSwipeLayout'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_users, "field 'mRecyclerView'"), R.id.rv_users, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mPlaceholder = null;
    target.mSwipeLayout = null;
    target.mRecyclerView = null;
  }
}
