/*
 * Checks RelativeTimeFormatter.format on timestamps built relative to now, one for each output
 * band, plus a fixed old date. It also covers inputs it cannot parse, which come back unchanged,
 * or as an empty string for null and "".
 */
package com.selvavio.app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RelativeTimeFormatterTest {

    private static String ago(long minutes) {
        // Negative minutes give a time in the future. The string is formatted in the JVM's default
        // time zone, as SimpleDateFormat uses unless given another.
        long at = System.currentTimeMillis() - minutes * 60_000L;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(at));
    }

    @Test
    public void formatsEachBand() {
        assertEquals("Baru saja", RelativeTimeFormatter.format(ago(0)));
        assertEquals("Baru saja", RelativeTimeFormatter.format(ago(-90))); // future
        assertEquals("5 menit lalu", RelativeTimeFormatter.format(ago(5)));
        assertEquals("3 jam lalu", RelativeTimeFormatter.format(ago(3 * 60 + 10)));
        // Thirty hours is past the hours band, so "Kemarin" is expected rather than "30 jam lalu".
        assertEquals("Kemarin", RelativeTimeFormatter.format(ago(30 * 60)));
        assertEquals("3 hari lalu", RelativeTimeFormatter.format(ago(3 * 24 * 60 + 5)));
        assertEquals("17 Agu 2020", RelativeTimeFormatter.format("2020-08-17 10:00:00"));
    }

    @Test
    public void returnsWhatItCannotParse() {
        assertEquals("kemarin sore", RelativeTimeFormatter.format("kemarin sore"));
        assertEquals("", RelativeTimeFormatter.format(null));
        assertEquals("", RelativeTimeFormatter.format(""));
    }
}
