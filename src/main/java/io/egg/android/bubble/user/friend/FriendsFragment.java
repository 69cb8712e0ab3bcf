/*
 * Shows the locally stored friends, sums their friend counts into two banner labels and refreshes
 * from the server. Each onResume opens a Realm and starts an async query for all RmFriendInfo. It
 * gives the query to a new FriendsAdapter with this fragment as change listener, places the labels
 * over the banner after layout and sends a GetFriendsEntry request. onPause detaches the listener
 * and closes the Realm, so resume and pause must stay paired. The request callbacks only stop the
 * spinner; the list and counts change only through the Realm results and onChange.
 */
package io.egg.android.bubble.user.friend;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseFragment;
import io.egg.android.bubble.controller.SkipManager;
import io.egg.android.bubble.db.realm.bean.RmFriendInfo;
import io.egg.android.bubble.net.bean.friend.GetFriendsEntry;
import io.egg.android.bubble.net.bean.friend.GetFriendsResponse;
import io.egg.android.bubble.net.common.DefaultSubscriber;
import io.egg.android.bubble.net.common.NetCallback;
import io.egg.android.bubble.net.common.Network;
import io.egg.android.framework.controller.BaseActivity;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class FriendsFragment extends EggBaseFragment implements SwipeRefreshLayout.OnRefreshListener, RealmChangeListener<RealmResults<RmFriendInfo>> {
    private static final String TAG = FriendsFragment.class.getSimpleName();

    @Bind(R.id.srl_refresh)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.rv_users)
    RecyclerView mRecyclerView;
    @Bind(R.id.fl_banner)
    View mBannerView;
    @Bind(R.id.tv_direct_relation)
    TextView mDirectRelationTv;
    @Bind(R.id.tv_indirect_relation)
    TextView mIndirectRelationTv;

    private Realm friendsRealm;
    /**
     * Held so onPause can remove the listener from the same results object that onResume
     * registered it on.
     */
    RealmResults<RmFriendInfo> results;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_friends);
        ButterKnife.bind(this, getCustomView());

        mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.red_ff527d));
        mSwipeLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
    }

    @OnClick(R.id.btn_contacts)
    void contactClicked() {
        // Opens the contacts screen only once READ_CONTACTS is granted; a denial does nothing. The
        // string is the message handed to the base class's permission helper.
        checkAndRequestPermissions(getContext().getString(R.string.contact_need_contact_permission), new BaseActivity.PermissionCallback() {
            @Override
            public void onGranted() {
                SkipManager.goToContacts(getContext());
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.READ_CONTACTS);
    }

    private void loadFriends() {
        mSwipeLayout.setRefreshing(true);
        NetCallback<GetFriendsResponse> netCallback = new NetCallback<GetFriendsResponse>() {
            @Override
            public void onSuccess(GetFriendsResponse response) {
                // unbind nulls this field when the view goes, and the answer may come after that.
                if (mSwipeLayout != null) {
                    mSwipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (mSwipeLayout != null) {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        };
        DefaultSubscriber<GetFriendsResponse> defSub = new DefaultSubscriber<>(getContext(), netCallback);
        GetFriendsEntry entry = new GetFriendsEntry();
        entry.setSubscriber(defSub);
        Network.INSTANCE.executeOnNewThreadWithRetry(entry);
    }

    @Override
    public void onResume() {
        super.onResume();
        friendsRealm = Realm.getDefaultInstance();
        results = friendsRealm.where(RmFriendInfo.class).findAllAsync();
        results.addChangeListener(this);
        mRecyclerView.setAdapter(new FriendsAdapter(getContext(), results));
        // post defers the placement until after the pending layout pass, when the banner's size is
        // known. The labels move by fractions of that size: for a 1000 by 400 banner the indirect
        // label moves to 660, 200 and the direct label to 328, 200.
        mBannerView.post(new Runnable() {
            @Override
            public void run() {
                int bannerW = mBannerView.getWidth();
                int bannerH = mBannerView.getHeight();
                mIndirectRelationTv.setTranslationX(0.66F * bannerW);
                mIndirectRelationTv.setTranslationY(0.5F * bannerH);
                mDirectRelationTv.setTranslationX(0.328F * bannerW);
                mDirectRelationTv.setTranslationY(0.5F * bannerH);
            }
        });
        loadFriends();
    }

    @Override
    public void onChange(RealmResults<RmFriendInfo> friends) {
        // The direct count is the number of friends and the indirect count sums each friend's own
        // friend count; two friends with counts 3 and 5 show 2 and 8.
        int indirect = 0;
        for (RmFriendInfo friend : friends) {
            indirect += friend.getFriendsCount();
        }
        setRelationCount(mDirectRelationTv, friends.size());
        setRelationCount(mIndirectRelationTv, indirect);
    }

    @SuppressLint("SetTextI18n")
    private int setRelationCount(TextView tv, int relationCount) {
        // Zero or below shows 0, above 9999 shows 9999+, so 12000 shows 9999+ while 9999 shows
        // 9999. The return value is the count floored at zero, and onChange ignores it.
        if (relationCount <= 0) {
            tv.setText("0");
        } else if (relationCount > 9999){
            tv.setText("9999+");
        } else {
            tv.setText(String.valueOf(relationCount));
        }
        return Math.max(0, relationCount);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches only this fragment's listener, then closes the Realm opened in onResume.
        if (results != null) {
            results.removeChangeListener(this);
        }
        friendsRealm.close();
    }

    @Override
    public void onRefresh() {
        loadFriends();
    }
}
