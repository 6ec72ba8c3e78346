package com.selvavio.app;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Shadows for the print tests: Robolectric records no print job, and the print WebView is never attached. */
public final class PrintRecorders {
    private PrintRecorders() {}

    /** Records the last WebView that loads a URL, so that a test can reach a print WebView that no layout holds. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        public static WebView last;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            super.loadUrl(url);
            last = (WebView) realView;
        }
    }

    /** Records the job name and attributes of PrintManager.print, since Robolectric records no print job. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        public static String jobName;
        public static PrintAttributes attributes;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attrs) {
            jobName = name;
            attributes = attrs;
            return null;
        }
    }
}
