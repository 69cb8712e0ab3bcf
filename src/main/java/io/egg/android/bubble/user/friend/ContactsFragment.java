/*
 * Shows the locally stored contacts and asks the server to upload and sync them. Each onStart
 * opens a Realm and starts an async query for all RmContactInfo. It hands that query to a new
 * ContactsAdapter and then sends an UploadContactsEntry on a background thread. onStop removes the
 * listeners and closes that Realm, so starts and stops must stay paired. onChange reveals the list
 * and disables pull-to-refresh once any contact exists, while the request callbacks stop the
 * spinner and hide the list if it is still empty.
 */
package io.egg.android.bubble.user.friend;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseFragment;
import io.egg.android.bubble.db.realm.bean.RmContactInfo;
import io.egg.android.bubble.net.bean.friend.UploadContactsEntry;
import io.egg.android.bubble.net.bean.friend.UploadContactsResponse;
import io.egg.android.bubble.net.common.DefaultSubscriber;
import io.egg.android.bubble.net.common.NetCallback;
import io.egg.android.bubble.net.common.Network;
import io.egg.android.bubble.net.utils.ViewUtil;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class ContactsFragment extends EggBaseFragment implements SwipeRefreshLayout.OnRefreshListener, RealmChangeListener<RealmResults<RmContactInfo>> {
    private static final String TAG = ContactsFragment.class.getSimpleName();

    @Bind(R.id.placeholder)
    View mPlaceholder;
    @Bind(R.id.srl_refresh)
    SwipeRefreshLayout mSwipeLayout;
    @Bind(R.id.rv_users)
    RecyclerView mRecyclerView;

    private Realm contactsRealm;
    private ContactsAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.fragment_contacts);
        // Binds against the custom content view set just above, not the view passed in; this must
        // precede the setup below, which uses the bound fields.
        ButterKnife.bind(this, getCustomView());

        mSwipeLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.red_ff527d));
        mSwipeLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void onRefresh() {
        loadContacts();
    }

    private void loadContacts() {
        // The spinner is switched off again only by onSuccess or onFailure.
        mSwipeLayout.setRefreshing(true);
        NetCallback<UploadContactsResponse> netCallback = new NetCallback<UploadContactsResponse>() {
            @Override
            public void onSuccess(UploadContactsResponse response) {
                // An answer can come after the screen's view went: unbind has cleared the fields, and
                // contactsRealm and the base realm may both be closed by then. A new view loads again in onStart.
                if (mSwipeLayout == null) {
                    return;
                }
                mSwipeLayout.setRefreshing(false);
                // Null data or a size of zero after the request ends hides the list; for example,
                // no stored contacts leaves the list gone until onChange sees at least one.
                boolean isEmptyContent = adapter.getData() == null || adapter.getData().size() <= 0;
                if (isEmptyContent) {
                    ViewUtil.setVisibilityIfChanged(mRecyclerView, View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                if (mSwipeLayout == null) {
                    return;
                }
                mSwipeLayout.setRefreshing(false);
                boolean isEmptyContent = adapter.getData() == null || adapter.getData().size() <= 0;
                if (isEmptyContent) {
                    ViewUtil.setVisibilityIfChanged(mRecyclerView, View.GONE);
                }
            }
        };
        DefaultSubscriber<UploadContactsResponse> defSub = new DefaultSubscriber<>(getContext(), netCallback);
        UploadContactsEntry entry = new UploadContactsEntry(getContext());
        entry.setSubscriber(defSub);
        // Runs the request off the calling thread with retries and returns at once.
        Network.INSTANCE.executeOnNewThreadWithRetry(entry);
    }

    @Override
    public void onStart() {
        super.onStart();
        contactsRealm = Realm.getDefaultInstance();
        // findAllAsync returns immediately with results that fill in later, so the adapter first
        // sees an empty collection and onChange fires once the query completes.
        RealmResults<RmContactInfo> contacts = contactsRealm.where(RmContactInfo.class).findAllAsync();
        // onStop detaches this through removeAllChangeListeners on the Realm before closing it.
        contacts.addChangeListener(this);
        adapter = new ContactsAdapter(getContext(), contacts);
        mRecyclerView.setAdapter(adapter);
        loadContacts();
    }

    @Override
    public void onStop() {
        super.onStop();
        contactsRealm.removeAllChangeListeners();
        contactsRealm.close();
    }

    @Override
    public void onChange(RealmResults<RmContactInfo> contacts) {
        // Only a non-empty result changes the view: the list becomes visible and pull-to-refresh
        // is switched off for good, and an empty result leaves both as they are.
        if (contacts.size() > 0) {
            ViewUtil.setVisibilityIfChanged(mRecyclerView, View.VISIBLE);
            mSwipeLayout.setEnabled(false);
        }
    }
}
