/*
 * Feeds a grid with share platform entries, each an icon and a label, and forwards a tap on a row
 * to one OnItemClickListener. The caller sets the whole list with setItems. Rows are inflated once
 * and reused through a ViewHolder kept in the view's tag.
 */
package io.egg.android.bubble.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import io.egg.android.bubble.R;

import java.util.Collections;
import java.util.List;

public class ShareBottomSheetAdapter extends BaseAdapter {

    public static class PlatformViewModel {

        private PlatformType platform;
        private int iconResId;
        private String label;

        public PlatformViewModel(PlatformType platform, int iconResId, String label) {
            this.platform = platform;
            this.iconResId = iconResId;
            this.label = label;
        }

        public PlatformType getPlatform() {
            return platform;
        }

        public int getIconResId() {
            return iconResId;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * Empty until setItems is called, so a grid attached earlier shows no rows.
     */
    private List<PlatformViewModel> items = Collections.emptyList();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(PlatformViewModel model);
    }

    public ShareBottomSheetAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is stored as given, not copied; a null list would make getCount fail.
     */
    public void setItems(List<PlatformViewModel> models) {
        this.items = models;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup group) {
        final PlatformViewModel model = items.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so inflate does not apply the row layout's root layout
            // params.
            convertView = LayoutInflater.from(group.getContext()).inflate(R.layout.item_share_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An id of 0 or below clears the icon, so a reused row does not keep the previous entry's
        // image.
        if (model.getIconResId() > 0) {
            holder.shareImv.setImageResource(model.getIconResId());
        } else {
            holder.shareImv.setImageBitmap(null);
        }
        holder.shareTv.setText(model.getLabel());
        // Set on every bind, so a reused row reports the entry it now shows, not the one it was
        // made for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                listener.onItemClick(model);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    public class ViewHolder {

        @Bind(R.id.share_imv) ImageView shareImv;
        @Bind(R.id.share_tv) TextView shareTv;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
