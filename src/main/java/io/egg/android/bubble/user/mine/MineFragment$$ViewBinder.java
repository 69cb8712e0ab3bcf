/*
 * Binds MineFragment's avatar, nickname, description and version views by id. It also attaches
 * click listeners on four row layouts that call toMe, toAdvice, toPrivate and toLogout. Unbind
 * clears only the four view fields; the listeners remain set on their views.
 */
package io.egg.android.bubble.user.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.android.bubble.R;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mImgAvatar = finder.castView(
                finder.findRequiredView(source, R.id.img_fragment_mine_avatar, "field 'mImgAvatar'"),
                R.id.img_fragment_mine_avatar, "field 'mImgAvatar'");
        target.mTextNickname = finder.castView(
                finder.findRequiredView(source, R.id.text_fragment_mine_nickname, "field 'mTextNickname'"),
                R.id.text_fragment_mine_nickname, "field 'mTextNickname'");
        target.mTextDescription = finder.castView(
                finder.findRequiredView(source, R.id.text_fragment_mine_description, "field 'mTextDescription'"),
                R.id.text_fragment_mine_description, "field 'mTextDescription'");
        target.mTextVersion = finder.castView(
                finder.findRequiredView(source, R.id.text_fragment_mine_version, "field 'mTextVersion'"),
                R.id.text_fragment_mine_version, "field 'mTextVersion'");
        view = finder.findRequiredView(source, R.id.rlayout_fragment_mine_me, "method 'toMe'");
        // DebouncingOnClickListener ignores clicks that follow a handled click until the main
        // thread re-enables clicks. A fast double tap on these rows therefore triggers the action
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toMe();
            }
        });
        view = finder.findRequiredView(source, R.id.rlayout_fragment_mine_advice, "method 'toAdvice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toAdvice();
            }
        });
        view = finder.findRequiredView(source, R.id.rlayout_fragment_mine_private, "method 'toPrivate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toPrivate();
            }
        });
        // toLogout only opens a confirmation dialog; the logout request is sent only after the
        // user confirms.
        view = finder.findRequiredView(source, R.id.rlayout_fragment_mine_logout, "method 'toLogout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toLogout();
            }
        });
    }

    /**
     * The click listeners are not removed here because they are held by the views, not by the
     * fragment's fields.
     */
    @Override public void unbind(T target) {
        target.mImgAvatar = null;
        target.mTextNickname = null;
        target.mTextDescription = null;
        target.mTextVersion = null;
    }
}
