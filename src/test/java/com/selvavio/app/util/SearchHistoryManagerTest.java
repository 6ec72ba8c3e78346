/*
 * Checks SearchHistoryManager's history through its singleton. Queries are trimmed, blank and null
 * ones are ignored, a repeated query moves to the front instead of being duplicated, and only the
 * newest eight are kept.
 */
package com.selvavio.app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryManagerTest {

    @Test
    public void keepsEightTrimmedUniqueQueriesNewestFirst() {
        SearchHistoryManager history = SearchHistoryManager.getInstance(RuntimeEnvironment.getApplication());
        history.clearHistory(); // the singleton outlives a test
        // Ten queries leave 10 down to 3 and drop 2 and 1. Re-adding 5 with spaces moves it to the
        // front, so 10 to 6 follow and 4 and 3 fill the last two places.
        for (int i = 1; i <= 10; i++) history.addQuery("sertifikat " + i);
        history.addQuery("  sertifikat 5 ");
        history.addQuery("   ");
        history.addQuery(null);

        assertEquals(Arrays.asList("sertifikat 5", "sertifikat 10", "sertifikat 9", "sertifikat 8",
                "sertifikat 7", "sertifikat 6", "sertifikat 4", "sertifikat 3"), history.getHistory());

        history.clearHistory();
        assertEquals(0, history.getHistory().size());
    }
}
