/*
 * Binds a CommentViewHolder: it finds the required comment text view and resolves the two colours
 * once from the item's resources into int fields. unbind clears only the view field, since the
 * colours are plain ints.
 */
package io.egg.android.bubble.video;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.egg.android.bubble.R;

public class CommentViewHolder$$ViewBinder<T extends CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment, "field 'textViewComment'");
    target.textViewComment = finder.castView(view, R.id.comment, "field 'textViewComment'");
    Resources resources = finder.getContext(source).getResources();
    target.yellow = resources.getColor(R.color.yellow_ffce89);
    target.white = resources.getColor(R.color.white_ffffff);
  }

  @Override public void unbind(T target) {
    target.textViewComment = null;
  }
}
