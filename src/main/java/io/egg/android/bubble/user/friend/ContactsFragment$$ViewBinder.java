package io.egg.android.bubble.user.friend;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import io.egg.android.bubble.R;

public class ContactsFragment$$ViewBinder<T extends ContactsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mPlaceholder = (View) finder.findRequiredView(source, R.id.placeholder, "field 'mPlaceholder'");
    target.mSwipeLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_refresh, "field 'mSwipeLayout'"), R.id.srl_refresh, "field 'mSwipeLayout'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_users, "field 'mRecyclerView'"), R.id.rv_users, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mPlaceholder = null;
    target.mSwipeLayout = null;
    target.mRecyclerView = null;
  }
}
