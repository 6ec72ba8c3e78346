/*
 * Global search screen: typed text is trimmed and debounced, then sent to SearchRepository with
 * the session token and the selected scope. Results are split into asset, document and location
 * sections, each shown through its own SearchResultAdapter. Two scroll panels swap: the default
 * panel holds recent-history chips, fixed popular chips and explore categories; the result panel
 * holds progress, a minimum-length hint, the sections and an empty message. Chip and category taps
 * only set the search text, so they reach the server through the same TextWatcher and debounce
 * path. searchSeq, shared by scheduleSearch and performSearch, lets only the latest request's
 * reply touch the screen.
 */
package com.selvavio.app.ui.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.chip.Chip;
import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivitySearchBinding;
import com.selvavio.app.model.ExploreCategory;
import com.selvavio.app.model.SearchAssetResult;
import com.selvavio.app.model.SearchDocumentResult;
import com.selvavio.app.model.SearchLocationResult;
import com.selvavio.app.network.SearchRepository;
import com.selvavio.app.util.SearchHistoryManager;
import com.selvavio.app.util.SessionManager;

import java.util.List;

// Layar pencarian global untuk aset, dokumen, dan lokasi.
public class SearchActivity extends AppCompatActivity {

    /**
     * Labels for the popular chips; tapping one writes it into the search field, which then
     * triggers a normal debounced search.
     */
    private static final String[] POPULAR_SEARCHES = {
            "Pengukuran ulang",
            "Sertifikat HGB",
            "Pajak tanah",
            "Balik nama"
    };

    // Query minimal sebelum request dikirim ke server.
    private static final int MIN_QUERY_LENGTH = 2;
    // Debounce mengurangi request saat user masih mengetik.
    private static final long DEBOUNCE_DELAY_MS = 350L;

    private ActivitySearchBinding binding;
    private final SearchRepository repository = new SearchRepository();
    /**
     * Bound to the main looper so the delayed performSearch runs on the UI thread, where the
     * binding views may be changed.
     */
    private final Handler debounceHandler = new Handler(Looper.getMainLooper());

    /**
     * Kept so a newer keystroke or onDestroy can cancel the search still waiting on the debounce.
     */
    private Runnable pendingSearchRunnable;
    /**
     * Read when performSearch sends the request, not when it is scheduled, so a debounced search
     * uses whichever scope is selected at the moment it fires.
     */
    private String currentScope = "all";
    /**
     * Bumped by every new search and every text change, so a reply to an older query or scope is
     * dropped.
     */
    private int searchSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupListeners();
        setupFilterChips();
        loadDefaultContent();
        binding.etSearch.requestFocus();
    }

    private void setupListeners() {
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnFilter.setOnClickListener(v ->
                Toast.makeText(this,
                        "Filter lanjutan akan segera tersedia.",
                        Toast.LENGTH_SHORT)
                        .show());

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Fires for programmatic setText from chips and categories as well as for typing.
            // Trimming means "  ab " counts as two characters.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce ini mencegah request yang terlalu sering saat user mengetik.
                scheduleSearch(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setupFilterChips() {
        // Each scope chip stores its scope and reruns the current text at once, skipping the
        // debounce.
        binding.chipFilterAll.setOnClickListener(v -> {
            currentScope = "all";
            rerunCurrentSearch();
        });
        binding.chipFilterAssets.setOnClickListener(v -> {
            currentScope = "assets";
            rerunCurrentSearch();
        });
        binding.chipFilterDocuments.setOnClickListener(v -> {
            currentScope = "documents";
            rerunCurrentSearch();
        });
        binding.chipFilterLocations.setOnClickListener(v -> {
            currentScope = "locations";
            rerunCurrentSearch();
        });
    }

    // Rerun mencegah scope berubah tanpa hasil pencarian ikut diperbarui.
    private void rerunCurrentSearch() {
        String query = binding.etSearch.getText().toString().trim();
        // With fewer than two characters nothing is sent; the new scope is still stored and
        // applies to the next search that is sent.
        if (query.length() >= MIN_QUERY_LENGTH) {
            performSearch(query);
        }
    }

    /**
     * Cancels the waiting search and bumps searchSeq before any branch, so an in-flight reply is
     * discarded even when the new text is empty or too short. Trace: at 0, typing "a" makes it 1
     * and shows the hint; "ab" makes it 2 and posts a search; 350 ms later performSearch takes 3;
     * typing "abc" before the reply makes it 4, so the reply tagged 3 is ignored.
     */
    private void scheduleSearch(String query) {
        if (pendingSearchRunnable != null) {
            debounceHandler.removeCallbacks(pendingSearchRunnable);
        }
        searchSeq++;

        // An empty field returns to the suggestions panel, whose history is refreshed there.
        if (query.isEmpty()) {
            showDefaultContent();
            return;
        }

        // One character: the result panel shows only the hint, with progress and sections hidden
        // and no request sent.
        if (query.length() < MIN_QUERY_LENGTH) {
            showResultContent();
            binding.progressSearching.setVisibility(View.GONE);
            binding.tvMinCharsHint.setVisibility(View.VISIBLE);
            hideAllResultSections();
            return;
        }

        binding.tvMinCharsHint.setVisibility(View.GONE);
        // The trimmed query is captured in the runnable, so the search uses the text as it was
        // when this keystroke arrived.
        pendingSearchRunnable = () -> performSearch(query);
        debounceHandler.postDelayed(pendingSearchRunnable, DEBOUNCE_DELAY_MS);
    }

    private void performSearch(String query) {
        // The token is read on every request. When it is null only a toast is shown: the panels
        // stay as they were and searchSeq is not bumped.
        String token = SessionManager.getInstance(this).getToken();
        if (token == null) {
            Toast.makeText(this, "Sesi tidak ditemukan. Silakan masuk ulang.", Toast.LENGTH_LONG).show();
            return;
        }

        // Resets the result panel before sending: progress on, every section and the empty message
        // hidden. bindSearchResults then reveals only the non-empty sections.
        showResultContent();
        binding.progressSearching.setVisibility(View.VISIBLE);
        hideAllResultSections();
        binding.tvResultEmpty.setVisibility(View.GONE);

        // The reply is tagged with this number; any later search or text change moves searchSeq
        // past it.
        final int seq = ++searchSeq;
        repository.search(token, query, currentScope, new SearchRepository.SearchCallback() {
            @Override
            public void onSuccess(List<SearchAssetResult> assets,
                                  List<SearchDocumentResult> documents,
                                  List<SearchLocationResult> locations) {
                // Stale replies are dropped without touching the UI. A query is added to history
                // only when its reply succeeds and is still current.
                if (seq != searchSeq) return;
                binding.progressSearching.setVisibility(View.GONE);
                SearchHistoryManager.getInstance(SearchActivity.this).addQuery(query);
                bindSearchResults(assets, documents, locations);
            }

            @Override
            public void onError(String message) {
                // Errors from superseded requests are silent too, so an old failure cannot hide
                // the spinner of a newer search.
                if (seq != searchSeq) return;
                binding.progressSearching.setVisibility(View.GONE);
                Toast.makeText(SearchActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void bindSearchResults(List<SearchAssetResult> assets,
                                   List<SearchDocumentResult> documents,
                                   List<SearchLocationResult> locations) {
        // All three lists must be non-null, since isEmpty is called on each.
        boolean hasAny = !assets.isEmpty() || !documents.isEmpty() || !locations.isEmpty();

        if (!assets.isEmpty()) {
            binding.tvAssetsSectionTitle.setVisibility(View.VISIBLE);
            binding.rvAssetResults.setVisibility(View.VISIBLE);
            // A fresh layout manager and adapter are set on every result. Sections whose list is
            // empty keep the hidden state set in performSearch.
            binding.rvAssetResults.setLayoutManager(new LinearLayoutManager(this));
            // Binder mengisi item pencarian sesuai tipe hasil.
            binding.rvAssetResults.setAdapter(new SearchResultAdapter<>(
                    assets,
                    new SearchResultAdapter.ItemBinder<SearchAssetResult>() {
                        @Override
                        public void bind(SearchAssetResult item,
                                         ImageView icon,
                                         FrameLayout iconCircle,
                                         TextView title,
                                         TextView subtitle) {
                            // Every asset row uses the same building icon on green; only title and
                            // subtitle vary.
                            icon.setImageResource(R.drawable.ic_building);
                            iconCircle.setBackgroundResource(R.drawable.bg_category_icon_green);
                            title.setText(item.getName());
                            subtitle.setText(item.formatSubtitle());
                        }

                        @Override
                        public void onClick(SearchAssetResult item) {
                            Toast.makeText(SearchActivity.this,
                                    item.getName(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
            ));
        }

        if (!documents.isEmpty()) {
            binding.tvDocumentsSectionTitle.setVisibility(View.VISIBLE);
            binding.rvDocumentResults.setVisibility(View.VISIBLE);
            binding.rvDocumentResults.setLayoutManager(new LinearLayoutManager(this));
            binding.rvDocumentResults.setAdapter(new SearchResultAdapter<>(
                    documents,
                    new SearchResultAdapter.ItemBinder<SearchDocumentResult>() {
                        @Override
                        public void bind(SearchDocumentResult item,
                                         ImageView icon,
                                         FrameLayout iconCircle,
                                         TextView title,
                                         TextView subtitle) {
                            // Document rows use a document icon on orange, with the formatted
                            // title above the asset name.
                            icon.setImageResource(R.drawable.ic_document_dark);
                            iconCircle.setBackgroundResource(R.drawable.bg_category_icon_orange);
                            title.setText(item.formatTitle());
                            subtitle.setText(item.getAssetName());
                        }

                        @Override
                        public void onClick(SearchDocumentResult item) {
                            Toast.makeText(SearchActivity.this,
                                    item.formatTitle(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
            ));
        }

        if (!locations.isEmpty()) {
            binding.tvLocationsSectionTitle.setVisibility(View.VISIBLE);
            binding.rvLocationResults.setVisibility(View.VISIBLE);
            binding.rvLocationResults.setLayoutManager(new LinearLayoutManager(this));
            binding.rvLocationResults.setAdapter(new SearchResultAdapter<>(
                    locations,
                    new SearchResultAdapter.ItemBinder<SearchLocationResult>() {
                        @Override
                        public void bind(SearchLocationResult item,
                                         ImageView icon,
                                         FrameLayout iconCircle,
                                         TextView title,
                                         TextView subtitle) {
                            icon.setImageResource(R.drawable.ic_pin_dark);
                            iconCircle.setBackgroundResource(R.drawable.bg_category_icon_blue);
                            title.setText(item.formatLabel());
                            // Uses the same plural resource as the explore categories, so the
                            // location subtitle reads like a category count.
                            subtitle.setText(getResources().getQuantityString(
                                    R.plurals.search_asset_count,
                                    item.getAssetCount(),
                                    item.getAssetCount()));
                        }

                        @Override
                        public void onClick(SearchLocationResult item) {
                            Toast.makeText(SearchActivity.this,
                                    item.formatLabel(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
            ));
        }

        // The empty message appears only when all three lists are empty.
        binding.tvResultEmpty.setVisibility(hasAny ? View.GONE : View.VISIBLE);
    }

    /**
     * Shared by the short-query branch of scheduleSearch and by performSearch, so both leave no
     * section from a previous result on screen.
     */
    private void hideAllResultSections() {
        binding.tvAssetsSectionTitle.setVisibility(View.GONE);
        binding.rvAssetResults.setVisibility(View.GONE);
        binding.tvDocumentsSectionTitle.setVisibility(View.GONE);
        binding.rvDocumentResults.setVisibility(View.GONE);
        binding.tvLocationsSectionTitle.setVisibility(View.GONE);
        binding.rvLocationResults.setVisibility(View.GONE);
    }

    // Dua panel dipertukarkan agar saran awal dan hasil pencarian tidak tampil bersamaan.
    private void showDefaultContent() {
        binding.scrollDefaultContent.setVisibility(View.VISIBLE);
        binding.scrollResultContent.setVisibility(View.GONE);
        refreshHistoryChips();
    }

    private void showResultContent() {
        binding.scrollDefaultContent.setVisibility(View.GONE);
        binding.scrollResultContent.setVisibility(View.VISIBLE);
    }

    /**
     * Runs once from onCreate. Afterwards history is rebuilt only by showDefaultContent and the
     * clear action; popular chips and categories are not reloaded.
     */
    private void loadDefaultContent() {
        refreshHistoryChips();
        bindPopularChips();
        loadExploreCategories();

        // Clears stored history, then rebuilds, which hides the recent title, the clear link and
        // the chip group because the list is now empty.
        binding.tvClearHistory.setOnClickListener(v -> {
            SearchHistoryManager.getInstance(this).clearHistory();
            refreshHistoryChips();
        });
    }

    private void refreshHistoryChips() {
        List<String> history = SearchHistoryManager.getInstance(this).getHistory();
        // Old chips are removed first so repeated refreshes do not stack duplicates.
        binding.chipGroupRecent.removeAllViews();

        binding.tvRecentTitle.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        binding.tvClearHistory.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
        binding.chipGroupRecent.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);

        for (String item : history) {
            Chip chip = new Chip(this);
            chip.setText(item);
            chip.setChipIconResource(R.drawable.ic_clock);
            chip.setChipIconVisible(true);
            chip.setChipBackgroundColorResource(R.color.white);
            chip.setChipStrokeColorResource(R.color.divider);
            chip.setChipStrokeWidth(1f);
            // setText goes through the TextWatcher and starts a debounced search; the selection
            // puts the cursor after the inserted text.
            chip.setOnClickListener(v -> {
                binding.etSearch.setText(item);
                binding.etSearch.setSelection(item.length());
            });
            binding.chipGroupRecent.addView(chip);
        }
    }

    private void bindPopularChips() {
        // Removing existing chips keeps a repeated call from adding the four labels twice.
        binding.chipGroupPopular.removeAllViews();
        for (String item : POPULAR_SEARCHES) {
            Chip chip = new Chip(this);
            chip.setText(item);
            chip.setChipIconResource(R.drawable.ic_trending_up);
            chip.setChipIconVisible(true);
            chip.setChipBackgroundColorResource(R.color.white);
            chip.setChipStrokeColorResource(R.color.divider);
            chip.setChipStrokeWidth(1f);
            chip.setOnClickListener(v -> {
                binding.etSearch.setText(item);
                binding.etSearch.setSelection(item.length());
            });
            binding.chipGroupPopular.addView(chip);
        }
    }

    private void loadExploreCategories() {
        String token = SessionManager.getInstance(this).getToken();
        // Without a token the explore grid is left unset and no message is shown.
        if (token == null) return;

        repository.loadExploreCategories(token, new SearchRepository.ExploreCallback() {
            @Override
            public void onSuccess(List<ExploreCategory> categories) {
                // Categories are laid out in two columns.
                binding.rvExplore.setLayoutManager(new GridLayoutManager(SearchActivity.this, 2));
                binding.rvExplore.setAdapter(new ExploreCategoryAdapter(
                        categories, category -> {
                    // Fills the field with the category name rather than its slug, so the name is
                    // the query sent to the server.
                    binding.etSearch.setText(category.getName());
                    binding.etSearch.setSelection(category.getName().length());
                }));
            }

            @Override
            public void onError(String message) {
                // Kegagalan memuat kategori eksplor diabaikan tanpa pesan.
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a debounced search from calling performSearch after the activity is destroyed.
        // Requests already sent are not cancelled here.
        if (pendingSearchRunnable != null) {
            debounceHandler.removeCallbacks(pendingSearchRunnable);
        }
    }
}
