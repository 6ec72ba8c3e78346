/*
 * Drives DocumentPreviewActivity's download button against a mock server and checks what ends up
 * in MediaStore's Downloads collection. Each test opens the preview through open(), which waits
 * until the screen's own fetch has finished. The button then fetches the same URL again, which is
 * why two responses are queued per test. The success case compares the stored row's name, MIME
 * type, pending flag and bytes. The failure case checks the error toast and that no row exists.
 */
package com.selvavio.app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import com.selvavio.app.R;
import com.selvavio.app.TestSupport;
import com.selvavio.app.ui.preview.DocumentPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/** The preview's download button saves the file under Downloads (MediaStore on SDK 35). */
@RunWith(RobolectricTestRunner.class)
public class FileSaverTest {
    /**
     * This order fixes the cursor indexes used below: 0 is the id, 1 the display name, 2 the MIME
     * type and 3 the pending flag.
     */
    private static final String[] COLUMNS = {MediaStore.Downloads._ID, MediaStore.Downloads.DISPLAY_NAME,
            MediaStore.Downloads.MIME_TYPE, MediaStore.Downloads.IS_PENDING};
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void savesTheBytesUnderDownloadsAndNamesTheFile() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 64×48 JPEG encoded with ImageIO, so the preview receives a valid image and the
        // saved bytes can be compared exactly.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        byte[] photo = jpeg.toByteArray();
        // Two identical bodies: the first is consumed by the preview's load in open() and the
        // second by the download.
        for (int i = 0; i < 2; i++) server.enqueue(new MockResponse().setBody(new Buffer().write(photo)));
        DocumentPreviewActivity activity = open("/files/foto.jpg");

        activity.findViewById(R.id.btnDownloadPreview).performClick();
        // The progress toast must already be showing right after the click. The success toast
        // arrives later, hence the waitFor.
        assertEquals("Mengunduh…", ShadowToast.getTextOfLatestToast());
        // The saved name comes from the file name passed to newIntent ("foto-batas.jpg"), not from
        // the URL path foto.jpg.
        TestSupport.waitFor(() -> "Tersimpan di Downloads: foto-batas.jpg".equals(ShadowToast.getTextOfLatestToast()));

        try (Cursor c = resolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, COLUMNS, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("foto-batas.jpg", c.getString(1));
            assertEquals("image/jpeg", c.getString(2));
            // IS_PENDING 0 means the entry was finalised after writing, so other apps can see it.
            assertEquals(0, c.getInt(3));
            try (InputStream in = resolver.openInputStream(
                    ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, c.getLong(0)))) {
                assertArrayEquals(photo, in.readAllBytes());
            }
            // Exactly one Downloads row must exist, so a duplicate save would fail here.
            assertFalse(c.moveToNext());
        }
    }

    @Test
    public void aFailedDownloadStoresNothing() throws Exception {
        // Both the preview's own load and the download receive HTTP 404.
        for (int i = 0; i < 2; i++) server.enqueue(new MockResponse().setResponseCode(404));
        DocumentPreviewActivity activity = open("/files/hilang.jpg");

        activity.findViewById(R.id.btnDownloadPreview).performClick();
        // The toast carries the HTTP status code. The query below then shows that the failed
        // attempt left no MediaStore row behind.
        TestSupport.waitFor(() -> "Gagal mengunduh file (HTTP 404).".equals(ShadowToast.getTextOfLatestToast()));
        try (Cursor c = resolver.query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, COLUMNS, null, null, null)) {
            assertEquals(0, c.getCount());
        }
    }

    /** The preview screen as DocumentActivity opens it, after its own download has finished. */
    private DocumentPreviewActivity open(String path) {
        // Passes the mock server's URL for the path, the title, a false flag, and the display file
        // name that the download later saves under.
        DocumentPreviewActivity activity = Robolectric.buildActivity(DocumentPreviewActivity.class,
                DocumentPreviewActivity.newIntent(RuntimeEnvironment.getApplication(),
                        server.url(path).toString(), "Foto Batas", false, "foto-batas.jpg")).setup().get();
        // Waits for the loading overlay to be hidden, so the download click in each test is not
        // mixed up with the initial load's request.
        TestSupport.waitFor(() -> activity.findViewById(R.id.loadingContainer).getVisibility() == View.GONE);
        return activity;
    }
}
