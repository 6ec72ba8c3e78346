/*
 * Home screen that shows the signed-in user's header, a portfolio summary, up to three asset
 * cards, a mini map and up to five recent history entries. onCreate fills the header from the
 * session and wires every navigation button. It then starts two independent loads: the history
 * load and the home data load. The home data result fills the summary, the asset list and the map.
 * The map page is loaded into a WebView only once, and later refreshes push new points into it
 * through its JavaScript updateAssets function. Pull-to-refresh repeats only the home data load.
 */
package com.selvavio.app.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivityHomeBinding;
import com.selvavio.app.model.AssetHistory;
import com.selvavio.app.model.AssetSummary;
import com.selvavio.app.model.HomeSummary;
import com.selvavio.app.model.MapPoint;
import com.selvavio.app.model.TagPoint;
import com.selvavio.app.network.AssetHistoryRepository;
import com.selvavio.app.network.HomeRepository;
import com.selvavio.app.ui.assetdetail.AssetDetailActivity;
import com.selvavio.app.ui.assetlist.AssetListActivity;
import com.selvavio.app.ui.berkas.BerkasActivity;
import com.selvavio.app.ui.document.DocumentActivity;
import com.selvavio.app.ui.historyaset.HistoryAsetActivity;
import com.selvavio.app.ui.news.NewsActivity;
import com.selvavio.app.ui.notification.NotificationActivity;
import com.selvavio.app.ui.petaaset.PetaAsetActivity;
import com.selvavio.app.ui.profile.ProfileActivity;
import com.selvavio.app.ui.search.SearchActivity;
import com.selvavio.app.ui.tagging.TaggingStep1Activity;
import com.selvavio.app.ui.ukurbidang.UkurBidangActivity;
import com.selvavio.app.util.AvatarLoader;
import com.selvavio.app.util.SessionManager;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class HomeActivity extends AppCompatActivity {

    private ActivityHomeBinding binding;
    private SessionManager sessionManager;
    /**
     * Any value other than "google" selects the Leaflet page, and "google" also needs a non-empty
     * key. Both fields are overwritten by each successful home load.
     */
    private String mapProvider = "leaflet";
    private String googleMapsKey = "";
    /**
     * Set once the map HTML has started loading, so later binds only push data instead of
     * rebuilding the page.
     */
    private boolean mapHtmlLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sessionManager = SessionManager.getInstance(this);

        // The header and button wiring need only the session and the layout, so they run before
        // either network call.
        bindUserHeader();
        setupQuickActions();
        setupBottomNav();
        setupSwipeRefresh();
        loadRecentHistory();

        loadHomeData();
    }

    private void bindUserHeader() {
        String name = sessionManager.getUserName();
        // A null or empty stored name shows the generic label "Pengguna", while the initials fall
        // back separately to "U".
        binding.tvUserName.setText(name != null && !name.isEmpty() ? name : "Pengguna");
        binding.tvAvatarInitials.setText(initialsFromName(name));
        AvatarLoader.load(this, sessionManager.getUserAvatarUrl(),
                binding.ivAvatarPhoto, binding.tvAvatarInitials);
    }

    /**
     * Takes the first letter of at most the first two words, upper-cased. For example, "  siti nur
     * aisyah " is trimmed and split into three words, giving "SN". A null or blank name gives "U".
     */
    private String initialsFromName(String name) {
        if (name == null || name.trim().isEmpty()) return "U";
        String[] parts = name.trim().split("\\s+");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < Math.min(2, parts.length); i++) {
            if (!parts[i].isEmpty()) sb.append(Character.toUpperCase(parts[i].charAt(0)));
        }
        return sb.length() > 0 ? sb.toString() : "U";
    }

    private void setupQuickActions() {
        binding.actionCertificate.setOnClickListener(v ->
                startActivity(new Intent(this, DocumentActivity.class)));

        binding.actionMeasure.setOnClickListener(v ->
                startActivity(new Intent(this, UkurBidangActivity.class)));

        // The status action and the detail link below show only an informational toast.
        binding.actionStatus.setOnClickListener(v -> showComingSoon());

        binding.actionSubmit.setOnClickListener(v ->
                startActivity(NewsActivity.newIntent(this)));

        binding.fabAdd.setOnClickListener(v ->
                startActivity(new Intent(this, TaggingStep1Activity.class)));
    }

    private void showComingSoon() {
        Toast.makeText(this, "Fitur ini akan segera tersedia.",
                Toast.LENGTH_SHORT).show();
    }

    private void setupBottomNav() {
        // Left empty on purpose because this screen is already the home tab.
        binding.navHome.setOnClickListener(v -> { /* already here */ });

        binding.navMap.setOnClickListener(v ->
                startActivity(PetaAsetActivity.newIntent(this)));

        binding.navFiles.setOnClickListener(v ->
                startActivity(BerkasActivity.newIntent(this)));

        binding.navAccount.setOnClickListener(v ->
                startActivity(new Intent(this, ProfileActivity.class)));

        binding.btnSearch.setOnClickListener(v ->
                startActivity(new Intent(this, SearchActivity.class)));

        binding.btnNotif.setOnClickListener(v ->
                startActivity(new Intent(this, NotificationActivity.class)));

        binding.tvMapOpen.setOnClickListener(v ->
                startActivity(PetaAsetActivity.newIntent(this)));

        binding.tvViewDetail.setOnClickListener(v -> showComingSoon());

        binding.tvAssetsSeeAll.setOnClickListener(v ->
                startActivity(AssetListActivity.newIntent(this)));

        binding.tvFileStatusHistory.setOnClickListener(v ->
                startActivity(HistoryAsetActivity.newIntent(this)));
    }

    private void setupSwipeRefresh() {
        // A refresh reloads the summary, assets and map but not the recent history list.
        binding.swipeRefresh.setOnRefreshListener(this::loadHomeData);
    }

    private void loadHomeData() {
        String token = sessionManager.getToken();
        // Without a token, the refresh spinner is stopped because a swipe may have started it. The
        // method then returns before any request is made.
        if (token == null) {
            binding.swipeRefresh.setRefreshing(false);
            Toast.makeText(this, "Sesi tidak ditemukan. Silakan masuk ulang.",
                    Toast.LENGTH_LONG).show();
            return;
        }

        binding.progressLoading.setVisibility(View.VISIBLE);

        // Both callbacks hide the progress bar and stop the swipe spinner, so neither stays
        // visible after a success or a failure.
        new HomeRepository().loadHome(token, new HomeRepository.HomeCallback() {
            @Override
            public void onSuccess(HomeSummary summary, List<AssetSummary> assets,
                                  List<MapPoint> mapPoints, String provider, String googleKey) {
                binding.progressLoading.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(false);
                bindSummary(summary);
                bindAssetList(assets);
                // The provider and key are stored before bindMap because the page builders read
                // them the first time the map loads. Later refreshes do not rebuild the page, so a
                // changed provider is not shown on this activity instance.
                mapProvider = provider;
                googleMapsKey = googleKey;
                bindMap(mapPoints);
            }

            @Override
            public void onError(String message) {
                binding.progressLoading.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(false);
                Toast.makeText(HomeActivity.this, message,
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    // ── Bind: Summary ──────────────────────────────────────────────────────────

    private void bindSummary(HomeSummary s) {
        // Uses the card adapter's short Rupiah format so the total matches the per-asset values.
        binding.tvTotalValue.setText(AssetCardAdapter.formatRupiahShort(s.getTotalValue()));
        binding.tvStatBidangValue.setText(String.valueOf(s.getTotalAssets()));
        NumberFormat nf = NumberFormat.getInstance(new Locale("id", "ID"));
        // The area uses Indonesian grouping, so 12500.5 becomes "12.500,5 m²".
        binding.tvStatLuasValue.setText(nf.format(s.getTotalAreaM2()) + " m²");
        binding.tvStatBerkasValue.setText(String.valueOf(s.getTotalDocuments()));

        // NJOP update label and change badge are hidden
        binding.tvNjopUpdate.setVisibility(View.GONE);
        binding.badgeChange.setVisibility(View.GONE);
    }

    // ── Bind: Asset list (max 3 items) ────────────────────────────────────────

    private void bindAssetList(List<AssetSummary> assets) {
        // An empty list swaps the RecyclerView for the empty-state text.
        if (assets.isEmpty()) {
            binding.rvAssets.setVisibility(View.GONE);
            binding.tvAssetsEmpty.setVisibility(View.VISIBLE);
            return;
        }
        binding.rvAssets.setVisibility(View.VISIBLE);
        binding.tvAssetsEmpty.setVisibility(View.GONE);

        // subList returns a view of the first three entries of the received list. A new layout
        // manager and adapter are set on every successful load.
        List<AssetSummary> shown = assets.size() > 3 ? assets.subList(0, 3) : assets;
        binding.rvAssets.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a card opens the asset detail screen with the asset's id and name.
        binding.rvAssets.setAdapter(new AssetCardAdapter(shown,
                asset -> startActivity(AssetDetailActivity.newIntent(this,
                        asset.getId(), asset.getName()))));
    }

    // ── Bind: Mini map ────────────────────────────────────────────────────────

    private void bindMap(List<MapPoint> points) {
        // The count covers every map point returned, not just the three asset cards shown.
        binding.tvRegisteredCount.setText(
                getString(R.string.home_map_registered_format, points.size()));
        loadHomeMapWebView(points);
    }

    // ── WebView map ───────────────────────────────────────────────────────────

    private void loadHomeMapWebView(List<MapPoint> points) {
        // On the first call, JavaScript is enabled because both map pages run scripts and
        // updateAssets is called through evaluateJavascript. DOM storage is enabled too. Once the
        // page finishes, its client pushes the points, and the HTML is loaded from a string with
        // an https base URL.
        if (!mapHtmlLoaded) {
            WebSettings s = binding.webViewHomeMap.getSettings();
            s.setJavaScriptEnabled(true);
            s.setDomStorageEnabled(true);
            binding.webViewHomeMap.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // This callback uses the points list captured on the first call.
                    sendMapData(points);
                }
            });
            String html = "google".equals(mapProvider) && !googleMapsKey.isEmpty()
                    ? buildHomeGoogleMapsHtml()
                    : buildHomeLeafletHtml();
            binding.webViewHomeMap.loadDataWithBaseURL("https://unpkg.com", html,
                    "text/html", "UTF-8", null);
            mapHtmlLoaded = true;
        } else {
            // When the page was already loaded, new points are pushed straight into the existing
            // map.
            sendMapData(points);
        }
    }

    /**
     * Builds a JSON array by hand, one object per point, for example
     * {"color":"#4CAF82","lat":-6.2000000,"lng":106.8166660,"poly":[[lat,lng],...]}. Coordinates
     * use Locale.US so the decimal separator is always a dot, as JSON requires. Each value has
     * seven decimals.
     */
    private void sendMapData(List<MapPoint> points) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < points.size(); i++) {
            MapPoint p = points.get(i);
            if (i > 0) json.append(",");
            json.append("{");
            String cert = p.getCertificateType() != null ? p.getCertificateType().toUpperCase() : "";
            // Known certificate types, matched case-insensitively, get fixed colours. Any other
            // type falls back to the point's status colour, and then to the default green shared
            // with the map pages.
            String color = switch (cert) {
                case "SHM"   -> "#4CAF82";
                case "HGB"   -> "#F2A44A";
                case "AJB"   -> "#E57373";
                case "GIRIK" -> "#BA68C8";
                default      -> p.getStatusColor() != null ? p.getStatusColor() : "#2E5C46";
            };
            json.append("\"color\":\"").append(color).append("\",");
            // lat and lng are omitted unless both are present, so the page draws no marker for
            // that point.
            if (p.getLatitude() != null && p.getLongitude() != null) {
                json.append("\"lat\":").append(String.format(Locale.US, "%.7f", p.getLatitude())).append(",");
                json.append("\"lng\":").append(String.format(Locale.US, "%.7f", p.getLongitude())).append(",");
            }
            json.append("\"poly\":[");
            List<TagPoint> pts = p.getPolygonPoints();
            for (int j = 0; j < pts.size(); j++) {
                if (j > 0) json.append(",");
                json.append("[")
                        .append(String.format(Locale.US, "%.7f", pts.get(j).getLatitude()))
                        .append(",")
                        .append(String.format(Locale.US, "%.7f", pts.get(j).getLongitude()))
                        .append("]");
            }
            json.append("]}");
        }
        json.append("]");
        String js = "updateAssets(" + json + ")";
        // evaluateJavascript must run on the UI thread, and posting to the WebView queues the call
        // there.
        binding.webViewHomeMap.post(() ->
                binding.webViewHomeMap.evaluateJavascript(js, null));
    }

    /**
     * Leaflet page with every interaction and control disabled, starting from a fixed wide view.
     * updateAssets removes all previous layers first. It then draws polygons only when they have
     * at least three vertices and draws a round marker for each point with coordinates. Finally it
     * fits the map to every drawn coordinate, capped at zoom 14.
     */
    private String buildHomeLeafletHtml() {
        return "<!DOCTYPE html><html><head>"
                + "<meta name='viewport' content='width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no'>"
                + "<link rel='stylesheet' href='https://unpkg.com/leaflet@1.9.4/dist/leaflet.css'/>"
                + "<style>html,body,#map{height:100%;margin:0;padding:0;background:#F2EFE6;}"
                + ".leaflet-control-zoom,.leaflet-control-attribution{display:none!important;}</style>"
                + "</head><body><div id='map'></div>"
                + "<script src='https://unpkg.com/leaflet@1.9.4/dist/leaflet.js'></script>"
                + "<script>"
                + "var map=L.map('map',{zoomControl:false,attributionControl:false,dragging:false,"
                + "scrollWheelZoom:false,doubleClickZoom:false,boxZoom:false,keyboard:false});"
                + "L.tileLayer('https://{s}.tile.openstreetmap.org/{z}/{x}/{y}.png',{maxZoom:20}).addTo(map);"
                + "map.setView([-2.5,118],4);"
                + "var layers={};"
                + "function updateAssets(assets){"
                + "  Object.values(layers).forEach(function(l){map.removeLayer(l);});layers={};"
                + "  var bounds=[];"
                + "  assets.forEach(function(a,i){"
                + "    var c=a.color||'#2E5C46';"
                + "    if(a.poly&&a.poly.length>=3){"
                + "      var poly=L.polygon(a.poly,{color:c,fillColor:c,fillOpacity:0.3,weight:2,interactive:false}).addTo(map);"
                + "      layers['p'+i]=poly;"
                + "      a.poly.forEach(function(p){bounds.push(p);});"
                + "    }"
                + "    if(a.lat&&a.lng){"
                + "      var s='width:14px;height:14px;background:'+c+';border:2.5px solid #fff;border-radius:50%;box-shadow:0 1px 4px rgba(0,0,0,.4);';"
                + "      var icon=L.divIcon({className:'',html:'<div style=\"'+s+'\"></div>',iconSize:[14,14],iconAnchor:[7,7]});"
                + "      var m=L.marker([a.lat,a.lng],{icon:icon,interactive:false}).addTo(map);"
                + "      layers['m'+i]=m;"
                + "      bounds.push([a.lat,a.lng]);"
                + "    }"
                + "  });"
                + "  if(bounds.length>0){"
                + "    map.fitBounds(L.latLngBounds(bounds),{padding:[16,16],maxZoom:14});"
                + "  }"
                + "}"
                + "</script></body></html>";
    }

    /**
     * Google Maps page whose map is created in initMap, which the asynchronously loaded API script
     * calls as its callback, with default UI and gestures turned off. Its updateAssets mirrors the
     * Leaflet one. It clears old layers, draws polygons with at least three vertices and circle
     * markers, and fits the bounds. It then clamps the zoom to at most 14 whenever the asset list
     * is non-empty.
     */
    private String buildHomeGoogleMapsHtml() {
        return "<!DOCTYPE html><html><head>"
                + "<meta name='viewport' content='width=device-width,initial-scale=1,maximum-scale=1,user-scalable=no'>"
                + "<style>html,body,#map{height:100%;margin:0;padding:0;}</style></head><body>"
                + "<div id='map'></div>"
                + "<script>"
                + "var map,layers={};"
                + "function initMap(){"
                + "  map=new google.maps.Map(document.getElementById('map'),{"
                + "    center:{lat:-2.5,lng:118},zoom:4,"
                + "    disableDefaultUI:true,gestureHandling:'none'"
                + "  });"
                + "}"
                + "function updateAssets(assets){"
                + "  Object.values(layers).forEach(function(l){l.setMap(null);});layers={};"
                + "  var bounds=new google.maps.LatLngBounds();"
                + "  assets.forEach(function(a,i){"
                + "    var c=a.color||'#2E5C46';"
                + "    if(a.poly&&a.poly.length>=3){"
                + "      var paths=a.poly.map(function(p){return{lat:p[0],lng:p[1]};});"
                + "      layers['p'+i]=new google.maps.Polygon({paths:paths,strokeColor:c,strokeWeight:2,"
                + "fillColor:c,fillOpacity:0.3,map:map,clickable:false});"
                + "      paths.forEach(function(p){bounds.extend(p);});"
                + "    }"
                + "    if(a.lat&&a.lng){"
                + "      layers['m'+i]=new google.maps.Marker({position:{lat:a.lat,lng:a.lng},map:map,"
                + "        icon:{path:google.maps.SymbolPath.CIRCLE,scale:6,fillColor:c,fillOpacity:1,strokeColor:'#fff',strokeWeight:2},"
                + "        clickable:false});"
                + "      bounds.extend({lat:a.lat,lng:a.lng});"
                + "    }"
                + "  });"
                + "  if(assets.length>0){map.fitBounds(bounds);map.setZoom(Math.min(map.getZoom(),14));}"
                + "}"
                + "</script>"
                + "<script async defer src='https://maps.googleapis.com/maps/api/js?key=" + googleMapsKey + "&callback=initMap'></script>"
                + "</body></html>";
    }

    /**
     * Loads change history once, when the activity is created, and silently skips the load when
     * there is no token. The list shows at most five entries, and tapping one opens the asset
     * detail screen with only the asset id and an empty name.
     */
    private void loadRecentHistory() {
        String token = SessionManager.getInstance(this).getToken();
        if (token == null) return;

        new AssetHistoryRepository().loadHistory(token, "", "",
                new AssetHistoryRepository.HistoryCallback() {
                    @Override
                    public void onSuccess(AssetHistoryRepository.HistoryMeta meta,
                                          List<AssetHistory> data) {
                        // An empty result replaces the list with a "no history yet" message.
                        if (data.isEmpty()) {
                            binding.rvFileStatus.setVisibility(View.GONE);
                            binding.tvFileStatusEmpty.setVisibility(View.VISIBLE);
                            binding.tvFileStatusEmpty.setText("Belum ada riwayat perubahan aset.");
                        } else {
                            binding.rvFileStatus.setVisibility(View.VISIBLE);
                            binding.tvFileStatusEmpty.setVisibility(View.GONE);
                            // subList shows only the first five entries in the order the
                            // repository returned them.
                            List<AssetHistory> shown = data.size() > 5 ? data.subList(0, 5) : data;
                            binding.rvFileStatus.setLayoutManager(new LinearLayoutManager(HomeActivity.this));
                            binding.rvFileStatus.setAdapter(new HomeHistoryAdapter(shown,
                                    assetId -> startActivity(AssetDetailActivity.newIntent(HomeActivity.this, assetId, ""))));
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // On failure the list is hidden and a load-error message is shown where
                        // the empty state normally appears.
                        binding.rvFileStatus.setVisibility(View.GONE);
                        binding.tvFileStatusEmpty.setVisibility(View.VISIBLE);
                        binding.tvFileStatusEmpty.setText("Gagal memuat riwayat.");
                    }
                });
    }
}
