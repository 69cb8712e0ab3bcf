/*
 * Fills one page's grid with candidate rows by asking a CandidatesDelegator for the page's item
 * count, each candidate and its selection state. The delegator, not this adapter, owns the data
 * and the selected set. Rows are recycled through a ViewHolder kept in the view tag. A tap on a
 * row hands the candidate to the delegator to toggle, then redraws this grid so the overlay and
 * check mark follow the new state.
 */
package io.egg.android.bubble.suggest;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import io.egg.android.bubble.R;

public class CandidatesAdapter extends BaseAdapter
{
    private static final String TAG = CandidatesAdapter.class.getSimpleName();

    private final CandidatesDelegator delegator;
    /**
     * Index of the page this adapter shows; every delegator call passes it so the delegator can
     * map a row index to its own item.
     */
    private final int position;

    public interface CandidatesDelegator
    {
        int getPageItemCount(int position);

        CandidateViewModel getCandidate(int position, int index);

        boolean isSelected(CandidateViewModel model);
        void toggleSelection(CandidateViewModel model);
    }

    public CandidatesAdapter(int position, CandidatesDelegator delegator)
    {
        this.delegator = delegator;
        this.position = position;
    }

    @Override
    public int getCount() {
        return delegator.getPageItemCount(position);
    }

    @Override
    public Object getItem(int pos) {
        return delegator.getCandidate(position, pos);
    }

    @Override
    public long getItemId(int position) {
        // The parameter shadows the page field, so the id is the row index within the page, not
        // the page number.
        return position;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent)
    {
        final CandidateViewModel model = delegator.getCandidate(position, pos);

        ViewHolder holder;
        // A fresh row is inflated and bound to its holder once, and the holder is stored in the
        // tag; a recycled row reuses that holder, so the tag must hold a ViewHolder for every row
        // this adapter hands out.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggest_pager_userinfo, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.displayName.setText(model.getDisplayName());

        // Both branches set the avatar, and a load still pending for the previous candidate is
        // cancelled, so a recycled row never keeps or later gets the previous candidate's image.
        if ( !TextUtils.isEmpty(model.getAvatarUrl()) ) {
            Picasso.with(convertView.getContext()).load(model.getAvatarUrl())
                    .error(R.drawable.avatar_gray)
                    .placeholder(R.drawable.avatar_gray)
                    .into(holder.avatar);
        }
        else {
            Picasso.with(convertView.getContext()).cancelRequest(holder.avatar);
            holder.avatar.setImageResource(R.drawable.avatar_gray);
        }

        // Visibility is set in both branches because a recycled row may still show the previous
        // candidate's selection; INVISIBLE keeps the views' space, so the cell layout does not
        // shift when selection changes.
        if ( delegator.isSelected(model) ) {
            holder.overlay.setVisibility(View.VISIBLE);
            holder.selected.setVisibility(View.VISIBLE);
        }
        else {
            holder.overlay.setVisibility(View.INVISIBLE);
            holder.selected.setVisibility(View.INVISIBLE);
        }

        // A new listener is attached on every bind so the click captures the candidate shown now,
        // not the one the recycled row held before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delegator.toggleSelection(model);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }



    /**
     * Its fields are package-visible so the generated binder can assign and clear them.
     */
    public class ViewHolder
    {
        @Bind(R.id.iv_avatar) ImageView avatar;
        @Bind(R.id.tv_name) TextView displayName;
        @Bind(R.id.v_overlay) View overlay;
        @Bind(R.id.iv_selected) View selected;

        public ViewHolder(View v)
        {
            ButterKnife.bind(this, v);
        }
    }
}
