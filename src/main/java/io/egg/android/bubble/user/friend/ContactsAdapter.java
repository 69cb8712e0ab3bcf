/*
 * Feeds RmContactInfo rows from a Realm collection into a RecyclerView, each row showing the
 * linked user's nickname and avatar. RecyclerView's onCreateViewHolder and onBindViewHolder hand
 * off to the public createItemHolder and bindItemView. Each holder's views are filled in by
 * ButterKnife in its constructor. The true passed to the base constructor lets the Realm adapter
 * refresh itself when the collection changes.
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
import io.egg.android.bubble.db.realm.bean.RmContactInfo;
import io.egg.android.bubble.db.realm.bean.RmUserInfo;
import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class ContactsAdapter extends RealmRecyclerViewAdapter<RmContactInfo, ContactsAdapter.VH> {

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItemView(holder, position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int type) {
        return createItemHolder(parent, type);
    }

    public ContactsAdapter(Context context, OrderedRealmCollection<RmContactInfo> contacts) {
        super(context, contacts, true);
    }

    public VH createItemHolder(ViewGroup parent, int type) {
        View contactView = inflater.inflate(R.layout.item_friend, parent, false);
        return new VH(contactView);
    }

    public void bindItemView(VH holder, int position) {
        // getData is null when the adapter holds no collection; the row is then left as it was
        // inflated or last bound.
        OrderedRealmCollection<RmContactInfo> contacts = getData();
        if (contacts != null) {
            final RmUserInfo user = contacts.get(position).getUser();
            holder.mNicknameTv.setText(user.getNickname());
            // A null or empty URL skips the network load and sets the grey avatar directly.
            // Otherwise Picasso shows the same grey image until the load ends, so a recycled row
            // does not keep showing the previous user's picture.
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
        ImageView mAvatarView;
        @Bind(R.id.nickname_tv)
        TextView mNicknameTv;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Consumes a long press without doing anything else.
         */
        @Override
        public boolean onLongClick(View v) {
            return true;
        }
    }
}
