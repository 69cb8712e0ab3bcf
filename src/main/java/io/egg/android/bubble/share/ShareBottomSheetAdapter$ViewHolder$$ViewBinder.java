/*
 * Binds and clears the two views of a share-grid row holder; ButterKnife picks this class by its
 * name when the holder calls ButterKnife.bind.
 */
package io.egg.android.bubble.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.egg.android.bubble.R;

public class ShareBottomSheetAdapter$ViewHolder$$ViewBinder<T extends ShareBottomSheetAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the row layout lacks the id, so a renamed view fails at bind
    // time.
    view = finder.findRequiredView(source, R.id.share_imv, "field 'shareImv'");
    target.shareImv = finder.castView(view, R.id.share_imv, "field 'shareImv'");
    view = finder.findRequiredView(source, R.id.share_tv, "field 'shareTv'");
    target.shareTv = finder.castView(view, R.id.share_tv, "field 'shareTv'");
  }

  @Override public void unbind(T target) {
    target.shareImv = null;
    target.shareTv = null;
  }
}
