/*
 * Rebuilds one saved measurement from intent extras: a label, the area in square metres, the
 * perimeter in metres and two parallel coordinate arrays. The figures are formatted with
 * UkurBidangActivity's helpers. The arrays are turned into MeasurePoint objects and serialized to
 * JSON, and that JSON is pushed into a map page in a WebView once the page has loaded.
 */
package com.selvavio.app.ui.ukurbidang;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.selvavio.app.databinding.ActivityUkurBidangDetailBinding;
import com.selvavio.app.model.MeasurePoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One saved measurement, read-only: its figures, and its polygon on the same map page that
 * UkurBidangActivity uses. Started by SavedMeasurementListActivity with the figures and the
 * coordinates as extras.
 */
public class UkurBidangDetailActivity extends AppCompatActivity {

    private ActivityUkurBidangDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUkurBidangDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String label  = getIntent().getStringExtra("measurement_label");
        double areaM2 = getIntent().getDoubleExtra("area_m2", 0);
        double perim  = getIntent().getDoubleExtra("perimeter_m", 0);
        double[] lats = getIntent().getDoubleArrayExtra("lats");
        double[] lngs = getIntent().getDoubleArrayExtra("lngs");

        binding.btnBack.setOnClickListener(v -> finish());

        // Same formats as the live panel of UkurBidangActivity.
        binding.tvLabel.setText(label);
        binding.tvArea.setText(UkurBidangActivity.formatAreaMain(areaM2) + " m²");
        // Hectares are square metres divided by 10,000 and shown with four decimals, so 12500 m²
        // gives 1.2500 ha.
        binding.tvHektar.setText(String.format(Locale.getDefault(), "%.4f ha", areaM2 / 10000.0));
        binding.tvPerimeter.setText(UkurBidangActivity.formatMeters(perim));
        binding.tvPointCount.setText(lats.length + " titik");

        setupMap(lats, lngs);
    }

    private void setupMap(double[] lats, double[] lngs) {
        List<MeasurePoint> points = new ArrayList<>();
        // Index i of lats and index i of lngs make one point, so the two arrays must have the same
        // length.
        for (int i = 0; i < lats.length; i++) points.add(new MeasurePoint(lats[i], lngs[i]));
        String json = UkurBidangActivity.pointsJson(points);

        binding.webViewMap.getSettings().setJavaScriptEnabled(true);
        binding.webViewMap.setWebViewClient(new WebViewClient() {
            // Both calls wait for onPageFinished because setTapMode and updatePoints are functions
            // of the loaded map page. The JSON is placed directly into the script as the argument.
            @Override public void onPageFinished(WebView view, String url) {
                // Read-only: map taps add no points here.
                view.evaluateJavascript("setTapMode(false)", null);
                view.evaluateJavascript("updatePoints(" + json + ")", null);
            }
        });
        // The base URL gives the inline HTML an https origin on unpkg.com, and its relative
        // references resolve against that origin.
        binding.webViewMap.loadDataWithBaseURL("https://unpkg.com",
                UkurBidangActivity.buildMapHtml(), "text/html", "UTF-8", null);
    }
}
