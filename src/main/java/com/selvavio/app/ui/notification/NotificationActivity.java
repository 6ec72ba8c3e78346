/*
 * Shows the signed-in user's notifications with server-side tabs and a local text search. Tab
 * chips, pull-to-refresh, mark-all-read and opening an unread item all go through
 * loadNotifications, which needs a session token and numbers each request so only the newest reply
 * changes the screen. A successful reply replaces the stored items and unread count,
 * applyLocalFilterAndRender narrows them by the search text, and bindResult updates the counters,
 * empty message and adapter. Typing only re-filters the last reply without a new request.
 */
package com.selvavio.app.ui.notification;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivityNotificationsBinding;
import com.selvavio.app.model.NotificationItem;
import com.selvavio.app.network.NotificationRepository;
import com.selvavio.app.util.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NotificationActivity extends AppCompatActivity {

    private ActivityNotificationsBinding binding;
    private NotificationAdapter adapter;
    private final NotificationRepository repository = new NotificationRepository();

    /**
     * Sent to the repository and also drives chip state and the empty message; the values used are
     * "all", "unread" and "important".
     */
    private String currentFilter = "all";
    /**
     * Trimmed search text; empty means no local filtering.
     */
    private String searchQuery   = "";
    /** Counts loadNotifications requests, so only the newest one's reply is shown. */
    private int loadSeq;
    /**
     * Last successful reply, the base for every local search; a search typed before the first
     * reply shows the empty state.
     */
    private List<NotificationItem> allLoadedItems = new ArrayList<>();
    /**
     * Taken from the server, not counted from the loaded items, so searching does not change it.
     */
    private int unreadCountFromServer = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupList();
        setupTabs();
        setupSearch();
        setupListeners();
        loadNotifications();
    }

    private void setupList() {
        // A row tap and its action button do the same thing.
        adapter = new NotificationAdapter(new NotificationAdapter.OnItemClickListener() {
            @Override public void onItemClick(NotificationItem item) { handleNotificationOpen(item); }
            @Override public void onActionClick(NotificationItem item) { handleNotificationOpen(item); }
        });
        binding.rvNotifications.setLayoutManager(new LinearLayoutManager(this));
        binding.rvNotifications.setAdapter(adapter);
    }

    private void setupTabs() {
        // Each tab sets the filter and fetches again from the server; loadNotifications updates
        // which chip is checked.
        binding.chipAll.setOnClickListener(v -> { currentFilter = "all"; loadNotifications(); });
        binding.chipUnread.setOnClickListener(v -> { currentFilter = "unread"; loadNotifications(); });
        binding.chipImportant.setOnClickListener(v -> { currentFilter = "important"; loadNotifications(); });
    }

    private void setupSearch() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            // Every keystroke re-filters the stored items locally; the clear button shows only
            // while there is text.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchQuery = s.toString().trim();
                binding.btnClearSearch.setVisibility(searchQuery.isEmpty() ? View.GONE : View.VISIBLE);
                applyLocalFilterAndRender();
            }

            @Override
            public void afterTextChanged(Editable s) { }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
        });
        // Setting empty text fires onTextChanged, which resets searchQuery and re-renders.
        binding.btnClearSearch.setOnClickListener(v -> binding.etSearch.setText(""));
    }

    private void setupListeners() {
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnFilter.setOnClickListener(v -> toggleSearchBar());
        binding.tvMarkAllRead.setOnClickListener(v -> markAllRead());
        binding.swipeRefresh.setOnRefreshListener(this::loadNotifications);
    }

    /**
     * Hiding the bar also clears its text, so a hidden search never narrows the list.
     */
    private void toggleSearchBar() {
        if (binding.searchFieldWrap.getVisibility() == View.VISIBLE) {
            binding.searchFieldWrap.setVisibility(View.GONE);
            binding.etSearch.setText("");
        } else {
            binding.searchFieldWrap.setVisibility(View.VISIBLE);
            binding.etSearch.requestFocus();
        }
    }

    private void loadNotifications() {
        // Runs before the token check, so the checked chip matches currentFilter even when nothing
        // is requested.
        updateTabSelectionUi();
        String token = SessionManager.getInstance(this).getToken();
        // Without a token nothing is requested, the spinner is not shown and a pull's spinner stops.
        if (token == null) {
            binding.swipeRefresh.setRefreshing(false);
            Toast.makeText(this, "Sesi tidak ditemukan. Silakan masuk ulang.", Toast.LENGTH_LONG).show();
            return;
        }

        binding.progressLoading.setVisibility(View.VISIBLE);
        binding.tvEmptyState.setVisibility(View.GONE);

        // Example: two quick tab taps send requests 3 and 4; if 3 answers after 4 was sent, seq
        // differs from loadSeq and the reply is ignored, leaving the spinner until 4 answers.
        final int seq = ++loadSeq;
        repository.loadNotifications(token, currentFilter, new NotificationRepository.ListCallback() {
            @Override
            public void onSuccess(List<NotificationItem> items, int unreadCount) {
                if (seq != loadSeq) return;
                binding.progressLoading.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(false);
                // Stored as given, not copied.
                allLoadedItems = items;
                unreadCountFromServer = unreadCount;
                applyLocalFilterAndRender();
            }

            @Override
            public void onError(String message) {
                // Stale failures are ignored too, so an old error does not show a toast over a
                // newer load.
                if (seq != loadSeq) return;
                binding.progressLoading.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(false);
                Toast.makeText(NotificationActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void updateTabSelectionUi() {
        binding.chipAll.setChecked("all".equals(currentFilter));
        binding.chipUnread.setChecked("unread".equals(currentFilter));
        binding.chipImportant.setChecked("important".equals(currentFilter));
    }

    /**
     * Case-insensitive substring match on title or body in the default locale; with an empty query
     * the stored list itself is shown.
     */
    private void applyLocalFilterAndRender() {
        List<NotificationItem> visibleItems;
        if (searchQuery.isEmpty()) {
            visibleItems = allLoadedItems;
        } else {
            visibleItems = new ArrayList<>();
            String q = searchQuery.toLowerCase(Locale.getDefault());
            for (NotificationItem item : allLoadedItems) {
                boolean titleMatch = item.getTitle() != null && item.getTitle().toLowerCase(Locale.getDefault()).contains(q);
                boolean bodyMatch = item.getBody() != null && item.getBody().toLowerCase(Locale.getDefault()).contains(q);
                if (titleMatch || bodyMatch) visibleItems.add(item);
            }
        }
        bindResult(visibleItems);
    }

    private void bindResult(List<NotificationItem> items) {
        // The unread label and mark-all-read both hide when the server count is zero; quantity
        // strings choose the plural form.
        binding.tvUnreadCount.setText(getResources().getQuantityString(R.plurals.notif_unread_count, unreadCountFromServer, unreadCountFromServer));
        binding.tvUnreadCount.setVisibility(unreadCountFromServer > 0 ? View.VISIBLE : View.GONE);
        // Counts only the items left after the search, not the whole reply.
        binding.tvNotifCount.setText(getResources().getQuantityString(R.plurals.notif_count_label, items.size(), items.size()));
        binding.tvMarkAllRead.setVisibility(unreadCountFromServer > 0 ? View.VISIBLE : View.GONE);

        if (items.isEmpty()) {
            // The adapter keeps its previous list here; only the RecyclerView is hidden.
            binding.rvNotifications.setVisibility(View.GONE);
            binding.tvEmptyState.setVisibility(View.VISIBLE);
            binding.tvEmptyState.setText(emptyStateMessage());
        } else {
            binding.rvNotifications.setVisibility(View.VISIBLE);
            binding.tvEmptyState.setVisibility(View.GONE);
            adapter.submitList(items);
        }
    }

    private String emptyStateMessage() {
        // Search text takes precedence over the tab when choosing the message.
        if (!searchQuery.isEmpty()) return getString(R.string.notif_empty_search);
        switch (currentFilter) {
            case "unread":    return getString(R.string.notif_empty_unread);
            case "important": return getString(R.string.notif_empty_important);
            default:          return getString(R.string.notif_empty_all);
        }
    }

    private void markAllRead() {
        String token = SessionManager.getInstance(this).getToken();
        // Returns quietly without a token, unlike loadNotifications, which shows a toast.
        if (token == null) return;
        repository.markAllRead(token, new NotificationRepository.ActionCallback() {
            // Reloading refreshes both the read states and the unread count.
            @Override public void onSuccess(int count) { loadNotifications(); }
            @Override public void onError(String message) { Toast.makeText(NotificationActivity.this, message, Toast.LENGTH_SHORT).show(); }
        });
    }

    /**
     * Only unread items are sent to markRead, and a success reloads the list; errors are ignored
     * and the title toast shows at once either way.
     */
    private void handleNotificationOpen(NotificationItem item) {
        String token = SessionManager.getInstance(this).getToken();
        if (token == null) return;

        if (!item.isRead()) {
            repository.markRead(token, item.getId(), new NotificationRepository.ActionCallback() {
                @Override public void onSuccess(int count) { loadNotifications(); }
                @Override public void onError(String message) { }
            });
        }
        Toast.makeText(this, item.getTitle(), Toast.LENGTH_SHORT).show();
    }
}
