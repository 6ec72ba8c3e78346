/*
 * Shows a list of property news articles gathered from several RSS feeds. onCreate wires the back
 * button, the adapter and four keyword chips, then loadNews hands one task per feed to a
 * two-thread pool; each task downloads and parses its feed with parseFeed and appends the items to
 * a shared list under a lock. The task that finishes last sorts the merged list and posts showNews
 * to the UI thread, which hides the spinner and shows either the list or the empty text. Chip taps
 * only re-filter the loaded items in the adapter, and tapping a card opens its link in another
 * app.
 */
package com.selvavio.app.ui.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivityNewsBinding;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class NewsActivity extends AppCompatActivity {

    /**
     * Comma-separated URLs from a system property, or the two built-in URLs when it is unset;
     * entries are not trimmed, and the array length is how many finished tasks loadNews waits for.
     */
    private static final String[] RSS_FEEDS = System.getProperty("selvavio.news.feeds",
            "https://www.detik.com/properti/rss,https://www.kompas.com/getrss/properti").split(",");

    private ActivityNewsBinding binding;
    private NewsAdapter         adapter;
    /**
     * With more than two feeds, the extra tasks wait in the queue until a thread is free.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static Intent newIntent(Context context) {
        return new Intent(context, NewsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBack.setOnClickListener(v -> finish());

        // Any exception while starting the view Intent, such as no app being able to open the
        // link, shows a short toast instead of ending the activity.
        adapter = new NewsAdapter(item -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link)));
            } catch (Exception e) {
                Toast.makeText(this, "Tidak bisa membuka artikel.", Toast.LENGTH_SHORT).show();
            }
        });
        binding.rvNews.setLayoutManager(new LinearLayoutManager(this));
        binding.rvNews.setAdapter(adapter);

        // Each chip's index must match its position in setChip's array; the empty keyword makes
        // the adapter show every item.
        binding.chipAll.setOnClickListener(v -> { setChip(0); adapter.filter(""); });
        binding.chipTanah.setOnClickListener(v -> { setChip(1); adapter.filter("tanah"); });
        binding.chipSertifikat.setOnClickListener(v -> { setChip(2); adapter.filter("sertifikat"); });
        binding.chipHarga.setOnClickListener(v -> { setChip(3); adapter.filter("harga"); });

        loadNews();
    }

    /**
     * Marks chip idx as selected with the active background and resets every other chip; an idx
     * outside 0 to 3 leaves all four inactive.
     */
    private void setChip(int idx) {
        View[] chips = { binding.chipAll, binding.chipTanah, binding.chipSertifikat, binding.chipHarga };
        for (int i = 0; i < chips.length; i++) {
            chips[i].setSelected(i == idx);
            chips[i].setBackgroundResource(i == idx ? R.drawable.bg_chip_active : R.drawable.bg_chip_inactive);
        }
    }

    private void loadNews() {
        // The list and empty text stay hidden until showNews runs after the last feed is done.
        binding.progressLoading.setVisibility(View.VISIBLE);
        binding.rvNews.setVisibility(View.GONE);
        binding.tvEmpty.setVisibility(View.GONE);

        // Both values are shared by all feed tasks and are read and written only inside
        // synchronized (all); done is a one-element array so the lambdas can increment it.
        final List<NewsItem> all = new ArrayList<>();
        final int[] done = {0};

        for (String feedUrl : RSS_FEEDS) {
            executor.execute(() -> {
                // parseFeed catches its exceptions and returns an empty or partial list, so a
                // failing feed still counts toward done and the screen still leaves the loading
                // state.
                List<NewsItem> items = parseFeed(feedUrl);
                synchronized (all) {
                    all.addAll(items);
                    done[0]++;
                    // Once every feed has finished, sort newest first (undated items last)
                    if (done[0] == RSS_FEEDS.length) {
                        all.sort((a, b) -> {
                            if (a.pubDate == null) return b.pubDate == null ? 0 : 1;
                            if (b.pubDate == null) return -1;
                            // Reversed compareTo puts the later date first: if a is newer than b,
                            // b.compareTo(a) is negative and a sorts ahead.
                            return b.pubDate.compareTo(a.pubDate);
                        });
                        // The same list object is passed on; the adapter's setItems copies it
                        // before filtering.
                        runOnUiThread(() -> showNews(all));
                    }
                }
            });
        }
    }

    /**
     * Runs on the UI thread; with no items the list stays hidden, as loadNews left it.
     */
    private void showNews(List<NewsItem> items) {
        binding.progressLoading.setVisibility(View.GONE);
        if (items.isEmpty()) {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.rvNews.setVisibility(View.VISIBLE);
            adapter.setItems(items);
        }
    }

    // ── RSS Parser ────────────────────────────────────────────────────────

    private List<NewsItem> parseFeed(String urlStr) {
        List<NewsItem> items = new ArrayList<>();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(urlStr).openConnection();
            // Timeouts are in milliseconds: 10 seconds to connect and 15 seconds for each read.
            conn.setConnectTimeout(10_000);
            conn.setReadTimeout(15_000);
            conn.setRequestProperty("User-Agent", "SelvaVio/1.0 Android");
            conn.connect();
            // Any reply other than 200 yields an empty list for this feed.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return items;

            InputStream is = conn.getInputStream();
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(false);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(is, "UTF-8");

            NewsItem current = null;
            // Holds the lowercased name of the last start tag; END_TAG resets it, so whitespace
            // between elements is not stored in any field.
            String tag = null;
            int event = parser.getEventType();

            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        tag = parser.getName().toLowerCase();
                        // Text is only kept while current is set, so channel-level title and link
                        // before the first item are skipped.
                        if ("item".equals(tag)) current = new NewsItem();
                        break;

                    case XmlPullParser.TEXT:
                        if (current != null && tag != null) {
                            String text = parser.getText().trim();
                            switch (tag) {
                                // Each field keeps only its first text event; later text for the
                                // same tag is dropped.
                                case "title":    if (current.title == null)       current.title = text; break;
                                case "description": if (current.description == null) current.description = cleanHtml(text); break;
                                case "link":     if (current.link == null)        current.link = text; break;
                                case "pubdate":
                                    if (current.pubDateStr == null) {
                                        current.pubDateStr = text;
                                        // parseDate may return null; pubDateStr keeps the raw text
                                        // so the adapter can still show a date.
                                        current.pubDate    = parseDate(text);
                                    }
                                    break;
                            }
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        // An item is kept only with a non-empty title; source is picked by a
                        // substring of the feed URL and stays null for any other URL.
                        if ("item".equals(parser.getName().toLowerCase()) && current != null) {
                            if (current.title != null && !current.title.isEmpty()) {
                                if (urlStr.contains("detik"))  current.source = "detikProperti";
                                else if (urlStr.contains("kompas")) current.source = "KompasProperti";
                                items.add(current);
                            }
                            current = null;
                        }
                        tag = null;
                        break;
                }
                event = parser.next();
            }
        } catch (Exception e) {
            // Only logged; items completed before the error are still returned below.
            Log.e("NewsActivity", "Feed error: " + urlStr + " — " + e.getMessage());
        } finally {
            // Also on a non-200 reply or an error, so no connection is left open.
            if (conn != null) conn.disconnect();
        }
        return items;
    }

    private String cleanHtml(String raw) {
        // Strips tags and turns named entities into spaces, e.g. "<p>Harga&amp;nbsp;naik</p>"
        // becomes "Harga naik". Numeric entities are left as is.
        return raw.replaceAll("<[^>]+>", "").replaceAll("&[a-z]+;", " ").trim();
    }

    /**
     * Tries a day-name format with a numeric offset, then with a zone name, then an ISO-like form,
     * returning null if none parse. Locale.ENGLISH lets English day and month names parse on any
     * device language, and a new SimpleDateFormat per attempt avoids sharing one across the worker
     * threads.
     */
    private Date parseDate(String raw) {
        String[] patterns = {
                "EEE, dd MMM yyyy HH:mm:ss Z",
                "EEE, dd MMM yyyy HH:mm:ss z",
                "yyyy-MM-dd'T'HH:mm:ssZ"
        };
        for (String p : patterns) {
            try { return new SimpleDateFormat(p, Locale.ENGLISH).parse(raw); }
            catch (ParseException ignored) {}
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued feed tasks and interrupts the running ones.
        executor.shutdownNow();
    }
}
