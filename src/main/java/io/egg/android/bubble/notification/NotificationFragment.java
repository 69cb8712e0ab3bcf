/*
 * Shows the notification list. Rows are always read from Realm, and fetches through NotificationBz
 * only fill Realm before refreshList reads it again. Each resume fetches the newest items and at
 * once renders what is already stored. Pull-to-refresh fetches the newest again, and reaching the
 * end while scrolling fetches older items after the last visible row. The shared direction field
 * tells refreshList whether to rebuild the whole list with headers or to append one older page,
 * and pausing marks the shown items read.
 */
package io.egg.android.bubble.notification;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import io.egg.android.bubble.R;
import io.egg.android.bubble.base.EggBaseFragment;
import io.egg.android.bubble.db.realm.RealmClient;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.net.bean.notification.NotificationInfo;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends EggBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.layout_swipe_refresh)
    SwipeRefreshLayout mSwipeLayout;

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerview;
    LinearLayoutManager layoutManager;

    @Bind(R.id.no_data_tv)
    TextView noDataTv;

    private NotificationAdapter adapter;

    /**
     * The adapter holds this same list, so refreshList edits it in place and then only notifies.
     * It also holds the header marker items, so positions count headers.
     */
    private List<NotificationInfo> notifications = new ArrayList<>();

    /**
     * Updated on every scroll. It is both the cursor item's index for fetching older items and the
     * anchor whose createAt bounds the Realm read, so it indexes notifications, headers included.
     */
    private int lastVisiblePosition = 0;
    //通知的加载方向，是向前还是向后
    private String direction = NotificationBz.DIRECTION_NEW;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentView(R.layout.fragment_notify);

        ButterKnife.bind(this,getCustomView());

        SpProvider.setNotificationCount(0);

        setupRecyclerView();

    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to the screen fetches and redraws.
        loadData();

    }

    private void setupRecyclerView() {

        mSwipeLayout.setColorSchemeColors(getResources().getColor(R.color.red_ff527d));

        layoutManager = new LinearLayoutManager(getActivity());
        //优化性能
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setLayoutManager(layoutManager);

        // The adapter gets the Realm held by the base fragment, so video taps write into it.
        adapter = new NotificationAdapter(getActivity(), realm);
        mRecyclerview.setAdapter(adapter);

        mSwipeLayout.setOnRefreshListener(this);

        mRecyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Checked only once scrolling stops. Example: 20 items, 6 children on screen and
                // first visible position 14 give 20 - 6 = 14 ≤ 14, which counts as the end and
                // loads older items.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    int visibleItemCount = recyclerView.getChildCount();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int totalItemCount = adapter.getItemCount();

                    boolean isNoData = totalItemCount <= 0;
                    if(!isNoData
                            && (totalItemCount - visibleItemCount) <= firstVisibleItem){
                        mSwipeLayout.setRefreshing(true);

                        // Set before the fetch, since refreshList reads this field when the
                        // callback runs and must append rather than rebuild.
                        direction = NotificationBz.DIRECTION_OLD;
                        NotificationBz.fetchNotifications(getActivity(),realm,
                                notifications.get(lastVisiblePosition).getNotificationId(),
                                direction, new NotificationBz.NotifyCallback() {
                            @Override
                            public void onNotificationsLoaded(List<NotificationInfo> list) {
                                refreshList(false);
                            }
                        });
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

    }

    private void loadData(){

        direction = NotificationBz.DIRECTION_NEW;
        NotificationBz.fetchNotifications(getActivity(),realm,0,direction, new NotificationBz.NotifyCallback() {
            @Override
            public void onNotificationsLoaded(List<NotificationInfo> list) {
                refreshList(false);
            }
        });

        // Renders the stored list right away, before the fetch answers. The callback later reads
        // Realm again with isFirst false.
        refreshList(true);
        adapter.setItems(notifications);

    }

    @Override
    public void onRefresh() {
        direction = NotificationBz.DIRECTION_NEW;

        NotificationBz.fetchNotifications(getActivity(),realm,0,direction, new NotificationBz.NotifyCallback() {
            @Override
            public void onNotificationsLoaded(List<NotificationInfo> list) {
                refreshList(false);
            }
        });
    }

    /**
     * Rebuilds or extends notifications from Realm according to direction. isFirst picks setItems
     * over notifyDataSetChanged. On a first render with nothing stored it fetches older items from
     * cursor 0 before it shows the empty text.
     */
    public void refreshList(boolean isFirst){

        // A fetch can answer after the screen's view went (the phone was turned while it loaded):
        // unbind has cleared the views, and the new view loads again when it resumes.
        if (mSwipeLayout == null) {
            return;
        }
        mSwipeLayout.setRefreshing(false);

        if(direction.equals(NotificationBz.DIRECTION_NEW)) {

            List<NotificationInfo> directionNew = RealmClient.getInstance().getNotifications(realm,
                    -1, -1, true);

            List<NotificationInfo> directionOld = RealmClient.getInstance().getNotifications(realm,
                    -1, -1, false);

            // Cleared only when Realm has something, so an empty read leaves the current rows in
            // place.
            if ((directionNew != null&&directionNew.size() > 0) || (directionOld != null&&directionOld.size() > 0)) {
                notifications.clear();
            }

            // Each stored section is preceded by a marker item that the adapter draws as a header.
            // Example: 2 new and 3 old give 7 rows: header, 2 items, header, 3 items.
            if (directionNew != null&&directionNew.size() > 0) {
                NotificationInfo notification = new NotificationInfo();
                notification.setType("GroupNew");
                notifications.add(notification);
                notifications.addAll(directionNew);
            }

            if (directionOld != null&&directionOld.size() > 0) {
                NotificationInfo notification = new NotificationInfo();
                notification.setType("GroupOld");
                notifications.add(notification);
                notifications.addAll(directionOld);
            }

            if(notifications != null && notifications.size() >0 ){
                noDataTv.setVisibility(View.GONE);
            }else{
                // The follow-up renders with isFirst again only when that fetch returned items; an
                // empty answer just shows the empty text.
                if(isFirst){
                    NotificationBz.fetchNotifications(getActivity(),realm,0,NotificationBz.DIRECTION_OLD, new NotificationBz.NotifyCallback() {
                        @Override
                        public void onNotificationsLoaded(List<NotificationInfo> list) {
                            if (list != null && list.size() > 0) {
                                refreshList(true);
                            } else {
                                noDataTv.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }else {
                    noDataTv.setVisibility(View.VISIBLE);
                }
            }

        }else{
            // Appending needs an anchor item, and an empty list has none to page from.
            if(notifications.size() == 0)
                return;
            //当网络请求成功时，才去读db
            List<NotificationInfo> directionOld = new ArrayList<>();
            //追加更早的数据
            int createAt = notifications.get(lastVisiblePosition).getCreateAt();
            // Reads with the anchor's createAt and PAGE_SIZE (10), then appends whatever comes
            // back after the rows already shown.
            directionOld.addAll(RealmClient.getInstance().getNotifications(realm,
                    createAt, NotificationBz.PAGE_SIZE, false));

            if(directionOld.size() > 0 ){
                notifications.addAll(directionOld);
            }
        }

        if(isFirst){
            adapter.setItems(notifications);
        }else {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Every pause passes the whole current list, headers included, to RealmClient to be marked
     * read.
     */
    @Override
    public void onPause() {
        super.onPause();

        //标记所有的通知已经读过了
        RealmClient.getInstance().markNotificationsRead(realm, notifications);
    }
}
