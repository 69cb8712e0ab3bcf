/*
 * Starts the app's screens and a few system screens through intents, one static method per target.
 * goToEntrance, goToLogin, goToVideoShow and goToVideoShowWithExtras add FLAG_ACTIVITY_NEW_TASK
 * when given an Application context, because Android needs a new task to start an activity from
 * outside an Activity. navigateAfterLaunch and navigateAndFinish choose the next screen from two
 * SpProvider flags. Several methods finish the calling screen after starting the next one, so they
 * need an Activity as context.
 */
package io.egg.android.bubble.controller;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;

import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.guide.GuideActivity;
import io.egg.android.bubble.homepage.AvatarBiz;
import io.egg.android.bubble.homepage.CreateMineActivity;
import io.egg.android.bubble.homepage.MineHomeActivity;
import io.egg.android.bubble.homepage.UserHomeActivity;
import io.egg.android.bubble.notification.NotificationActivity;
import io.egg.android.bubble.suggest.SuggestActivity;
import io.egg.android.bubble.user.entrance.EntranceActivity;
import io.egg.android.bubble.user.entrance.LoginActivity;
import io.egg.android.bubble.user.entrance.RegisterActivity;
import io.egg.android.bubble.user.friend.ContactsActivity;
import io.egg.android.bubble.user.friend.FriendsActivity;
import io.egg.android.bubble.user.friend.SearchActivity;
import io.egg.android.bubble.user.mine.MineActivity;
import io.egg.android.bubble.video.ClipImageActivity;
import io.egg.android.bubble.video.VideoShowActivity;
import io.egg.android.bubble.view.ClipViewLayout;

public class SkipManager {

    public static void openAppSettings(Context context) {
        // Opens the system details page for this app; for a package named a.b the data URI becomes
        // package:a.b.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public static void goToEntrance(Context context) {
        Intent intent = new Intent(context, EntranceActivity.class);
        // An Application context has no task of its own, so the flag is needed there; an Activity
        // context starts the screen in its current task.
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void navigateAfterLaunch(Context context) {
        // The checks run in order. A false settings flag goes to CreateMineActivity; otherwise a
        // false suggest flag goes to SuggestActivity; only when both are true does it open
        // VideoShowActivity. For example, settings true and suggest false leads to
        // SuggestActivity.
        if (!SpProvider.isFirstSettings()) {
            goToCreateMine(context);
        } else if (!SpProvider.isFirstSuggest()) {
            goToSuggest(context);
        } else {
            goToVideoShow(context);
        }
    }


    public static void goToRegister(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    public static void goToFriends(Context context) {
        Intent intent = new Intent(context, FriendsActivity.class);
        context.startActivity(intent);
    }

    public static void goToMine(Context context) {
        Intent intent = new Intent(context, MineActivity.class);
        context.startActivity(intent);
    }

    public static void goToContacts(Context context) {
        Intent intent = new Intent(context, ContactsActivity.class);
        context.startActivity(intent);
    }

    public static void goToLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Makes the same choice as navigateAfterLaunch, then finishes context, which must be an
     * Activity; on the first two branches the called method has already finished it once.
     */
    public static void navigateAndFinish(Context context) {
        if (!SpProvider.isFirstSettings()) {
            goToCreateMine(context);
        } else if (!SpProvider.isFirstSuggest()) {
            goToSuggest(context);
        } else {
            goToVideoShow(context);
        }
        ((Activity) context).finish();
    }

    public static void goToGuide(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    /**
     * Finishes the caller after starting the screen, so context must be an Activity; goToSuggest
     * has the same requirement.
     */
    public static void goToCreateMine(Context context) {
        Intent intent = new Intent(context, CreateMineActivity.class);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    public static void goToSearch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    public static void goToSuggest(Context context) {
        Intent intent = new Intent(context, SuggestActivity.class);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    public static void goToVideoShow(Context context) {
        Intent intent = new Intent(context, VideoShowActivity.class);
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Unlike goToCreateMine and goToSuggest, the finish here is guarded, so this is the one
        // routing target that also works with an Application context.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void goToVideoShowWithExtras(Context context, Bundle bundle) {
        Intent intent = new Intent(context, VideoShowActivity.class);
        if (context instanceof Application) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The bundle's entries are merged into the intent's top-level extras, and the calling
        // screen stays open.
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    public static void goToMineHome(Context context) {
        Intent intent = new Intent(context, MineHomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * A null uri does nothing. The result returns to this fragment's onActivityResult under
     * request code AvatarBiz.REQUEST_CODE_CROP, so the handler must check that code.
     */
    public static void startClipImage(Fragment fragment, Uri uri) {
        if (uri != null) {
            // The fragment must be attached, since its activity is the context the intent is built
            // from.
            Intent intent = new Intent(fragment.getActivity(), ClipImageActivity.class);
            intent.putExtra("type", ClipViewLayout.TYPE_CIRCLE);
            intent.setData(uri);
            fragment.startActivityForResult(intent, AvatarBiz.REQUEST_CODE_CROP);
        }
    }

    public static void goToUserHome(Context context, Bundle bundle) {
        Intent intent = new Intent(context, UserHomeActivity.class);
        // The bundle is nested as a single extra under to_userhome_extra rather than merged, so
        // UserHomeActivity has to read it back under that key.
        intent.putExtra("to_userhome_extra", bundle);
        context.startActivity(intent);
    }

    public static void goToNotifications(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        context.startActivity(intent);
    }

    public static void callNumber(Context context, String number) {
        // ACTION_CALL places the call without a dialer step and needs the CALL_PHONE permission;
        // the number is appended to tel: as given, so 12345 becomes tel:12345.
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }
}
