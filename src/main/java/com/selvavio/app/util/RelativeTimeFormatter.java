/*
 * Turns server timestamps in the yyyy-MM-dd HH:mm:ss pattern into Indonesian display text: a
 * relative age, a day-group heading or a full date. Every public method parses through one helper
 * that returns null on bad input, and each method falls back in its own way when that happens.
 * Parsing and formatting use the device's default time zone, and each call builds its own
 * formatter.
 */
package com.selvavio.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class RelativeTimeFormatter {

    private static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private RelativeTimeFormatter() {
    }

    public static String format(String dateTime) {
        if (dateTime == null || dateTime.isEmpty()) {
            return "";
        }

        Date date = parseServerDate(dateTime);
        if (date == null) {
            return dateTime;
        }

        long diffMillis = System.currentTimeMillis() - date.getTime();
        // A timestamp in the future counts as zero elapsed time, so it shows as just now.
        if (diffMillis < 0) {
            diffMillis = 0;
        }

        // Each unit is truncated by integer division; for example, 90 minutes gives hours = 1,
        // which reads as 1 hour ago.
        long minutes = diffMillis / (60 * 1000);
        long hours = minutes / 60;
        long days = hours / 24;

        if (minutes < 1) {
            return "Baru saja";
        }
        if (minutes < 60) {
            return minutes + " menit lalu";
        }
        if (hours < 24) {
            return hours + " jam lalu";
        }
        // This is reached only after at least 24 hours have passed, so 24 to 47 hours shows as
        // yesterday. The count is elapsed time, not calendar days.
        if (days == 1) {
            return "Kemarin";
        }
        if (days < 7) {
            return days + " hari lalu";
        }

        // At seven or more days the text falls back to an absolute short date.
        SimpleDateFormat outputFormat = new SimpleDateFormat("d MMM yyyy", new Locale("id", "ID"));
        return outputFormat.format(date);
    }

    public static String groupLabel(String dateTime) {
        Date date = parseServerDate(dateTime);
        if (date == null) {
            return "";
        }

        Date now = new Date();
        String today = dayKey(now);
        String targetDay = dayKey(date);

        // Day keys compare calendar dates, unlike format, which counts elapsed hours.
        if (today.equals(targetDay)) {
            return "HARI INI";
        }

        Date yesterday = new Date(now.getTime() - 24 * 60 * 60 * 1000L);
        if (dayKey(yesterday).equals(targetDay)) {
            return "KEMARIN";
        }

        SimpleDateFormat outputFormat = new SimpleDateFormat("d MMMM yyyy", new Locale("id", "ID"));
        return outputFormat.format(date).toUpperCase(new Locale("id", "ID"));
    }

    public static String formatFullDate(String dateTime) {
        Date date = parseServerDate(dateTime);
        if (date == null) {
            // Unparseable text is returned unchanged, while null becomes an empty string.
            return dateTime != null ? dateTime : "";
        }

        SimpleDateFormat outputFormat = new SimpleDateFormat("d MMMM yyyy", new Locale("id", "ID"));
        return outputFormat.format(date);
    }

    private static String dayKey(Date date) {
        // A fixed US locale keeps the key's digits comparable.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return dayFormat.format(date);
    }

    private static Date parseServerDate(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        try {
            SimpleDateFormat serverFormat = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US);
            // A ParseException yields null, which every caller checks for.
            return serverFormat.parse(dateTime);
        } catch (ParseException ignored) {
            return null;
        }
    }
}
