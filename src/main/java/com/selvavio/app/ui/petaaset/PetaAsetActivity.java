/*
 * Shows land parcels on a WebView map and in a list under it, and certificate chips, status chips
 * and a text search narrow both views together. loadData fetches the points through HomeRepository
 * into allPoints and calls applyFilters, which builds filteredPoints and hands it to the list
 * adapter and to updateMapPolygons. It then loads a Leaflet or Google Maps page. Once that page
 * finishes loading, updateMapPolygons sends filteredPoints as a JSON array to the page's
 * updateAssets. A tap on a map shape comes back through MapBridge, and a tap on a list row comes
 * back through PetaListAdapter, and both open the bottom sheet for that point. Every call into the
 * page is dropped until onPageFinished sets mapReady.
 */
package com.selvavio.app.ui.petaaset;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivityPetaAsetBinding;
import com.selvavio.app.model.AssetSummary;
import com.selvavio.app.model.HomeSummary;
import com.selvavio.app.model.MapPoint;
import com.selvavio.app.model.TagPoint;
import com.selvavio.app.network.HomeRepository;
import com.selvavio.app.ui.assetdetail.AssetDetailActivity;
import com.selvavio.app.ui.home.AssetCardAdapter;
import com.selvavio.app.ui.ukurbidang.UkurBidangActivity;
import com.selvavio.app.util.SessionManager;

import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PetaAsetActivity extends AppCompatActivity {

    private ActivityPetaAsetBinding binding;
    private SessionManager sessionManager;
    private BottomSheetBehavior<View> bottomSheetBehavior;
    private PetaListAdapter listAdapter;

    /**
     * Holds every point from the last successful load; each filter pass starts from this list.
     */
    private List<MapPoint> allPoints = new ArrayList<>();
    /**
     * Replaced by a new list on every applyFilters call. The adapter receives this same list
     * object, and MapBridge looks up tapped ids in it.
     */
    private List<MapPoint> filteredPoints = new ArrayList<>();

    /**
     * Both are set from the repository callback before loadMapHtml reads them, and they decide
     * which map page gets built.
     */
    private String mapProvider = "leaflet";
    private String googleMapsKey = "";

    /**
     * An empty string means that field is not filtered. Non-empty values are compared
     * case-insensitively in applyFilters.
     */
    private String activeCertFilter   = "";
    private String activeStatusFilter = "";
    /**
     * Stored already trimmed and lowercased, so applyFilters only has to lowercase the text it
     * searches.
     */
    private String searchQuery        = "";

    /**
     * Becomes true only in onPageFinished, and nothing here resets it. evalJs and
     * updateMapPolygons check it, so no script runs before the page has defined its functions.
     */
    private boolean mapReady = false;

    /**
     * The certColor mapping uses these and sends them to the page as each asset's color.
     * PetaListAdapter repeats the same values for its badges.
     */
    private static final String COLOR_SHM    = "#4CAF82";
    private static final String COLOR_HGB    = "#F2A44A";
    private static final String COLOR_AJB    = "#E57373";
    private static final String COLOR_GIRIK  = "#BA68C8";
    private static final String COLOR_DEFAULT= "#5B9BD5";

    public static Intent newIntent(Context ctx) {
        return new Intent(ctx, PetaAsetActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPetaAsetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        sessionManager = SessionManager.getInstance(this);
        setupToolbar();
        setupSearch();
        setupFilterChips();
        setupMap();
        setupBottomSheet();
        setupList();
        // The order matters. setupList must come before loadData because applyFilters calls
        // listAdapter.updateData. setupMap must come before loadMapHtml so that the bridge and
        // onPageFinished are in place when the page loads.
        loadData();
    }

    // ─── Toolbar ─────────────────────────────────────────────────────────────

    private void setupToolbar() {
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnFilter.setOnClickListener(v -> toggleFilterPanel());
        // evalJs drops this call until the map page has finished loading.
        binding.btnLocate.setOnClickListener(v -> evalJs("locateMe()"));
    }

    private void toggleFilterPanel() {
        // Only VISIBLE counts as shown, so a panel in any other state becomes VISIBLE on tap.
        boolean visible = binding.filterPanel.getVisibility() == View.VISIBLE;
        binding.filterPanel.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    // ─── Search ──────────────────────────────────────────────────────────────

    private void setupSearch() {
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) {
                // Each edit re-runs the whole filter, which rebuilds the list and redraws the map.
                searchQuery = s.toString().trim().toLowerCase();
                applyFilters();
            }
        });
    }

    // ─── Filter Chips ─────────────────────────────────────────────────────────

    private void setupFilterChips() {
        TextView[] certChips = {
                binding.chipTipeAll, binding.chipShm,
                binding.chipHgb, binding.chipAjb, binding.chipGirik
        };
        // The values line up index by index with certChips, and the empty first entry belongs to
        // the "all" chip. Each non-empty value must equal its chip's label text exactly, because
        // updateChipGroup highlights by comparing label text to the value.
        String[] certValues = {"", "SHM", "HGB", "AJB", "Girik"};
        setupChipGroup(certChips, certValues, true);

        TextView[] statusChips = {
                binding.chipStatusAll, binding.chipAktif,
                binding.chipProses, binding.chipSengketa
        };
        String[] statusValues = {"", "Aktif", "Proses", "Sengketa"};
        setupChipGroup(statusChips, statusValues, false);
    }

    /**
     * isCert chooses which of the two filter fields a tap writes to. The chips and values arrays
     * must have the same length and order.
     */
    private void setupChipGroup(TextView[] chips, String[] values, boolean isCert) {
        for (int i = 0; i < chips.length; i++) {
            // Each chip's lambda captures its own value through this final local copy.
            final String val = values[i];
            chips[i].setOnClickListener(v -> {
                if (isCert) activeCertFilter = val;
                else activeStatusFilter = val;
                updateChipGroup(chips, val);
                applyFilters();
                binding.filterPanel.setVisibility(View.GONE);
            });
        }
        // Starts with the "all" chip highlighted, which matches the empty filter strings the
        // fields start with.
        updateChipGroup(chips, "");
    }

    private void updateChipGroup(TextView[] chips, String selected) {
        for (TextView chip : chips) {
            // The "all" chip is labelled "Semua" and stands for an empty filter value
            boolean active = chip.getText().toString().equals(selected.isEmpty() ? "Semua" : selected);
            chip.setBackgroundResource(active ? R.drawable.bg_chip_active : R.drawable.bg_chip_inactive);
            chip.setTextColor(getColor(active ? R.color.white : R.color.text_secondary));
        }
    }

    /**
     * A point is kept only if it passes every active test. For example, with cert "SHM", status
     * empty and query "jal", an SHM point is kept when its name, code or location contains "jal"
     * in any letter case.
     */
    private void applyFilters() {
        filteredPoints = new ArrayList<>();
        for (MapPoint p : allPoints) {
            if (!activeCertFilter.isEmpty()) {
                // A null type is treated as empty, so it never matches a non-empty certificate
                // filter. Status is handled the same way below.
                String ct = p.getCertificateType() != null ? p.getCertificateType() : "";
                if (!ct.equalsIgnoreCase(activeCertFilter)) continue;
            }
            if (!activeStatusFilter.isEmpty()) {
                String sn = p.getStatusName() != null ? p.getStatusName() : "";
                if (!sn.equalsIgnoreCase(activeStatusFilter)) continue;
            }
            if (!searchQuery.isEmpty()) {
                // Name, code and formatted location are joined with single spaces before matching.
                // A query can therefore span the end of one part and the start of the next.
                String searchStr = (p.getName() + " " + (p.getCode() != null ? p.getCode() : "") + " " + p.formatLocation()).toLowerCase();
                if (!searchStr.contains(searchQuery)) continue;
            }
            filteredPoints.add(p);
        }
        // The count is that of the filtered points, not of all loaded points.
        binding.tvSubtitle.setText(filteredPoints.size() + " bidang ditampilkan");
        // This does nothing until the page is ready. onPageFinished later draws whatever
        // filteredPoints holds at that moment.
        updateMapPolygons();
        listAdapter.updateData(filteredPoints);
    }

    // ─── Map ─────────────────────────────────────────────────────────────────

    private void setupMap() {
        WebSettings s = binding.webViewMap.getSettings();
        // JavaScript must be on for the map scripts to run and for evaluateJavascript to work.
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        // The page reaches MapBridge as the global Android object and calls its onAssetClick.
        binding.webViewMap.addJavascriptInterface(new MapBridge(), "Android");
        binding.webViewMap.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                // This is the first moment the page's updateAssets exists. Drawing here picks up
                // any filtering done while the page was still loading.
                mapReady = true;
                updateMapPolygons();
            }
        });
        // Grants the page's geolocation request, which locateMe makes.
        binding.webViewMap.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants the request for this origin without retaining the decision (allow true,
                // retain false).
                callback.invoke(origin, true, false);
            }
        });
    }

    private void loadMapHtml() {
        // Falls back to Leaflet when the key is empty, even if the provider is "google".
        String html = (mapProvider.equals("google") && !googleMapsKey.isEmpty())
                ? buildGoogleMapsHtml() : buildLeafletHtml();
        // The built string is loaded with this https base URL as the page origin, which its
        // relative resolution uses.
        binding.webViewMap.loadDataWithBaseURL("https://unpkg.com", html, "text/html", "UTF-8", null);
    }

    private void evalJs(String fn) {
        // Calls made before mapReady are discarded, not queued.
        if (mapReady) binding.webViewMap.evaluateJavascript(fn, null);
    }

    /**
     * Builds the JSON by hand, one object per filtered point. For example, id 7, type SHM, lat
     * 1.5, lng 2.25 and two vertices gives
     * {"id":7,"color":"#4CAF82","lat":1.5000000,"lng":2.2500000,"poly":[[..],[..]]}.
     */
    private void updateMapPolygons() {
        if (!mapReady) return;
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < filteredPoints.size(); i++) {
            MapPoint pt = filteredPoints.get(i);
            if (i > 0) json.append(",");
            json.append("{\"id\":").append(pt.getId()).append(",");
            json.append("\"color\":\"").append(certColor(pt.getCertificateType())).append("\",");
            // The lat and lng keys are left out when either value is null, so the page draws no
            // marker for that point.
            if (pt.getLatitude() != null && pt.getLongitude() != null) {
                // Locale.US forces a dot as the decimal separator. In a locale that uses a comma,
                // the number would split into two JSON values.
                json.append("\"lat\":").append(String.format(Locale.US, "%.7f", pt.getLatitude())).append(",");
                json.append("\"lng\":").append(String.format(Locale.US, "%.7f", pt.getLongitude())).append(",");
            }
            json.append("\"poly\":[");
            // Expects a non-null list, which may be empty. The page draws a polygon only when
            // there are three or more vertices.
            List<TagPoint> pts = pt.getPolygonPoints();
            for (int j = 0; j < pts.size(); j++) {
                if (j > 0) json.append(",");
                json.append("[").append(String.format(Locale.US, "%.7f", pts.get(j).getLatitude()))
                  .append(",").append(String.format(Locale.US, "%.7f", pts.get(j).getLongitude())).append("]");
            }
            json.append("]}");
        }
        json.append("]");
        // The array goes in as a literal argument, and updateAssets removes every previously drawn
        // shape before drawing these.
        evalJs("updateAssets(" + json + ")");
    }

    /**
     * Matches upper-cased, so "shm" and "SHM" get the same color. Null and unknown types get the
     * default color.
     */
    private String certColor(String cert) {
        if (cert == null) return COLOR_DEFAULT;
        switch (cert.toUpperCase()) {
            case "SHM":   return COLOR_SHM;
            case "HGB":   return COLOR_HGB;
            case "AJB":   return COLOR_AJB;
            case "GIRIK": return COLOR_GIRIK;
            default:      return COLOR_DEFAULT;
        }
    }

    // ─── Bottom Sheet ─────────────────────────────────────────────────────────

    private void setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet);
        // Starts hidden with zero peek height, so the sheet appears only through showBottomSheet.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetBehavior.setPeekHeight(0);
        binding.btnCloseSheet.setOnClickListener(v ->
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN));
    }

    /**
     * Rebinds every field and replaces every button listener on each call, so the buttons always
     * act on the most recently shown point.
     */
    private void showBottomSheet(MapPoint pt) {
        binding.tvSheetCert.setText(pt.getCertificateType() != null ? pt.getCertificateType() : "-");
        setGradientBg(binding.tvSheetCert, pt.getCertificateType());
        binding.tvSheetName.setText(pt.getName());
        binding.tvSheetStatus.setText(pt.getStatusName() != null ? pt.getStatusName() : "");
        binding.tvSheetLocation.setText(pt.formatLocation());
        binding.tvSheetCode.setText(pt.getCode() != null ? "No. " + pt.getCode() : "");
        binding.tvSheetArea.setText(formatArea(pt.getAreaSize(), pt.getAreaUnit()));
        binding.tvSheetValue.setText(AssetCardAdapter.formatRupiahShort(pt.getEstimatedValue()));

        binding.btnSheetNavigate.setOnClickListener(v -> openNavigation(pt));
        binding.btnSheetUkur.setOnClickListener(v ->
                startActivity(new Intent(this, UkurBidangActivity.class)));
        binding.btnSheetDetail.setOnClickListener(v ->
                startActivity(AssetDetailActivity.newIntent(this, pt.getId(), pt.getName())));
        binding.btnSheetFullMap.setOnClickListener(v -> {
            if (pt.getLatitude() != null && pt.getLongitude() != null) {
                // Flies to zoom 17 when coordinates exist, which is closer than the 16 used for
                // list taps. It then hides the sheet either way.
                evalJs("flyTo(" + String.format(Locale.US, "%.7f", pt.getLatitude()) + ","
                        + String.format(Locale.US, "%.7f", pt.getLongitude()) + ",17)");
            }
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });

        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void openNavigation(MapPoint pt) {
        // Without both coordinates, the button does nothing.
        if (pt.getLatitude() == null || pt.getLongitude() == null) return;
        try {
            // Builds a geo URI with the name as the q label. URLEncoder turns spaces into '+', so
            // "Kebun A" at 1.5, 2.25 gives geo:1.5,2.25?q=1.5,2.25(Kebun+A). The coordinates use
            // plain Double.toString.
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("geo:" + pt.getLatitude() + "," + pt.getLongitude()
                            + "?q=" + pt.getLatitude() + "," + pt.getLongitude()
                            + "(" + URLEncoder.encode(pt.getName(), "UTF-8") + ")"));
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(this, "Tidak ada aplikasi navigasi.", Toast.LENGTH_SHORT).show();
        }
    }

    private void setGradientBg(TextView tv, String cert) {
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[]{Color.parseColor(certColor(cert)), Color.parseColor("#CC" + certColor(cert).substring(1))});
        // Converts 12dp to pixels using the screen density.
        gd.setCornerRadius(12 * getResources().getDisplayMetrics().density);
        tv.setBackground(gd);
        tv.setTextColor(Color.WHITE);
    }

    // ─── List ─────────────────────────────────────────────────────────────────

    private void setupList() {
        // The adapter starts empty and receives data from applyFilters. A row tap opens the sheet
        // and, when coordinates exist, flies the map to zoom 16.
        listAdapter = new PetaListAdapter(new ArrayList<>(), pt -> {
            showBottomSheet(pt);
            if (pt.getLatitude() != null && pt.getLongitude() != null) {
                evalJs("flyTo(" + String.format(Locale.US, "%.7f", pt.getLatitude()) + ","
                        + String.format(Locale.US, "%.7f", pt.getLongitude()) + ",16)");
            }
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(listAdapter);
        binding.rvList.setNestedScrollingEnabled(false);
    }

    // ─── Data ─────────────────────────────────────────────────────────────────

    private void loadData() {
        String token = sessionManager.getToken();
        // With no session token, the screen closes without loading.
        if (token == null) { finish(); return; }
        binding.progressLoading.setVisibility(View.VISIBLE);

        // Both callbacks touch views directly, so they have to arrive on the main thread.
        new HomeRepository().loadHome(token, new HomeRepository.HomeCallback() {
            @Override public void onSuccess(HomeSummary summary, List<AssetSummary> assets,
                                             List<MapPoint> mapPoints, String provider, String key) {
                binding.progressLoading.setVisibility(View.GONE);
                mapProvider   = provider;
                googleMapsKey = key;
                // Replaces the loaded set wholesale with the list the repository hands over.
                allPoints     = mapPoints;
                // A fresh load keeps the chips and search text set at that moment.
                applyFilters();
                // This runs after provider and key are set, because the page choice and the Google
                // script URL read them. Points appear once onPageFinished fires.
                loadMapHtml();
            }
            @Override public void onError(String msg) {
                binding.progressLoading.setVisibility(View.GONE);
                // The map page is not loaded on this path, so the WebView and the list stay empty.
                Toast.makeText(PetaAsetActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    // ─── Helpers ─────────────────────────────────────────────────────────────

    private String formatArea(Double area, String rawUnit) {
        if (area == null) return "-";
        // The Indonesian locale groups thousands with dots, and longValue drops the fraction. For
        // example, 1234.9 with unit "m2" gives "1.234 m²".
        NumberFormat nf = NumberFormat.getInstance(new Locale("id", "ID"));
        // A null unit or "m2" is shown as m², and any other unit is shown as given.
        String unit = "m2".equals(rawUnit) || rawUnit == null ? "m²" : rawUnit;
        return nf.format(area.longValue()) + " " + unit;
    }

    // ─── Leaflet HTML ────────────────────────────────────────────────────────

    private String buildLeafletHtml() {
        // Builds the Leaflet page that defines updateAssets, flyTo and locateMe for evalJs.
        // updateAssets removes all earlier layers and draws a polygon for each asset with three or
        // more vertices. It also draws a round pin wherever lat and lng are truthy, keys the
        // layers 'p'+id and 'm'+id, and fits the view to all drawn coordinates with 40px padding.
        // A click on any shape calls Android.onAssetClick with its id.
        return "<!DOCTYPE html><html><head>"
            + "<meta name='viewport' content='width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no'>"
            + "<link rel='stylesheet' href='https://unpkg.com/leaflet@1.9.4/dist/leaflet.css'/>"
            + "<style>html,body,#map{height:100%;margin:0;padding:0;}"
            + ".cert-pin{display:flex;align-items:center;justify-content:center;"
            + "  width:32px;height:32px;border-radius:50%;border:2.5px solid #fff;"
            + "  font-size:9px;font-weight:bold;color:#fff;box-shadow:0 2px 6px rgba(0,0,0,.35);}"
            + "</style></head><body><div id='map'></div>"
            + "<script src='https://unpkg.com/leaflet@1.9.4/dist/leaflet.js'></script>"
            + "<script>"
            + "var map=L.map('map',{zoomControl:false});"
            + "L.tileLayer('https://{s}.tile.openstreetmap.org/{z}/{x}/{y}.png',{maxZoom:20}).addTo(map);"
            + "map.setView([-2.5,118],5);"
            + "L.control.zoom({position:'topright'}).addTo(map);"
            + "L.control.scale({metric:true,imperial:false,position:'bottomleft'}).addTo(map);"
            // Layer switcher
            + "var osm=L.tileLayer('https://{s}.tile.openstreetmap.org/{z}/{x}/{y}.png',{maxZoom:20});"
            + "var sat=L.tileLayer('https://server.arcgisonline.com/ArcGIS/rest/services/World_Imagery/MapServer/tile/{z}/{y}/{x}',{maxZoom:19});"
            + "var terrain=L.tileLayer('https://stamen-tiles.a.ssl.fastly.net/terrain/{z}/{x}/{y}.jpg',{maxZoom:18});"
            + "osm.addTo(map);"
            + "L.control.layers({'Peta':osm,'Satelit':sat,'Terrain':terrain},null,{position:'topright'}).addTo(map);"
            // Data update
            + "var layers={};"
            + "function updateAssets(assets){"
            + "  Object.values(layers).forEach(function(l){map.removeLayer(l);});"
            + "  layers={};"
            + "  var bounds=[];"
            + "  assets.forEach(function(a){"
            + "    var color=a.color||'#5B9BD5';"
            + "    if(a.poly&&a.poly.length>=3){"
            + "      var poly=L.polygon(a.poly,{color:color,fillColor:color,fillOpacity:0.25,weight:2.5}).addTo(map);"
            + "      poly.on('click',function(){Android.onAssetClick(a.id);});"
            + "      layers['p'+a.id]=poly;"
            + "      a.poly.forEach(function(p){bounds.push(p);});"
            + "    }"
            + "    if(a.lat&&a.lng){"
            + "      var icon=L.divIcon({className:'',html:'<div class=\"cert-pin\" style=\"background:'+color+'\"></div>',"
            + "iconSize:[32,32],iconAnchor:[16,16]});"
            + "      var marker=L.marker([a.lat,a.lng],{icon:icon}).addTo(map);"
            + "      marker.on('click',function(){Android.onAssetClick(a.id);});"
            + "      layers['m'+a.id]=marker;"
            + "      bounds.push([a.lat,a.lng]);"
            + "    }"
            + "  });"
            + "  if(bounds.length>0) map.fitBounds(L.latLngBounds(bounds),{padding:[40,40]});"
            + "}"
            + "function flyTo(lat,lng,zoom){map.flyTo([lat,lng],zoom||16,{duration:0.8});}"
            + "function locateMe(){"
            + "  if(navigator.geolocation){"
            + "    navigator.geolocation.getCurrentPosition(function(pos){"
            + "      map.flyTo([pos.coords.latitude,pos.coords.longitude],16);"
            + "    });"
            + "  }"
            + "}"
            + "</script></body></html>";
    }

    // ─── Google HTML ─────────────────────────────────────────────────────────

    private String buildGoogleMapsHtml() {
        // The Maps script loads async and creates the map in initMap through the callback; a draw
        // that comes before it waits in pending. updateAssets fits bounds whenever the array is
        // non-empty.
        return "<!DOCTYPE html><html><head>"
            + "<meta name='viewport' content='width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no'>"
            + "<style>html,body,#map{height:100%;margin:0;padding:0;}</style></head><body>"
            + "<div id='map'></div><script>"
            + "var map,layers={},pending=null;"
            + "function initMap(){"
            + "  map=new google.maps.Map(document.getElementById('map'),{"
            + "    center:{lat:-2.5,lng:118},zoom:5,"
            + "    mapTypeControl:true,zoomControl:true,streetViewControl:false"
            + "  });"
            + "  if(pending)updateAssets(pending);"
            + "}"
            + "function updateAssets(assets){"
            + "  if(!map){pending=assets;return;}"
            + "  Object.values(layers).forEach(function(l){l.setMap(null);});"
            + "  layers={};"
            + "  var bounds=new google.maps.LatLngBounds();"
            + "  assets.forEach(function(a){"
            + "    var color=a.color||'#5B9BD5';"
            + "    if(a.poly&&a.poly.length>=3){"
            + "      var paths=a.poly.map(function(p){return{lat:p[0],lng:p[1]};});"
            + "      var poly=new google.maps.Polygon({paths:paths,strokeColor:color,strokeWeight:2.5,fillColor:color,fillOpacity:0.25,map:map});"
            + "      poly.addListener('click',function(){Android.onAssetClick(a.id);});"
            + "      layers['p'+a.id]=poly;"
            + "      paths.forEach(function(p){bounds.extend(p);});"
            + "    }"
            + "    if(a.lat&&a.lng){"
            + "      var m=new google.maps.Marker({position:{lat:a.lat,lng:a.lng},map:map,"
            + "        icon:{path:google.maps.SymbolPath.CIRCLE,scale:10,fillColor:color,fillOpacity:1,strokeColor:'#fff',strokeWeight:2}});"
            + "      m.addListener('click',function(){Android.onAssetClick(a.id);});"
            + "      layers['m'+a.id]=m;"
            + "      bounds.extend({lat:a.lat,lng:a.lng});"
            + "    }"
            + "  });"
            + "  if(assets.length>0) map.fitBounds(bounds);"
            + "}"
            + "function flyTo(lat,lng,zoom){map.panTo({lat:lat,lng:lng});map.setZoom(zoom||16);}"
            + "function locateMe(){"
            + "  if(navigator.geolocation){"
            + "    navigator.geolocation.getCurrentPosition(function(pos){"
            + "      flyTo(pos.coords.latitude,pos.coords.longitude,16);"
            + "    });"
            + "  }"
            + "}"
            + "</script>"
            + "<script async defer src='https://maps.googleapis.com/maps/api/js?key="
            + googleMapsKey + "&callback=initMap'></script>"
            + "</body></html>";
    }

    // ─── Bridge ──────────────────────────────────────────────────────────────

    private class MapBridge {
        /**
         * The page calls this off the main thread, so runOnUiThread moves the lookup and the sheet
         * update onto it.
         */
        @JavascriptInterface
        public void onAssetClick(int id) {
            runOnUiThread(() -> {
                MapPoint found = null;
                // A linear search by id. An id that is no longer in filteredPoints does nothing.
                for (MapPoint p : filteredPoints) {
                    if (p.getId() == id) { found = p; break; }
                }
                if (found != null) showBottomSheet(found);
            });
        }
    }
}
