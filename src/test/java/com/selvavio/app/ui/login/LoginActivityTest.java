/*
 * Exercises the login screen against a MockWebServer and the shared SessionManager, covering sign
 * in and biometric unlock. Sign-in tests type into the fields and tap the button, then check the
 * posted JSON, the session fields and the start of HomeActivity. A refused login must show the
 * server's message, and empty or bad fields must send no request at all. Biometric tests drive the
 * prompt's success callback by reflection, then check the me.php request and what follows a valid
 * or an expired token. setUp starts a fresh server before each test, and tearDown shuts it down.
 */
package com.selvavio.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selvavio.app.R;
import com.selvavio.app.TestSupport;
import com.selvavio.app.ui.home.HomeActivity;
import com.selvavio.app.util.SessionManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Sign in and biometric unlock, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * User and tenant fields shared by the login and me.php replies; it is spliced between other
     * fields, so it carries no braces of its own.
     */
    private static final String USER = "\"user\":{\"id\":7,\"name\":\"Budi Santoso\","
            + "\"email\":\"budi@contoh.co.id\",\"role\":\"owner\",\"avatar_url\":null},"
            + "\"tenant\":{\"id\":1,\"name\":\"PT Contoh\",\"slug\":\"pt-contoh\",\"status\":\"active\"}";

    private MockWebServer server;
    /**
     * The application-wide session instance that the activity reads and writes, checked after each
     * flow.
     */
    private SessionManager session;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        session = SessionManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    // ─── Sign in ───

    @Test
    public void goodLoginStoresSessionRemembersEmailAndOpensHome() throws Exception {
        server.enqueue(TestSupport.json("{\"success\":true,\"message\":\"Berhasil masuk.\","
                + "\"token\":\"tok-abc\"," + USER + "}"));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Leading and trailing spaces are typed on purpose; the posted body shows the email
        // trimmed.
        type(activity, R.id.etEmail, " budi@contoh.co.id ");
        type(activity, R.id.etPassword, "rahasia123");
        ((CheckBox) activity.findViewById(R.id.cbRememberMe)).setChecked(true);
        // Taps the wrapper view, which sends the login.
        activity.findViewById(R.id.btnLoginWrap).performClick();

        RecordedRequest req = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/v1/login.php", req.getPath());
        JSONObject body = new JSONObject(req.getBody().readUtf8());
        assertEquals("budi@contoh.co.id", body.getString("email"));
        assertEquals("rahasia123", body.getString("password"));

        // Strong biometrics are there and not yet enabled: the offer comes first; "Aktifkan".
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Token, user name and remembered email all come from the reply and the form, and
        // biometric unlock is now on.
        assertEquals("tok-abc", session.getToken());
        assertEquals("Budi Santoso", session.getUserName());
        assertEquals("budi@contoh.co.id", session.getSavedEmail());
        assertTrue(session.isBiometricEnabled());
        assertOpensHome(activity);
    }

    @Test
    public void withoutRememberMeTheEmailIsForgotten() {
        // A previously remembered email is stored before the screen opens, so it must be
        // prefilled.
        session.setSavedEmail("lama@contoh.co.id");
        // With no strong biometrics there is no offer dialog, so finishing alone marks the end of
        // the flow.
        setStrongBiometrics(false);
        server.enqueue(TestSupport.json("{\"success\":true,\"token\":\"tok-abc\"," + USER + "}"));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("lama@contoh.co.id", text(activity, R.id.etEmail));
        ((CheckBox) activity.findViewById(R.id.cbRememberMe)).setChecked(false);
        type(activity, R.id.etEmail, "budi@contoh.co.id");
        type(activity, R.id.etPassword, "rahasia123");
        activity.findViewById(R.id.btnLoginWrap).performClick();

        // No biometrics: straight to Home, no offer.
        TestSupport.waitFor(activity::isFinishing);
        // Unchecking "remember me" clears the saved email to an empty string instead of keeping
        // the old one.
        assertEquals("", session.getSavedEmail());
        assertOpensHome(activity);
    }

    @Test
    public void fieldErrorsSendNoRequest() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, both required-field errors show at once.
        activity.findViewById(R.id.btnLoginWrap).performClick();
        assertShown(activity, R.id.tvEmailError, activity.getString(R.string.error_email_required));
        assertShown(activity, R.id.tvPasswordError, activity.getString(R.string.error_password_required));

        // An email with no dot after the domain part counts as invalid; the password error is
        // hidden once a password is typed.
        type(activity, R.id.etEmail, "budi@contoh");
        type(activity, R.id.etPassword, "rahasia123");
        activity.findViewById(R.id.btnLoginWrap).performClick();
        assertShown(activity, R.id.tvEmailError, activity.getString(R.string.error_email_invalid));
        assertEquals(View.GONE, activity.findViewById(R.id.tvPasswordError).getVisibility());

        // Both failed taps are rejected on the device, so the server sees nothing.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void refusedLoginShowsTheServersMessage() {
        // The 401 body carries a message, and the screen must show that text as it is.
        server.enqueue(TestSupport.json("{\"success\":false,\"message\":\"Email atau password salah.\"}")
                .setResponseCode(401));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.etEmail, "budi@contoh.co.id");
        type(activity, R.id.etPassword, "salah");
        activity.findViewById(R.id.btnLoginWrap).performClick();

        TestSupport.waitFor(() -> activity.findViewById(R.id.tvGeneralError).getVisibility() == View.VISIBLE);
        assertEquals("Email atau password salah.", text(activity, R.id.tvGeneralError));
        // A refused login leaves no session and starts no screen.
        assertFalse(session.isLoggedIn());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // ─── Biometric unlock ───

    @Test
    public void biometricButtonNeedsStrongBiometricsAndUnlockEnabled() {
        // Each check builds a fresh activity, so visibility reflects the session and biometric
        // state at creation time; by default unlock is off.
        assertEquals(View.GONE, biometricButton());          // unlock not enabled
        session.setBiometricEnabled(true);
        assertEquals(View.VISIBLE, biometricButton());
        setStrongBiometrics(false);
        // Unlock stays enabled here, and the button still hides once strong biometrics are
        // unavailable.
        assertEquals(View.GONE, biometricButton());
    }

    @Test
    public void biometricUnlockChecksStoredTokenAndOpensHome() throws Exception {
        TestSupport.signIn();
        // A successful me.php reply, in the same user shape as login.
        server.enqueue(TestSupport.json("{\"success\":true," + USER + ",\"plan\":{\"name\":\"Gratis\"}}"));
        LoginActivity activity = unlockWithBiometrics();

        RecordedRequest req = server.takeRequest(5, TimeUnit.SECONDS);
        // Unlock checks the stored token against me.php, sending it as a Bearer header.
        assertEquals("/api/v1/me.php", req.getPath());
        assertEquals("Bearer tok-123", req.getHeader("Authorization"));
        TestSupport.waitFor(activity::isFinishing);
        assertOpensHome(activity);
    }

    @Test
    public void biometricUnlockWithExpiredTokenShowsTheMessage() {
        TestSupport.signIn();
        // A 401 from me.php means the stored token is no longer valid.
        server.enqueue(new MockResponse().setResponseCode(401).setHeader("Content-Type", "application/json")
                .setBody("{\"success\":false,\"message\":\"Sesi tidak valid atau telah berakhir. Silakan masuk kembali.\"}"));
        LoginActivity activity = unlockWithBiometrics();

        TestSupport.waitFor(() -> activity.findViewById(R.id.tvGeneralError).getVisibility() == View.VISIBLE);
        // The screen shows its own text about the expired session, not the server's message.
        assertEquals("Sesi tersimpan sudah tidak berlaku, silakan masuk kembali dengan password.",
                text(activity, R.id.tvGeneralError));
        // After the failed unlock the session no longer counts as logged in, though signIn had
        // stored one.
        assertFalse(session.isLoggedIn());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // ─── helpers ───

    /** Taps the biometric button, then answers the prompt as the library does on a recognised finger. */
    private LoginActivity unlockWithBiometrics() {
        // Unlock must be on before the activity is built, or the biometric button is hidden.
        session.setBiometricEnabled(true);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.btnBiometricWrap).performClick();
        try {
            // BiometricPrompt keeps the screen's callback in its BiometricViewModel.
            Class<? extends ViewModel> vmClass =
                    Class.forName("androidx.biometric.BiometricViewModel").asSubclass(ViewModel.class);
            // The provider is scoped to the activity, so it returns the view model the prompt
            // already created on the button tap.
            Object vm = new ViewModelProvider(activity).get(vmClass);
            Method getCallback = vmClass.getDeclaredMethod("getClientCallback");
            getCallback.setAccessible(true);
            // The result constructor is not public, so it is reached by reflection and given a
            // null crypto object and the biometric type.
            Constructor<BiometricPrompt.AuthenticationResult> result = BiometricPrompt.AuthenticationResult.class
                    .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
            result.setAccessible(true);
            ((BiometricPrompt.AuthenticationCallback) getCallback.invoke(vm)).onAuthenticationSucceeded(
                    result.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        } catch (ReflectiveOperationException e) {
            // Any reflection failure fails the test as an assertion, not as a checked exception.
            throw new AssertionError(e);
        }
        return activity;
    }

    private int biometricButton() {
        // A new activity each call, so its button reflects the current session and biometric
        // state.
        return Robolectric.buildActivity(LoginActivity.class).setup().get()
                .findViewById(R.id.btnBiometricWrap).getVisibility();
    }

    private static void setStrongBiometrics(boolean available) {
        // The shadow of the platform BiometricManager decides whether strong biometrics count as
        // available.
        ShadowBiometricManager shadow = Shadow.extract(RuntimeEnvironment.getApplication()
                .getSystemService(android.hardware.biometrics.BiometricManager.class));
        shadow.setCanAuthenticate(available);
    }

    private static void assertOpensHome(LoginActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Home must start with exactly NEW_TASK and CLEAR_TASK, and the login screen must be
        // finishing.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(activity.isFinishing());
    }

    private static void assertShown(LoginActivity activity, int id, String message) {
        // The error must be visible and hold the expected text.
        assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        assertEquals(message, text(activity, id));
    }

    private static void type(LoginActivity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String text(LoginActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
