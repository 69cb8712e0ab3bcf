/*
 * Binds SearchFragment's search box and user list by id. It also attaches a text watcher to the
 * search box that calls afterContentTextChanged after each edit. Unbind nulls the two view fields.
 */
package io.egg.android.bubble.user.friend;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import io.egg.android.bubble.R;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt' and method 'afterContentTextChanged'");
        target.mSearchEt = finder.castView(view, R.id.et_search, "field 'mSearchEt'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void afterTextChanged(Editable s) {
                target.afterContentTextChanged();
            }
        });
        target.mRecyclerView = finder.castView(
                finder.findRequiredView(source, R.id.rv_users, "field 'mRecyclerView'"),
                R.id.rv_users, "field 'mRecyclerView'");
    }

    @Override public void unbind(T target) {
        target.mSearchEt = null;
        target.mRecyclerView = null;
    }
}
