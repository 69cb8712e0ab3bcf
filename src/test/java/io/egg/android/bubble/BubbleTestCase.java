/*
 * Base for Robolectric tests of the app. Before each test it starts BackendServer, empties the
 * default Realm, reopens ButterKnife's click gate and starts recording the feed fragments that get
 * resumed. After each test it disconnects those fragments' Pusher clients, stops the server and
 * restores the uncaught-exception handlers if catchCrashes was used. Subclasses drive screens with
 * launch, click and next, and wait for network threads with waitUntil, which pumps the main looper
 * until a condition holds or ten seconds pass.
 */
package io.egg.android.bubble;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.Gson;
import com.pusher.client.Pusher;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;

import butterknife.internal.DebouncingOnClickListener;

import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.db.sp.profile.ProfileSpProvider;
import io.egg.android.bubble.net.bean.user.UserInfo;
import io.egg.android.bubble.video.VideoShowActivity;
import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.backend.BackendServer;
import standin.backend.Store;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started in-process on base_url's port with a
 * fresh state for each test, and follows the screens the app opens as its user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BubbleTestCase {

    protected Store store;
    protected Application app;
    /**
     * The feeds the test opened: the app never ends their Pusher clients, which would join the next test's stand-in.
     */
    private final Set<Fragment> feeds = new LinkedHashSet<>();
    /** The default handler of uncaught throws before catchCrashes(), once it has been called. */
    private Thread.UncaughtExceptionHandler uncaughtBefore;

    @Before
    public void startBackend() throws Exception {
        // Reassigned in every run, so a test sees only the Store of the server it started.
        store = BackendServer.start().getStore();
        app = RuntimeEnvironment.getApplication();
        // ButterKnife's click gate is static: a test that ended just after a click leaves it shut.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Realm data outlives a test in the same process, so every table is emptied inside one
        // transaction and the instance is closed before the test opens its own.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
        // Registered on this test's application; only the resume callback does any work.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (activity instanceof VideoShowActivity) {
                    // A LinkedHashSet keeps each fragment once, however often its activity
                    // resumes, and keeps them in resume order.
                    feeds.add(((VideoShowActivity) activity).getSupportFragmentManager()
                            .findFragmentByTag(VideoShowActivity.FRAGMENT_TAG));
                }
            }

            // The remaining callbacks are required by the interface and left empty.
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    @After
    public void stopBackend() throws Exception {
        for (Fragment feed : feeds) {
            // Reads the fragment's private pusher field; the cast on the next line needs the
            // fragment itself to be a ConnectionEventListener.
            final Pusher pusher = ReflectionHelpers.getField(feed, "pusher");
            // Unbinding first keeps the fragment from reacting to the state changes that the
            // following disconnect causes.
            pusher.getConnection().unbind(ConnectionState.ALL, (ConnectionEventListener) feed);
            // The client disconnects only once connected.
            waitUntil("the feed's Pusher connection", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return pusher.getConnection().getState() == ConnectionState.CONNECTED;
                }
            });
            // Disconnect, then wait for DISCONNECTED, so no client from this test is still
            // connected when the next server starts.
            pusher.disconnect();
            waitUntil("the feed's Pusher disconnection", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return pusher.getConnection().getState() == ConnectionState.DISCONNECTED;
                }
            });
        }
        // The server stops only after every tracked client is disconnected.
        BackendServer.stop();
        // uncaughtBefore is set only by catchCrashes, and JUnit makes a new instance for each
        // test, so tests that never called it leave the handlers alone.
        if (uncaughtBefore != null) {
            Thread.setDefaultUncaughtExceptionHandler(uncaughtBefore);
            // With its own handler cleared, the thread falls back to the restored default.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }

    /**
     * From here to the test's end, what any thread throws uncaught is kept in the returned list instead of ending
     * the app; Rx hands a crash of a callback on the main thread to that thread's handler.
     */
    protected List<Throwable> catchCrashes() {
        // Synchronized because crashes may be added from any thread while the test reads the list.
        final List<Throwable> crashes = Collections.synchronizedList(new ArrayList<Throwable>());
        Thread.UncaughtExceptionHandler keep = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                crashes.add(e);
            }
        };
        // Saved before the swap so that stopBackend can put it back.
        uncaughtBefore = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(keep);
        // The current thread gets the same handler, because a per-thread handler takes precedence
        // over the default one.
        Thread.currentThread().setUncaughtExceptionHandler(keep);
        return crashes;
    }

    /** A user of the stand-in with a Bubble ID, signed in on this phone as the app does it after the first run. */
    protected Store.Login signedIn(String phone, String username) {
        // Creates the user on the server with the prefix "86"; for the username alice, the
        // nickname is nick-alice.
        Store.Login login = store.newUser("86", phone, username, "nick-" + username);
        // Token, user ID and the two first-run flags are written through SpProvider, so screens
        // launched afterwards start signed in.
        SpProvider.setAuthToken(login.token());
        SpProvider.setUserId(username);
        SpProvider.setFirstSettings(true);
        SpProvider.setFirstSuggest(true);
        ProfileSpProvider.mergeUserInfo(userInfo(login.profile));
        return login;
    }

    protected static UserInfo userInfo(Store.User user) {
        Gson gson = new Gson();
        // A Gson round trip copies the fields whose JSON names match between Store.User and
        // UserInfo; the other fields keep their defaults.
        return gson.fromJson(gson.toJson(user), UserInfo.class);
    }

    protected <T extends Activity> T launch(Class<T> activityClass) {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // on screen.
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    /** Starts the activity the app asked for last, with its intent, and brings it to the resumed state. */
    protected Activity next() {
        // getNextStartedActivity removes the intent from the queue, unlike the peek in nextName.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            Class<? extends Activity> activityClass =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The intent is passed on, so the new activity sees its extras.
            return Robolectric.buildActivity(activityClass, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test instead of leaving a checked exception for the
            // caller.
            throw new AssertionError(e);
        }
    }

    /** The class of the activity the app asked for last, without starting it. */
    protected String nextName() {
        Intent intent = shadowOf(app).peekNextStartedActivity();
        // Null when nothing was started or when the intent names no component.
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** Runs the main looper, letting the network threads answer, until the condition holds (10 s at most). */
    protected void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        // 10000 ms deadline; each pass idles the looper, checks the condition, then sleeps 20 ms,
        // so there are roughly 500 checks at most.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs the tasks posted to the main thread, such as results that network threads
            // deliver through it.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The sleep gives the network threads time to run between checks.
            Thread.sleep(20);
        }
        // fail throws, so the method either returns with the condition true or ends the test.
        fail("timed out waiting for " + what);
    }

    /** Waits until the app asks for an activity of that class. */
    protected void waitForStart(final Class<? extends Activity> activityClass) throws Exception {
        waitUntil(activityClass.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares full class names through a peek, so the intent stays queued for next().
                return activityClass.getName().equals(nextName());
            }
        });
    }

    protected void idleFor(long millis) {
        // Advances the main looper's clock by that many milliseconds, running the delayed tasks
        // that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Fails with the id when it is not in the current layout, rather than with a
        // NullPointerException.
        assertNotNull("no view " + id, view);
        view.performClick();
        // ButterKnife blocks every click until a task on the main looper lets them through again.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
