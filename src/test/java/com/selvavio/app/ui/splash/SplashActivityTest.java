/*
 * Checks where the launch screen goes. routeAfterPause builds the splash activity, confirms that
 * nothing starts during its pause, advances the main looper by 1.5 s and returns the intent it
 * then launched. Each test compares that intent's target with the expected screen.
 */
package com.selvavio.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.selvavio.app.ui.home.HomeActivity;
import com.selvavio.app.ui.login.LoginActivity;
import com.selvavio.app.util.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start routes to Login without a session and to Home with one. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent routeAfterPause() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is started before the pause has passed.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // Advancing the paused main looper by 1500 ms runs the delayed routing. With a shorter
        // idle the next-started queue stays empty, and the caller then dereferences a null intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void withoutSessionOpensLogin() {
        Intent next = routeAfterPause();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withStoredSessionOpensHome() {
        // The session is saved before the activity is built, so it is already present when the
        // splash decides where to go.
        SessionManager.getInstance(RuntimeEnvironment.getApplication())
                .saveSession("tok-123", 7, "Budi Santoso", "budi@example.com", "owner", null, null, null);
        Intent next = routeAfterPause();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
