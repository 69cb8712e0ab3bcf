/*
 * Wires the friends screen into a FriendsFragment. The swipe layout, list, banner and the two
 * relation-count labels are looked up by id and must all exist. The contacts button gets a click
 * listener that calls contactClicked. unbind nulls the five fields but leaves the listener on the
 * button.
 */
package io.egg.android.bubble.user.friend;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.android.bubble.R;

public class FriendsFragment$$ViewBinder<T extends FriendsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mSwipeLayout = finder.castView(finder.findRequiredView(source, R.id.srl_refresh, "field 'mSwipeLayout'"), R.id.srl_refresh, "field 'mSwipeLayout'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_users, "field 'mRecyclerView'"), R.id.rv_users, "field 'mRecyclerView'");
    target.mBannerView = finder.findRequiredView(source, R.id.fl_banner, "field 'mBannerView'");
    target.mIndirectRelationTv = finder.castView(finder.findRequiredView(source, R.id.tv_indirect_relation, "field 'mIndirectRelationTv'"), R.id.tv_indirect_relation, "field 'mIndirectRelationTv'");
    target.mDirectRelationTv = finder.castView(finder.findRequiredView(source, R.id.tv_direct_relation, "field 'mDirectRelationTv'"), R.id.tv_direct_relation, "field 'mDirectRelationTv'");
    view = finder.findRequiredView(source, R.id.btn_contacts, "method 'contactClicked'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap starts the permission flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.contactClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mSwipeLayout = null;
    target.mRecyclerView = null;
    target.mBannerView = null;
    target.mIndirectRelationTv = null;
    target.mDirectRelationTv = null;
  }
}
