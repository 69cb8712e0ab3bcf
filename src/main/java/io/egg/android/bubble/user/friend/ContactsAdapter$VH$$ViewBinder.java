/*
 * Looks up the avatar ImageView and nickname TextView of one contacts row by id and stores them
 * into a ContactsAdapter.VH, failing with the field description if either view is missing; unbind
 * sets both fields back to null.
 */
package io.egg.android.bubble.user.friend;

import butterknife.ButterKnife;

import io.egg.android.bubble.R;

public class ContactsAdapter$VH$$ViewBinder<T extends ContactsAdapter.VH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mAvatarView = finder.castView(finder.findRequiredView(source, R.id.avatar_imv, "field 'mAvatarView'"), R.id.avatar_imv, "field 'mAvatarView'");
    target.mNicknameTv = finder.castView(finder.findRequiredView(source, R.id.nickname_tv, "field 'mNicknameTv'"), R.id.nickname_tv, "field 'mNicknameTv'");
  }

  @Override public void unbind(T target) {
    target.mAvatarView = null;
    target.mNicknameTv = null;
  }
}
