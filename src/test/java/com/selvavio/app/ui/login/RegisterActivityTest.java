/*
 * Exercises the registration screen opened through the login screen's register link, so it gets
 * the intent the app really builds. A valid form must post the fields to register.php, show the
 * server's success message in a dialog, and return to the login screen with the new email filled
 * in. The tests also cover a success that arrives after the user left, form checks that stop at
 * the first failure, and a refused registration. setUp starts a fresh server and activity before
 * each test, and tearDown shuts the server down.
 */
package com.selvavio.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selvavio.app.R;
import com.selvavio.app.TestSupport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Register: checks, the post to register.php, and the login screen with the new email. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private MockWebServer server;
    private RegisterActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server starts before the screens are built, since the activity sends its requests
        // there.
        server = TestSupport.startServer();
        // Opened from the login screen's "Daftar".
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvRegister).performClick();
        // The register screen is built from the intent the login screen started.
        activity = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void goodFormPostsAndOffersSignInWithTheNewEmail() throws Exception {
        // A 201 reply whose message must reach the dialog word for word.
        server.enqueue(TestSupport.json("{\"success\":true,\"message\":"
                + "\"Pendaftaran berhasil! Silakan masuk dengan email dan password Anda.\"}").setResponseCode(201));
        fill("Sari Dewi", "CV Tani Makmur", "sari@contoh.co.id", "rahasia123", "rahasia123");
        activity.findViewById(R.id.btnRegister).performClick();

        RecordedRequest req = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/v1/register.php", req.getPath());
        JSONObject body = new JSONObject(req.getBody().readUtf8());
        assertEquals("Sari Dewi", body.getString("name"));
        assertEquals("CV Tani Makmur", body.getString("company_name"));
        assertEquals("sari@contoh.co.id", body.getString("email"));
        // The confirmation field is posted too, as password_confirmation.
        assertEquals("rahasia123", body.getString("password_confirmation"));

        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Pendaftaran berhasil! Silakan masuk dengan email dan password Anda.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming the dialog starts the login screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Building the login screen from that intent shows the new email is passed on and
        // prefilled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals("sari@contoh.co.id", ((EditText) login.findViewById(R.id.etEmail)).getText().toString());
    }

    @Test
    public void aSuccessArrivingAfterTheUserLeftOpensNoDialog() throws Exception {
        // The reply is queued, but the user taps back before it arrives.
        server.enqueue(TestSupport.json("{\"success\":true,\"message\":\"Pendaftaran berhasil!\"}").setResponseCode(201));
        fill("Sari Dewi", "CV Tani Makmur", "sari@contoh.co.id", "rahasia123", "rahasia123");
        activity.findViewById(R.id.btnRegister).performClick();
        activity.findViewById(R.id.btnBack).performClick();
        // Waits until the request reached the server, so the reply is on its way while the screen
        // is gone.
        server.takeRequest(5, TimeUnit.SECONDS);

        // Waits until the reply is queued on the main thread, then runs it.
        shadowOf(Looper.getMainLooper()).idle();
        // Polls up to five seconds until the looper has a pending task (the reply posted back from
        // the network thread), then runs it.
        long end = System.currentTimeMillis() + 5_000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end) Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
        // The reply reached a screen the user already left, so no dialog may open.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void showsTheFirstFailingCheckAndSendsNothing() {
        // Each step fills in one more valid field, so the next check in order is the one that
        // fails.
        assertError("Nama lengkap wajib diisi.");
        fill("Sari Dewi", "", "", "", "");
        assertError("Nama perusahaan wajib diisi.");
        fill("Sari Dewi", "CV Tani Makmur", "", "", "");
        assertError("Email wajib diisi.");
        fill("Sari Dewi", "CV Tani Makmur", "sari@contoh", "", "");
        assertError("Format email tidak valid.");
        // "rahasia" has seven characters, one under the minimum of eight.
        fill("Sari Dewi", "CV Tani Makmur", "sari@contoh.co.id", "rahasia", "rahasia");
        assertError("Password minimal 8 karakter.");
        // Both are eight characters long but differ, so only the match check fails.
        fill("Sari Dewi", "CV Tani Makmur", "sari@contoh.co.id", "rahasia1", "rahasia2");
        assertError("Konfirmasi password tidak cocok.");
        // No failed check lets a request through.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void refusedRegistrationShowsTheServersMessage() {
        // A 409 whose message must be shown inline.
        server.enqueue(TestSupport.json("{\"success\":false,\"message\":\"Email sudah terdaftar. Silakan masuk.\"}")
                .setResponseCode(409));
        fill("Sari Dewi", "CV Tani Makmur", "budi@contoh.co.id", "rahasia123", "rahasia123");
        activity.findViewById(R.id.btnRegister).performClick();

        // The request count is part of the wait, so the error shown is the server's reply and not
        // a local check.
        TestSupport.waitFor(() -> server.getRequestCount() == 1
                && activity.findViewById(R.id.tvError).getVisibility() == View.VISIBLE);
        assertEquals("Email sudah terdaftar. Silakan masuk.", text(R.id.tvError));
        // A refusal opens no success dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private void assertError(String message) {
        // Taps register and expects the error view to show exactly this message.
        activity.findViewById(R.id.btnRegister).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvError).getVisibility());
        assertEquals(message, text(R.id.tvError));
    }

    /**
     * Sets all five fields every time, so a value from an earlier step never carries over.
     */
    private void fill(String name, String company, String email, String password, String confirm) {
        ((EditText) activity.findViewById(R.id.etName)).setText(name);
        ((EditText) activity.findViewById(R.id.etCompanyName)).setText(company);
        ((EditText) activity.findViewById(R.id.etEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        ((EditText) activity.findViewById(R.id.etPasswordConfirm)).setText(confirm);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
