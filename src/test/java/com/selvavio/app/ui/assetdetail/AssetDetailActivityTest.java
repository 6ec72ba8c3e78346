/*
 * Drives AssetDetailActivity against a MockWebServer. The first test serves one detail reply and a
 * 404 for its photo. It waits for the header title, then checks the request path, the badge,
 * address and boundary texts, one row each for documents and photos, and that each view for data
 * the reply lacks is gone. The second test binds two photos in turn to one holder of a
 * PointEntryAdapter's photo strip, with the first download delayed. It checks that the late image
 * does not replace the current one. The two images differ only in shape: wide is 40×20, tall is
 * 20×40.
 */
package com.selvavio.app.ui.assetdetail;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.TestSupport;
import com.selvavio.app.databinding.ActivityAssetDetailBinding;
import com.selvavio.app.model.AssetPointEntry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** The detail screen shows a loaded asset and hides what is missing; a point's photo strip keeps each holder's own photo. */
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
        // Photo and document URLs point at the same server, so loading the photo is a second
        // request to it.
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
        // Replies go out in queue order: the detail reply first, then this 404 for foto.jpg. The
        // photo row and its cover badge must still show when the image fails.
        server.enqueue(new MockResponse().setResponseCode(404)); // the photo

        AssetDetailActivity activity = Robolectric.buildActivity(AssetDetailActivity.class,
                AssetDetailActivity.newIntent(RuntimeEnvironment.getApplication(), 42, "")).setup().get();
        // The layout's root is the first child of android.R.id.content, so binding it gives typed
        // access to the very views the activity shows.
        ActivityAssetDetailBinding b = ActivityAssetDetailBinding.bind(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Waiting on the title waits for the reply to be applied; the other header fields are
        // checked only after that.
        TestSupport.waitFor(() -> b.tvHeaderTitle.getText().toString().equals("Kebun Cisarua"));

        // The detail request goes first, so takeRequest returns it; its query carries the id
        // passed to newIntent.
        assertEquals("/api/v1/assets/detail.php?id=42", server.takeRequest().getPath());
        assertEquals("K-01", b.tvBadgeCode.getText().toString());
        // current_version 3 shows with the "Versi " prefix.
        assertEquals("Versi 3", b.tvBadgeVersion.getText().toString());
        assertEquals("Alamat: Jl. Raya Puncak", b.tvAddress.getText().toString());
        // City and province are joined with ", ".
        assertEquals("Bogor, Jawa Barat", b.tvLocationLine.getText().toString());
        assertEquals("Utara: Jalan Desa", b.tvBoundaryNorth.getText().toString());
        // The lists lay out their rows after their data arrives, so their child counts are waited
        // for separately.
        TestSupport.waitFor(() -> b.rvDocuments.getChildCount() == 1 && b.rvPhotos.getChildCount() == 1);
        assertEquals("SHM", ((TextView) b.rvDocuments.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        // is_cover true shows the cover badge even though the image request got a 404.
        assertEquals(View.VISIBLE, b.rvPhotos.getChildAt(0).findViewById(R.id.badgeCover).getVisibility());
        // An empty pbb_payments array shows the PBB empty text.
        assertEquals(View.VISIBLE, b.tvPbbEmpty.getVisibility());
        // These views either stand for data the reply leaves out, such as a description,
        // boundary_south, a polygon, a video or utilities, or are empty states that must not show
        // because documents and photos are present.
        for (View missing : new View[]{b.tvDescription, b.tvBoundarySouth, b.polygonPreview, b.btnViewUploadedMap,
                b.videoThumbWrap, b.cardUtilities, b.tvDocumentsEmpty, b.tvPhotosEmpty, b.tvPointEntriesTitle}) {
            // The entry name of the view's id is the message, so a failure names the view, for
            // example tvDescription.
            assertEquals(activity.getResources().getResourceEntryName(missing.getId()), View.GONE, missing.getVisibility());
        }
    }

    /** A point's photo strip: a download that ends after its holder moved on to another photo leaves that one. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLatePhotoDoesNotReplaceTheOneItsHolderNowShows() throws Exception {
        // The dispatcher answers by path rather than by queue order. wide.png is 40 wide by 20
        // high and its body is held back one second; tall.png is 20 by 40 and comes at once. The
        // second request therefore finishes first.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                boolean wide = r.getPath().endsWith("wide.png");
                return new MockResponse().setBody(png(wide ? 40 : 20, wide ? 20 : 40))
                        .setBodyDelay(wide ? 1 : 0, TimeUnit.SECONDS);
            }
        });
        AssetPointEntry entry = new AssetPointEntry();
        for (int i = 1; i <= 2; i++) {
            AssetPointEntry.EntryPhoto photo = new AssetPointEntry.EntryPhoto();
            photo.setId(i);
            photo.setUrl("http://127.0.0.1:" + server.getPort() + "/files/" + (i == 1 ? "wide.png" : "tall.png"));
            entry.getPhotos().add(photo);
        }
        // One entry with two photos. The click listener does nothing, since only binding is
        // exercised.
        PointEntryAdapter rows = new PointEntryAdapter(List.of(entry), (photo, label) -> { });
        // Holders are created and bound by hand, with no RecyclerView layout pass, so the test
        // sets the binding order itself.
        PointEntryAdapter.ViewHolder row = rows.createViewHolder(
                new FrameLayout(Robolectric.setupActivity(AppCompatActivity.class)), 0);
        rows.bindViewHolder(row, 0);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> strip =
                (RecyclerView.Adapter<RecyclerView.ViewHolder>) row.rvEntryPhotos.getAdapter();
        // A single holder for the whole strip, so the two binds below share it as a recycled
        // holder would.
        RecyclerView.ViewHolder holder = strip.createViewHolder(row.rvEntryPhotos, 0);
        // Binding position 0 and then 1 moves the holder from the slow wide download to the fast
        // tall one before the first reply arrives.
        strip.bindViewHolder(holder, 0);
        strip.bindViewHolder(holder, 1);
        ImageView thumbnail = holder.itemView.findViewById(R.id.ivThumbnail);
        // Both requests must have reached the server, and the tall image (height 40) must be
        // showing, before the late wait starts.
        TestSupport.waitFor(() -> server.getRequestCount() == 2
                && ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getHeight() == 40);
        // Waits 1.5 s of real time, past the wide reply's one-second delay, while idling the
        // looper so a late delivery would be applied.
        long late = System.currentTimeMillis() + 1_500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > late);
        // A height still of 40 means the wide image (height 20), which arrived later, was not set.
        assertEquals(40, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getHeight());
    }

    /**
     * Encodes a blank bitmap of the given size as a PNG reply body. Only its width and height
     * matter.
     */
    private static Buffer png(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Buffer png = new Buffer();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png.outputStream());
        return png;
    }
}
