/*
 * Shows user search results in a RecyclerView. Each row inflates item_search, gets its views
 * through VH's binding, shows a nickname and an avatar, and reports taps to the listener given at
 * construction. setSearchResults replaces the whole list and redraws every row. getItemCount and
 * onBindViewHolder both read that same list, so they always agree on its size.
 */
package io.egg.android.bubble.user.friend;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import io.egg.android.bubble.R;
import io.egg.android.bubble.net.bean.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: 搜索结果adpater
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.VH>{

    /**
     * Starts empty, so getItemCount returns 0 before the first results arrive. setSearchResults
     * swaps in the caller's list object itself.
     */
    private List<UserInfo> searchResults = new ArrayList<>();

    private OnClickedListener onClickedListener;

    public SearchAdapter(OnClickedListener onClickedListener) {
        this.onClickedListener = onClickedListener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params declared in item_search take effect.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search,
                parent, false);
        return new VH(itemView);
    }

    public void setSearchResults(List<UserInfo> searchResults) {
        this.searchResults = searchResults;

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        final UserInfo info = searchResults.get(position);

        holder.mNicknameTv.setText(info.getNickname());
        // With a null or empty URL the gray default is set directly. Otherwise Picasso loads the
        // URL and shows the same gray image until the load finishes. Setting an image in both
        // branches overwrites any avatar left over from a recycled row.
        if (!TextUtils.isEmpty(info.getAvatarUrl())) {
            Picasso.with(holder.mAvatarView.getContext()).load(info.getAvatarUrl())
                    .placeholder(R.drawable.avatar_gray).into(holder.mAvatarView);
        } else {
            holder.mAvatarView.setImageResource(R.drawable.avatar_gray); // 加载默认图片
        }
        // A new listener is attached on every bind. This way a recycled row reports the UserInfo
        // it currently shows, not the one it was first bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickedListener.onItemClicked(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchResults.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        @Bind(R.id.avatar_imv) ImageView mAvatarView;
        @Bind(R.id.nickname_tv) TextView mNicknameTv;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickedListener {
        void onItemClicked(UserInfo info);
    }
}
