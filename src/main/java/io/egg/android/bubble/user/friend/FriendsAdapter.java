/*
 * Feeds RmFriendInfo rows from a Realm collection into a RecyclerView, using the same item_friend
 * row layout as the contacts list to show each friend's nickname and avatar. The RecyclerView
 * callbacks delegate to createItemHolder and bindItemView, and each holder fills its view fields
 * through ButterKnife when constructed. The true given to the base constructor lets the Realm
 * adapter redraw when the friends collection changes.
 */
package io.egg.android.bubble.user.friend;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import io.egg.android.bubble.R;
import io.egg.android.bubble.db.realm.bean.RmFriendInfo;
import io.egg.android.bubble.db.realm.bean.RmUserInfo;
import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class FriendsAdapter extends RealmRecyclerViewAdapter<RmFriendInfo, FriendsAdapter.VH> {

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItemView(holder, position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int type) {
        return createItemHolder(parent, type);
    }

    public FriendsAdapter(Context context, OrderedRealmCollection<RmFriendInfo> friends) {
        super(context, friends, true);
    }

    public VH createItemHolder(ViewGroup parent, int type) {
        View friendView = inflater.inflate(R.layout.item_friend, parent, false);
        return new VH(friendView);
    }

    public void bindItemView(VH holder, int position) {
        // With no collection attached, getData returns null and the row keeps whatever it showed
        // before.
        OrderedRealmCollection<RmFriendInfo> friends = getData();
        if (friends != null) {
            final RmUserInfo user = friends.get(position).getUser();
            holder.mNicknameTv.setText(user.getNickname());
            // Only a non-empty URL starts a Picasso load, with the grey avatar as placeholder
            // until it ends. A missing URL sets the grey avatar at once, so a reused row never
            // keeps another user's picture.
            if (!TextUtils.isEmpty(user.getAvatarUrl())) {
                Picasso.with(holder.mAvatarView.getContext())
                        .load(user.getAvatarUrl())
                        .placeholder(R.drawable.avatar_gray)
                        .into(holder.mAvatarView);
            } else {
                holder.mAvatarView.setImageResource(R.drawable.avatar_gray);
            }
        }
    }

    /**
     * A {@link android.support.v7.widget.RecyclerView.ViewHolder} showing a user's avatar and nickname.
     */
    class VH extends RecyclerView.ViewHolder implements View.OnLongClickListener {
        @Bind(R.id.avatar_imv)
        /* package */ ImageView mAvatarView;
        @Bind(R.id.nickname_tv)
        /* package */ TextView mNicknameTv;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Consumes a long press and does nothing else.
         */
        @Override
        public boolean onLongClick(View v) {
            return true;
        }
    }
}
