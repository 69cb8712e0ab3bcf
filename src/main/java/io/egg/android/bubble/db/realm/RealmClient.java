/*
 * Caches server objects in Realm and reads them back: video feed cards, comments, likes and
 * notifications each become a row with a createAt number for lookup plus the whole object
 * serialized by Gson, which readers decode. Callers hand in the Realm. Feed and notification
 * writes run as synchronous transactions, while comment and like writes run asynchronously and are
 * read through change listeners. Feed rows carry isRead and notification rows isNew; their put
 * methods keep a stored flag, the mark methods change it, and getUnreadVideoFeeds and
 * getNotifications filter on it.
 */
package io.egg.android.bubble.db.realm;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.egg.android.bubble.db.realm.bean.RmCommentInfo;
import io.egg.android.bubble.db.realm.bean.RmLikeInfo;
import io.egg.android.bubble.db.realm.bean.RmNotificationInfo;
import io.egg.android.bubble.db.realm.bean.RmVideoFeedsSingleInfo;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.db.sp.profile.bean.ReadMap;
import io.egg.android.bubble.net.bean.notification.NotificationInfo;
import io.egg.android.bubble.net.bean.video.CommentInfo;
import io.egg.android.bubble.net.bean.video.LikeInfo;
import io.egg.android.bubble.net.bean.video.VideoFeedsInfo;
import io.egg.android.bubble.net.bean.video.VideoInfo;
import io.egg.android.framework.baseutils.L;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealmClient {

    /**
     * volatile lets the double-checked locking in getInstance hand other threads only a fully
     * built instance.
     */
    private static volatile RealmClient instance = null;
    /**
     * This is null until the first getInstance call fills it from SpProvider. It is public and
     * mutable, so a change made through it is seen by every reader.
     */
    public static Map<Integer, Boolean> readStatusMap;

    private RealmClient() {

    }

    /**
     * Lazy singleton with a second check under the class lock. The first creation also loads
     * readStatusMap from SpProvider, before the instance is published. If the JSON yields no
     * ReadMap, or no map inside it, readStatusMap starts as an empty HashMap.
     */
    public static RealmClient getInstance() {
        if (instance == null) {
            synchronized (RealmClient.class) {
                if (instance == null) {
                    Gson gson = new Gson();
                    ReadMap readMap = gson.fromJson(SpProvider.getRedMap(), ReadMap.class);
                    if (readMap == null || readMap.getReadMap() == null) {
                        readStatusMap = new HashMap<Integer, Boolean>();
                    } else {
                        readStatusMap = readMap.getReadMap();
                    }
                    instance = new RealmClient();
                }
            }
        }
        return instance;
    }

    public interface VideoInfoCallback {
        void onVideoInfo(VideoInfo videoInfo);

        void onVideoInfoList(List<VideoInfo> videoInfos);
    }

    /**
     * getComments and getLikes deliver through these two callbacks, possibly many times, once per
     * change of the underlying rows.
     */
    public interface CommentInfoCallback {
        void onComments(List<CommentInfo> comments);
    }

    public interface LikeInfoCallback {
        void onLikes(List<LikeInfo> likes);
    }

    public interface NotificationInfoCallback {
        void onNotifications(List<NotificationInfo> notifications);
    }

    /**
     * Returns early for a null realm or a null or empty list. Items are skipped when null, when
     * they have no video, or when the video's createdAt is <= 0. Otherwise the video's createdAt
     * becomes createAt, and the whole feed is stored as JSON. A card already stored keeps its read
     * flag, so a feed answered before the server saw a pass does not bring the card back.
     */
    public void putVideoFeedsSingleInfos(Realm realm, final List<VideoFeedsInfo> videoFeedsInfos) {
        if (realm == null || realm.isClosed() || videoFeedsInfos == null || videoFeedsInfos.size() <= 0) {
            return;
        }
        if (videoFeedsInfos != null && videoFeedsInfos.size() > 0) {
            L.debug("putVideoFeedsSingleInfoFromPusher invoked");
            // executeTransaction runs on the calling thread and commits the whole batch at once;
            // if one item throws, Realm cancels the transaction and nothing from the batch is
            // kept.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (VideoFeedsInfo videoFeedInfoTemp : videoFeedsInfos) {
                        // For example, a feed whose video has createdAt 0 is dropped, while one
                        // with 1500 is stored under createAt 1500.
                        if (videoFeedInfoTemp != null && videoFeedInfoTemp.getVideo() != null && videoFeedInfoTemp.getVideo().getCreatedAt() > 0) {
                            L.debug("putVideoFeedsSingleInfoFromPusher creatAt= " + videoFeedInfoTemp.getVideo().getCreatedAt());
                            RmVideoFeedsSingleInfo rmVideoFeedsSingleInfo = new RmVideoFeedsSingleInfo();
                            rmVideoFeedsSingleInfo.setCreateAt(videoFeedInfoTemp.getVideo().getCreatedAt());
                            String videoFeedsStr = new Gson().toJson(videoFeedInfoTemp, new TypeToken<VideoFeedsInfo>() {
                            }.getType());
                            rmVideoFeedsSingleInfo.setStrRmVideoFeedsSingleInfo(videoFeedsStr);
                            // The lookup runs inside the same transaction before the write, so it
                            // reads the flag the row had before this update: a stored 1500 marked
                            // read stays read when 1500 arrives again.
                            RmVideoFeedsSingleInfo stored = realm.where(RmVideoFeedsSingleInfo.class)
                                    .equalTo("createAt", videoFeedInfoTemp.getVideo().getCreatedAt()).findFirst();
                            rmVideoFeedsSingleInfo.setRead(stored != null && stored.isRead());
                            // The row is made from the record's own JSON: createAt (its primary key),
                            // isRead and the feed's JSON are read back from it.
                            String key = new Gson().toJson(rmVideoFeedsSingleInfo, new TypeToken<RmVideoFeedsSingleInfo>() {
                            }.getType());
                            realm.createOrUpdateObjectFromJson(RmVideoFeedsSingleInfo.class, key);
                        }
                    }

                }
            });
        }

    }

    /**
     * Finds the feed row by createAt and sets isRead in a synchronous transaction; afterwards
     * getUnreadVideoFeeds leaves it out and putVideoFeedsSingleInfos keeps it read.
     */
    public void markVideoFeedsRead(final Realm realm, int createAt) {
        final RmVideoFeedsSingleInfo info = realm.where(RmVideoFeedsSingleInfo.class).equalTo("createAt", createAt).findFirst();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm transactionRealm) {
                info.setRead(true);
                realm.copyToRealmOrUpdate(info);
            }
        });
    }

    /**
     * Returns null, never an empty list, when the checks fail (including creatAt <= 0) or when
     * nothing matches. Matches are unread entries with createAt above creatAt, newest first, each
     * decoded from its JSON.
     */
    public List<VideoFeedsInfo> getUnreadVideoFeeds(@NonNull Realm realm, @NonNull int creatAt) {
        if (realm == null || realm.isClosed() || creatAt <= 0) {
            return null;
        }
        L.debug("getVideoFeedsSingleInfoForUpdate invoked");
        // This full query only supplies the count for the debug log; the result comes from the
        // filtered query below.
        RealmResults<RmVideoFeedsSingleInfo> realmResults = realm.where(RmVideoFeedsSingleInfo.class).findAll();
        L.debug("RmVideoFeedsSingleInfo size=" + realmResults.size());
        List<VideoFeedsInfo> videoFeedsInfoList = new ArrayList<>();
        // greaterThan is strict. With creatAt 100 and unread rows at 90, 100 and 120, only 120 is
        // returned; a read row at 150 is left out too.
        RealmResults<RmVideoFeedsSingleInfo> results = realm.where(RmVideoFeedsSingleInfo.class).greaterThan("createAt", creatAt).equalTo("isRead", false).findAllSorted("createAt", Sort.DESCENDING);
        if (results != null && results.size() > 0) {
            L.debug("getVideoFeedsSingleInfoForUpdate results.size()=" + results.size());
            for (RmVideoFeedsSingleInfo resultTemp : results) {
                L.debug("getVideoFeedsSingleInfoForUpdate isRead=" + resultTemp.isRead());
                videoFeedsInfoList.add(new Gson().fromJson(resultTemp.getStrRmVideoFeedsSingleInfo(), new TypeToken<VideoFeedsInfo>() {
                }.getType()));
            }
            return videoFeedsInfoList;
        }
        return null;
    }

    /**
     * Looks up by createAt alone, so the row is returned whether or not it is read; the result is
     * null when no row has that createAt.
     */
    public VideoFeedsInfo getVideoFeedsSingleInfo(Realm realm, int createAt) {
        RmVideoFeedsSingleInfo rmVideoFeedsSingleInfo = realm.where(RmVideoFeedsSingleInfo.class).equalTo("createAt", createAt).findFirst();
        if (rmVideoFeedsSingleInfo != null) {
            String videoFeedsInStr = rmVideoFeedsSingleInfo.getStrRmVideoFeedsSingleInfo();
            return new Gson().fromJson(videoFeedsInStr, new TypeToken<VideoFeedsInfo>() {
            }.getType());
        }
        return null;
    }

    /**
     * Only a null realm is checked up front; a null or empty list simply writes nothing, and
     * comments with createdAt <= 0 are skipped.
     */
    public void putComments(Realm realm, final List<CommentInfo> comments) {
        if (realm == null) {
            return;
        }
        if (comments != null && comments.size() > 0) {
            // executeTransactionAsync runs the body on a background thread and returns at once.
            // Rows may not exist yet when this method returns, and the list is read later from
            // that thread, so it should not be changed meanwhile.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (CommentInfo commentInfoTemp : comments) {
                        if (commentInfoTemp != null && commentInfoTemp.getCreatedAt() > 0) {
                            RmCommentInfo rmCommentInfo = new RmCommentInfo();
                            String commentInfoStr = new Gson().toJson(commentInfoTemp, new TypeToken<CommentInfo>() {
                            }.getType());
                            rmCommentInfo.setCreateAt(commentInfoTemp.getCreatedAt());
                            rmCommentInfo.setSreRmCommentInfo(commentInfoStr);
                            // copyToRealmOrUpdate needs the class to have a primary key, and it
                            // replaces a stored row with the same key rather than adding a
                            // duplicate.
                            realm.copyToRealmOrUpdate(rmCommentInfo);
                        }
                    }
                }
            });
        }

    }

    /**
     * Results arrive through a change listener, not a return value. The callback gets the same
     * list object every time, refilled with the current rows on each change.
     */
    public void getComments(Realm realm, @NonNull final CommentInfoCallback callback) {
        final List<CommentInfo> comments = new ArrayList<>();
        // findAllAsync runs the query in the background; the listener fires when the query first
        // completes and again on each later change, so the callback may run many times.
        final RealmResults<RmCommentInfo> rmComments = realm.where(RmCommentInfo.class).findAllAsync();
        rmComments.addChangeListener(new RealmChangeListener<RealmResults<RmCommentInfo>>() {
            @Override
            public void onChange(RealmResults<RmCommentInfo> element) {
                comments.clear();
                // No sort is applied, so comments come in the order the query yields them.
                for (RmCommentInfo rmCommentInfo : rmComments) {
                    String commentInfoStr = rmCommentInfo.getSreRmCommentInfo();
                    CommentInfo commentInfo = new Gson().fromJson(commentInfoStr, new TypeToken<CommentInfo>() {
                    }.getType());
                    comments.add(commentInfo);
                }
                callback.onComments(comments);


            }
        });

    }

    /**
     * Works like putComments, but for likes: an async write, an early return on a null realm, and
     * items with createdAt <= 0 skipped.
     */
    public void putLikes(Realm realm, final List<LikeInfo> likes) {
        if (realm == null) {
            return;
        }
        if (likes != null && likes.size() > 0) {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (LikeInfo likeInfoTemp : likes) {
                        if (likeInfoTemp != null && likeInfoTemp.getCreatedAt() > 0) {
                            RmLikeInfo rmLikeInfo = new RmLikeInfo();
                            rmLikeInfo.setCreateAt(likeInfoTemp.getCreatedAt());
                            String likeInfoStr = new Gson().toJson(likeInfoTemp, new TypeToken<LikeInfo>() {
                            }.getType());
                            rmLikeInfo.setStrRmLikeInfo(likeInfoStr);
                            realm.copyToRealmOrUpdate(rmLikeInfo);
                        }
                    }
                }
            });
        }

    }

    /**
     * Same delivery as getComments: one shared list, refilled on each change and handed to the
     * callback.
     */
    public void getLikes(Realm realm, @NonNull final LikeInfoCallback callback) {
        final List<LikeInfo> likes = new ArrayList<>();
        final RealmResults<RmLikeInfo> rmLikes = realm.where(RmLikeInfo.class).findAllAsync();
        rmLikes.addChangeListener(new RealmChangeListener<RealmResults<RmLikeInfo>>() {
            @Override
            public void onChange(RealmResults<RmLikeInfo> element) {
                likes.clear();
                for (RmLikeInfo rmLikeInfo : rmLikes) {
                    String likeInfoStr = rmLikeInfo.getStrRmLikeInfo();
                    LikeInfo likeInfo = new Gson().fromJson(likeInfoStr, new TypeToken<LikeInfo>() {
                    }.getType());
                    likes.add(likeInfo);
                }
                callback.onLikes(likes);
            }
        });

    }

    /**
     * isNew is applied to the items not stored yet; a stored item keeps its flag, so one already
     * marked read stays read. Null items and items with createAt <= 0 are skipped. id, createAt
     * and type are copied out for querying, and the full object is stored as JSON.
     */
    public void putNotifications(Realm realm, final List<NotificationInfo> notifications, final boolean isNew) {
        if (realm == null) {
            return;
        }
        if (notifications != null && notifications.size() > 0) {
            // Unlike the comment and like writes, this one is synchronous, so getNotifications
            // called right after sees the rows.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    for (NotificationInfo notificationInfo : notifications) {
                        if (notificationInfo != null && notificationInfo.getCreateAt() > 0) {
                            int notificationId = notificationInfo.getNotificationId();
                            int createAt = notificationInfo.getCreateAt();
                            String type = notificationInfo.getType();
                            String rmStr = new Gson().toJson(notificationInfo, new TypeToken<NotificationInfo>() {
                            }.getType());

                            RmNotificationInfo rmNotificationInfot = new RmNotificationInfo();
                            rmNotificationInfot.setId(notificationId);
                            rmNotificationInfot.setCreateAt(createAt);
                            rmNotificationInfot.setType(type);
                            rmNotificationInfot.setStrRmNotification(rmStr);
                            // The stored row is found by createAt, not by id, so a flag carries
                            // over to any incoming notification with the same createAt.
                            RmNotificationInfo stored = realm.where(RmNotificationInfo.class)
                                    .equalTo("createAt", createAt).findFirst();
                            // Example with isNew true: a new createAt 2100 is stored as new, while
                            // a stored 2000 already marked not new stays not new.
                            rmNotificationInfot.setNew(stored == null ? isNew : stored.isNew());
                            realm.copyToRealmOrUpdate(rmNotificationInfot);
                        }
                    }
                }
            });
        }
    }

    /**
     * Pages through stored notifications newest first: passing the createAt of a page's last item
     * as lastCreateAt gets the next, older page. Only rows whose isNew equals the argument are
     * returned.
     */
    public List<NotificationInfo> getNotifications(Realm realm, int lastCreateAt, int limit, boolean isNew) {
        // A negative limit means no cap. So does 0, because the check in the loop only stops when
        // limit is above 0.
        if (limit < 0) {
            limit = Integer.MAX_VALUE;
        }
        // A negative lastCreateAt starts from the newest row. A value of 0 is kept, and since
        // putNotifications stores only createAt above 0, none of its rows match then.
        if (lastCreateAt < 0) {
            lastCreateAt = Integer.MAX_VALUE;
        }
        List<NotificationInfo> notifications = new ArrayList<>();
        // lessThan is strict, so the row at lastCreateAt itself is not returned again.
        RealmResults<RmNotificationInfo> rmNotifications = realm.where(RmNotificationInfo.class)
                .lessThan("createAt", lastCreateAt)
                .equalTo("isNew", isNew)
                .findAllSorted("createAt", Sort.DESCENDING);
        for (RmNotificationInfo rmNotificationInfo : rmNotifications) {
            String rmStr = rmNotificationInfo.getStrRmNotification();
            NotificationInfo notificationInfo = new Gson().fromJson(rmStr, new TypeToken<NotificationInfo>() {

            }.getType());
            notifications.add(notificationInfo);
            // With limit 3 and five matches, the loop stops after the third, newest first.
            if (limit > 0 && limit <= notifications.size()) {
                break;
            }
        }
        return notifications;
    }

    /**
     * Matches stored rows by createAt and sets isNew to false, skipping null items and createAt <=
     * 0. Afterwards getNotifications with isNew false returns these rows, and putNotifications
     * keeps them that way.
     */
    public void markNotificationsRead(final Realm realm, final List<NotificationInfo> notifications) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm transactionRealm) {
                for (NotificationInfo notificationInfo : notifications) {
                    if (notificationInfo != null && notificationInfo.getCreateAt() > 0) {
                        int createAt = notificationInfo.getCreateAt();
                        RmNotificationInfo rm = realm.where(RmNotificationInfo.class)
                                .equalTo("createAt", createAt)
                                .findFirst();
                        rm.setNew(false);
                        realm.copyToRealmOrUpdate(rm);
                    }
                }
            }
        });
    }

    /**
     * Deletes every stored notification row, flags included, so a later putNotifications treats
     * all items as not stored and applies its isNew argument to them.
     */
    public void clearNotifications(Realm realm) {
        // The query is built before the transaction. deleteAllFromRealm must run inside one, which
        // is why it sits in the transaction body.
        final RealmResults<RmNotificationInfo> notifications = realm.where(RmNotificationInfo.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                notifications.deleteAllFromRealm();
            }
        });
    }
}
