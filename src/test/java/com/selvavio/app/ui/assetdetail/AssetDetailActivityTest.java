package com.selvavio.app.ui.assetdetail;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvavio.app.R;
import com.selvavio.app.TestSupport;
import com.selvavio.app.databinding.ActivityAssetDetailBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** J11: the detail screen shows a loaded asset and hides what is missing. */
@RunWith(RobolectricTestRunner.class)
public class AssetDetailActivityTest {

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
    public void showsTheLoadedAssetAndHidesWhatIsMissing() throws Exception {
        TestSupport.signIn();
        String files = "http://127.0.0.1:" + server.getPort() + "/files/";
        server.enqueue(TestSupport.json("{\"success\":true,\"asset\":{\"id\":42,\"name\":\"Kebun Cisarua\","
                + "\"code\":\"K-01\",\"type_name\":\"Tanah\",\"status_name\":\"Aktif\",\"status_color\":\"#2E7D32\","
                + "\"current_version\":3,\"latitude\":-6.7,\"longitude\":106.9,\"address\":\"Jl. Raya Puncak\","
                + "\"city\":\"Bogor\",\"province\":\"Jawa Barat\",\"boundary_north\":\"Jalan Desa\","
                + "\"certificate_type\":\"SHM\",\"area_size\":1500,\"area_unit\":\"m2\"},"
                + "\"photos\":[{\"id\":5,\"url\":\"" + files + "foto.jpg\",\"is_cover\":true,\"uploaded_at\":\"2024-05-01\"}],"
                + "\"documents\":[{\"id\":9,\"document_type\":\"SHM\",\"file_url\":\"" + files + "shm.pdf\","
                + "\"is_pdf\":true,\"original_filename\":\"shm.pdf\",\"file_size_kb\":200,\"uploaded_at\":\"2024-05-02\"}],"
                + "\"pbb_payments\":[]}"));
        server.enqueue(new MockResponse().setResponseCode(404)); // the photo

        AssetDetailActivity activity = Robolectric.buildActivity(AssetDetailActivity.class,
                AssetDetailActivity.newIntent(RuntimeEnvironment.getApplication(), 42, "")).setup().get();
        ActivityAssetDetailBinding b = ActivityAssetDetailBinding.bind(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        TestSupport.waitFor(() -> b.tvHeaderTitle.getText().toString().equals("Kebun Cisarua"));

        assertEquals("/api/v1/assets/detail.php?id=42", server.takeRequest().getPath());
        assertEquals("K-01", b.tvBadgeCode.getText().toString());
        assertEquals("Versi 3", b.tvBadgeVersion.getText().toString());
        assertEquals("Alamat: Jl. Raya Puncak", b.tvAddress.getText().toString());
        assertEquals("Bogor, Jawa Barat", b.tvLocationLine.getText().toString());
        assertEquals("Utara: Jalan Desa", b.tvBoundaryNorth.getText().toString());
        TestSupport.waitFor(() -> b.rvDocuments.getChildCount() == 1 && b.rvPhotos.getChildCount() == 1);
        assertEquals("SHM", ((TextView) b.rvDocuments.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, b.rvPhotos.getChildAt(0).findViewById(R.id.badgeCover).getVisibility());
        assertEquals(View.VISIBLE, b.tvPbbEmpty.getVisibility());
        for (View missing : new View[]{b.tvDescription, b.tvBoundarySouth, b.polygonPreview, b.btnViewUploadedMap,
                b.videoThumbWrap, b.cardUtilities, b.tvDocumentsEmpty, b.tvPhotosEmpty, b.tvPointEntriesTitle}) {
            assertEquals(activity.getResources().getResourceEntryName(missing.getId()), View.GONE, missing.getVisibility());
        }
    }
}
