/*
 * Binds the four row views of a CandidatesAdapter.ViewHolder from an inflated row and clears them
 * again. bind looks up each view by id and fails when one is missing. It casts a view only where
 * the field is typed narrower than View. unbind drops every reference.
 */
package io.egg.android.bubble.suggest;

import android.view.View;

import butterknife.ButterKnife;

import io.egg.android.bubble.R;

// ButterKnife finds this binder by its class name.
public class CandidatesAdapter$ViewHolder$$ViewBinder<T extends CandidatesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field description only feeds the error ButterKnife raises when the id is
        // absent from the row layout.
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.iv_avatar, "field 'avatar'");

        view = finder.findRequiredView(source, R.id.tv_name, "field 'displayName'");
        target.displayName = finder.castView(view, R.id.tv_name, "field 'displayName'");

        view = finder.findRequiredView(source, R.id.v_overlay, "field 'overlay'");
        target.overlay = view;

        view = finder.findRequiredView(source, R.id.iv_selected, "field 'selected'");
        target.selected = view;
    }

    @Override
    public void unbind(final T target) {
        target.avatar = null;
        target.displayName = null;
        target.overlay = null;
        target.selected = null;
    }
}
