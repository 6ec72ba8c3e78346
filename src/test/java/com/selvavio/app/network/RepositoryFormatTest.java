/*
 * Calls the network repositories against a MockWebServer bound to the configured loopback port and
 * records what reaches their callbacks. One test serves the asset edit metadata and parses its
 * status and certificate lists with the repository's static helpers. The other answers each
 * repository with a bare success reply and collects the error message each one reports. Callbacks
 * are dynamic proxies, so one helper covers every callback interface. Each wait idles the main
 * looper until the proxy has been called.
 */
package com.selvavio.app.network;

import static org.junit.Assert.assertEquals;

import com.selvavio.app.TestSupport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class RepositoryFormatTest {

    /**
     * The wording that six of the repositories share; the other four expected messages are written
     * inline.
     */
    private static final String FORMAT = "Respons server tidak sesuai format yang diharapkan.";

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // A new server for each test, bound to the same port each time; tearDown shuts it down so
        // the next test can bind that port again.
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void editMetaIsPassedOnWholeAndParsed() throws Exception {
        server.enqueue(TestSupport.json("{\"success\":true,\"statuses\":[{\"id\":2,\"name\":\"Aktif\"},"
                + "{\"id\":5,\"name\":\"Sengketa\"}],\"cert_types\":[\"SHM\",\"HGB\"]}"));
        AtomicReference<JSONObject> reply = new AtomicReference<>();
        // The success sink stores the reply object whole, so the test reads the statuses and
        // cert_types arrays from it itself.
        new AssetEditRepository().loadMeta("tok", callback(ApiCallback.class, reply::set, null));
        TestSupport.waitFor(() -> reply.get() != null);

        // takeRequest returns the request the server already recorded, which confirms the path
        // loadMeta used.
        assertEquals("/api/v1/assets/edit-meta.php", server.takeRequest().getPath());
        List<AssetEditRepository.StatusOption> statuses =
                AssetEditRepository.parseStatuses(reply.get().getJSONArray("statuses"));
        // Statuses keep the reply's order, so index 1 is {"id":5,"name":"Sengketa"}; toString
        // gives only the name.
        assertEquals(5, statuses.get(1).id);
        assertEquals("Sengketa", statuses.get(1).toString());
        assertEquals(Arrays.asList("SHM", "HGB"),
                AssetEditRepository.parseCertTypes(reply.get().getJSONArray("cert_types")));
    }

    @Test
    public void replyWithoutItsKeysGivesEachRepositorysFormatMessage() {
        // Each line expects exactly one onError for a reply that says success but has none of the
        // keys that repository reads. The wording differs between repositories, so every string is
        // matched exactly.
        assertEquals("Respons server tidak sesuai format.", errorOf(AssetListRepository.AssetListCallback.class,
                cb -> new AssetListRepository().loadAssets("tok", null, null, null, cb)));
        assertEquals(FORMAT, errorOf(AssetDetailRepository.DetailCallback.class,
                cb -> new AssetDetailRepository().loadDetail("tok", 1, cb)));
        assertEquals("Format respons tidak valid.", errorOf(AssetHistoryRepository.HistoryCallback.class,
                cb -> new AssetHistoryRepository().loadHistory("tok", null, null, cb)));
        assertEquals(FORMAT, errorOf(AuthRepository.AuthCallback.class,
                cb -> new AuthRepository(RuntimeEnvironment.getApplication()).login("a@b.id", "rahasia1", "HP", cb)));
        assertEquals(FORMAT, errorOf(DocumentRepository.DocumentCallback.class,
                cb -> new DocumentRepository().loadDocuments("tok", null, null, cb)));
        assertEquals(FORMAT, errorOf(HomeRepository.HomeCallback.class,
                cb -> new HomeRepository().loadHome("tok", cb)));
        assertEquals("Format respons tidak valid.", errorOf(MeasurementRepository.ListCallback.class,
                cb -> new MeasurementRepository().listMeasurements("tok", cb)));
        assertEquals(FORMAT, errorOf(NotificationRepository.ListCallback.class,
                cb -> new NotificationRepository().loadNotifications("tok", "all", cb)));
        assertEquals(FORMAT, errorOf(SearchRepository.SearchCallback.class,
                cb -> new SearchRepository().search("tok", "kebun", "all", cb)));
        // For the same bare reply, WebBridgeRepository reports a session setup failure rather than
        // a format message.
        assertEquals("Gagal menyiapkan sesi halaman.", errorOf(WebBridgeRepository.BridgeCallback.class,
                cb -> new WebBridgeRepository().openWebPage("tok", "account", cb)));
    }

    /** Answers one call with a success reply that lacks every key, and returns the error it gives. */
    private <T> String errorOf(Class<T> callbackType, Consumer<T> call) {
        // Replies are served in queue order. errorOf waits for each error before the next call
        // queues its reply, so every reply goes to the call that queued it.
        server.enqueue(TestSupport.json("{\"success\":true}"));
        AtomicReference<String> error = new AtomicReference<>();
        // The success sink is null, so an unexpected onSuccess is dropped and the wait below ends
        // after 20 s with an AssertionError.
        call.accept(callback(callbackType, null, error::set));
        TestSupport.waitFor(() -> error.get() != null);
        return error.get();
    }

    /** A callback of any of the repositories' types: the first argument of onSuccess/onError goes to the given sink. */
    @SuppressWarnings("unchecked")
    private static <T, S> T callback(Class<T> type, Consumer<S> onSuccess, Consumer<String> onError) {
        // The proxy handles every method of the interface. Only onSuccess and onError with a
        // non-null sink pass their first argument on, and every call returns null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // The cast to S is unchecked, so a wrong type shows only when the sink uses the value.
            if (method.getName().equals("onSuccess") && onSuccess != null) onSuccess.accept((S) args[0]);
            if (method.getName().equals("onError") && onError != null) onError.accept((String) args[0]);
            return null;
        });
    }
}
