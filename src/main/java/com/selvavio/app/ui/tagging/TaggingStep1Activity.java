package com.selvavio.app.ui.tagging;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivityTaggingStep1Binding;
import com.selvavio.app.util.TaggingSession;

/**
 * First tagging step: the asset name and its certificate type go into the shared TaggingSession
 * before the points are taken in step 2.
 */
public class TaggingStep1Activity extends AppCompatActivity {

    private ActivityTaggingStep1Binding binding;
    private TaggingSession session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaggingStep1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        session = TaggingSession.getInstance();
        // A new run starts clean; only TaggingSuccessActivity resets the session otherwise, so an
        // abandoned earlier run would still hold its points.
        if (savedInstanceState == null) session.reset();

        binding.tvStepLabel.setText(getString(R.string.tagging_step_label, 1, 3));
        binding.progressBar.setSteps(3, 1);

        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnStartTagging.setOnClickListener(v -> startTagging());
    }

    private void startTagging() {
        String name = binding.etAssetName.getText().toString().trim();
        if (name.isEmpty()) {
            binding.tvNameError.setText(R.string.error_asset_name_required);
            binding.tvNameError.setVisibility(View.VISIBLE);
            return;
        }
        binding.tvNameError.setVisibility(View.GONE);

        session.setAssetName(name);
        session.setCertificateType(selectedCertificateType());
        startActivity(new Intent(this, TaggingStep2Activity.class));
    }

    /** The values match those used across the app: "SHM", "HGB", "HGU", "Girik". */
    private String selectedCertificateType() {
        if (binding.chipHgb.isChecked()) return "HGB";
        if (binding.chipHgu.isChecked()) return "HGU";
        if (binding.chipGirik.isChecked()) return "Girik";
        return "SHM";
    }
}
