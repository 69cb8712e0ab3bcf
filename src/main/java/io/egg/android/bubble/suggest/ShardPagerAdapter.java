/*
 * Splits a list of candidates into pages of PAGE_SIZE, each page a grid backed by its own
 * CandidatesAdapter, and acts as the delegator for those adapters. Selection is a set of candidate
 * ids shared by all pages. Each change through toggleSelection or setSelectedKeys, and each newly
 * set listener, reports the number of selected ids and the summed dividend of selected candidates.
 * That sum runs over candidates, a set that setModels and addCandidates only grow, so it can
 * include selected candidates that are not in the current models list.
 */
package io.egg.android.bubble.suggest;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import io.egg.android.bubble.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShardPagerAdapter extends PagerAdapter implements CandidatesAdapter.CandidatesDelegator
{
    private static final String TAG = ShardPagerAdapter.class.getSimpleName();

    public static final int PAGE_SIZE = 8;

    public static interface OnSelectionCountChangedListener
    {
        void onSelectionCountChanged(int selectedCount, int totalDividend);
    }

    private OnSelectionCountChangedListener selectionListener;

    public void setOnSelectionCountChangedListener(OnSelectionCountChangedListener listener)
    {
        this.selectionListener = listener;
        // Calls back at once so a newly attached listener starts from the current selection.
        notifySelectionCountChanged();
    }

    /**
     * Holds ids rather than models, and setModels never clears it, so the selection is kept when
     * the list is swapped.
     */
    private final Set<String> selectedKeys = new HashSet<>();

    private List<CandidateViewModel> models = new ArrayList<>();

    private Set<CandidateViewModel> candidates = new HashSet<>();

    public void setModels(List<CandidateViewModel> models)
    {
        this.models = models;

        this.candidates.addAll(models);
    }

    /**
     * Returns the live set; changing it directly skips the listener callback.
     */
    public Set<String> getSelectedKeys()
    {
        return this.selectedKeys;
    }

    public Set<CandidateViewModel> getCandidates()
    {
        return this.candidates;
    }

    public void addCandidates(Collection<CandidateViewModel> models)
    {
        this.candidates.addAll(models);
    }

    public void setSelectedKeys(Collection<String> keys)
    {
        this.selectedKeys.clear();
        this.selectedKeys.addAll(keys);

        notifySelectionCountChanged();
    }

    @Override
    public int getCount()
    {
        // Example: 17 models give ceil(17 / 8.0) = 3 pages, 16 give 2, and an empty list gives
        // none.
        return (int)Math.ceil(models.size() * 1.0f / PAGE_SIZE);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_suggest_pager, container, false);

        GridView gridView = (GridView) view.findViewById(R.id.gv_choices);

        gridView.setAdapter(new CandidatesAdapter(position, this));

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

    @Override
    public int getPageItemCount(int position)
    {
        int remainder = models.size() % PAGE_SIZE;

        // Every page but the last is full; the last holds the remainder unless it is zero. With 17
        // models, page 2 gets 1 row; with 16 models, page 1 gets 8.
        if (position != (getCount() - 1) || remainder == 0) {
            return PAGE_SIZE;
        }

        return remainder;
    }

    @Override
    public CandidateViewModel getCandidate(int position, int index)
    {
        // Flat index into models: page 2, row 0 reads models.get(16).
        return models.get(position * PAGE_SIZE + index);
    }

    @Override
    public boolean isSelected(CandidateViewModel model) {
        return selectedKeys.contains(model.getId());
    }

    @Override
    public void toggleSelection(CandidateViewModel model)
    {
        if (model == null) {
            return;
        }

        if (isSelected(model))
        {
            selectedKeys.remove(model.getId());
        }
        else {
            selectedKeys.add(model.getId());
        }

        notifySelectionCountChanged();
    }

    /**
     * The count includes every selected id, even one with no matching candidate, but only ids
     * found among candidates add to the dividend.
     */
    private void notifySelectionCountChanged()
    {
        if (selectionListener != null)
        {
            int totoalDividend = 0;

            for (CandidateViewModel model : candidates)
            {
                if (selectedKeys.contains(model.getId()))
                {
                    totoalDividend += model.getDividend();
                }
            }

            selectionListener.onSelectionCountChanged(selectedKeys.size(), totoalDividend);
        }
    }
}
