/*
 * Shows the last step of asset tagging, a read-only review, and submits the asset. On create it
 * reads the shared TaggingSession and fills in the asset chip, a non-tappable polygon, the point
 * count, the estimated area and a point list, then wires the back and submit buttons. Submitting
 * reads the login token from SessionManager and passes the name, certificate type and points to
 * AssetRepository. The isSubmitting flag and the busy state of the submit button are set before
 * the request and cleared on a missing token, on success and on error. Success replaces the whole
 * task with TaggingSuccessActivity.
 */
package com.selvavio.app.ui.tagging;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivityTaggingStep3Binding;
import com.selvavio.app.network.AssetRepository;
import com.selvavio.app.util.PolygonAreaCalculator;
import com.selvavio.app.util.SessionManager;
import com.selvavio.app.util.TaggingSession;

import java.util.Locale;

public class TaggingStep3Activity extends AppCompatActivity {

    private ActivityTaggingStep3Binding binding;
    private TaggingSession session;
    /**
     * Blocks a second submit while one is pending; submitAsset sets it and every exit path of the
     * request clears it.
     */
    private boolean isSubmitting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaggingStep3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        session = TaggingSession.getInstance();

        // Fixed values mark this screen as step 3 of 3 in both the label and the progress bar.
        binding.tvStepLabel.setText(getString(R.string.tagging_step_label, 3, 3));
        binding.progressBar.setSteps(3, 3);

        bindOverviewData();
        setupListeners();
    }

    private void bindOverviewData() {
        binding.tvChipAssetInfo.setText(getString(R.string.overview_chip_format,
                session.getAssetName(), session.getCertificateType()));

        // Render final polygon (not tappable)
        binding.polygonView.setPoints(session.getPoints());

        // Stats
        binding.tvPointsValue.setText(String.valueOf(session.getPointCount()));
        double area = PolygonAreaCalculator.calculateSquareMeters(session.getPoints());
        // %.0f rounds to whole square metres, so an area of 1234.6 shows as ~1235 m²; the default
        // locale decides how the digits are formatted.
        binding.tvAreaValue.setText(String.format(Locale.getDefault(), "~%.0f m²", area));

        // Points list
        binding.rvPoints.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a point row calls goBackToEditPoint with that row's index.
        binding.rvPoints.setAdapter(new OverviewPointAdapter(session.getPoints(), this::goBackToEditPoint));
    }

    private void setupListeners() {
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnSubmit.setOnClickListener(v -> submitAsset());
    }

    /**
     * Closes this screen, so the previous step in the back stack shows again.
     */
    private void goBackToEditPoint(int pointIndex) {
        // Just finish and go back to the previous step
        finish();
    }

    // ─── Submit ───────────────────────────────────────────────────────────

    private void submitAsset() {
        // Repeated taps while a request is running do nothing.
        if (isSubmitting) return;
        isSubmitting = true;
        setSubmitLoading(true);

        // The token must exist before any request is made; without it the busy state is undone and
        // the user is told to sign in again.
        String token = SessionManager.getInstance(this).getToken();
        if (token == null) {
            // Session tidak ada: batalkan submit.
            setSubmitLoading(false);
            isSubmitting = false;
            Toast.makeText(this, "Sesi login tidak ditemukan. Silakan masuk ulang.", Toast.LENGTH_LONG).show();
            return;
        }

        new AssetRepository().submitAsset(
            token,
            session.getAssetName(),
            session.getCertificateType(),
            session.getPoints(),
            new AssetRepository.SubmitCallback() {
                @Override public void onProgress(int percent) { }

                @Override
                public void onSuccess(int assetId, String assetName) {
                    isSubmitting = false;
                    setSubmitLoading(false);
                    goToSuccessScreen();
                }

                @Override
                public void onError(String errorMessage) {
                    isSubmitting = false;
                    setSubmitLoading(false);
                    Toast.makeText(TaggingStep3Activity.this, errorMessage, Toast.LENGTH_LONG).show();
                }
            }
        );
    }

    /**
     * Switches the submit button between idle and busy. While busy the button is disabled, the
     * icon is hidden with INVISIBLE so it keeps its space, the spinner is shown and the label
     * changes to the submitting text.
     */
    private void setSubmitLoading(boolean loading) {
        binding.btnSubmit.setEnabled(!loading);
        binding.ivSubmitIcon.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        binding.progressSubmit.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.tvSubmitText.setText(loading
                ? getString(R.string.action_submitting)
                : getString(R.string.action_submit_asset));
    }

    private void goToSuccessScreen() {
        Intent intent = new Intent(this, TaggingSuccessActivity.class);
        // CLEAR_TASK with NEW_TASK removes all tagging screens from the task, so Back from the
        // success screen cannot return to this review.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
