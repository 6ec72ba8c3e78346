/*
 * Runs a field-measuring screen where the user marks polygon corners on a Leaflet map inside a
 * WebView, either by tapping the map or by taking a GPS fix and confirming it in a dialog. Each
 * accepted point goes into the shared MeasurementSession singleton. After that, updateResultPanel
 * recomputes the count, area and perimeter from the session, and updateMapMarkers resends the
 * whole point list to the page as a JavaScript array. Java-to-page calls go through evalJs, which
 * drops them until the page has finished loading. Saving writes locally first, then tries a server
 * sync when a token exists, and finally resets the session for the next measurement.
 */
package com.selvavio.app.ui.ukurbidang;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivityUkurBidangBinding;
import com.selvavio.app.model.MeasurePoint;
import com.selvavio.app.network.MeasurementRepository;
import com.selvavio.app.util.LocationHelper;
import com.selvavio.app.util.MeasurementSession;
import com.selvavio.app.util.MeasurementStorage;
import com.selvavio.app.util.SessionManager;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class UkurBidangActivity extends AppCompatActivity {

    public static final String EXTRA_FROM_LIST = "from_list";

    private ActivityUkurBidangBinding binding;
    /**
     * Process-wide singleton, so points left by an earlier screen are still in it until reset is
     * called.
     */
    private MeasurementSession session;
    private MeasurementStorage storage;
    private MeasurementRepository repository;
    private LocationHelper locationHelper;
    private SessionManager sessionManager;

    /**
     * Stays false until onPageFinished. While false, evalJs and injectLatLngToMap drop their calls
     * instead of queuing them, because the page's functions do not exist yet.
     */
    private boolean mapReady    = false;
    /**
     * Checked by the bridge on the UI thread, so taps that arrive in GPS mode are ignored even if
     * the page's own flag has not been updated yet.
     */
    private boolean tapMode     = true;
    /** The one-shot request for the map's location marker, removed with the screen. */
    private LocationCallback mapLocationCallback;

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the activity reaches STARTED. A grant goes straight into a capture, so the user does not
     * have to press the button a second time.
     */
    private final ActivityResultLauncher<String> locationPermLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) captureGpsPoint();
                else Toast.makeText(this, "Izin lokasi diperlukan untuk mode GPS.", Toast.LENGTH_LONG).show();
            });

    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        binding = ActivityUkurBidangBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        session   = MeasurementSession.getInstance();
        storage   = new MeasurementStorage(this);
        repository = new MeasurementRepository();
        locationHelper = new LocationHelper(this);
        sessionManager = SessionManager.getInstance(this);

        // Clears the singleton before the first updateResultPanel, so the panel and the map start
        // at zero points rather than at a previous measurement.
        session.reset(); // mulai dari awal

        setupToolbar();
        // Runs before setupMap, so the evalJs call inside setMode(true) is dropped. The page
        // starts with tapEnabled=true anyway, so the two sides still agree.
        setupModeToggle();
        setupMap();
        setupBottomButtons();
        updateResultPanel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the stored count every time the screen returns, for example after the saved list
        // opened from the badge, without tracking which screen changed the storage.
        refreshSavedBadge();
    }

    // ── Toolbar ──────────────────────────────────────────────

    private void setupToolbar() {
        binding.btnBack.setOnClickListener(v -> finish());
        binding.tvSavedCount.setOnClickListener(v ->
            startActivity(new Intent(this, SavedMeasurementListActivity.class)));
        refreshSavedBadge();
    }

    private void refreshSavedBadge() {
        // Builds the badge from the raw stored count: 3 gives "Tersimpan (3)", and 0 gives the
        // bare label.
        int count = storage.getRawCount();
        binding.tvSavedCount.setText(count > 0 ? "Tersimpan (" + count + ")" : "Tersimpan");
        binding.tvSavedCount.setVisibility(View.VISIBLE);
    }

    // ── Mode toggle ───────────────────────────────────────────

    private void setupModeToggle() {
        binding.btnModeTap.setOnClickListener(v -> setMode(true));
        binding.btnModeGps.setOnClickListener(v -> setMode(false));
        setMode(true); // default: tap
    }

    /**
     * Keeps three things in step: the Java flag, both button styles with the GPS capture button's
     * visibility, and the page's tapEnabled flag. The page part is lost if the map has not loaded
     * yet.
     */
    private void setMode(boolean isTap) {
        tapMode = isTap;
        binding.btnModeTap.setSelected(isTap);
        binding.btnModeGps.setSelected(!isTap);

        if (isTap) {
            binding.btnModeTap.setBackgroundResource(R.drawable.bg_tab_active_green);
            binding.btnModeTap.setTextColor(getColor(R.color.white));
            // Clearing the background removes the active-tab drawable from the button that is no
            // longer selected.
            binding.btnModeGps.setBackground(null);
            binding.btnModeGps.setTextColor(getColor(R.color.text_secondary));
            binding.btnGpsCapture.setVisibility(View.GONE);
            evalJs("setTapMode(true)");
        } else {
            binding.btnModeGps.setBackgroundResource(R.drawable.bg_tab_active_green);
            binding.btnModeGps.setTextColor(getColor(R.color.white));
            binding.btnModeTap.setBackground(null);
            binding.btnModeTap.setTextColor(getColor(R.color.text_secondary));
            binding.btnGpsCapture.setVisibility(View.VISIBLE);
            evalJs("setTapMode(false)");
        }
    }

    // ── Map ───────────────────────────────────────────────────

    private void setupMap() {
        WebSettings ws = binding.webViewMap.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setGeolocationEnabled(true);
        // Page resources are loaded over https only, and with LOAD_NO_CACHE the map script and
        // tiles are fetched again rather than taken from the WebView cache.
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setUserAgentString(WebSettings.getDefaultUserAgent(this));
        // Lets the page accept cookies set by the other hosts it loads from, such as the script
        // and tile servers.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webViewMap, true);

        // Exposes MapBridge to the page as window.Android. The page's click handler and
        // addPinPoint call Android.onMapTap by that name.
        binding.webViewMap.addJavascriptInterface(new MapBridge(), "Android");
        binding.webViewMap.setWebViewClient(new WebViewClient() {
            @Override public void onPageFinished(WebView view, String url) {
                // Set before the location call, because injectLatLngToMap checks mapReady and
                // would otherwise discard the marker.
                mapReady = true;
                // Aktifkan lokasi GPS user di map
                injectCurrentLocationToMap();
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only logged. A failed tile or script leaves the page in place and does not reset
                // mapReady.
                Log.w("UkurBidang", "WebView resource error: " + (request != null ? request.getUrl() : "null"));
            }
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Returning null lets the WebView perform every request itself without
                // substituting a response.
                return null; // izinkan semua request externa
            }
        });
        binding.webViewMap.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Izinkan tanpa prompt
                callback.invoke(origin, true, false);
            }
        });
        // Izinkan akses file dari file://
        ws.setAllowFileAccess(true);
        ws.setAllowContentAccess(true);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        binding.webViewMap.loadDataWithBaseURL("https://unpkg.com", buildMapHtml(), "text/html", "UTF-8", null);
    }

    // ── Map bridge (JS → Java tap) ────────────────────────────

    private class MapBridge {
        @JavascriptInterface
        public void onMapTap(double lat, double lng) {
            runOnUiThread(() -> {
                // addPinPoint on the page also comes through this method, so points added that way
                // are dropped in GPS mode as well.
                if (!tapMode) return;
                session.addPoint(lat, lng);
                updateResultPanel();
                updateMapMarkers();
            });
        }

        @JavascriptInterface
        public void onLocateRequested() {
            // Runs the same last-known-location lookup that is used after the page loads.
            runOnUiThread(() -> injectCurrentLocationToMap());
        }
    }

    private void evalJs(String fn) {
        // Silent no-op before load. The null callback means any return value from the page
        // function is ignored.
        if (!mapReady) return;
        binding.webViewMap.evaluateJavascript(fn, null);
    }

    private void updateMapMarkers() {
        // Always sends the full list. The page rebuilds every marker and the polygon from scratch,
        // so undo only needs to resend the shorter list.
        evalJs("updatePoints(" + pointsJson(session.getPoints()) + ")");
    }

    /** The points as the page's updatePoints takes them; also used by UkurBidangDetailActivity. */
    static String pointsJson(List<MeasurePoint> pts) {
        // Builds a nested JS array literal. For example, one point at lat 1.5, lng 2.25 becomes
        // [[1.5000000,2.2500000]], and an empty list becomes [].
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < pts.size(); i++) {
            if (i > 0) json.append(",");
            // Locale.US forces a dot as the decimal separator. In a locale that uses a comma, the
            // coordinates would split into extra array elements.
            json.append("[").append(String.format(Locale.US,"%.7f", pts.get(i).lat))
                .append(",").append(String.format(Locale.US,"%.7f", pts.get(i).lng)).append("]");
        }
        json.append("]");
        return json.toString();
    }

    // ── Bottom buttons ────────────────────────────────────────

    private void setupBottomButtons() {
        // GPS capture
        binding.btnGpsCapture.setOnClickListener(v -> {
            // Without permission, the launcher asks first, and its callback starts the capture
            // when permission is granted.
            if (locationHelper.hasLocationPermission()) {
                captureGpsPoint();
            } else {
                locationPermLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        });

        // Undo
        binding.btnUndo.setOnClickListener(v -> {
            // The panel and the map are both refreshed from the session, so they always show the
            // same point list.
            session.undoLast();
            updateResultPanel();
            updateMapMarkers();
        });

        // Clear
        binding.btnClear.setOnClickListener(v -> {
            // Asks for confirmation first, because clearing cannot be undone through btnUndo.
            new AlertDialog.Builder(this)
                    .setTitle("Bersihkan semua titik?")
                    .setMessage("Semua titik ukur yang sudah ditandai akan dihapus.")
                    .setPositiveButton("Bersihkan", (d, w) -> {
                        session.reset();
                        updateResultPanel();
                        // Clears the page's markers and polygon directly, which has the same
                        // effect as sending an empty list to updatePoints.
                        evalJs("clearAllPoints()");
                    })
                    .setNegativeButton("Batal", null)
                    .show();
        });

        // Simpan
        binding.btnSave.setOnClickListener(v -> showSaveDialog());
    }

    private void captureGpsPoint() {
        // Disabled while waiting, so repeated presses cannot start overlapping requests. Both
        // callbacks re-enable the button and restore its label.
        binding.btnGpsCapture.setEnabled(false);
        binding.btnGpsCapture.setText("Mencari sinyal GPS…");
        locationHelper.getCurrentLocation(new LocationHelper.LocationResultCallback() {
            @Override public void onLocationFound(double lat, double lng, float acc) {
                binding.btnGpsCapture.setEnabled(true);
                binding.btnGpsCapture.setText("📍 Tandai posisi saya");
                showConfirmGpsDialog(lat, lng, acc);
            }
            @Override public void onLocationFailed(String msg) {
                binding.btnGpsCapture.setEnabled(true);
                binding.btnGpsCapture.setText("📍 Tandai posisi saya");
                Toast.makeText(UkurBidangActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showConfirmGpsDialog(double lat, double lng, float acc) {
        // Shows the coordinates to 5 decimals and the accuracy to 1 decimal (4.37 shows as "4.4
        // meter"), but the stored point keeps the full double values.
        String msg = String.format(Locale.US,
                "Koordinat: %.5f, %.5f\nAkurasi: %.1f meter\n\nTambahkan titik ini?",
                lat, lng, acc);
        new AlertDialog.Builder(this)
                .setTitle("Konfirmasi Titik GPS")
                .setMessage(msg)
                .setPositiveButton("Tambahkan", (d, w) -> {
                    session.addPoint(lat, lng);
                    updateResultPanel();
                    updateMapMarkers();
                })
                .setNegativeButton("Ulangi", null)
                .show();
    }

    // ── Result panel ──────────────────────────────────────────

    private void updateResultPanel() {
        // Everything shown is recomputed from the session on each call, so no counters need to be
        // kept in the activity.
        int    nPts  = session.getPointCount();
        double areaM2 = session.calculateAreaM2();
        double perim  = session.calculatePerimeterM();

        binding.tvPointCount.setText(nPts + " titik");
        binding.tvAreaMain.setText(formatAreaMain(areaM2));
        binding.tvAreaUnit.setText("m²");
        binding.tvPerimeter.setText(formatMeters(perim));
        // Hectares are m² / 10000 to four decimals, so 12500 m² shows as 1.2500 ha, with the
        // separator of the device locale.
        binding.tvHektar.setText(String.format(Locale.getDefault(), "%.4f ha", areaM2 / 10000.0));

        // Tombol simpan
        binding.btnSave.setEnabled(session.hasMinimumPoints());
        binding.btnSave.setText("💾  Simpan hasil ukur (" + formatAreaShort(areaM2) + ")");
        if (session.hasMinimumPoints()) {
            binding.btnSave.setBackgroundResource(R.drawable.bg_button_primary);
        } else {
            binding.btnSave.setBackgroundResource(R.drawable.bg_button_disabled);
        }
    }

    // ── Save ──────────────────────────────────────────────────

    private void showSaveDialog() {
        // A second guard behind the disabled button, for a click that reaches this method when
        // there are too few points.
        if (!session.hasMinimumPoints()) {
            Toast.makeText(this, "Minimal 3 titik untuk menyimpan.", Toast.LENGTH_SHORT).show();
            return;
        }
        EditText etNama = new EditText(this);
        etNama.setHint("Nama hasil ukur (mis. Kebun Cisarua)");
        etNama.setPadding(48, 24, 48, 24);
        new AlertDialog.Builder(this)
                .setTitle("Simpan Hasil Ukur")
                .setView(etNama)
                .setPositiveButton("Simpan", (d, w) -> {
                    String nama = etNama.getText().toString().trim();
                    // A blank name is replaced with a numbered default from the current stored
                    // count: with 4 entries saved, it becomes "Ukuran 5".
                    if (nama.isEmpty()) nama = "Ukuran " + (storage.getRawCount() + 1);
                    doSave(nama);
                })
                .setNegativeButton("Batal", null)
                .show();
    }

    private void doSave(String namaUkuran) {
        // Area, perimeter and points are read before the session is reset at the end of this
        // method.
        double   area  = session.calculateAreaM2();
        double   perim = session.calculatePerimeterM();
        List<MeasurePoint> pts = session.getPoints();

        // Simpan lokal dulu
        storage.save(namaUkuran, area, perim, pts);
        // The entry just written is the last one; its index is kept for the sync reply below,
        // which can arrive after later saves.
        final int idx = storage.getRawCount() - 1;
        refreshSavedBadge();
        Toast.makeText(this, "Tersimpan secara lokal.", Toast.LENGTH_SHORT).show();

        // Coba sync ke backend
        String token = sessionManager.getToken();
        // With no token, the save stays local only.
        if (token != null) {
            repository.saveMeasurement(token, namaUkuran, area, perim, pts,
                    new MeasurementRepository.SaveCallback() {
                        @Override public void onSuccess(int serverId) {
                            // Records the server id against the local entry at idx, then confirms
                            // with a toast.
                            storage.updateServerSync(idx, serverId);
                            Toast.makeText(UkurBidangActivity.this,
                                    "Tersinkron ke server.", Toast.LENGTH_SHORT).show();
                        }
                        // A failed sync changes nothing: the local entry simply keeps no server
                        // id.
                        @Override public void onError(String msg) {
                            // Sudah tersimpan lokal, kegagalan sinkron diabaikan
                        }
                    });
        }

        // Reset sesi untuk ukuran baru
        session.reset();
        evalJs("clearAllPoints()");
        updateResultPanel();
    }

    // ── Format helpers ────────────────────────────────────────

    static String formatAreaMain(double m2) {
        // Exact zero returns early. Every other value is truncated to whole square metres by the
        // long cast, not rounded.
        if (m2 == 0) return "0";
        // Tampilkan dalam format ribuan tanpa desimal
        NumberFormat nf = NumberFormat.getInstance(new Locale("id","ID"));
        return nf.format((long) m2);
    }

    private String formatAreaShort(double m2) {
        if (m2 == 0) return "0 m²";
        // From 10000 m² the value switches to hectares with two decimals, so 25000 gives "2.50
        // ha". Below that it shows rounded whole m² with grouping, so 9999.6 shows as "10,000 m²"
        // in a US locale.
        if (m2 >= 10000) return String.format(Locale.getDefault(), "%.2f ha", m2/10000.0);
        return String.format(Locale.getDefault(), "%,.0f m²", m2);
    }

    static String formatMeters(double m) {
        // From 1000 m the value is shown in kilometres, so 1000 gives "1.00 km". Below that it is
        // rounded whole metres, so 999.7 shows as "1,000 m" and 0 shows as "0 m".
        if (m >= 1000) return String.format(Locale.getDefault(), "%.2f km", m/1000.0);
        return String.format(Locale.getDefault(), "%,.0f m", m);
    }

    // ── Map location injection ────────────────────────────────

    /** Tampilkan lokasi GPS saat ini sebagai marker di map */
    private void injectCurrentLocationToMap() {
        // Without permission the method returns quietly, leaving the map at its initial view.
        if (!locationHelper.hasLocationPermission()) return;
        FusedLocationProviderClient fusedClient = LocationServices.getFusedLocationProviderClient(this);
        // A cached fix is used only if it exists and the page is ready. Otherwise a single fresh
        // update is requested, even when the cached location was present but the map was not yet
        // loaded.
        fusedClient.getLastLocation().addOnSuccessListener(location -> {
            if (location != null && mapReady) {
                injectLatLngToMap(location.getLatitude(), location.getLongitude(), location.getAccuracy());
            } else {
                // Last location tidak ada, coba updates
                LocationRequest req = new LocationRequest.Builder(
                        Priority.PRIORITY_HIGH_ACCURACY, 1_000L)
                        .setMaxUpdates(1)
                        .setWaitForAccurateLocation(false)
                        .build();
                // Kept in a field so that onDestroy can unregister it if no fix has arrived yet.
                mapLocationCallback = new LocationCallback() {
                    @Override public void onLocationResult(LocationResult result) {
                        Location loc = result.getLastLocation();
                        if (loc != null)
                            injectLatLngToMap(loc.getLatitude(), loc.getLongitude(), loc.getAccuracy());
                        // Unregisters itself after the first result. A null location still ends
                        // the request, with no marker drawn.
                        fusedClient.removeLocationUpdates(this);
                    }
                };
                // Delivered on the main looper, so the callback runs on the UI thread.
                fusedClient.requestLocationUpdates(req, mapLocationCallback, Looper.getMainLooper());
            }
        });
    }

    private void injectLatLngToMap(double lat, double lng, float acc) {
        // Dropped before load, because setMyLocation does not exist on the page yet.
        if (!mapReady) return;
        // Tampilkan marker lokasi saat ini di map
        String js = String.format(Locale.US,
                "setMyLocation(%f,%f,%f);", lat, lng, acc);
        // evaluateJavascript must run on the UI thread. runOnUiThread runs the call immediately
        // when it is already there.
        runOnUiThread(() -> binding.webViewMap.evaluateJavascript(js, null));
    }

    // ── Build map HTML ────────────────────────────────────────

    static String buildMapHtml() {
        // Builds a self-contained Leaflet page. Map clicks go to Android.onMapTap unless
        // tapEnabled is false, which setTapMode controls. updatePoints clears the old layers, then
        // places markers numbered from 1, and with two or more points draws a polygon and fits the
        // view with 50-pixel padding. clearAllPoints removes the markers and the polygon.
        // setMyLocation and locateMe draw the location dot with its accuracy circle. A layer
        // control switches between street and satellite tiles.
        return "<!DOCTYPE html><html><head>" +
                "<meta name='viewport' content='width=device-width,initial-scale=1," +
                "maximum-scale=1,user-scalable=no'>" +
                "<link rel='stylesheet' href='https://unpkg.com/leaflet@1.9.4/dist/leaflet.css'/>" +
                "<style>" +
                "html,body,#map{height:100%;margin:0;padding:0;}" +
                ".leaflet-container{background:#E8EAF6;}" +
                ".point-label{background:none;border:none;box-shadow:none;}" +
                ".point-label div{" +
                "  background:#1A1464;color:#fff;border-radius:50%;width:28px;height:28px;" +
                "  display:flex;align-items:center;justify-content:center;" +
                "  font-size:11px;font-weight:bold;" +
                "  border:2.5px solid #fff;box-shadow:0 2px 6px rgba(0,0,0,0.35);}" +
                "#drag-pin{" +
                "  position:absolute;left:50%;top:50%;" +
                "  transform:translate(-50%,-100%);" +
                "  z-index:1000;pointer-events:none;" +
                "  display:flex;flex-direction:column;align-items:center;}" +
                "#drag-pin .pin-head{" +
                "  width:28px;height:28px;background:#E91E8C;" +
                "  border-radius:50%;border:3px solid #fff;" +
                "  box-shadow:0 2px 8px rgba(233,30,140,0.5);}" +
                "#drag-pin .pin-tail{" +
                "  width:3px;height:16px;background:#E91E8C;" +
                "  border-radius:0 0 3px 3px;}" +
                "#btn-locate{" +
                "  position:absolute;right:12px;bottom:60px;z-index:1000;" +
                "  width:42px;height:42px;border-radius:50%;border:none;" +
                "  background:#1A1464;color:#fff;font-size:18px;" +
                "  box-shadow:0 2px 8px rgba(0,0,0,0.3);cursor:pointer;}" +
                "#btn-add-pin{" +
                "  position:absolute;left:50%;bottom:12px;" +
                "  transform:translateX(-50%);z-index:1000;" +
                "  padding:8px 20px;border-radius:20px;border:none;" +
                "  background:#E91E8C;color:#fff;font-size:13px;font-weight:bold;" +
                "  box-shadow:0 2px 8px rgba(233,30,140,0.4);cursor:pointer;" +
                "  display:none;}" +
                "</style></head><body>" +
                "<div id='map'></div>" +
                "<div id='drag-pin'>" +
                "  <div class='pin-head'></div>" +
                "  <div class='pin-tail'></div></div>" +
                "<button id='btn-locate' onclick='locateMe()'>&#x2316;</button>" +
                "<button id='btn-add-pin' onclick='addPinPoint()'>+ Tambah titik ini</button>" +
                "<script src='https://unpkg.com/leaflet@1.9.4/dist/leaflet.js'></script>" +
                "<script>" +
                // Base layers
                "var map=L.map('map',{zoomControl:false});" +
                "var osmLayer=L.tileLayer('https://{s}.tile.openstreetmap.org/{z}/{x}/{y}.png'," +
                "{maxZoom:20,attribution:'&copy; OSM',crossOrigin:true});" +
                "var satLayer=L.tileLayer('https://server.arcgisonline.com/ArcGIS/rest/services/World_Imagery/MapServer/tile/{z}/{y}/{x}'," +
                "{maxZoom:19,attribution:'Esri'});" +
                "osmLayer.addTo(map);" +
                "L.control.layers({'Peta':osmLayer,'Satelit':satLayer},null," +
                "{position:'topright'}).addTo(map);" +
                "L.control.zoom({position:'topright'}).addTo(map);" +
                "L.control.scale({metric:true,imperial:false,position:'bottomleft'}).addTo(map);"+
                "map.setView([-6.9,107.6],14);" +
                "var markers=[],polygon=null,tapEnabled=true;" +
                "var myLocMarker=null,myLocCircle=null;" +
                // Tap listener
                "map.on('click',function(e){" +
                "  if(!tapEnabled)return;" +
                "  Android.onMapTap(e.latlng.lat,e.latlng.lng);});" +
                // Drag pin
                "var dragPinActive=false;" +
                "function setDragPin(v){" +
                "  dragPinActive=v;" +
                "  document.getElementById('btn-add-pin').style.display=v?'block':'none';}" +
                "function addPinPoint(){" +
                "  var c=map.getCenter();" +
                "  Android.onMapTap(c.lat,c.lng);}" +
                // Locate me
                "function locateMe(){" +
                "  var btn=document.getElementById('btn-locate');" +
                "  btn.style.opacity='0.5';" +
                "  if(!navigator.geolocation){btn.style.opacity='1';return;}" +
                "  navigator.geolocation.getCurrentPosition(function(p){" +
                "    var ll=L.latLng(p.coords.latitude,p.coords.longitude);" +
                "    map.setView(ll,18);" +
                "    if(myLocMarker)map.removeLayer(myLocMarker);" +
                "    if(myLocCircle)map.removeLayer(myLocCircle);" +
                "    var myIcon=L.divIcon({className:'',iconSize:[20,20],iconAnchor:[10,10]," +
                "      html:'<div style=\"width:20px;height:20px;background:#00C8E0;border:3px solid #fff;" +
                "border-radius:50%;box-shadow:0 2px 6px rgba(0,0,0,.4)\"></div>'});" +
                "    myLocMarker=L.marker(ll,{icon:myIcon,interactive:false}).addTo(map);" +
                "    myLocCircle=L.circle(ll,{radius:p.coords.accuracy," +
                "      color:'#00C8E0',fillColor:'#00C8E0',fillOpacity:0.15,weight:1.5}).addTo(map);" +
                "    btn.style.opacity='1';" +
                "  },function(){btn.style.opacity='1';}," +
                "{enableHighAccuracy:true,timeout:10000});}" +
                "function setMyLocation(lat,lng,acc){" +
                "  var ll=L.latLng(lat,lng);" +
                "  map.setView(ll,18);" +
                "  if(myLocMarker)map.removeLayer(myLocMarker);" +
                "  if(myLocCircle)map.removeLayer(myLocCircle);" +
                "  var myIcon=L.divIcon({className:'',iconSize:[20,20],iconAnchor:[10,10]," +
                "    html:'<div style=\"width:20px;height:20px;background:#00C8E0;border:3px solid #fff;" +
                "border-radius:50%;box-shadow:0 2px 6px rgba(0,0,0,.4)\"></div>'});" +
                "  myLocMarker=L.marker(ll,{icon:myIcon,interactive:false}).addTo(map);" +
                "  myLocCircle=L.circle(ll,{radius:acc," +
                "    color:'#00C8E0',fillColor:'#00C8E0',fillOpacity:0.15,weight:1.5}).addTo(map);}" +
                // Update points
                "function updatePoints(pts){" +
                "  markers.forEach(function(m){map.removeLayer(m);});markers=[];" +
                "  if(polygon){map.removeLayer(polygon);polygon=null;}" +
                "  pts.forEach(function(p,i){" +
                "    var icon=L.divIcon({className:'point-label'," +
                "html:'<div>'+(i+1)+'</div>',iconSize:[28,28],iconAnchor:[14,14]});" +
                "    markers.push(L.marker([p[0],p[1]],{icon:icon}).addTo(map));" +
                "  });" +
                "  if(pts.length>=2)" +
                "    polygon=L.polygon(pts,{color:'#1A1464',fillColor:'#1A1464'," +
                "fillOpacity:0.15,weight:2}).addTo(map);" +
                "  if(pts.length>=2)" +
                "    map.fitBounds(L.latLngBounds(pts.map(function(p){return[p[0],p[1]];})),{padding:[50,50]});}" +
                "function setTapMode(v){tapEnabled=v;}" +
                "function clearAllPoints(){" +
                "  markers.forEach(function(m){map.removeLayer(m);});markers=[];" +
                "  if(polygon){map.removeLayer(polygon);polygon=null;}}" +
                "</script></body></html>";
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Stops the helper's pending timeout as the activity is destroyed.
        locationHelper.cancelPendingTimeout();
        // A map location request that got no fix yet would otherwise stay registered.
        if (mapLocationCallback != null) {
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(mapLocationCallback);
        }
    }
}
