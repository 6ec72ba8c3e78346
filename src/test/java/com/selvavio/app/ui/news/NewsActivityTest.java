/*
 * Drives the news screen against a mock server that serves RSS for two feeds. One request path
 * gets two dated items and every other path gets one. The single test waits until three cards are
 * laid out and checks that their order follows publish date across both feeds. It then taps a
 * keyword chip and the remaining card. The helpers build the feed XML and read the card text, so
 * each expectation compares plain strings.
 */
package com.selvavio.app.ui.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Both feeds merged newest first, a keyword chip filters, a card opens its link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // room for every card
public class NewsActivityTest {
    /**
     * Assigned by the test itself; tearDown shuts it down after the run.
     */
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void mergesBothFeedsNewestFirstFiltersAndOpensLink() throws Exception {
        server = TestSupport.startServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // Only this exact path gets the two-item body. Every other request, including the
                // second feed's, gets the one-item body, so the dispatcher never needs the second
                // feed's URL.
                boolean detik = r.getPath().equals("/rss/detik");
                return new MockResponse().setHeader("Content-Type", "application/rss+xml").setBody(
                        "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>Properti</title>"
                        + (detik ? item("Harga tanah di Bekasi naik", "https://news.test/detik/1", "Mon, 10 Mar 2025 09:00:00 +0700")
                                + item("Cara mengurus sertifikat elektronik", "https://news.test/detik/2", "Fri, 07 Mar 2025 10:00:00 +0700")
                                : item("Rumah subsidi baru diluncurkan", "https://news.test/kompas/1", "Sun, 09 Mar 2025 08:00:00 +0700"))
                        + "</channel></rss>");
            }
        });
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvNews);
        // Three cards means both responses have landed: two items from one feed plus one from the
        // other. Asserting earlier could see a partial list.
        TestSupport.waitFor(() -> rv.getChildCount() == 3);
        // The order follows pubDate, not feed. The 10 Mar 09:00 item comes first, then the 9 Mar
        // 08:00 item from the other feed, then the 7 Mar 10:00 item. So the second feed's item
        // lands between the first feed's two.
        assertEquals(List.of("Harga tanah di Bekasi naik|detikProperti", "Rumah subsidi baru diluncurkan|KompasProperti",
                "Cara mengurus sertifikat elektronik|detikProperti"), cards(rv));
        // Every description is CDATA HTML with p and b tags and an nbsp entity. The card shows it
        // as plain text, with the tags gone and the entity turned into a space.
        assertEquals("Berita properti terbaru", text(rv.getChildAt(0), R.id.tvNewsDesc));

        // The chip narrows the list to the one title that contains the chip's keyword.
        activity.findViewById(R.id.chipSertifikat).performClick();
        TestSupport.waitFor(() -> rv.getChildCount() == 1);
        assertEquals(List.of("Cara mengurus sertifikat elektronik|detikProperti"), cards(rv));

        // Robolectric records the started intent instead of launching anything. The test then
        // checks that it views that item's link.
        rv.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://news.test/detik/2", opened.getDataString());
    }

    /**
     * Builds one RSS item from a title, a link and an RFC 822 pubDate. The HTML description is the
     * same for every item.
     */
    private static String item(String title, String link, String date) {
        return "<item><title>" + title + "</title><link>" + link + "</link><description><![CDATA[<p>Berita "
                + "<b>properti</b>&nbsp;terbaru</p>]]></description><pubDate>" + date + "</pubDate></item>";
    }

    /**
     * Reads each attached child as title|source, so order and source compare in one assertEquals.
     * Only laid-out children count, which is why the class asks for a tall screen.
     */
    private static List<String> cards(RecyclerView rv) {
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            cards.add(text(rv.getChildAt(i), R.id.tvNewsTitle) + "|" + text(rv.getChildAt(i), R.id.tvNewsSource));
        }
        return cards;
    }

    /**
     * Throws if the card lacks that id or the view isn't a TextView.
     */
    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
