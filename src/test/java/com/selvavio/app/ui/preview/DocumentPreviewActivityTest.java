/*
 * Opens the document preview screen against a mock server in three cases: a JPEG image, a two-page
 * PDF, and a body that isn't a PDF. Each test enqueues its responses and builds the activity from
 * newIntent with a server URL. It then waits on a container's visibility and checks what was
 * requested and shown.
 */
package com.selvavio.app.ui.preview;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvavio.app.R;
import com.selvavio.app.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/** A document opened for preview is downloaded, then shown as an image or as PDF pages. */
@RunWith(RobolectricTestRunner.class)
public class DocumentPreviewActivityTest {
    /**
     * A fresh server for each test, created in setUp and shut down in tearDown.
     */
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
    public void imageDocumentIsDownloadedAndShown() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Encodes a blank 64x48 JPEG on the JVM, so the app decodes real image bytes. The width
        // check then proves the shown bitmap is this one.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        server.enqueue(new MockResponse().setBody(new Buffer().write(jpeg.toByteArray())));

        DocumentPreviewActivity activity = Robolectric.buildActivity(DocumentPreviewActivity.class,
                DocumentPreviewActivity.newIntent(RuntimeEnvironment.getApplication(),
                        server.url("/files/foto-batas.jpg").toString(), "Foto Batas", false, null)).setup().get();
        ImageView image = activity.findViewById(R.id.ivImagePreview);
        TestSupport.waitFor(() -> image.getVisibility() == View.VISIBLE);
        assertEquals("/files/foto-batas.jpg", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("Foto Batas", ((TextView) activity.findViewById(R.id.tvDocTitle)).getText().toString());
        assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // The loading state is gone once the image is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.loadingContainer).getVisibility());
    }

    @Test
    public void pdfIsShownPageByPage() throws Exception {
        // A minimal PDF with two page objects under one Pages node and Count 2. Page 4 overrides
        // the inherited portrait MediaBox with a landscape one.
        String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R 4 0 R]/Count 2/MediaBox[0 0 595 842]>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R>>endobj\n"
                + "4 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 842 595]>>endobj\n"
                + "trailer<</Root 1 0 R>>\n%%EOF\n";
        server.enqueue(new MockResponse().setBody(pdf));

        DocumentPreviewActivity activity = open("/files/shm.pdf");
        View pager = activity.findViewById(R.id.viewPagerPdf);
        TestSupport.waitFor(() -> pager.getVisibility() == View.VISIBLE);
        // The indicator starts at page 1 out of the document's two pages.
        assertEquals("Halaman 1 dari 2", ((TextView) activity.findViewById(R.id.tvPageIndicator)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.errorContainer).getVisibility());
    }

    @Test
    public void fileThatIsNotPdfShowsErrorWithRetry() throws Exception {
        // Two identical bodies: one for the first load and one for the retry.
        server.enqueue(new MockResponse().setBody("<html>not found</html>"));
        server.enqueue(new MockResponse().setBody("<html>not found</html>"));

        DocumentPreviewActivity activity = open("/files/shm.pdf");
        View error = activity.findViewById(R.id.errorContainer);
        TestSupport.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Gagal memuat dokumen.", ((TextView) activity.findViewById(R.id.tvErrorMessage)).getText().toString());
        // The retry control is a ViewGroup whose first child holds the label.
        assertEquals("Coba Lagi", ((TextView) ((ViewGroup) activity.findViewById(R.id.btnRetry)).getChildAt(0)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.viewPagerPdf).getVisibility());

        activity.findViewById(R.id.btnRetry).performClick();
        // Retry switches to the loading state synchronously, before the second download answers.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingContainer).getVisibility());
        TestSupport.waitFor(() -> error.getVisibility() == View.VISIBLE);
        // Exactly two downloads: the first load and the one retry.
        assertEquals(2, server.getRequestCount());
    }

    /**
     * Opens the given server path with the title SHM, the flag true and the filename shm.pdf, the
     * setup the PDF tests rely on.
     */
    private DocumentPreviewActivity open(String path) {
        return Robolectric.buildActivity(DocumentPreviewActivity.class,
                DocumentPreviewActivity.newIntent(RuntimeEnvironment.getApplication(),
                        server.url(path).toString(), "SHM", true, "shm.pdf")).setup().get();
    }
}
