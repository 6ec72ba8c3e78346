package com.selvavio.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class SearchHistoryManager {

    private static final String PREF_NAME = "tanahku_search_history";
    private static final String KEY_HISTORY = "history_items";
    private static final int MAX_ITEMS = 8;

    private static SearchHistoryManager instance;
    private final SharedPreferences prefs;

    private SearchHistoryManager(Context context) {
        prefs = context.getApplicationContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SearchHistoryManager getInstance(Context context) {
        if (instance == null) {
            instance = new SearchHistoryManager(context.getApplicationContext());
        }
        return instance;
    }

    public void addQuery(String query) {
        if (query == null || query.trim().isEmpty()) {
            return;
        }

        String normalized = query.trim();
        List<String> history = getHistory();
        history.remove(normalized);
        history.add(0, normalized);

        while (history.size() > MAX_ITEMS) {
            history.remove(history.size() - 1);
        }

        saveHistory(history);
    }

    public List<String> getHistory() {
        String raw = prefs.getString(KEY_HISTORY, "");
        List<String> history = new ArrayList<>();
        if (!raw.isEmpty()) {
            for (String item : raw.split("\u0001")) {
                if (!item.isEmpty()) {
                    history.add(item);
                }
            }
        }
        return history;
    }

    public void clearHistory() {
        prefs.edit().remove(KEY_HISTORY).apply();
    }

    private void saveHistory(List<String> history) {
        LinkedHashSet<String> unique = new LinkedHashSet<>(history);
        String serialized = String.join("\u0001", unique);
        prefs.edit().putString(KEY_HISTORY, serialized).apply();
    }
}
