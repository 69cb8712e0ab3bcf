/*
 * Lets the user search other users. Each edit of the search box passes the trimmed text to one
 * shared SearchEntry. Results go into a SearchAdapter, and tapping a row opens that user's home
 * page. onResume gives the entry a subscriber that feeds responses into the adapter, then runs it
 * through Network. It relies on the list and adapter that onViewCreated set up earlier in the
 * lifecycle.
 */
package io.egg.android.bubble.user.friend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseActivity;
import io.egg.android.bubble.base.EggBaseFragment;
import io.egg.android.bubble.controller.SkipManager;
import io.egg.android.bubble.net.bean.user.SearchEntry;
import io.egg.android.bubble.net.bean.user.SearchResponse;
import io.egg.android.bubble.net.bean.user.UserInfo;
import io.egg.android.bubble.net.common.DefaultSubscriber;
import io.egg.android.bubble.net.common.NetCallback;
import io.egg.android.bubble.net.common.Network;

/**
 * Des: 搜索用户
 */
public class SearchFragment extends EggBaseFragment implements SearchAdapter.OnClickedListener{

    private static final String TAG = SearchFragment.class.getSimpleName();

    @Bind(R.id.et_search) EditText mSearchEt;
    @Bind(R.id.rv_users) RecyclerView mRecyclerView;

    /**
     * Shared by afterContentTextChanged, which passes it keywords, and onResume, which gives it a
     * subscriber and runs it.
     */
    SearchEntry searchEntry = new SearchEntry();

    private SearchAdapter searchAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_search);
        // Binding comes after setContentView because the ids it looks up belong to
        // fragment_search.
        ButterKnife.bind(this, getCustomView());

        // 初始化控件状态start
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that content changes do not resize the list view itself, so it can
        // skip relayout of the RecyclerView.
        mRecyclerView.setHasFixedSize(true);

        searchAdapter = new SearchAdapter(this);
        mRecyclerView.setAdapter(searchAdapter);
        // 初始化控件状态end
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterContentTextChanged() {
        // Trimmed, so an input of "  ab " is searched as "ab". A box holding only spaces yields an
        // empty keyword, which is still passed on.
        String keyword = mSearchEt.getText().toString().trim();
        searchEntry.search(keyword);
    }

    @Override
    public void onResume() {
        super.onResume();

        ((EggBaseActivity) getActivity()).showKeyboard(mSearchEt);

        // Success replaces the adapter's whole list. Failure is ignored, so the previous results
        // stay on screen.
        NetCallback netCallback = new NetCallback<SearchResponse>() {
            @Override
            public void onSuccess(SearchResponse response) {
                searchAdapter.setSearchResults(response.getResults());
            }

            @Override
            public void onFailure(Throwable t) {
            }
        };
        DefaultSubscriber subscriber = new DefaultSubscriber<>(getContext(), netCallback);
        searchEntry.setSubscriber(subscriber);
        // The subscriber must be set before execution so the response reaches the adapter. This
        // runs on every resume and installs a fresh subscriber each time.
        Network.INSTANCE.executeOnNewThreadWithRetry(searchEntry);
    }

    @Override
    public void onItemClicked(UserInfo info) {
        // 调转到用户主页
        Bundle data = new Bundle();
        // The UserInfo travels as a Serializable under root_friend_info in the Bundle handed to
        // SkipManager.
        data.putSerializable("root_friend_info", info);
        SkipManager.goToUserHome(getActivity(), data);
    }
}
