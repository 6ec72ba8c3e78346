/*
 * Collects a new account's name, company, email and password, checks them locally and posts them
 * as JSON to the registration endpoint with OkHttp. The response arrives on an OkHttp thread and
 * is handed to the UI thread. On success, a dialog leads back to login with the email prefilled;
 * on failure, an inline error is shown. setLoading and showError share the error text view:
 * clearing the loading state hides that view, so loading must be reset before a new error is
 * shown.
 */
package com.selvavio.app.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivityRegisterBinding;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity {

    private ActivityRegisterBinding binding;

    /**
     * One client is shared by every instance of this screen. A connection may take 15 seconds and
     * each read 20 seconds before the call fails.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    /** The registration request in flight, cancelled when the screen is destroyed. */
    private Call registerCall;

    private boolean passwordVisible        = false;
    private boolean passwordConfirmVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(v -> finish());
        binding.tvLogin.setOnClickListener(v -> finish());

        // Toggle password visibility
        binding.btnTogglePassword.setOnClickListener(v -> {
            passwordVisible = !passwordVisible;
            binding.etPassword.setInputType(passwordVisible
                    ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Puts the caret at the end of the text after the input type changes.
            binding.etPassword.setSelection(binding.etPassword.getText().length());
            binding.btnTogglePassword.setImageResource(passwordVisible
                    ? R.drawable.ic_eye : R.drawable.ic_eye_off);
        });

        // Toggle password confirm visibility
        binding.btnTogglePasswordConfirm.setOnClickListener(v -> {
            passwordConfirmVisible = !passwordConfirmVisible;
            binding.etPasswordConfirm.setInputType(passwordConfirmVisible
                    ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.etPasswordConfirm.setSelection(binding.etPasswordConfirm.getText().length());
            binding.btnTogglePasswordConfirm.setImageResource(passwordConfirmVisible
                    ? R.drawable.ic_eye : R.drawable.ic_eye_off);
        });

        binding.btnRegister.setOnClickListener(v -> attemptRegister());
    }

    private void attemptRegister() {
        String name         = binding.etName.getText().toString().trim();
        String companyName  = binding.etCompanyName.getText().toString().trim();
        String email        = binding.etEmail.getText().toString().trim();
        String password     = binding.etPassword.getText().toString();
        String passwordConf = binding.etPasswordConfirm.getText().toString();

        // Checks run in order and stop at the first failure, so only one message shows and focus
        // moves to the field at fault.
        if (name.isEmpty()) {
            showError("Nama lengkap wajib diisi.");
            binding.etName.requestFocus();
            return;
        }
        if (companyName.isEmpty()) {
            showError("Nama perusahaan wajib diisi.");
            binding.etCompanyName.requestFocus();
            return;
        }
        if (email.isEmpty()) {
            showError("Email wajib diisi.");
            binding.etEmail.requestFocus();
            return;
        }
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showError("Format email tidak valid.");
            binding.etEmail.requestFocus();
            return;
        }
        // The password is not trimmed, so spaces count toward the 8-character minimum.
        if (password.length() < 8) {
            showError("Password minimal 8 karakter.");
            binding.etPassword.requestFocus();
            return;
        }
        // The confirmation is matched here and also sent to the server as password_confirmation.
        if (!password.equals(passwordConf)) {
            showError("Konfirmasi password tidak cocok.");
            binding.etPasswordConfirm.requestFocus();
            return;
        }

        // Disables the button before sending so a second tap cannot post a duplicate registration.
        setLoading(true);

        // JSONObject.put declares JSONException, which the outer catch turns into an inline error.
        try {
            JSONObject body = new JSONObject();
            body.put("name",                  name);
            body.put("company_name",          companyName);
            body.put("email",                 email);
            body.put("password",              password);
            body.put("password_confirmation", passwordConf);
            // Only the model name is sent as the device label.
            body.put("device_name",           android.os.Build.MODEL);

            Request request = new Request.Builder()
                    .url(com.selvavio.app.network.ApiConfig.BASE_URL + "register.php")
                    .post(RequestBody.create(body.toString(), MediaType.parse("application/json")))
                    .build();

            registerCall = client.newCall(request);
            // Callbacks run on an OkHttp worker thread, so every view change is posted with
            // runOnUiThread.
            registerCall.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    runOnUiThread(() -> {
                        setLoading(false);
                        showError("Gagal terhubung ke server. Periksa koneksi internet.");
                    });
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // The body is read here, off the UI thread, and can be read only once. A
                    // missing body is treated as an empty JSON object.
                    final String responseBody = (response.body() != null) ? response.body().string() : "{}";
                    Log.d("REGISTER", "HTTP " + response.code() + ": " + responseBody);
                    runOnUiThread(() -> {
                        // A screen the user already left shows nothing; its window is gone.
                        if (isFinishing() || isDestroyed()) return;
                        setLoading(false);
                        try {
                            String clean = responseBody;
                            // Anything before the first brace is dropped, so text printed ahead of
                            // the JSON still parses. For example, a warning line followed by an
                            // object keeps only the object.
                            int i = responseBody.indexOf('{');
                            if (i >= 0) clean = responseBody.substring(i);

                            JSONObject resp = new JSONObject(clean);
                            // Success is judged by the HTTP status, not by any field in the body.
                            if (response.isSuccessful()) {
                                showSuccessDialog(resp.optString("message",
                                        "Pendaftaran berhasil! Silakan cek email untuk verifikasi."));
                            } else {
                                // The error text prefers message, then error, then a generic text
                                // with the status code, such as "Pendaftaran gagal (HTTP 422)."
                                String msg = resp.optString("message",
                                        resp.optString("error", "Pendaftaran gagal (HTTP " + response.code() + ")."));
                                showError(msg);
                            }
                        } catch (Exception parseErr) {
                            // A body that is not JSON is shown raw, cut to its first 200
                            // characters plus an ellipsis.
                            String preview = responseBody.length() > 200
                                    ? responseBody.substring(0, 200) + "…"
                                    : responseBody;
                            showError("Error: " + preview);
                        }
                    });
                }
            });

        } catch (Exception e) {
            // Reached only when building the body or request fails, before anything is sent.
            setLoading(false);
            showError("Terjadi kesalahan: " + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a request still running when the screen goes away. OkHttp then reports the
        // cancelled call through onFailure.
        if (registerCall != null) registerCall.cancel();
    }

    private void showSuccessDialog(String message) {
        new AlertDialog.Builder(this)
                .setTitle("Pendaftaran Berhasil! 🎉")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Masuk Sekarang", (dialog, which) -> {
                    // FLAG_ACTIVITY_CLEAR_TOP closes the screens above an existing login screen.
                    // With the standard launch mode, that login screen is recreated as well, so it
                    // reads prefill_email again in onCreate.
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.putExtra("prefill_email",
                            binding.etEmail.getText().toString().trim());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                })
                .show();
    }

    private void showError(String msg) {
        binding.tvError.setText(msg);
        binding.tvError.setVisibility(View.VISIBLE);
        // The scroll is posted so it runs after layout, once the newly visible error has its final
        // top position.
        binding.tvError.post(() ->
                binding.getRoot().smoothScrollTo(0, binding.tvError.getTop()));
    }

    private void setLoading(boolean loading) {
        binding.progressLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.btnRegister.setEnabled(!loading);
        binding.btnRegister.setAlpha(loading ? 0.6f : 1.0f);
        binding.btnRegister.setText(loading ? "Mendaftarkan…" : "Daftar Gratis");
        // Ending the loading state also hides whatever error was shown before.
        if (!loading) binding.tvError.setVisibility(View.GONE);
    }
}
