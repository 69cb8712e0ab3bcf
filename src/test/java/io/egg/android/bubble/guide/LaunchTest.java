/*
 * Follows SplashActivity's routing once its delayed check runs. With no token it reaches
 * EntranceActivity. With a token the server doesn't know, it clears that token and the
 * first-settings flag and also reaches EntranceActivity. With a real sign-in it chooses the next
 * screen from the first-run flags. Each route is launched, idled for 2000 ms so the splash's delay
 * passes, and then awaited with waitForStart.
 */
package io.egg.android.bubble.guide;

import io.egg.android.bubble.BubbleTestCase;
import io.egg.android.bubble.db.sp.SpProvider;
import io.egg.android.bubble.homepage.CreateMineActivity;
import io.egg.android.bubble.suggest.SuggestActivity;
import io.egg.android.bubble.user.entrance.EntranceActivity;
import io.egg.android.bubble.video.VideoShowActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LaunchTest extends BubbleTestCase {

    /** The app's start: a fresh install opens the splash, checks its (empty) token and reaches Entrance. */
    @Test
    public void startsOnEntranceWithoutToken() throws Exception {
        launch(SplashActivity.class);
        // 2000 ms of idle time lets the splash's delayed check run before the test waits for the
        // next screen.
        idleFor(2000);
        waitForStart(EntranceActivity.class);
        System.out.println("screen reached: " + next().getClass().getSimpleName());
    }

    @Test
    public void unknownTokenLogsOutToEntrance() throws Exception {
        SpProvider.setAuthToken("stale-token");
        SpProvider.setFirstSettings(true);
        launch(SplashActivity.class);
        idleFor(2000);
        waitForStart(EntranceActivity.class);
        // The refused token comes back as the empty string, and the first-settings flag is cleared
        // along with it.
        assertEquals("", SpProvider.getAuthToken());
        assertEquals(false, SpProvider.isFirstSettings());
    }

    @Test
    public void validTokenRoutesByFirstRunFlags() throws Exception {
        // The order of the three routes shows the precedence. Both flags false leads to
        // CreateMine, first-settings true leads to Suggest, and both true lead to the feed. So
        // first-settings is decided before first-suggest.
        signedIn("13800000001", "alice");
        SpProvider.setFirstSettings(false);
        SpProvider.setFirstSuggest(false);
        assertRoute(CreateMineActivity.class);
        SpProvider.setFirstSettings(true);
        assertRoute(SuggestActivity.class);
        SpProvider.setFirstSuggest(true);
        assertRoute(VideoShowActivity.class);
    }

    private void assertRoute(Class<?> expected) throws Exception {
        launch(SplashActivity.class);
        idleFor(2000);
        waitForStart(expected.asSubclass(android.app.Activity.class));
        // The started screen is taken after each route, so the next launch in the same test waits
        // on its own result.
        next();
    }
}
