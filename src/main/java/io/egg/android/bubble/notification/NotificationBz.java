package io.egg.android.bubble.notification;

import android.content.Context;

import io.egg.android.bubble.db.realm.RealmClient;
import io.egg.android.bubble.net.bean.notification.NotificationInfo;
import io.egg.android.bubble.net.bean.notification.NotificationResponce;
import io.egg.android.bubble.net.bean.notification.NotificationsEntry;
import io.egg.android.bubble.net.common.NetCallback;
import io.egg.android.bubble.net.common.Network;
import io.egg.android.bubble.net.common.ProgressSubscriber;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches one page of notifications and stores it in Realm before handing it to the caller.
 */
public class NotificationBz {

    public static final String DIRECTION_NEW = "new";
    public static final String DIRECTION_OLD = "old";

    public static final int PAGE_SIZE = 10;

    public interface NotifyCallback{
        void onNotificationsLoaded(List<NotificationInfo> list);
    }

    /**
     * curserId is the paging cursor; callers pass 0 for the newest page. Each request asks for
     * PAGE_SIZE items.
     */
    public static void fetchNotifications(Context context, final Realm realm, int curserId,
                                          final String direction, final NotifyCallback notifyCallback){

        NetCallback<NotificationResponce> callback =
                new NetCallback<NotificationResponce>() {
            @Override
            public void onSuccess(NotificationResponce notificationResponce) {
                // The caller's Realm is closed once its screen's view went while the fetch ran:
                // nothing can be stored in it, and nothing is left to call back.
                if (realm.isClosed()) {
                    return;
                }
                List<NotificationInfo> list = new ArrayList<>();
                // A null or empty response stores nothing but still calls back with an empty list.
                if (notificationResponce != null && notificationResponce.getList() != null && notificationResponce.getList().size() > 0) {
                    list.addAll(notificationResponce.getList());
                    // The boolean stores the batch as new (true) or old (false).
                    if (direction ==DIRECTION_NEW) {
                        RealmClient.getInstance().putNotifications(realm, list, true);
                    } else {
                        RealmClient.getInstance().putNotifications(realm, list, false);
                    }
                }
                notifyCallback.onNotificationsLoaded(list);
            }

            @Override
            public void onFailure(Throwable e) {
                // Nothing was loaded: the caller still hears of the end of the fetch, with an empty
                // list, so it stops its spinner and shows what is stored or the empty text.
                notifyCallback.onNotificationsLoaded(new ArrayList<NotificationInfo>());
            }
        };


        ProgressSubscriber<NotificationResponce> subscriber =
                new ProgressSubscriber<>(context, callback);

        NotificationsEntry entry = new NotificationsEntry();
        entry.setSubcriber(subscriber);
        entry.setDirection(direction);
        entry.setCurserId(curserId);
        entry.setCount(PAGE_SIZE);

        // Runs on a new thread with retries; results reach callback through the
        // ProgressSubscriber.
        Network.INSTANCE.executeOnNewThreadWithRetry(entry);
    }
}
