/*
 * Stores app-wide flags, the auth token, the user id and a resend timer in one private
 * SharedPreferences file, with one static getter and setter per key. Every call looks the file up
 * again through the application context, so this class holds no state of its own. Each setter
 * writes with apply(), which updates the in-memory values at once and writes to disk in the
 * background, so a read right after a set already sees the new value. updateTimerOut stamps the
 * timer, and getTimeoutRemaining reads that stamp back as a remaining countdown.
 */
package io.egg.android.bubble.db.sp;

import android.content.Context;
import android.content.SharedPreferences;

import io.egg.android.framework.application.BaseApplication;
import io.egg.android.framework.baseutils.TimeUtils;

public class SpProvider {
    private static final String spFileName = "common_sp_file";
    private static final String timerOutKey = "timer_out";
    private static final String authTokenKey = "auth_token";
    private static final String userIdKey = "user_id";
    private static final String firstSettingsKey = "fist_settings";
    private static final String firstGuideKey = "first_guide";
    private static final String firstSuggestKey = "first_suggest";
    private static final String notificationCountKey = "notification_count";
    private static final String redMapKey = "red_map";
    private static final String videoInitExcludeMutipleKey = "video_init_exclude_mutiple";
    private static final String firstCreateKey = "first_create";


    /**
     * Resolved on each call from the application context, so it works before any activity exists;
     * the file name and mode must stay the same or previously stored values will no longer be
     * found.
     */
    private static SharedPreferences getPreferences() {
        return BaseApplication.getContext().getSharedPreferences(spFileName, Context.MODE_PRIVATE);
    }

    /**
     * 返回60秒倒计时的剩余毫秒数，超出范围或未记录时返回60秒.
     */
    public static long getTimeoutRemaining(Context context, Long currentTimer) {
        // -1 means no stamp has been saved yet, and that case falls to the else branch below.
        long timerOut = getTimerOut();
        if (timerOut > 0) {
            // Remaining time is 60000 minus the time elapsed since the stamp; for example, stamp
            // 1000 and currentTimer 21000 give 60000 - 20000 = 40000 ms.
            timerOut = (60L * 1000) - (currentTimer - timerOut);
            // A result above 60000 means currentTimer is earlier than the stamp, and a result
            // below 0 means over a minute has passed (stamp 1000 and now 70000 give -9000); both
            // reset to a full 60000.
            if (timerOut > (60L * 1000) || timerOut < 0) {
                timerOut = (60L * 1000);
            }
        } else {
            timerOut = (60L * 1000);
        }
        return timerOut;
    }

    public static long getTimerOut() {
        return getPreferences().getLong(timerOutKey, -1);
    }

    /**
     * Stamps the current time so that getTimeoutRemaining counts down from this moment.
     */
    public static void updateTimerOut() {
        long currentMillis = TimeUtils.getCurrentMillis();
        getPreferences().edit().putLong(timerOutKey, currentMillis).apply();
    }

    /**
     * Returns an empty string, not null, when no token has been stored.
     */
    public static String getAuthToken() {
        return getPreferences().getString(authTokenKey, "");
    }

    public static void setAuthToken(final String authToken) {
        getPreferences().edit().putString(authTokenKey, authToken).apply();
    }

    public static String getUserId() {
        return getPreferences().getString(userIdKey, "");
    }

    public static void setUserId(final String userId) {
        getPreferences().edit().putString(userIdKey, userId).apply();
    }

    /**
     * Each first-run flag reads false until its setter has stored a value.
     */
    public static boolean isFirstSettings() {
        return getPreferences().getBoolean(firstSettingsKey, false);
    }

    public static void setFirstSettings(final boolean isFirst) {
        getPreferences().edit().putBoolean(firstSettingsKey, isFirst).apply();
    }

    public static boolean isFirstGuide() {
        return getPreferences().getBoolean(firstGuideKey, false);
    }

    public static void setFirstGuide(final boolean isFirst) {
        getPreferences().edit().putBoolean(firstGuideKey, isFirst).apply();
    }

    public static boolean isFirstSuggest() {
        return getPreferences().getBoolean(firstSuggestKey, false);
    }

    public static void setFirstSuggest(final boolean isFirstSuggest) {
        getPreferences().edit().putBoolean(firstSuggestKey, isFirstSuggest).apply();
    }

    /**
     * Defaults to 0 when no count has been stored.
     */
    public static int getNotificationCount() {
        return getPreferences().getInt(notificationCountKey, 0);
    }

    public static void setNotificationCount(final int notificationCount) {
        getPreferences().edit().putInt(notificationCountKey, notificationCount).apply();
    }

    public static String getRedMap() {
        return getPreferences().getString(redMapKey, "");
    }

    public static void setRedMap(final String redMap) {
        getPreferences().edit().putString(redMapKey, redMap).apply();
    }

    /**
     * Defaults to 0 when no value has been stored.
     */
    public static long getVideoInitExcludeMutiple() {
        return getPreferences().getLong(videoInitExcludeMutipleKey, 0);
    }

    public static void setVideoInitExcludeMutiple(final long videoInitExcludeMutiple) {
        getPreferences().edit().putLong(videoInitExcludeMutipleKey, videoInitExcludeMutiple).apply();
    }

    public static boolean isFirstCreate() {
        return getPreferences().getBoolean(firstCreateKey, false);
    }

    public static void setFirstCreate(final boolean is) {
        getPreferences().edit().putBoolean(firstCreateKey, is).apply();
    }
}
