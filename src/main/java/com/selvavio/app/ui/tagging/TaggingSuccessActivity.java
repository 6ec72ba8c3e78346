/*
 * Shows the confirmation after a successful asset submit and ends the tagging flow. On create it
 * resets the shared TaggingSession and clears the photo cache through PhotoCaptureHelper, so the
 * next tagging starts empty. Both back buttons call goToHome, which opens HomeActivity in a fresh
 * task, so Back cannot return to the finished tagging screens.
 */
package com.selvavio.app.ui.tagging;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selvavio.app.databinding.ActivityTaggingSuccessBinding;
import com.selvavio.app.ui.home.HomeActivity;
import com.selvavio.app.util.PhotoCaptureHelper;
import com.selvavio.app.util.TaggingSession;

public class TaggingSuccessActivity extends AppCompatActivity {

    private ActivityTaggingSuccessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaggingSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Clear session and any cached photos after successful submit
        TaggingSession.getInstance().reset();
        PhotoCaptureHelper.clearCache(this);

        binding.btnBack.setOnClickListener(v -> goToHome());
        binding.btnBackToHome.setOnClickListener(v -> goToHome());
    }

    private void goToHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
