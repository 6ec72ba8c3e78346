/*
 * Tests the profile screen with a dispatcher that answers the profile, logout and avatar paths and
 * returns 404 for anything else. The first test saves a session with an avatar URL and checks
 * name, email, initials, plan badge and photo. The second signs in through TestSupport and checks
 * that initials show instead of a photo. The third confirms log out and checks the session, the
 * logout request and the next started activity. setUp builds the avatar PNG and the dispatcher
 * shared by all three.
 */
package com.selvavio.app.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.selvavio.app.R;
import com.selvavio.app.TestSupport;
import com.selvavio.app.ui.login.LoginActivity;
import com.selvavio.app.util.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** The profile header and plan badge, and log out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    /**
     * Left open after tenant, so each response can append its own plan object and closing brace.
     */
    private static final String ME = "{\"success\":true,\"user\":{\"id\":7,\"name\":\"Budi Santoso\","
            + "\"email\":\"budi@contoh.co.id\",\"role\":\"owner\",\"avatar_url\":null},"
            + "\"tenant\":{\"id\":1,\"name\":\"PT Contoh\",\"slug\":\"pt-contoh\",\"status\":\"active\"},";

    private MockWebServer server;
    private SessionManager session;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
        // A 4x4 bitmap compressed to PNG gives the avatar response real image bytes.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Matches the full request path; any path not listed gets 404.
                switch (request.getPath()) {
                    case "/api/v1/me.php": return TestSupport.json(ME + "\"plan\":{\"name\":\"Pro\"}}");
                    case "/api/v1/logout.php": return TestSupport.json("{\"success\":true,\"message\":\"Berhasil keluar.\"}");
                    case "/files/avatar-7.png": return new MockResponse().setHeader("Content-Type", "image/png")
                            .setBody(new Buffer().write(png.toByteArray()));
                    default: return new MockResponse().setResponseCode(404);
                }
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsNameEmailAvatarAndPlanBadge() {
        // The user id, email and tenant match the profile response, and the avatar URL points at
        // the dispatcher's PNG path.
        session.saveSession("tok-123", 7, "Budi Santoso", "budi@contoh.co.id", "owner",
                server.url("/files/avatar-7.png").toString(), 1, "PT Contoh");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        assertEquals("Budi Santoso", text(activity, R.id.tvUserName));
        assertEquals("budi@contoh.co.id", text(activity, R.id.tvUserEmail));
        // The initials are the first letters of the two words of the name.
        assertEquals("BS", text(activity, R.id.tvAvatarInitials));
        // The badge waits on the profile request and the photo on the avatar download. Both arrive
        // asynchronously, so the test waits for both.
        TestSupport.waitFor(() -> activity.findViewById(R.id.badgePlan).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.ivAvatarPhoto).getVisibility() == View.VISIBLE);
        // The badge text is the plan name from the profile response.
        assertEquals("Pro", text(activity, R.id.tvPlanBadge));
        // Once the photo is shown, the initials are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.tvAvatarInitials).getVisibility());
    }

    @Test
    public void withoutPhotoShowsInitials() {
        TestSupport.signIn();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        // Checked right after setup with no wait; the photo view stays hidden.
        assertEquals("BS", text(activity, R.id.tvAvatarInitials));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvAvatarInitials).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivAvatarPhoto).getVisibility());
    }

    @Test
    public void logoutConfirmedClearsSessionCallsServerAndOpensLoginOnNewTask() throws Exception {
        TestSupport.signIn();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        activity.findViewById(R.id.menuLogout).performClick();

        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.profile_logout_confirm_title), shadowOf(confirm).getTitle());
        // Pressing the positive button on the confirm dialog starts log out.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the posted work, so the session is cleared before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(session.isLoggedIn());

        // The screen may request the profile before the logout call, so one profile request is
        // skipped if it comes first.
        RecordedRequest req = server.takeRequest(5, TimeUnit.SECONDS);
        if ("/api/v1/me.php".equals(req.getPath())) req = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/v1/logout.php", req.getPath());
        // The logout request carries the bearer token, even though the local session is already
        // cleared by this point.
        assertEquals("Bearer tok-123", req.getHeader("Authorization"));

        // Waits for the activity to finish. The login intent it started must clear the task, so
        // back cannot return to the profile.
        TestSupport.waitFor(activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    private static String text(ProfileActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
