/*
 * Looks up each view the fragment needs by id in the given source, stores it in the matching
 * field, and attaches click handlers that call the fragment's requestContact and enterApp methods.
 * bind must run before any of these fields is read, because until then they stay unset. unbind
 * only sets the view fields back to null. The click listeners attached in bind stay on their
 * views, which keep their references to the target.
 */
package io.egg.android.bubble.suggest;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import io.egg.android.bubble.R;

/**
 * The type parameter lets the same binding code fill the fields of SuggestFragment or of any
 * subclass of it.
 */
public class SuggestFragment$$ViewBinder<T extends SuggestFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field or method, so a missing id can be reported
   * in terms of the fragment's code. castView is used only where the field's type is narrower than
   * View. Fields declared as plain View take the found view as it is.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cpi_page_indicator, "field 'mCirclePageIndicator'");
    target.mCirclePageIndicator = finder.castView(view, R.id.cpi_page_indicator, "field 'mCirclePageIndicator'");
    view = finder.findRequiredView(source, R.id.vp_pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.vp_pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.segment_Loading, "field 'mLoadingSegment'");
    target.mLoadingSegment = view;
    view = finder.findRequiredView(source, R.id.segment_permission, "field 'mPermissionSegment'");
    target.mPermissionSegment = view;
    view = finder.findRequiredView(source, R.id.segment_suggest, "field 'mSuggestSegment'");
    target.mSuggestSegment = view;
    view = finder.findRequiredView(source, R.id.segment_error, "field 'mErrorSegment'");
    target.mErrorSegment = view;
    view = finder.findRequiredView(source, R.id.display_content, "field 'mDisplayContent'");
    target.mDisplayContent = view;
    view = finder.findRequiredView(source, R.id.placeholder, "field 'mPlaceholder'");
    target.mPlaceholder = view;
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'mSubTitltTv'");
    target.mSubTitltTv = finder.castView(view, R.id.tv_subtitle, "field 'mSubTitltTv'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmBtn'");
    target.mConfirmBtn = finder.castView(view, R.id.btn_confirm, "field 'mConfirmBtn'");
    view = finder.findRequiredView(source, R.id.btn_retry, "field 'mRetryBtn'");
    target.mRetryBtn = finder.castView(view, R.id.btn_retry, "field 'mRetryBtn'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'mLoadingPb'");
    target.mLoadingPb = view;
    view = finder.findRequiredView(source, R.id.pb_text, "field 'mLoadingTv'");
    target.mLoadingTv = finder.castView(view, R.id.pb_text, "field 'mLoadingTv'");
    view = finder.findRequiredView(source, R.id.fl_banner, "field 'mBannerView'");
    target.mBannerView = view;
    view = finder.findRequiredView(source, R.id.tv_indirect_relation, "field 'mIndirectRelationTv'");
    target.mIndirectRelationTv = finder.castView(view, R.id.tv_indirect_relation, "field 'mIndirectRelationTv'");
    view = finder.findRequiredView(source, R.id.tv_direct_relation, "field 'mDirectRelationTv'");
    target.mDirectRelationTv = finder.castView(view, R.id.tv_direct_relation, "field 'mDirectRelationTv'");
    view = finder.findRequiredView(source, R.id.btn_request_contact, "method 'requestContact'");
    // The debouncing listener drops taps that arrive in quick succession, so one burst of taps
    // calls requestContact only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.requestContact();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_enter_app, "method 'enterApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.enterApp();
      }
    });
  }

  /**
   * Clears all sixteen fields that bind set, so the fragment stops holding the old views. The two
   * click listeners attached in bind are left in place.
   */
  @Override public void unbind(T target) {
    target.mCirclePageIndicator = null;
    target.mPager = null;
    target.mLoadingSegment = null;
    target.mPermissionSegment = null;
    target.mSuggestSegment = null;
    target.mErrorSegment = null;
    target.mDisplayContent = null;
    target.mPlaceholder = null;
    target.mSubTitltTv = null;
    target.mConfirmBtn = null;
    target.mRetryBtn = null;
    target.mLoadingPb = null;
    target.mLoadingTv = null;
    target.mBannerView = null;
    target.mIndirectRelationTv = null;
    target.mDirectRelationTv = null;
  }
}
