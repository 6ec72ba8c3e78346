/*
 * Signs a user in by email and password or, once enabled, by device biometrics. A password login
 * validates the fields locally and calls AuthRepository.login. It then stores or clears the
 * remembered email and may offer to switch biometrics on before opening the home screen. A
 * biometric login only reopens a session SessionManager already holds, and it still asks
 * AuthRepository.validateSession to confirm that session first. The isLoading flag, set only
 * through setLoading, blocks a second submit while a request runs.
 */
package com.selvavio.app.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivityLoginBinding;
import com.selvavio.app.model.Tenant;
import com.selvavio.app.model.User;
import com.selvavio.app.network.AuthRepository;
import com.selvavio.app.ui.home.HomeActivity;
import com.selvavio.app.util.SessionManager;

import java.util.concurrent.Executor;

public class LoginActivity extends AppCompatActivity {

    private ActivityLoginBinding binding;
    private SessionManager sessionManager;
    private AuthRepository authRepository;

    private boolean passwordVisible = false;
    /**
     * While true, attemptLogin returns at once, so repeated taps cannot start parallel requests.
     */
    private boolean isLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sessionManager = SessionManager.getInstance(this);
        authRepository = new AuthRepository(this);

        prefillSavedEmail();
        setupListeners();

        // Tampilkan/sembunyikan tombol biometric berdasarkan ketersediaan perangkat
        setupBiometricButtonVisibility();
    }

    private void prefillSavedEmail() {
        // An email handed over by the registration screen wins over the remembered one. A missing
        // or empty value leaves the field as it is.
        String savedEmail = getIntent().hasExtra("prefill_email")
                ? getIntent().getStringExtra("prefill_email") : sessionManager.getSavedEmail();
        if (!TextUtils.isEmpty(savedEmail)) {
            binding.etEmail.setText(savedEmail);
        }
    }

    private void setupListeners() {
        binding.btnBack.setOnClickListener(v -> finish());

        binding.btnTogglePassword.setOnClickListener(v -> togglePasswordVisibility());

        binding.btnLoginWrap.setOnClickListener(v -> attemptLogin());

        binding.tvForgotPassword.setOnClickListener(v -> Toast.makeText(this,
                "Hubungi administrator untuk reset password.", Toast.LENGTH_SHORT).show());

        binding.tvRegister.setOnClickListener(v -> {
            startActivity(new Intent(this, RegisterActivity.class));
        });

        binding.btnBiometricWrap.setOnClickListener(v -> attemptBiometricLogin());
    }

    private void togglePasswordVisibility() {
        passwordVisible = !passwordVisible;
        // The caret position is read before the input type changes and restored afterwards. It is
        // clamped to the text length so it stays in range.
        int cursor = binding.etPassword.getSelectionStart();
        if (passwordVisible) {
            binding.etPassword.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.btnTogglePassword.setImageResource(R.drawable.ic_eye_off);
        } else {
            binding.etPassword.setInputType(
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.btnTogglePassword.setImageResource(R.drawable.ic_eye);
        }
        binding.etPassword.setSelection(Math.min(cursor, binding.etPassword.getText().length()));
    }

    private void attemptLogin() {
        if (isLoading) return;
        // Clears messages from the previous attempt so only the current problems show.
        hideAllErrors();

        String email = binding.etEmail.getText().toString().trim();
        // The password is not trimmed, unlike the email, so leading or trailing spaces are sent as
        // typed.
        String password = binding.etPassword.getText().toString();

        boolean valid = true;

        // Both fields are checked before returning, so an empty email and an empty password are
        // reported together. The format check runs only on a non-empty email.
        if (TextUtils.isEmpty(email)) {
            showFieldError(binding.tvEmailError, getString(R.string.error_email_required));
            valid = false;
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showFieldError(binding.tvEmailError, getString(R.string.error_email_invalid));
            valid = false;
        }

        if (TextUtils.isEmpty(password)) {
            showFieldError(binding.tvPasswordError, getString(R.string.error_password_required));
            valid = false;
        }

        if (!valid) return;

        setLoading(true);

        // Builds a readable device label from manufacturer, model and Android release, sent along
        // with the credentials.
        String deviceName = android.os.Build.MANUFACTURER + " " +
                android.os.Build.MODEL + " - Android " + android.os.Build.VERSION.RELEASE;

        authRepository.login(email, password, deviceName, new AuthRepository.AuthCallback() {
            @Override
            public void onSuccess(User user, Tenant tenant) {
                setLoading(false);

                // Saving an empty string makes prefillSavedEmail fill nothing next time, so
                // unticking the box also forgets an email kept from an earlier login.
                if (binding.cbRememberMe.isChecked()) {
                    sessionManager.setSavedEmail(email);
                } else {
                    sessionManager.setSavedEmail("");
                }

                // Setelah login sukses, tawarkan opsi aktifkan biometric
                offerBiometricSetupThenGoHome();
            }

            @Override
            public void onError(String errorMessage, boolean inactiveAccount) {
                setLoading(false);
                showGeneralError(errorMessage);
            }
        });
    }

    /**
     * Keeps isLoading and the button state in step. The label is made INVISIBLE rather than GONE,
     * so the button keeps its size while the spinner shows.
     */
    private void setLoading(boolean loading) {
        isLoading = loading;
        binding.btnLoginWrap.setEnabled(!loading);
        binding.btnLoginText.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        binding.progressLogin.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    private void hideAllErrors() {
        binding.tvEmailError.setVisibility(View.GONE);
        binding.tvPasswordError.setVisibility(View.GONE);
        binding.tvGeneralError.setVisibility(View.GONE);
    }

    private void showFieldError(TextView view, String message) {
        view.setText(message);
        view.setVisibility(View.VISIBLE);
    }

    private void showGeneralError(String message) {
        binding.tvGeneralError.setText(message);
        binding.tvGeneralError.setVisibility(View.VISIBLE);
    }

    private void goToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // Starts home in a fresh task and clears the current one, so Back from home does not
        // return to this login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Tampilkan pop-up tanya apakah user ingin aktifkan biometric untuk login berikutnya,
     * SETELAH login email+password sukses.
     */
    private void offerBiometricSetupThenGoHome() {
        // Skips the offer when the device lacks strong biometrics or the user has already turned
        // it on.
        if (!isBiometricAvailable() || sessionManager.isBiometricEnabled()) {
            // Sudah aktif atau perangkat tidak mendukung — langsung masuk
            goToHome();
            return;
        }

        // Back and outside taps cannot dismiss the dialog, so the user must pick a button. Both
        // buttons end in goToHome, and only Aktifkan stores the flag.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.biometric_prompt_title))
                .setMessage("Aktifkan login dengan sidik jari/wajah untuk perangkat ini supaya lebih cepat masuk lain kali?")
                .setPositiveButton("Aktifkan", (d, w) -> {
                    sessionManager.setBiometricEnabled(true);
                    goToHome();
                })
                .setNegativeButton("Nanti saja", (d, w) -> goToHome())
                .setCancelable(false)
                .show();
    }

    // ========== BIOMETRIC ==========

    /**
     * Tampilkan tombol biometric HANYA jika:
     * - Perangkat mendukung biometric, DAN
     * - User sebelumnya sudah aktifkan biometric.
     */
    private void setupBiometricButtonVisibility() {
        boolean deviceSupportsBiometric = isBiometricAvailable();
        boolean userEnabledBiometric = sessionManager.isBiometricEnabled();

        // The button, the "or" label and both dividers share one visibility so they appear and
        // vanish together.
        boolean show = deviceSupportsBiometric && userEnabledBiometric;

        binding.btnBiometricWrap.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.tvOr.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.dividerLeft.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.dividerRight.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private boolean isBiometricAvailable() {
        BiometricManager bm = BiometricManager.from(this);
        // Only BIOMETRIC_STRONG counts. Devices with only weaker biometrics, or with nothing
        // enrolled, report false.
        return bm.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                == BiometricManager.BIOMETRIC_SUCCESS;
    }

    private void attemptBiometricLogin() {
        // Biometrics cannot create a session, only reopen one. Without a stored login, the user is
        // told to sign in with a password.
        if (!sessionManager.isLoggedIn()) {
            Toast.makeText(this, getString(R.string.biometric_no_saved_session), Toast.LENGTH_LONG).show();
            return;
        }

        // The main-thread executor lets the callbacks below touch views directly.
        Executor executor = ContextCompat.getMainExecutor(this);
        BiometricPrompt.AuthenticationCallback callback = new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Biometric terverifikasi oleh OS — validasi token ke backend
                verifyStoredTokenThenGoHome();
            }

            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Cancelling through the dialog or its cancel button shows nothing. Any other
                // error, such as a lockout, is shown as the system's own text.
                if (errorCode != BiometricPrompt.ERROR_USER_CANCELED
                        && errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    Toast.makeText(LoginActivity.this, errString, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // The prompt stays open after a rejected attempt, so the user can try again
                // without any action here.
                super.onAuthenticationFailed();
                // User coba sidik jari tidak dikenali — biarin user coba lagi
            }
        };

        BiometricPrompt prompt = new BiometricPrompt(this, executor, callback);
        // BiometricPrompt requires a negative button text when device credentials are not allowed
        // as a fallback.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.biometric_prompt_title))
                .setSubtitle(getString(R.string.biometric_prompt_subtitle))
                .setNegativeButtonText(getString(android.R.string.cancel))
                .build();

        prompt.authenticate(promptInfo);
    }

    /**
     * Setelah biometric OS sukses, tetap validasi access token tersimpan ke backend.
     * Kalau token masih valid → langsung masuk. Kalau kadaluarsa → minta login manual lagi.
     */
    private void verifyStoredTokenThenGoHome() {
        // Blocks the password button while the stored session is checked with the backend.
        setLoading(true);

        authRepository.validateSession(new AuthRepository.AuthCallback() {
            @Override
            public void onSuccess(User user, Tenant tenant) {
                setLoading(false);
                goToHome();
            }

            @Override
            public void onError(String errorMessage, boolean inactiveAccount) {
                // The user stays on this screen and must use the password form. The biometric
                // setting is left unchanged.
                setLoading(false);
                // Token kadaluarsa / tidak valid — paksa login manual lagi
                showGeneralError("Sesi tersimpan sudah tidak berlaku, silakan masuk kembali dengan password.");
            }
        });
    }
}
