/*
 * Drives the asset change history screen: a search box and type filter chips lead to requests
 * through AssetHistoryRepository, whose result fills three summary counters and the HistoryAdapter
 * list. loadData reads activeFilter and the search text each time it runs. It is called from
 * onCreate, from each chip tap and from a 400 ms debounced text change. A missing session token
 * closes the screen instead of loading, and tapping a card opens AssetDetailActivity for that
 * asset.
 */
package com.selvavio.app.ui.historyaset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivityHistoryAsetBinding;
import com.selvavio.app.model.AssetHistory;
import com.selvavio.app.network.AssetHistoryRepository;
import com.selvavio.app.ui.assetdetail.AssetDetailActivity;
import com.selvavio.app.util.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class HistoryAsetActivity extends AppCompatActivity {

    private ActivityHistoryAsetBinding binding;
    private AssetHistoryRepository repository;
    private SessionManager sessionManager;
    private HistoryAdapter adapter;

    /**
     * Change type sent with each request; its starting value matches the first chip's entry in
     * setupFilterChips, so that chip is the selection at start.
     */
    private String activeFilter = "";
    /**
     * The pending reload, kept so the next keystroke can cancel it before it runs.
     */
    private Runnable searchRunnable;
    /**
     * Built while the activity is created on the main thread, so delayed reloads run on that
     * thread's looper.
     */
    private final Handler searchHandler = new Handler();

    public static Intent newIntent(Context context) {
        return new Intent(context, HistoryAsetActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryAsetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        repository = new AssetHistoryRepository();
        sessionManager = SessionManager.getInstance(this);

        setupToolbar();
        setupSearch();
        setupFilterChips();
        setupList();
        loadData();
    }

    private void setupToolbar() {
        binding.btnBack.setOnClickListener(v -> finish());
    }

    private void setupSearch() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // The posted runnable calls loadData, which reads the search field when it runs, so
            // only the text present 400 ms after the last edit is sent.
            @Override public void afterTextChanged(Editable s) {
                // Debounce: reload only after typing pauses
                if (searchRunnable != null) searchHandler.removeCallbacks(searchRunnable);
                searchRunnable = () -> loadData();
                searchHandler.postDelayed(searchRunnable, 400);
            }
        });
    }

    /**
     * chips and types are parallel arrays: the chip at an index filters by the type at the same
     * index. The final updateChips call highlights the chip whose type matches the starting
     * filter.
     */
    private void setupFilterChips() {
        TextView[] chips = {
                binding.chipSemua, binding.chipBalikNama, binding.chipUkurUlang,
                binding.chipNjop, binding.chipDokumen
        };
        String[] types = {"", "balik", "ukur", "njop", "dokumen"};

        for (int i = 0; i < chips.length; i++) {
            final int idx = i;
            chips[i].setOnClickListener(v -> {
                activeFilter = types[idx];
                updateChips(chips, types, types[idx]);
                loadData();
            });
        }
        updateChips(chips, types, "");
    }

    /**
     * One chip is styled active when active equals one of the types values; otherwise every chip
     * shows the inactive style.
     */
    private void updateChips(TextView[] chips, String[] types, String active) {
        for (int i = 0; i < chips.length; i++) {
            boolean isActive = types[i].equals(active);
            chips[i].setBackgroundResource(isActive ? R.drawable.bg_chip_active : R.drawable.bg_chip_inactive);
            chips[i].setTextColor(getColor(isActive ? R.color.white : R.color.text_secondary));
        }
    }

    private void setupList() {
        // Starts with an empty list; rows arrive through updateData after loadData succeeds.
        adapter = new HistoryAdapter(new ArrayList<>(), assetId -> {
            startActivity(AssetDetailActivity.newIntent(this, assetId, ""));
        });
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.rvHistory.setAdapter(adapter);
        binding.rvHistory.setNestedScrollingEnabled(false);
    }

    /**
     * Shows the progress indicator before the request and hides it in both callback paths.
     */
    private void loadData() {
        String token = sessionManager.getToken();
        if (token == null) { finish(); return; }

        String search = binding.etSearch.getText().toString().trim();
        showLoading(true);

        repository.loadHistory(token, activeFilter, search, new AssetHistoryRepository.HistoryCallback() {
            @Override
            public void onSuccess(AssetHistoryRepository.HistoryMeta meta, List<AssetHistory> items) {
                showLoading(false);
                binding.tvTotal.setText(String.valueOf(meta.total));
                binding.tvThisMonth.setText(String.valueOf(meta.thisMonth));
                binding.tvAssetsAffected.setText(String.valueOf(meta.assetsAffected));

                // On an empty result the adapter is not updated, so the hidden list keeps its
                // previous rows until a non-empty result replaces them.
                if (items.isEmpty()) {
                    binding.layoutEmpty.setVisibility(View.VISIBLE);
                    binding.rvHistory.setVisibility(View.GONE);
                } else {
                    binding.layoutEmpty.setVisibility(View.GONE);
                    binding.rvHistory.setVisibility(View.VISIBLE);
                    adapter.updateData(items);
                }
            }

            // Errors leave the counters and the list as they were and only report the message.
            @Override
            public void onError(String message) {
                showLoading(false);
                Toast.makeText(HistoryAsetActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showLoading(boolean loading) {
        binding.progressLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
