/*
 * Drives a landing screen through three stages: recommended people, a contacts-permission prompt,
 * then people from the user's contacts. It leaves for the video screen after the last stage.
 * refreshState reads the current State, sets the title and confirm button, and loads candidates
 * over the network unless a list is already held. The loaded list is shown in a pager through the
 * shared adapter, which also tracks the selections. advanceState moves to the next stage and is
 * triggered by a sent friend request, a granted permission, or confirming with nothing selected.
 * State, candidates and adapter contents are saved and restored across recreation. showSegment
 * keeps at most one of four segment views visible.
 */
package io.egg.android.bubble.suggest;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.StringRes;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseFragment;
import io.egg.android.bubble.controller.SkipManager;
import io.egg.android.bubble.db.realm.bean.RmContactInfo;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.net.bean.friend.AddFriendEntry;
import io.egg.android.bubble.net.bean.friend.AddFriendRequest;
import io.egg.android.bubble.net.bean.friend.AddFriendResponse;
import io.egg.android.bubble.net.bean.friend.RecommendationEntry;
import io.egg.android.bubble.net.bean.friend.RecommendationInfo;
import io.egg.android.bubble.net.bean.friend.RecommendationResponse;
import io.egg.android.bubble.net.bean.friend.UploadContactsEntry;
import io.egg.android.bubble.net.bean.friend.UploadContactsResponse;
import io.egg.android.bubble.net.common.DefaultSubscriber;
import io.egg.android.bubble.net.common.NetCallback;
import io.egg.android.bubble.net.common.Network;
import io.egg.android.bubble.net.utils.ViewUtil;
import io.egg.android.framework.controller.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 落地页的主Fragment
 */
public class SuggestFragment extends EggBaseFragment implements ShardPagerAdapter.OnSelectionCountChangedListener {

    @Bind(R.id.segment_suggest) View mSuggestSegment;
    @Bind(R.id.segment_error) View mErrorSegment;
    @Bind(R.id.segment_Loading) View mLoadingSegment;
    @Bind(R.id.segment_permission) View mPermissionSegment;
    @Bind(R.id.display_content) View mDisplayContent;
    @Bind(R.id.placeholder) View mPlaceholder;
    @Bind(R.id.cpi_page_indicator) CircleIndicator mCirclePageIndicator;
    @Bind(R.id.vp_pager) ViewPager mPager; // 推荐列表
    @Bind(R.id.tv_subtitle) TextView mSubTitltTv; // 标题
    @Bind(R.id.tv_direct_relation) TextView mDirectRelationTv; //直接关系
    @Bind(R.id.tv_indirect_relation) TextView mIndirectRelationTv; // 间接关系
    @Bind(R.id.btn_confirm) Button mConfirmBtn;
    @Bind(R.id.btn_retry) Button mRetryBtn;
    @Bind(R.id.pb_loading) View mLoadingPb; //圆圈转动
    @Bind(R.id.pb_text) TextView mLoadingTv; //等待信息
    @Bind(R.id.fl_banner) View mBannerView;

    /**
     * Holds the last dialog shown so that onPause can dismiss it if it is still on screen.
     */
    private AlertDialog dialog;

    private static final String TAG = SuggestFragment.class.getSimpleName();
    /**
     * Bundle keys used by onSaveInstanceState and read back in onActivityCreated. The two methods
     * must agree on them.
     */
    private static final String LAST_RESULT_KEY = "lastResult";
    private static final String STATE_KEY = "state";
    private static final String SELECTION_KEY = "selection";
    private static final String CACHE_KEY = "cache";

    /**
     * Created with the fragment, so it outlives a view rebuild. It holds both the selected keys
     * and a cache of candidates that are saved with the state.
     */
    ShardPagerAdapter adapter = new ShardPagerAdapter();
    /**
     * The list loaded for the current stage. When it is null or empty, the next load goes to the
     * network. advanceState sets it to null so the next stage fetches its own data.
     */
    private List<CandidateViewModel> candidates;
    /**
     * Saved by ordinal. Reordering the enum constants would change what a saved number restores
     * to.
     */
    private State state = State.Recommendation;

    /**
     * The layout is installed first and binding happens after, because the views must exist in the
     * custom view before ButterKnife looks them up.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_suggest);
        ButterKnife.bind(this, getCustomView());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            candidates = savedInstanceState.getParcelableArrayList(LAST_RESULT_KEY);
            // A missing key falls back to ordinal 0, which is Recommendation.
            state = State.values()[savedInstanceState.getInt(STATE_KEY, 0)];
            ArrayList<String> selections = savedInstanceState.getStringArrayList(SELECTION_KEY);
            // An empty saved selection list is ignored, leaving the adapter's selections
            // untouched.
            if (selections != null && selections.size() > 0) {
                adapter.setSelectedKeys(selections);
            }
            ArrayList<CandidateViewModel> cache = savedInstanceState.getParcelableArrayList(CACHE_KEY);
            if (cache != null) {
                adapter.addCandidates(cache);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null list is saved as an empty one. On restore, both are treated alike: the load
        // methods fetch again when the list is empty.
        List<CandidateViewModel> lastResult = candidates == null ? new ArrayList<CandidateViewModel>() : new ArrayList<>(candidates);
        // The copies are needed because putParcelableArrayList takes an ArrayList of Parcelable,
        // not the adapter's list type.
        outState.putParcelableArrayList(CACHE_KEY, new ArrayList<Parcelable>(adapter.getCandidates()));
        outState.putParcelableArrayList(LAST_RESULT_KEY, new ArrayList<Parcelable>(lastResult));
        outState.putStringArrayList(SELECTION_KEY, new ArrayList<String>(adapter.getSelectedKeys()));
        outState.putInt(STATE_KEY, state.ordinal());
    }

    @OnClick(R.id.btn_request_contact)
    /**
     * 点击了申请联系权限
     */ void requestContact() {
        // Once the permission is granted, advanceState moves the screen from the Permission stage
        // to Contact. The contacts are then uploaded and the contact list loads.
        checkAndRequestPermissions(getContext().getString(R.string.suggest_need_contact_permission), new BaseActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                advanceState();
            }

            @Override
            public void onDenied() {
                //没给权限，不改变什么
            }
        }, Manifest.permission.READ_CONTACTS);
    }

    @OnClick(R.id.btn_enter_app)
    /**
     * 点击了进入app
     */ void enterApp() {
        // Performs the same steps as the Contact branch of advanceState: it records the flag,
        // opens the video screen and finishes this activity.
        SpProvider.setFirstSuggest(true);
        SkipManager.goToVideoShow(getActivity());
        getActivity().finish();
    }

    /**
     * Sends the adapter's selected keys as one friend request. While it runs, the loading
     * indicator is shown over the list. Success moves to the next stage. Failure unlocks the
     * button and shows an error dialog.
     */
    private void sendFriendRequest() {
        mConfirmBtn.setClickable(false); //冻住按钮，发送过程中不能多次点击
        showSegment(mSuggestSegment);
        showLoadingWithSuggestions(R.string.request_loading);
        NetCallback<AddFriendResponse> callback = new NetCallback<AddFriendResponse>() {

            @Override
            public void onSuccess(AddFriendResponse response) {
                // The screen may have been left or turned while the request ran: its view is gone.
                if (getView() == null) {
                    return;
                }
                // advanceState runs before hideLoading. For the first two stages it ends in
                // refreshState, which makes the confirm button clickable again and starts the next
                // stage's load.
                advanceState();
                hideLoading();
            }

            @Override public void onFailure(Throwable e) {
                if (getView() == null) {
                    return;
                }
                hideLoading();
                mConfirmBtn.setClickable(true);
                // The dialog is stored in the field so that onPause can dismiss it if the fragment
                // pauses while it is open.
                dialog = new AlertDialog.Builder(getContext())
                        .setMessage(R.string.tip_error_occurred)
                        .setCancelable(true)
                        .setNegativeButton(R.string.action_ok, null)
                        .create();

                dialog.show();
            }
        };

        DefaultSubscriber<AddFriendResponse> subscriber = new DefaultSubscriber<>(getContext(), callback);
        AddFriendEntry entry = new AddFriendEntry(getContext());
        entry.setRequest(new AddFriendRequest(adapter.getSelectedKeys()));
        entry.setSubscriber(subscriber);
        Network.INSTANCE.executeOnNewThreadWithRetry(entry);
    }

    /**
     * 加载联系人数据
     */
    private void loadContacts() {
        // A list that is already held is reused without uploading again. This happens after a
        // restore, or when onResume calls refreshState again in the same stage.
        if (candidates != null && candidates.size() > 0) {
            showCandidates(candidates);
        } else {
            showLoadingText(R.string.tip_contact_loading);
            NetCallback<UploadContactsResponse> callback = new NetCallback<UploadContactsResponse>() {

                @Override
                public void onSuccess(UploadContactsResponse response) {
                    if (getView() == null) {
                        return;
                    }
                    List<RmContactInfo> results = response.getResults();
                    List<CandidateViewModel> models = new ArrayList<>();
                    for (RmContactInfo result : results) {
                        models.add(CandidateViewModel.create(result));
                    }
                    hideLoading();
                    // The list is stored before it is shown, so a later resume in this stage shows
                    // it again without another network call.
                    candidates = models;
                    showCandidates(candidates);
                }

                @Override public void onFailure(Throwable e) {
                    if (getView() == null) {
                        return;
                    }
                    hideLoading();
                    showSegment(mErrorSegment);
                    // Each failure replaces the retry listener rather than adding one more, so a
                    // single tap starts only one new load.
                    mRetryBtn.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            loadContacts();
                        }
                    });
                }
            };

            DefaultSubscriber<UploadContactsResponse> subscriber = new DefaultSubscriber<>(getContext(), callback);
            UploadContactsEntry entry = new UploadContactsEntry(getContext());
            entry.setSubscriber(subscriber);
            Network.INSTANCE.executeOnNewThreadWithRetry(entry);
        }
    }

    /**
     * 加载推荐数据
     */
    private void loadRecommendations() {
        // Works the same way as loadContacts, but for the Recommendation stage. A held list is
        // shown at once; otherwise the list is fetched over the network.
        if (candidates != null && candidates.size() > 0) {
            showCandidates(candidates);
        } else {
            showLoadingText(R.string.tip_data_loading);
            NetCallback<RecommendationResponse> callback = new NetCallback<RecommendationResponse>() {
                @Override
                public void onSuccess(RecommendationResponse response) {
                    if (getView() == null) {
                        return;
                    }
                    List<RecommendationInfo> results = response.getResults();
                    List<CandidateViewModel> models = new ArrayList<>();
                    for (RecommendationInfo result : results) {
                        models.add(CandidateViewModel.create(result));
                    }
                    hideLoading();
                    candidates = models;
                    showCandidates(candidates);
                }

                @Override public void onFailure(Throwable e) {
                    if (getView() == null) {
                        return;
                    }
                    hideLoading();
                    showSegment(mErrorSegment);
                    mRetryBtn.setOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            loadRecommendations();
                        }
                    });
                }
            };

            DefaultSubscriber<RecommendationResponse> subscriber = new DefaultSubscriber<>(getContext(), callback);
            RecommendationEntry entry = new RecommendationEntry();
            entry.setSubscriber(subscriber);
            Network.INSTANCE.executeOnNewThreadWithRetry(entry);
        }
    }

    /**
     * The adapter is attached again on every call so that the pager picks up the new models, and
     * the indicator is bound to the pager after that. The indicator shows only when there are more
     * than PAGE_SIZE candidates. With an empty list, the content stays visible and the placeholder
     * is shown as well.
     */
    private void showCandidates(List<CandidateViewModel> candidates) {
        showSegment(mSuggestSegment);
        //显示用户列表
        adapter.setModels(candidates);
        mPager.setAdapter(adapter);
        mCirclePageIndicator.setViewPager(mPager);
        if (candidates.size() > ShardPagerAdapter.PAGE_SIZE) {
            mCirclePageIndicator.setVisibility(View.VISIBLE);
        } else {
            mCirclePageIndicator.setVisibility(View.GONE);
        }
        if (candidates.size() > 0) {
            ViewUtil.setVisibilityIfChanged(mDisplayContent, View.VISIBLE);
            ViewUtil.setVisibilityIfChanged(mPlaceholder, View.GONE);
        } else {
            ViewUtil.setVisibilityIfChanged(mDisplayContent, View.VISIBLE);
            ViewUtil.setVisibilityIfChanged(mPlaceholder, View.VISIBLE);
        }
    }

    private void refreshState() {
        // Called on every resume and after each stage change. Permission only shows its segment.
        // The other two stages reset the title, the button text and the listener, hide every
        // segment, and then load. The load then shows either the loading segment or the list.
        switch (state) {
            case Permission:
                showSegment(mPermissionSegment);
                break;
            case Contact:
                mSubTitltTv.setText(R.string.text_contacts_title);
                mConfirmBtn.setText(R.string.text_enter_app);
                mConfirmBtn.setClickable(true);
                mConfirmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onConfirmClick();
                    }
                });
                hideAllSegments();
                loadContacts();
                break;
            case Recommendation:
            // An unexpected value is treated as Recommendation.
            default:
                mSubTitltTv.setText(R.string.text_recommendations_title);
                mConfirmBtn.setText(R.string.btn_next);
                mConfirmBtn.setClickable(true);
                mConfirmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onConfirmClick();
                    }
                });
                hideAllSegments();
                loadRecommendations();
        }
    }

    @Override
    public void onSelectionCountChanged(int direct, int indirect) {
        updateRelationCount(mDirectRelationTv, direct);
        updateRelationCount(mIndirectRelationTv, indirect);
    }

    /**
     * Clamps the displayed text. For example, -3 shows "0", 42 shows "42", and 12000 shows
     * "9999+". The return value is the count with negatives raised to 0, so 12000 is returned as
     * 12000.
     */
    @SuppressLint("SetTextI18n") private int updateRelationCount(TextView textView, int count) {
        if (count <= 0) {
            textView.setText("0");
        } else if (count > 9999) {
            textView.setText("9999+");
        } else {
            textView.setText(String.valueOf(count));
        }
        return Math.max(0, count);
    }

    private void onConfirmClick() {
        // With no selection, nothing is sent. Choosing OK in the dialog skips straight to the next
        // stage.
        if (adapter.getSelectedKeys().size() > 0) {
            sendFriendRequest();
        } else {
            dialog = new AlertDialog.Builder(getContext())
                    .setMessage(R.string.tip_find_friends)
                    .setCancelable(true)
                    .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            advanceState();
                        }
                    })
                    .setNegativeButton(R.string.action_cancel, null)
                    .create();
            dialog.show();
        }
    }

    /**
     * The order is Recommendation, then Permission, then Contact, then leaving for the video
     * screen. Every branch but the last ends in refreshState.
     */
    private void advanceState() {

        // The Contact branch returns before refreshState because the activity is finishing and
        // there is no next stage to show.
        switch (state) {
            case Recommendation:
                state = State.Permission;
                // Without this reset, loadContacts would find a non-empty list and show the
                // recommendations again as if they were contacts.
                candidates = null;
                break;
            case Permission:
                state = State.Contact;
                break;
            case Contact:
                candidates = null;
                SpProvider.setFirstSuggest(true);
                SkipManager.goToVideoShow(getActivity());
                getActivity().finish();
                return;
        }
        refreshState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding the stage on every resume keeps the screen in line with state after a
        // restore. No network call is made if candidates are already held.
        refreshState();
        adapter.setOnSelectionCountChangedListener(this);
        mBannerView.post(new Runnable() { //post runnable so the banner's size is already measured
            @Override public void run() {
                final int widthPX = mBannerView.getWidth();
                final int heightPX = mBannerView.getHeight();
                // The counters are placed as fractions of the banner's size. For a 1000 by 500
                // pixel banner, the indirect counter moves to (683, 200) and the direct counter
                // moves to (353, 200).
                mIndirectRelationTv.setTranslationX(widthPX * 0.683f);
                mIndirectRelationTv.setTranslationY(heightPX * 0.4f);

                mDirectRelationTv.setTranslationX(widthPX * 0.353f);
                mDirectRelationTv.setTranslationY(heightPX * 0.4f);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching the listener stops the adapter from updating the counters while paused. Any
        // open dialog is dismissed so it does not outlive the paused screen.
        adapter.setOnSelectionCountChangedListener(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void hideAllSegments() {
        ViewUtil.setVisibilityIfChanged(mPermissionSegment, View.GONE);
        ViewUtil.setVisibilityIfChanged(mSuggestSegment, View.GONE);
        ViewUtil.setVisibilityIfChanged(mErrorSegment, View.GONE);
        ViewUtil.setVisibilityIfChanged(mLoadingSegment, View.GONE);
    }

    /**
     * Segments are compared by reference. Passing a view that is not one of the four, or null,
     * hides all four.
     */
    public void showSegment(View segment) {
        ViewUtil.setVisibilityIfChanged(mPermissionSegment, mPermissionSegment == segment ? View.VISIBLE : View.GONE);
        ViewUtil.setVisibilityIfChanged(mSuggestSegment, mSuggestSegment == segment ? View.VISIBLE : View.GONE);
        ViewUtil.setVisibilityIfChanged(mErrorSegment, mErrorSegment == segment ? View.VISIBLE : View.GONE);
        ViewUtil.setVisibilityIfChanged(mLoadingSegment, mLoadingSegment == segment ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the loading segment on its own, with both the text and the spinner visible.
     */
    public void showLoadingText(@StringRes int loadingRes) {
        super.showLoading();
        showSegment(mLoadingSegment);
        mLoadingTv.setText(loadingRes);
        ViewUtil.setVisibilityIfChanged(mLoadingTv, View.VISIBLE);
        ViewUtil.setVisibilityIfChanged(mLoadingPb, View.VISIBLE);
    }

    public void showLoadingWithSuggestions(@StringRes int loadingRes) {
        super.showLoading();
        showSegment(mLoadingSegment);
        // showSegment has just hidden the suggest segment, so it is shown again here. This keeps
        // the list visible under the loading segment while the request runs.
        ViewUtil.setVisibilityIfChanged(mSuggestSegment, View.VISIBLE);
        mLoadingTv.setText(loadingRes);
        ViewUtil.setVisibilityIfChanged(mLoadingTv, View.VISIBLE);
        ViewUtil.setVisibilityIfChanged(mLoadingPb, View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        ViewUtil.setVisibilityIfChanged(mLoadingSegment, View.GONE);
    }

    /**
     * The order of the constants is the order advanceState steps through, and it is also what the
     * saved ordinal indexes into.
     */
    enum State {
        Recommendation, Permission, Contact
    }
}
