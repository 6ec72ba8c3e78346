package com.selvavio.app.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.selvavio.app.BuildConfig;
import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivitySplashBinding;
import com.selvavio.app.ui.home.HomeActivity;
import com.selvavio.app.ui.login.LoginActivity;
import com.selvavio.app.util.SessionManager;

/**
 * Launcher. Shows the app name and version for a moment, then routes to Login or Home.
 */
public class SplashActivity extends AppCompatActivity {

    private static final long SPLASH_DELAY_MS = 1200;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvVersion.setText(getString(R.string.app_version_label, BuildConfig.VERSION_NAME));

        handler.postDelayed(this::routeNext, SPLASH_DELAY_MS);
    }

    /**
     * Without a stored session the user must sign in. With biometric unlock on, LoginActivity
     * unlocks the stored session, so it is shown too; otherwise the session goes straight to Home.
     */
    private void routeNext() {
        SessionManager session = SessionManager.getInstance(this);
        boolean toLogin = !session.isLoggedIn() || session.isBiometricEnabled();
        startActivity(new Intent(this, toLogin ? LoginActivity.class : HomeActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash early must not open the next screen afterwards.
        handler.removeCallbacksAndMessages(null);
    }
}
