/*
 * Connects the three views of the guide layout to GuideDialog's fields and sends clicks on the
 * entry button to its entry method. bind looks each view up by id and fails with the quoted field
 * name if one is missing. unbind clears the fields again.
 */
package io.egg.android.bubble.guide;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.android.bubble.R;

public class GuideDialog$$ViewBinder<T extends GuideDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guide_pager, "field 'guidePager'");
    target.guidePager = finder.castView(view, R.id.guide_pager, "field 'guidePager'");
    view = finder.findRequiredView(source, R.id.cpi_page_indicator, "field 'guideIndicator'");
    target.guideIndicator = finder.castView(view, R.id.cpi_page_indicator, "field 'guideIndicator'");
    view = finder.findRequiredView(source, R.id.button_entry, "field 'buttonEntry' and method 'entry'");
    target.buttonEntry = finder.castView(view, R.id.button_entry, "field 'buttonEntry'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // processed the first one, so a quick double tap calls entry only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.entry();
      }
    });
  }

  /**
   * After unbind the fields are null, so the dialog must not touch these views past this point.
   */
  @Override public void unbind(T target) {
    target.guidePager = null;
    target.guideIndicator = null;
    target.buttonEntry = null;
  }
}
