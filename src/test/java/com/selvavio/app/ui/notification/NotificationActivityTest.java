/*
 * Runs the notification screen against a stateful mock server and covers tab filtering, local
 * search, marking read and pull-to-refresh in one test. The dispatcher keeps the read flags and
 * how many notifications it lists. It marks entries read from POST bodies and includes the list
 * only when a filter query parameter is present, always adding unread_count. The test raises shown
 * between steps, so a new notification appears on the next reload. The two helpers read item rows
 * and skip day headers.
 */
package com.selvavio.app.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvavio.app.R;
import com.selvavio.app.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Tabs filter on the server, search filters locally, opening and "mark all read" mark read, a pull reloads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // room for every card
public class NotificationActivityTest {
    /**
     * Index i is notification id i + 1. The created_at day counts down as the index rises, so
     * later ids are older.
     */
    private static final String[] TITLES = {"Tagihan PBB jatuh tempo", "Dokumen SHM diverifikasi",
            "Jadwal pengukuran ulang", "Balik nama selesai"};
    /**
     * Server-side state, written by POSTs. Id 3 starts read, so two of the first three are unread.
     */
    private final boolean[] read = {false, false, true, false};
    private int shown = 3; // the fourth arrives later on the server
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void tabsSearchMarkReadMarkAllAndRefresh() throws Exception {
        TestSupport.signIn();
        server = TestSupport.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public synchronized MockResponse dispatch(RecordedRequest r) {
                String filter = r.getRequestUrl().queryParameter("filter");
                StringBuilder list = new StringBuilder();
                if ("POST".equals(r.getMethod())) {
                    // clone() reads a copy, which leaves the recorded body unread for the
                    // takeRequest later in the test.
                    String body = r.getBody().clone().readUtf8();
                    for (int i = 0; i < shown; i++) {
                        // mark_all_read marks every listed entry. Otherwise the body must contain
                        // "id":N as serialized; for example, {"action":"mark_read","id":2} marks
                        // index 1. Flags are only ever set, never cleared.
                        read[i] |= body.contains("mark_all_read") || body.contains("\"id\":" + (i + 1));
                    }
                }
                // unread counts every listed entry whatever the filter, so the badge shows the
                // total while the unread tab hides read rows.
                int unread = 0;
                for (int i = 0; i < shown; i++) {
                    if (!read[i]) unread++;
                    if ("unread".equals(filter) && read[i]) continue;
                    list.append(list.length() == 0 ? "" : ",").append("{\"id\":").append(i + 1)
                            .append(",\"type\":\"document.verified\",\"title\":\"").append(TITLES[i])
                            .append("\",\"body\":null,\"url\":null,\"is_read\":").append(read[i])
                            .append(",\"is_important\":false,\"action_label\":null,\"action_type\":null,"
                                    + "\"action_url\":null,\"created_at\":\"2025-03-0").append(9 - i).append(" 08:00:00\"}");
                }
                // POSTs carry no filter parameter, so their replies hold only success and
                // unread_count.
                return TestSupport.json("{\"success\":true," + (filter == null ? ""
                        : "\"notifications\":[" + list + "],") + "\"unread_count\":" + unread + "}");
            }
        });
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvNotifications);
        TextView tvUnread = activity.findViewById(R.id.tvUnreadCount);
        // The first load asks for filter=all and gets three rows, of which ids 1 and 2 are unread.
        TestSupport.waitFor(() -> titles(rv).size() == 3);
        assertEquals("2 belum dibaca", tvUnread.getText().toString());
        assertEquals("/api/v1/notifications.php?filter=all", server.takeRequest(5, TimeUnit.SECONDS).getPath());

        activity.findViewById(R.id.chipUnread).performClick();
        assertEquals("/api/v1/notifications.php?filter=unread", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // The unread tab drops id 3, leaving two rows.
        TestSupport.waitFor(() -> titles(rv).size() == 2);

        activity.findViewById(R.id.btnFilter).performClick();
        ((EditText) activity.findViewById(R.id.etSearch)).setText("shm");
        // The lowercase "shm" matches the SHM title on the client. The request count staying at 2
        // shows that no request was sent for the search.
        TestSupport.waitFor(() -> titles(rv).equals(List.of(TITLES[1])));
        assertEquals(2, server.getRequestCount());

        itemRow(rv, 0).performClick(); // the SHM notice, unread
        TestSupport.waitFor(() -> "1 belum dibaca".contentEquals(tvUnread.getText()));
        // Read only after the server has answered: reading drains the body the dispatcher checks.
        assertEquals("{\"action\":\"mark_read\",\"id\":2}",
                server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
        // With the unread tab and the search both still active, the now-read SHM row drops out and
        // nothing matches.
        TestSupport.waitFor(() -> titles(rv).isEmpty());
        activity.findViewById(R.id.btnClearSearch).performClick();
        // Clearing the search leaves the one unread row, id 1.
        TestSupport.waitFor(() -> titles(rv).equals(List.of(TITLES[0])));

        activity.findViewById(R.id.tvMarkAllRead).performClick();
        // After mark all, unread_count is 0. That hides the badge and the mark-all link and shows
        // the all-read empty state under the unread tab.
        TestSupport.waitFor(() -> tvUnread.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.findViewById(R.id.tvMarkAllRead).getVisibility());
        assertEquals("Semua notifikasi sudah dibaca.",
                ((TextView) activity.findViewById(R.id.tvEmptyState)).getText().toString());

        // Raising shown makes the server list id 4, unread, on the next load.
        shown = 4;
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipeRefresh);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // Only id 4 shows, because the unread tab is still selected and every earlier id is now
        // read.
        TestSupport.waitFor(() -> titles(rv).equals(List.of(TITLES[3])));
        // The indicator must be switched off once the reload completes.
        assertFalse(swipe.isRefreshing());
    }

    /** Titles of the item rows on screen (day headers left out). */
    private static List<String> titles(RecyclerView rv) {
        List<String> titles = new ArrayList<>();
        // A hidden list counts as empty, so the empty-state screen reads as no titles.
        if (rv.getVisibility() != View.VISIBLE) return titles;
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView title = rv.getChildAt(i).findViewById(R.id.tvTitle);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /**
     * Counts only children that have a title view. Because of the short-circuit, n advances only
     * on item rows. Throws AssertionError when fewer item rows are laid out.
     */
    private static View itemRow(RecyclerView rv, int index) {
        for (int i = 0, n = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(R.id.tvTitle) != null && n++ == index) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + index);
    }
}
