package com.selvavio.app.ui.tagging;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivityTaggingStep2Binding;
import com.selvavio.app.model.TagPoint;
import com.selvavio.app.util.LocationHelper;
import com.selvavio.app.util.PhotoCaptureHelper;
import com.selvavio.app.util.PhotoWatermark;
import com.selvavio.app.util.TaggingSession;

import java.io.IOException;
import java.util.Locale;

/**
 * Step 2 of the tagging flow. The user marks points of the land area, either from a
 * GPS fix or by picking a spot on an embedded map, and attaches at least one photo to
 * each point before locking it into the TaggingSession. The overview button is only
 * enabled once the session has the minimum number of points.
 */
public class TaggingStep2Activity extends AppCompatActivity {

    private ActivityTaggingStep2Binding binding;
    private TaggingSession session;
    private LocationHelper locationHelper;
    private TagPointAdapter savedPointsAdapter;

    /** Non-null while the user is actively tagging the next point (idle -> active). */
    private TagPoint activePoint;
    /** Coordinates of the active point, also used for the photo watermark. */
    private double activeLat = 0d;
    private double activeLng = 0d;

    /** Whether the location picker is in map mode (second tab) or GPS mode (first tab). */
    private boolean isMapMode = false;
    /** Coordinate currently picked on the map (before being committed to activePoint). */
    private double pickedLat = 0d;
    private double pickedLng = 0d;
    private boolean hasPickedPoint = false;
    /** WebView used by the map picker (null until the map tab is first opened). */
    private android.webkit.WebView mapPickerWebView;
    /** The one-shot request of the map's locate button, removed with the screen. */
    private com.google.android.gms.location.LocationCallback locateCallback;

    /** Path of the photo being captured right now, before watermarking. */
    private String pendingPhotoPath;

    /**
     * Launchers are created as field initializers because registerForActivityResult must be called
     * before the activity reaches STARTED.
     */
    private final ActivityResultLauncher<String> locationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    markCurrentPosition();
                } else {
                    Toast.makeText(this, "Izin lokasi diperlukan untuk menandai posisi GPS.",
                            Toast.LENGTH_LONG).show();
                }
            });

    private final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    launchCamera();
                } else {
                    Toast.makeText(this, "Izin kamera diperlukan untuk mengambil foto.",
                            Toast.LENGTH_LONG).show();
                }
            });

    private final ActivityResultLauncher<Uri> takePictureLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicture(), saved -> {
                if (saved) {
                    // TakePicture reports only whether the file was written, so the target path is
                    // read back from pendingPhotoPath, which launchCamera sets before launching.
                    // The photo goes to whichever point is active when the result arrives, and the
                    // watermark uses activeLat and activeLng as they are at that moment.
                    String photoPath = pendingPhotoPath;
                    if (photoPath != null && activePoint != null) {
                        // Stamp the point's coordinates onto the captured photo.
                        PhotoWatermark.stamp(this, photoPath, activeLat, activeLng,
                                new PhotoWatermark.WatermarkCallback() {
                                    @Override
                                    public void onDone(String watermarkedPath) {
                                        activePoint.addPhoto(watermarkedPath);
                                        refreshActivePhotoList();
                                        hidePhotoError();
                                    }

                                    @Override
                                    public void onError(String message) {
                                        // Keep the raw photo rather than losing it entirely.
                                        activePoint.addPhoto(photoPath);
                                        refreshActivePhotoList();
                                        hidePhotoError();
                                    }
                                });
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaggingStep2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        session = TaggingSession.getInstance();
        locationHelper = new LocationHelper(this);

        binding.tvStepLabel.setText(getString(R.string.tagging_step_label, 2, 3));
        binding.progressBar.setSteps(3, 2);

        setupSavedPointsList();
        setupListeners();
        refreshUi();
    }

    private void setupSavedPointsList() {
        savedPointsAdapter = new TagPointAdapter(session.getPoints(), this::confirmDeleteSavedPoint);
        binding.rvSavedPoints.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSavedPoints.setAdapter(savedPointsAdapter);
    }

    private void setupListeners() {
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnMarkPosition.setOnClickListener(v -> requestLocationAndMark());

        // ── Tab switcher: GPS (1) / Peta (2) ─────────────────────────
        binding.tabGps.setOnClickListener(v -> setMapMode(false));
        binding.tabMap.setOnClickListener(v -> setMapMode(true));
        binding.btnConfirmMapPoint.setOnClickListener(v -> confirmMapPoint());
        binding.btnLocateOnMap.setOnClickListener(v -> locateMeOnMap());

        binding.btnTakePhoto.setOnClickListener(v -> requestTakePhoto());
        binding.btnAddNextTag.setOnClickListener(v -> lockActivePointAndContinue());
        binding.btnFinishOverview.setOnClickListener(v -> {
            // Ignore taps while the minimum number of points isn't reached.
            if (!binding.btnFinishOverview.isEnabled()) {
                return;
            }
            lockActivePointThenGoToOverview();
        });
    }

    private void requestLocationAndMark() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
            return;
        }
        markCurrentPosition();
    }

    private void showMiniMap(double lat, double lng, float accuracy) {
        // Replace the "tap to mark" card in-place - no pop-up.
        binding.cardTagTarget.setVisibility(View.GONE);
        binding.layoutMiniMap.setVisibility(View.VISIBLE);

        // Accuracy readout
        String accText = accuracy > 0
                ? String.format(Locale.US, "GPS Lock ±%.1f m", accuracy)
                : "GPS Lock";
        // An accuracy of 0 or less hides the ± readout, which is why confirmMapPoint passes 0f; an
        // accuracy of 4.27f shows "GPS Lock ±4.3 m".
        binding.tvMapAccuracy.setText(accText);

        // Coordinate readout (monospace)
        try {
            binding.tvMapCoord.setText(String.format(Locale.US, "%.5f, %.5f", lat, lng));
        } catch (Exception ignored) {}
    }

    // ── GPS / Map tab switcher ─────────────────────────────────────────
    private void setMapMode(boolean mapMode) {
        isMapMode = mapMode;
        // Every tab switch drops the previous pick, so confirming a map point always needs a
        // selection made in the current map session.
        hasPickedPoint = false;
        pickedLat = 0d;
        pickedLng = 0d;

        if (mapMode) {
            // Activate Peta tab (right)
            binding.tabMap.setBackgroundResource(R.drawable.bg_button_primary);
            binding.tabMap.setTextColor(getColor(R.color.white));
            binding.tabGps.setBackgroundResource(android.R.color.transparent);
            binding.tabGps.setTextColor(getColor(R.color.text_secondary));

            binding.layoutMapPicker.setVisibility(View.VISIBLE);
            binding.btnMarkPosition.setVisibility(View.GONE);
            // Disable confirm until a pick is made
            binding.btnConfirmMapPoint.setEnabled(false);
            binding.btnConfirmMapPoint.setAlpha(0.5f);

            initMapPicker();
        } else {
            // GPS tab active
            binding.tabGps.setBackgroundResource(R.drawable.bg_button_primary);
            binding.tabGps.setTextColor(getColor(R.color.white));
            binding.tabMap.setBackgroundResource(android.R.color.transparent);
            binding.tabMap.setTextColor(getColor(R.color.text_secondary));

            binding.layoutMapPicker.setVisibility(View.GONE);
            binding.btnMarkPosition.setVisibility(View.VISIBLE);
        }
    }

    // ── Embedded Leaflet map picker ────────────────────────────────────
    private void initMapPicker() {
        if (mapPickerWebView != null) {
            // Re-center to existing point
            if (activeLat != 0d) {
                // Reuses the page that is already loaded; map, mk and upd are globals from
                // buildMapPickerHtml. upd() also reports back through the bridge, which re-enables
                // the confirm button that setMapMode has just disabled.
                mapPickerWebView.evaluateJavascript(
                    "map.setView([" + activeLat + "," + activeLng + "],17);" +
                    "mk.setLatLng([" + activeLat + "," + activeLng + "]);" +
                    "upd({lat:" + activeLat + ",lng:" + activeLng + "});",
                    null);
            }
            return;
        }

        android.webkit.WebView wv = binding.webViewMapPicker;
        mapPickerWebView = wv;

        android.webkit.WebSettings ws = wv.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setGeolocationEnabled(true); // enable HTML5 navigator.geolocation
        ws.setGeolocationDatabasePath(getFilesDir().getPath());

        wv.setWebChromeClient(new android.webkit.WebChromeClient() {
            // invoke(origin, true, false) allows the request without retaining the decision, so
            // this prompt callback runs again on later geolocation requests.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                    android.webkit.GeolocationPermissions.Callback callback) {
                // Immediately grant geolocation permission to the embedded map
                callback.invoke(origin, true, false);
            }
        });

        // With no active point the map opens on a fixed default center at zoom 12; with one it
        // opens on that point at zoom 17.
        double lat = (activeLat != 0d) ? activeLat : -6.9d;
        double lng = (activeLng != 0d) ? activeLng : 107.6d;
        int zoom = (activeLat != 0d) ? 17 : 12;

        // If no existing point: try the last known native location and, once it arrives,
        // reload the map centered on it.
        if (activeLat == 0d && hasLocationPermission()) {
            com.google.android.gms.location.LocationServices
                    .getFusedLocationProviderClient(this)
                    .getLastLocation()
                    .addOnSuccessListener(location -> {
                        if (location != null) {
                            String html = buildMapPickerHtml(
                                    location.getLatitude(), location.getLongitude(), 17);
                            // The bridge is added before the load because WebView exposes a new
                            // interface only to pages loaded after it is added.
                            wv.addJavascriptInterface(new MapPickerBridge(), "AndroidBridge");
                            // The https base URL gives the inline page an https origin, the secure
                            // context navigator.geolocation needs; the Leaflet files and tiles are
                            // fetched by absolute URL.
                            wv.loadDataWithBaseURL("https://unpkg.com", html,
                                    "text/html", "utf-8", null);
                        }
                        // If null (no last fix) the default map loaded below stays
                    });
        }

        // Build HTML with resolved center (or default center as fallback).
        String html = buildMapPickerHtml(lat, lng, zoom);
        wv.addJavascriptInterface(new MapPickerBridge(), "AndroidBridge");
        wv.loadDataWithBaseURL("https://unpkg.com", html, "text/html", "utf-8", null);
    }

    /** JS bridge: called from Leaflet when the user picks or drags to a point on the map. */
    private class MapPickerBridge {
        @android.webkit.JavascriptInterface
        public void onPointSelected(double lat, double lng) {
            // JavascriptInterface methods run on a WebView background thread, not the main thread,
            // so only the fields are set here and every view change is posted through
            // runOnUiThread. upd() calls this on every drag step, so it fires many times per drag
            // and the last call wins.
            pickedLat = lat;
            pickedLng = lng;
            hasPickedPoint = true;
            runOnUiThread(() -> {
                // Seven decimals match the toFixed(7) rounding done in upd(); a drag to
                // 107.609123456 arrives here as 107.6091235.
                binding.tvPickedCoord.setText(String.format(Locale.US, "%.7f, %.7f", lat, lng));
                binding.tvPickedCoord.setVisibility(View.VISIBLE);
                binding.btnConfirmMapPoint.setEnabled(true);
                binding.btnConfirmMapPoint.setAlpha(1.0f);
            });
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Builds the HTML string for the map picker WebView with the given center coordinates.
     * Used by both the last-known-location path and the default path of initMapPicker.
     */
    private String buildMapPickerHtml(double lat, double lng, int zoom) {
        // Coordinates are joined by plain string concatenation, which uses Double.toString and
        // always writes a dot decimal separator whatever the device locale, so the numbers stay
        // valid JavaScript. upd() runs once when the page loads, so the initial center counts as a
        // pick at once and enables the confirm button without a tap. In locateMe(), maximumAge 0
        // rules out a cached position, and after 10000 ms the button falls back to its failure
        // state.
        return "<!DOCTYPE html><html><head>"
                + "<meta name='viewport' content='width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no'>"
                + "<link rel='stylesheet' href='https://unpkg.com/leaflet@1.9.4/dist/leaflet.css'>"
                + "<style>*{margin:0;padding:0;box-sizing:border-box}html,body,#map{width:100%;height:100%}"
                + ".ib{position:absolute;bottom:8px;left:50%;transform:translateX(-50%);"
                + "background:rgba(255,255,255,.92);padding:5px 12px;border-radius:20px;"
                + "font-size:12px;font-family:monospace;z-index:1000;white-space:nowrap;"
                + "box-shadow:0 2px 6px rgba(0,0,0,.2)}</style></head><body>"
                + "<div id='map'></div>"
                + "<div class='ib' id='cb'>Klik peta atau drag marker untuk pilih titik</div>"
                + "<button id='btnLocate' onclick='locateMe()' style='"
                + "position:absolute;top:10px;right:10px;z-index:1000;"
                + "width:40px;height:40px;border-radius:50%;border:2px solid #fff;"
                + "background:#1A1464;cursor:pointer;font-size:18px;'>"
                + "&#x2316;</button>"  // ⌖ crosshair
                + "<script src='https://unpkg.com/leaflet@1.9.4/dist/leaflet.js'></script>"
                + "<script>"
                + "var map=L.map('map',{zoomControl:true,attributionControl:false});"
                + "L.tileLayer('https://{s}.tile.openstreetmap.org/{z}/{x}/{y}.png',{maxZoom:21})"
                + ".addTo(map);"
                + "map.setView([" + lat + "," + lng + "]," + zoom + ");"
                // SVG pin marker using divIcon
                + "var icon=L.divIcon({className:'',iconSize:[24,36],iconAnchor:[12,36],"
                + "html:'<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"24\" height=\"36\" viewBox=\"0 0 24 36\">"
                + "<circle cx=\"12\" cy=\"12\" r=\"10\" fill=\"#1A1464\" stroke=\"#fff\" stroke-width=\"2\"/>"
                + "<line x1=\"12\" y1=\"22\" x2=\"12\" y2=\"36\" stroke=\"#1A1464\" stroke-width=\"3\"/>"
                + "</svg>'});"
                + "var mk=L.marker([" + lat + "," + lng + "],{draggable:true,icon:icon}).addTo(map);"
                // Shared update function
                + "function upd(ll){"
                + "var la=ll.lat.toFixed(7),ln=ll.lng.toFixed(7);"
                + "document.getElementById('cb').textContent=la+', '+ln;"
                + "if(window.AndroidBridge)AndroidBridge.onPointSelected(parseFloat(la),parseFloat(ln));"
                + "}"
                + "map.on('click',function(e){mk.setLatLng(e.latlng);upd(e.latlng);});"
                + "mk.on('dragend',function(e){upd(e.target.getLatLng());});"
                + "mk.on('drag',function(e){upd(e.target.getLatLng());});"
                + "upd({lat:" + lat + ",lng:" + lng + "});"
                // Locate-me: request GPS and move map before letting user pick
                + "function locateMe(){"
                + "var btn=document.getElementById('btnLocate');"
                + "btn.textContent='\u27f3';btn.style.opacity='0.6';"
                + "if(!navigator.geolocation){btn.textContent='\u2717';return;}"
                + "navigator.geolocation.getCurrentPosition(function(p){"
                + "var ll=L.latLng(p.coords.latitude,p.coords.longitude);"
                + "map.setView(ll,18);mk.setLatLng(ll);upd(ll);"
                + "btn.textContent='\u2316';btn.style.opacity='1';"
                // Draw accuracy circle
                + "L.circle(ll,{radius:p.coords.accuracy,color:'#00C8E0',"
                + "fillColor:'#00C8E0',fillOpacity:0.15,weight:1.5}).addTo(map);"
                + "},function(){btn.textContent='\u2717';btn.style.opacity='1';},"
                + "{enableHighAccuracy:true,timeout:10000,maximumAge:0});"
                + "}"
                + "</script></body></html>";
    }

    /**
     * Moves the map picker to a native GPS fix: the last known location if it is
     * accurate enough, otherwise a single fresh location update.
     */
    private void locateMeOnMap() {
        if (!hasLocationPermission()) {
            Toast.makeText(this, "Izin lokasi diperlukan.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button stays disabled until moveMapToLocation or the failure listener below
        // re-enables it.
        binding.btnLocateOnMap.setEnabled(false);
        binding.btnLocateOnMap.setText("⟳");

        com.google.android.gms.location.FusedLocationProviderClient fused =
                com.google.android.gms.location.LocationServices
                        .getFusedLocationProviderClient(this);

        // Fast path: last known location
        fused.getLastLocation().addOnSuccessListener(location -> {
            // The last known fix is used only when its accuracy is under 50 m; a missing or
            // coarser fix falls through to a single fresh high-accuracy request.
            if (location != null && location.getAccuracy() < 50f) {
                moveMapToLocation(location.getLatitude(), location.getLongitude(),
                        location.getAccuracy());
            } else {
                // Request a fresh fix
                com.google.android.gms.location.LocationRequest req =
                        new com.google.android.gms.location.LocationRequest.Builder(
                                com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY,
                                1000L)
                                .setMaxUpdates(1)
                                .build();
                // setMaxUpdates(1) ends the request after one result, and the callback removes
                // itself as well, so the 1000 ms interval only matters until the first fix.
                // Results arrive on the main looper, so moveMapToLocation can touch views
                // directly.
                locateCallback = new com.google.android.gms.location.LocationCallback() {
                    @Override
                    public void onLocationResult(
                            com.google.android.gms.location.LocationResult result) {
                        android.location.Location loc = result.getLastLocation();
                        if (loc != null) {
                            moveMapToLocation(loc.getLatitude(), loc.getLongitude(),
                                    loc.getAccuracy());
                        }
                        fused.removeLocationUpdates(this);
                    }
                };
                fused.requestLocationUpdates(req, locateCallback, getMainLooper());
            }
        }).addOnFailureListener(e -> {
            binding.btnLocateOnMap.setEnabled(true);
            binding.btnLocateOnMap.setText("📍");
            Toast.makeText(this, "Gagal mendapat lokasi.", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * Calls map.setView + mk.setLatLng on the already-loaded Leaflet map via JS.
     * Uses the global `map`, `mk` and `upd` defined in the map picker HTML.
     */
    private void moveMapToLocation(double lat, double lng, float accuracy) {
        if (mapPickerWebView == null) return;
        // upd() refreshes the coordinate bar and reports the new position through
        // the Android bridge (onPointSelected).
        String js = String.format(Locale.US,
            "(function(){" +
            "var ll=L.latLng(%f,%f);" +
            "map.setView(ll,18);" +
            "mk.setLatLng(ll);" +
            "upd(ll);" +           // update coordinate bar inside HTML
            // Draw an accuracy circle
            "L.circle(ll,{radius:%f,color:'#00C8E0',fillColor:'#00C8E0',"
            + "fillOpacity:0.2,weight:2}).addTo(map);" +
            "})()",
            lat, lng, accuracy);
        mapPickerWebView.evaluateJavascript(js, null);
        binding.btnLocateOnMap.setEnabled(true);
        binding.btnLocateOnMap.setText("📍");
    }


    private void confirmMapPoint() {
        if (!hasPickedPoint) return;

        // Set raw values and create active point
        activeLat = pickedLat;
        activeLng = pickedLng;
        // This replaces any active point that has not been locked yet, so photos attached to it
        // are dropped.
        activePoint = new TagPoint(pickedLat, pickedLng);

        // Reveal the point card (same transition as GPS mode)
        showActivePointCard();

        // Show mini-map preview
        showMiniMap(pickedLat, pickedLng, 0f);   // 0f accuracy = no accuracy readout

        Toast.makeText(this,
                String.format(Locale.US, "Titik dipilih: %.6f, %.6f", pickedLat, pickedLng),
                Toast.LENGTH_SHORT).show();
    }

    private void markCurrentPosition() {
        // Show the "tap to mark" card again while a fix is being acquired.
        binding.cardTagTarget.setVisibility(View.VISIBLE);
        binding.layoutMiniMap.setVisibility(View.GONE);
        // Disabling the mark button while a fix is pending keeps a second request from starting
        // mid-lookup.
        setMarkingLoading(true);
        locationHelper.getCurrentLocation(new LocationHelper.LocationResultCallback() {
            @Override
            public void onLocationFound(double latitude, double longitude, float accuracyMeters) {
                setMarkingLoading(false);
                activeLat = latitude;
                activeLng = longitude;
                // As with a map pick, a new fix replaces an unlocked active point together with
                // its photos.
                activePoint = new TagPoint(latitude, longitude);
                showActivePointCard();
                showMiniMap(latitude, longitude, accuracyMeters);
            }

            @Override
            public void onLocationFailed(String reason) {
                setMarkingLoading(false);
                new AlertDialog.Builder(TaggingStep2Activity.this)
                        .setTitle(getString(R.string.error_location_failed_title))
                        .setMessage(reason)
                        .setPositiveButton("OK", null)
                        .show();
            }
        });
    }

    private void setMarkingLoading(boolean loading) {
        binding.btnMarkPosition.setEnabled(!loading);
        binding.ivMarkIcon.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
        binding.progressMarking.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.tvMarkButtonText.setText(loading
                ? getString(R.string.action_getting_location)
                : getString(R.string.action_mark_position));
    }

    /** Swaps the idle "tap to mark" card for the active-point card while tagging a point. */
    private void showActivePointCard() {
        // The active point is not in the session yet, so its number is one past the saved count;
        // with 2 saved points it shows 3.
        int nextIndex = session.getPointCount() + 1;
        binding.cardTagTarget.setVisibility(View.GONE);
        binding.cardLatestPoint.setVisibility(View.VISIBLE);
        binding.tvLatestNumber.setText(String.valueOf(nextIndex));
        binding.tvLatestTitle.setText(getString(R.string.tag_position_number, nextIndex));
        binding.tvLatestCoordinates.setText(activePoint.formatCoordinates());
        refreshActivePhotoList();
    }

    private void refreshActivePhotoList() {
        if (activePoint == null) {
            return;
        }
        binding.tvPhotoCountLabel.setText(getString(R.string.photo_count_label, activePoint.getPhotoCount()));

        // The adapter is rebuilt on every refresh, so the delete callback always resolves
        // positions against the current photo list.
        PhotoThumbnailAdapter adapter = new PhotoThumbnailAdapter(activePoint.getPhotoFilePaths(),
                position -> {
                    activePoint.removePhoto(activePoint.getPhotoFilePaths().get(position));
                    refreshActivePhotoList();
                });
        binding.rvPhotos.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvPhotos.setAdapter(adapter);
    }

    private void lockActivePointAndContinue() {
        // Without an active point there is nothing to lock, so the tap does nothing.
        if (activePoint == null) {
            return;
        }
        // A point needs at least one photo before it can be locked in.
        if (activePoint.getPhotoCount() == 0) {
            showPhotoError();
            return;
        }

        session.addPoint(activePoint);
        activePoint = null;
        // The saved list is redrawn after the add, and refreshUi then recomputes the next point
        // number and the finish button from the new count.
        savedPointsAdapter.notifyDataSetChanged();
        binding.rvSavedPoints.setVisibility(View.VISIBLE);

        // Return to idle: back to the "mark this position" card, ready for the next point.
        binding.cardLatestPoint.setVisibility(View.GONE);
        binding.cardTagTarget.setVisibility(View.VISIBLE);

        refreshUi();
    }

    /** "Selesai dan Simpan Area": also locks in an in-progress point, if any, then goes to overview. */
    private void lockActivePointThenGoToOverview() {
        // The unlocked point is committed before the minimum check, so it counts toward the
        // minimum, and it stays in the session even if the check then fails.
        if (activePoint != null) {
            if (activePoint.getPhotoCount() == 0) {
                showPhotoError();
                return;
            }
            lockActivePointAndContinue();
        }
        if (!session.hasMinimumPoints()) {
            Toast.makeText(this, getString(R.string.min_points_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, TaggingStep3Activity.class));
    }

    private void showPhotoError() {
        binding.tvPhotoError.setText(getString(R.string.error_min_one_photo));
        binding.tvPhotoError.setVisibility(View.VISIBLE);
    }

    private void hidePhotoError() {
        binding.tvPhotoError.setVisibility(View.GONE);
    }

    private void confirmDeleteSavedPoint(int position) {
        // position is fixed when the dialog opens. The message shows it 1-based, so position 0
        // reads as point 1.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.dialog_remove_point_title))
                .setMessage(getString(R.string.dialog_remove_point_message, position + 1))
                .setNegativeButton(getString(R.string.action_cancel), null)
                .setPositiveButton(getString(R.string.action_delete), (dialog, which) -> {
                    session.removePointAt(position);
                    savedPointsAdapter.notifyDataSetChanged();
                    binding.rvSavedPoints.setVisibility(
                            session.getPointCount() > 0 ? View.VISIBLE : View.GONE);
                    refreshUi();
                })
                .show();
    }

    private void refreshUi() {
        int nextIndex = session.getPointCount() + 1;
        binding.tvTargetTitle.setText(getString(R.string.tag_position_number, nextIndex));

        // This enabled state is the same gate the finish button's click listener checks, so it
        // must be recomputed after every add or delete.
        boolean canFinish = session.hasMinimumPoints();
        binding.btnFinishOverview.setEnabled(canFinish);
        binding.btnFinishOverview.setBackgroundResource(canFinish
                ? R.drawable.bg_button_primary
                : R.drawable.bg_button_disabled);
        binding.tvMinPointsHint.setVisibility(canFinish ? View.GONE : View.VISIBLE);
        binding.tvFinishButtonText.setText(canFinish
                ? getString(R.string.action_finish_overview)
                : getString(R.string.action_overview));

        binding.rvSavedPoints.setVisibility(
                session.getPointCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /** Opens the device camera to take a photo for the active point. */
    private void requestTakePhoto() {
        // Photos only attach to an active point, so the camera is not opened before a position is
        // marked or picked.
        if (activePoint == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
            return;
        }
        launchCamera();
    }

    private void launchCamera() {
        try {
            PhotoCaptureHelper.CapturedFile captured = PhotoCaptureHelper.createPhotoFile(this);
            pendingPhotoPath = captured.file.getAbsolutePath();
            takePictureLauncher.launch(captured.uri);
        } catch (IOException e) {
            Toast.makeText(this, "Gagal menyiapkan kamera.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancel any pending location timeout.
        locationHelper.cancelPendingTimeout();
        // A locate request that got no fix yet would otherwise stay registered.
        if (locateCallback != null) {
            com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this)
                    .removeLocationUpdates(locateCallback);
        }
    }
}
