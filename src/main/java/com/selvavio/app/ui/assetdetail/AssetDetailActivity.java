/*
 * Loads one asset through AssetDetailRepository with the session token and fills each section of
 * the screen from the reply: header badges, address and map, boundaries and polygon, land rows,
 * tax rows with PBB payments, utilities, photos, documents and per-point entries. loadDetail runs
 * once on create and again whenever the edit screen returns RESULT_OK. Row containers are cleared
 * and adapters are replaced on every load, so a reload replaces the previous content instead of
 * adding to it. The loaded AssetDetail is kept so the edit button can send its values as JSON, and
 * every file, photo or document tap goes through preview to DocumentPreviewActivity.
 */
package com.selvavio.app.ui.assetdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivityAssetDetailBinding;
import com.selvavio.app.databinding.ItemAssetPhotoBinding;
import com.selvavio.app.model.AssetDetail;
import com.selvavio.app.model.AssetPbbPayment;
import com.selvavio.app.model.AssetPhoto;
import com.selvavio.app.model.AssetPointEntry;
import com.selvavio.app.model.AssetSummary;
import com.selvavio.app.model.DocumentItem;
import com.selvavio.app.model.TagPoint;
import com.selvavio.app.network.ApiConfig;
import com.selvavio.app.network.AssetDetailRepository;
import com.selvavio.app.ui.preview.DocumentPreviewActivity;
import com.selvavio.app.util.FileDownloader;
import com.selvavio.app.util.SessionManager;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Detail satu aset: badge, deskripsi, lokasi (peta, batas, poligon), detail tanah, pajak,
 * utilitas, foto, dokumen dan data per titik. Bagian tanpa data disembunyikan atau menampilkan
 * teks kosongnya.
 */
public class AssetDetailActivity extends AppCompatActivity {

    /**
     * Extra keys are private, so newIntent is the only way to build a valid launch intent, and
     * onCreate must read the same keys.
     */
    private static final String EXTRA_ASSET_ID   = "ad_asset_id";
    private static final String EXTRA_ASSET_NAME = "ad_asset_name";

    private ActivityAssetDetailBinding binding;
    private SessionManager sessionManager;
    private int assetId;
    private String assetName;
    /**
     * Stays null until the first successful load, and is replaced on every later success. The edit
     * button checks it, so a tap before data arrives does nothing.
     */
    private AssetDetail asset;

    /** Setelah edit tersimpan (RESULT_OK), detail dimuat ulang. */
    private final ActivityResultLauncher<Intent> editLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> { if (result.getResultCode() == RESULT_OK) loadDetail(); });

    /** assetName may be "" or null until the detail is loaded. */
    public static Intent newIntent(Context ctx, int assetId, String assetName) {
        // The name only seeds the header title before the load; showHeader later overwrites it
        // with the loaded name.
        Intent i = new Intent(ctx, AssetDetailActivity.class);
        i.putExtra(EXTRA_ASSET_ID, assetId);
        i.putExtra(EXTRA_ASSET_NAME, assetName);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAssetDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        sessionManager = SessionManager.getInstance(this);
        // A missing id extra gives 0, and that 0 is still passed to the repository unchanged.
        assetId   = getIntent().getIntExtra(EXTRA_ASSET_ID, 0);
        assetName = getIntent().getStringExtra(EXTRA_ASSET_NAME);
        // The header shows the passed name at once, so it is not blank while loading. A null or
        // empty name falls back to the generic title.
        binding.tvHeaderTitle.setText(assetName != null && !assetName.isEmpty() ? assetName : "Detail Aset");

        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnEdit.setOnClickListener(v -> {
            // The current values go to the edit screen as JSON, and its result comes back through
            // editLauncher, which reloads the detail on RESULT_OK.
            if (asset != null) editLauncher.launch(EditAssetActivity.newIntent(this, assetId, toEditJson(asset)));
        });
        // The print sheet receives whatever the header shows at tap time: the passed name before
        // the load and the loaded name after it.
        binding.btnPrint.setOnClickListener(v ->
                AssetPrintBottomSheet.newInstance(assetId, binding.tvHeaderTitle.getText().toString())
                        .show(getSupportFragmentManager(), "asset_print"));
        // The history page is opened with the asset id and embed=1 in its query. The badge that
        // opens it is visible only when showHeader found a version above 0.
        binding.tvBadgeVersion.setOnClickListener(v -> startActivity(AssetVersionWebActivity.newIntent(this,
                ApiConfig.WEB_BASE_URL + "/dashboard/assets/versions.php?id=" + assetId + "&embed=1",
                "Riwayat Versi")));

        binding.rvPbbPayments.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDocuments.setLayoutManager(new LinearLayoutManager(this));
        binding.rvPointEntries.setLayoutManager(new LinearLayoutManager(this));
        // Photos scroll sideways in one row, while payments, documents and point entries stack
        // vertically.
        binding.rvPhotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The map page from buildMapHtml draws with Leaflet scripts, so it shows nothing unless
        // JavaScript is on.
        binding.webViewMap.getSettings().setJavaScriptEnabled(true);

        loadDetail();
    }

    private void loadDetail() {
        String token = sessionManager.getToken();
        // Without a token the screen closes instead of sending the request. This also happens on a
        // reload after an edit.
        if (token == null) { finish(); return; }

        binding.progressLoading.setVisibility(View.VISIBLE);
        new AssetDetailRepository().loadDetail(token, assetId, new AssetDetailRepository.DetailCallback() {
            @Override
            public void onSuccess(AssetDetail a, List<AssetPhoto> photos, List<DocumentItem> documents,
                                  List<AssetPbbPayment> pbbPayments, List<AssetPointEntry> pointEntries) {
                binding.progressLoading.setVisibility(View.GONE);
                // The stored asset is replaced before the sections are drawn, so a later edit tap
                // always sends the values that were loaded most recently.
                asset = a;
                showHeader(a);
                showLocation(a);
                showLand(a);
                showTax(a, pbbPayments);
                showUtilities(a);
                showPhotos(photos);
                showDocuments(documents);
                // Point entries have no empty-state text. When there are none, both the title and
                // the list are hidden. A tapped entry photo opens as an image (isPdf false) with
                // the entry's label as its title.
                binding.tvPointEntriesTitle.setVisibility(pointEntries.isEmpty() ? View.GONE : View.VISIBLE);
                binding.rvPointEntries.setVisibility(pointEntries.isEmpty() ? View.GONE : View.VISIBLE);
                binding.rvPointEntries.setAdapter(new PointEntryAdapter(pointEntries,
                        (photo, label) -> preview(photo.getUrl(), label, false, photo.getOriginalFilename())));
            }

            @Override
            public void onError(String message) {
                binding.progressLoading.setVisibility(View.GONE);
                // A failed load leaves the screen and the stored asset as they were, and only a
                // toast reports the message. After a failed reload the older data stays visible.
                Toast.makeText(AssetDetailActivity.this, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    // ─── Bagian layar ────────────────────────────────────────────────────────

    private void showHeader(AssetDetail a) {
        binding.tvHeaderTitle.setText(a.getName());
        // When the same TextView is passed twice, the text itself hides. When a badge container
        // and its TextView are passed, the whole badge hides if the value is empty.
        showText(binding.tvBadgeType, binding.tvBadgeType, a.getTypeName());
        showText(binding.badgeStatus, binding.tvBadgeStatus, a.getStatusName());
        if (a.getStatusColor() != null) {
            // The status colour string is parsed at runtime. An unparsable value throws, and the
            // exception is swallowed, so the default text colour is kept and the screen does not
            // crash.
            try { binding.tvBadgeStatus.setTextColor(Color.parseColor(a.getStatusColor())); }
            catch (Exception ignore) {}
        }
        showText(binding.badgeCode, binding.tvBadgeCode, a.getCode());
        // For example, version 3 is formatted through the version string resource. A version of 0
        // or less passes null, which hides the badge and with it the history link.
        showText(binding.tvBadgeVersion, binding.tvBadgeVersion, a.getCurrentVersion() > 0
                ? getString(R.string.asset_detail_version_format, a.getCurrentVersion()) : null);
        showText(binding.tvDescription, binding.tvDescription, a.getDescription());
    }

    private void showLocation(AssetDetail a) {
        // A pin needs both coordinates; if only one of them is present, the asset counts as having
        // no pin.
        boolean hasPin = a.getLatitude() != null && a.getLongitude() != null;
        showText(binding.tvAddress, binding.tvAddress, a.getAddress() != null
                ? getString(R.string.asset_detail_address_format, a.getAddress()) : null);
        showText(binding.tvLocationLine, binding.tvLocationLine,
                AssetSummary.join(", ", a.getVillage(), a.getDistrict(), a.getCity(), a.getProvince()));
        showText(binding.tvCoordinates, binding.tvCoordinates, hasPin
                ? getString(R.string.asset_detail_coordinates_format, a.getLatitude(), a.getLongitude()) : null);
        // This line must come after the showText calls above, because it reads the visibilities
        // they just set. The container stays visible while the address or the region line is
        // shown, or a pin exists.
        binding.locationInfoContainer.setVisibility(binding.tvAddress.getVisibility() == View.VISIBLE
                || binding.tvLocationLine.getVisibility() == View.VISIBLE || hasPin ? View.VISIBLE : View.GONE);

        List<TagPoint> points = a.getPolygonPoints();
        // The map needs a pin or at least three polygon points. For example, two points and no pin
        // hide the WebView and load nothing into it.
        binding.webViewMap.setVisibility(hasPin || points.size() >= 3 ? View.VISIBLE : View.GONE);
        if (hasPin || points.size() >= 3) {
            // The page is rebuilt and reloaded on every successful load, so a pin or polygon
            // changed by an edit is redrawn.
            binding.webViewMap.loadDataWithBaseURL("https://unpkg.com", buildMapHtml(a, hasPin),
                    "text/html", "UTF-8", null);
        }

        String north = boundary(binding.tvBoundaryNorth, R.string.asset_detail_boundary_north, a.getBoundaryNorth());
        String south = boundary(binding.tvBoundarySouth, R.string.asset_detail_boundary_south, a.getBoundarySouth());
        String east  = boundary(binding.tvBoundaryEast, R.string.asset_detail_boundary_east, a.getBoundaryEast());
        String west  = boundary(binding.tvBoundaryWest, R.string.asset_detail_boundary_west, a.getBoundaryWest());
        // boundary returns the raw value, not the labelled text. Joining the four values with no
        // separator is therefore empty only when every boundary is missing, and then the title and
        // divider hide.
        int boundariesVisibility = AssetSummary.join("", north, south, east, west).isEmpty() ? View.GONE : View.VISIBLE;
        binding.tvBoundariesTitle.setVisibility(boundariesVisibility);
        binding.dividerBoundaries.setVisibility(boundariesVisibility);

        // The polygon preview uses the same minimum of three points as the map.
        int polygonVisibility = points.size() >= 3 ? View.VISIBLE : View.GONE;
        binding.tvPolygonTitle.setVisibility(polygonVisibility);
        binding.polygonPreview.setVisibility(polygonVisibility);
        binding.dividerPolygon.setVisibility(polygonVisibility);
        // The title is set even when it is hidden. The count uses plural resources, so a count
        // such as 1 or 5 picks the matching plural form.
        binding.tvPolygonTitle.setText(getString(R.string.asset_detail_polygon_title) + " · "
                + getResources().getQuantityString(R.plurals.asset_detail_polygon_count, points.size(), points.size()));
        binding.polygonPreview.setPoints(points);

        String mapUrl = a.getMapFileUrl();
        binding.btnViewUploadedMap.setVisibility(mapUrl != null ? View.VISIBLE : View.GONE);
        // Whether the uploaded map opens as a PDF is decided only by a .pdf ending on its URL,
        // checked without regard to case. The listener is set even when the button is hidden.
        binding.btnViewUploadedMap.setOnClickListener(v ->
                preview(mapUrl, getString(R.string.asset_detail_map_uploaded), isPdfUrl(mapUrl), null));

        String videoUrl = a.getVideoFileUrl();
        binding.tvVideoTitle.setVisibility(videoUrl != null ? View.VISIBLE : View.GONE);
        binding.videoThumbWrap.setVisibility(videoUrl != null ? View.VISIBLE : View.GONE);
        // The video opens in whatever app handles ACTION_VIEW for its URL. The listener is
        // attached even when the thumbnail is hidden, where it cannot be tapped.
        binding.videoThumbWrap.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl))));
    }

    private void showLand(AssetDetail a) {
        LinearLayout rows = binding.landDetailRows;
        // Rows are removed first because loadDetail runs again after an edit. Without this, each
        // reload would add another full set of rows.
        rows.removeAllViews();
        addRow(rows, R.string.asset_detail_label_certificate_type, a.getCertificateType());
        addRow(rows, R.string.asset_detail_label_certificate_number, a.getCertificateNumber());
        addRow(rows, R.string.asset_detail_label_certificate_holder, a.getCertificateHolder());
        // A null unit or "m2" is shown as m², and any other unit text is shown as is. For example,
        // 1500 with "ha" becomes "1.500 ha".
        String unit = a.getAreaUnit() == null || "m2".equals(a.getAreaUnit()) ? "m²" : a.getAreaUnit();
        // A null area, price or value passes null, so addRow shows the empty-value text instead of
        // a number.
        addRow(rows, R.string.asset_detail_label_area,
                a.getAreaSize() != null ? formatNumber(a.getAreaSize()) + " " + unit : null);
        addRow(rows, R.string.asset_detail_label_price_per_unit,
                a.getPricePerUnit() != null ? "Rp " + formatNumber(a.getPricePerUnit()) : null);
        addRow(rows, R.string.asset_detail_label_estimated_value,
                a.getEstimatedValue() != null ? "Rp " + formatNumber(a.getEstimatedValue()) : null);
        addRow(rows, R.string.asset_detail_label_created, a.getCreatedAt());
        addRow(rows, R.string.asset_detail_label_updated, a.getUpdatedAt());
    }

    private void showTax(AssetDetail a, List<AssetPbbPayment> payments) {
        binding.taxRows.removeAllViews();
        addRow(binding.taxRows, R.string.asset_detail_label_nop, a.getTaxObjectNumber());
        String spptUrl = a.getSpptFileUrl();
        // The SPPT row shows an action label instead of the URL. addRow returns the value TextView
        // so it can be styled below.
        TextView sppt = addRow(binding.taxRows, R.string.asset_detail_label_sppt,
                spptUrl != null ? getString(R.string.asset_detail_action_view_sppt) : null);
        if (spptUrl != null) {
            // Only when an SPPT URL exists is the value coloured green and made clickable.
            // Otherwise the row shows the plain empty text.
            sppt.setTextColor(getColor(R.color.green_800));
            sppt.setOnClickListener(v ->
                    preview(spptUrl, getString(R.string.asset_detail_label_sppt), isPdfUrl(spptUrl), null));
        }

        // With no payments only the empty text appears; the list is not hidden and simply has no
        // items.
        binding.tvPbbEmpty.setVisibility(payments.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvPbbPayments.setAdapter(new DocumentRowAdapter<>(payments,
                new DocumentRowAdapter.RowBinder<AssetPbbPayment>() {
                    @Override
                    public void bind(AssetPbbPayment p, TextView tvTitle, TextView tvSub1, TextView tvSub2) {
                        // The year string resource builds both the row title and the preview
                        // title, so the two always match.
                        tvTitle.setText(getString(R.string.asset_detail_tax_year_format, p.getTaxYear()));
                        tvSub1.setText(p.getUploadedAt());
                        tvSub2.setText(p.getOriginalFilename());
                    }

                    @Override
                    public void onView(AssetPbbPayment p) {
                        // Whether the payment opens as a PDF comes from the payment's own isPdf,
                        // not from its URL.
                        preview(p.getFileUrl(), getString(R.string.asset_detail_tax_year_format, p.getTaxYear()),
                                p.isPdf(), p.getOriginalFilename());
                    }
                }));
    }

    private void showUtilities(AssetDetail a) {
        // The card hides only when all four utility values are missing. Its rows are still
        // rebuilt, so they are up to date if a reload shows the card again.
        binding.cardUtilities.setVisibility(AssetSummary.join("", a.getElectricityConnection(),
                a.getWaterConnection(), a.getRoadAccess(), a.getDrainage()).isEmpty() ? View.GONE : View.VISIBLE);
        LinearLayout rows = binding.utilitiesRows;
        rows.removeAllViews();
        addRow(rows, R.string.asset_detail_label_electricity, a.getElectricityConnection());
        addRow(rows, R.string.asset_detail_label_water, a.getWaterConnection());
        addRow(rows, R.string.asset_detail_label_road, a.getRoadAccess());
        addRow(rows, R.string.asset_detail_label_drainage, a.getDrainage());
    }

    private void showPhotos(List<AssetPhoto> photos) {
        binding.tvPhotosEmpty.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvPhotos.setVisibility(photos.isEmpty() ? View.GONE : View.VISIBLE);
        // Every photo opens as an image under the photos section title, with no file-name hint.
        binding.rvPhotos.setAdapter(new PhotoAdapter(photos, photo ->
                preview(photo.getUrl(), getString(R.string.asset_detail_section_photos), false, null)));
    }

    private void showDocuments(List<DocumentItem> documents) {
        binding.tvDocumentsEmpty.setVisibility(documents.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvDocuments.setVisibility(documents.isEmpty() ? View.GONE : View.VISIBLE);
        binding.rvDocuments.setAdapter(new DocumentRowAdapter<>(documents,
                new DocumentRowAdapter.RowBinder<DocumentItem>() {
                    @Override
                    public void bind(DocumentItem d, TextView tvTitle, TextView tvSub1, TextView tvSub2) {
                        // The row title prefers the raw document type. formatTitle is used only
                        // when the type is null, while the preview title always comes from
                        // formatTitle.
                        tvTitle.setText(d.getDocumentType() != null ? d.getDocumentType() : d.formatTitle());
                        tvSub1.setText(d.getUploadedAt());
                        // The file name and the formatted size are joined with " · ", skipping
                        // missing parts.
                        tvSub2.setText(AssetSummary.join(" · ", d.getOriginalFilename(), d.formatFileSize()));
                    }

                    @Override
                    public void onView(DocumentItem d) {
                        // Whether the document opens as a PDF comes from the document's own isPdf.
                        preview(d.getFileUrl(), d.formatTitle(), d.isPdf(), d.getOriginalFilename());
                    }
                }));
    }

    // ─── Helper ──────────────────────────────────────────────────────────────

    /** Shows value in tv, or hides view (tv itself or its badge) when there is no value. */
    private static void showText(View view, TextView tv, String value) {
        // An empty string counts as missing, the same as null.
        boolean has = value != null && !value.isEmpty();
        view.setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) tv.setText(value);
    }

    /** "Utara: Jalan Desa"; returns the value so the caller knows whether any boundary exists. */
    private String boundary(TextView tv, int labelRes, String value) {
        // An empty or null value hides the TextView, and no orphan label is shown.
        showText(tv, tv, value != null && !value.isEmpty() ? getString(labelRes) + ": " + value : null);
        return value;
    }

    /** Adds a label/value row; a missing value shows asset_detail_value_empty. */
    private TextView addRow(LinearLayout parent, int labelRes, String value) {
        // The row is built in code. Padding is in raw pixels, the label gets width 0 with weight 1
        // so it takes all free space, and the value keeps its natural width at the end.
        LinearLayout row = new LinearLayout(this);
        row.setPadding(0, 6, 0, 6);
        TextView label = new TextView(this);
        label.setText(labelRes);
        label.setTextColor(getColor(R.color.text_secondary));
        row.addView(label, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView tv = new TextView(this);
        tv.setText(value != null && !value.isEmpty() ? value : getString(R.string.asset_detail_value_empty));
        tv.setTextColor(getColor(R.color.text_primary));
        row.addView(tv);
        parent.addView(row);
        // The value view is returned so showTax can colour it and make it clickable.
        return tv;
    }

    private void preview(String url, String title, boolean isPdf, String fileNameHint) {
        startActivity(DocumentPreviewActivity.newIntent(this, url, title, isPdf, fileNameHint));
    }

    private static boolean isPdfUrl(String url) {
        // Locale.ROOT keeps the lowercasing independent of the device language before the .pdf
        // ending is checked.
        return url != null && url.toLowerCase(Locale.ROOT).endsWith(".pdf");
    }

    private static String formatNumber(double value) {
        // The Indonesian locale groups thousands with '.' and marks decimals with ','. For
        // example, 1234567.5 gives "1.234.567,5". The default instance shows at most three
        // fraction digits.
        return NumberFormat.getInstance(new Locale("id", "ID")).format(value);
    }

    /** Keys as EditAssetActivity.prefillFromJson reads them; null values are left out. */
    private static String toEditJson(AssetDetail a) {
        // org.json's put removes the key when the value is null, so missing fields are left out
        // instead of written as JSON null.
        JSONObject o = new JSONObject();
        try {
            o.put("name", a.getName()).put("code", a.getCode()).put("description", a.getDescription())
                    .put("latitude", a.getLatitude()).put("longitude", a.getLongitude())
                    .put("address", a.getAddress()).put("province", a.getProvince()).put("city", a.getCity())
                    .put("district", a.getDistrict()).put("village", a.getVillage())
                    .put("boundary_north", a.getBoundaryNorth()).put("boundary_south", a.getBoundarySouth())
                    .put("boundary_east", a.getBoundaryEast()).put("boundary_west", a.getBoundaryWest())
                    .put("area_size", a.getAreaSize()).put("area_unit", a.getAreaUnit())
                    .put("certificate_type", a.getCertificateType())
                    .put("certificate_number", a.getCertificateNumber())
                    .put("certificate_holder", a.getCertificateHolder())
                    .put("price_per_unit", a.getPricePerUnit())
                    .put("tax_object_number", a.getTaxObjectNumber()).put("status_id", a.getStatusId())
                    .put("electricity_connection", a.getElectricityConnection())
                    .put("water_connection", a.getWaterConnection())
                    .put("road_access", a.getRoadAccess()).put("drainage", a.getDrainage());
        } catch (JSONException ignored) {}
        // If one put throws, for example on a NaN double, the chain stops there, and every key
        // after it is missing from the returned string.
        return o.toString();
    }

    /** Leaflet page with the asset's pin and boundary polygon, fitted to both. */
    private static String buildMapHtml(AssetDetail a, boolean hasPin) {
        // The points become a JavaScript array literal. Locale.US keeps '.' as the decimal mark.
        // The trailing comma is harmless, as in [[1.5000000,2.2500000],], which has one element.
        StringBuilder poly = new StringBuilder("[");
        for (TagPoint p : a.getPolygonPoints()) {
            poly.append(String.format(Locale.US, "[%.7f,%.7f],", p.getLatitude(), p.getLongitude()));
        }
        poly.append("]");
        // Without a pin the script gets null, which skips the marker, and the bounds then come
        // from the polygon alone.
        String pin = hasPin ? String.format(Locale.US, "[%.7f,%.7f]", a.getLatitude(), a.getLongitude()) : "null";
        // The script draws the polygon only from three points, adds the pin to the bounds list b,
        // and fits the view to b. showLocation loads this page only when there is a pin or at
        // least three points, so b is never empty.
        return "<!DOCTYPE html><html><head>"
                + "<meta name='viewport' content='width=device-width,initial-scale=1'>"
                + "<link rel='stylesheet' href='https://unpkg.com/leaflet@1.9.4/dist/leaflet.css'/>"
                + "<style>html,body,#map{height:100%;margin:0;padding:0;}</style>"
                + "</head><body><div id='map'></div>"
                + "<script src='https://unpkg.com/leaflet@1.9.4/dist/leaflet.js'></script><script>"
                + "var map=L.map('map',{zoomControl:false,attributionControl:false});"
                + "L.tileLayer('https://{s}.tile.openstreetmap.org/{z}/{x}/{y}.png',{maxZoom:20}).addTo(map);"
                + "var poly=" + poly + ",pin=" + pin + ",b=poly.slice();"
                + "if(poly.length>=3)L.polygon(poly,{color:'#2E7D32',fillOpacity:0.25,weight:2}).addTo(map);"
                + "if(pin){L.marker(pin).addTo(map);b.push(pin);}"
                + "map.fitBounds(L.latLngBounds(b),{padding:[24,24],maxZoom:17});"
                + "</script></body></html>";
    }

    /** Foto aset dalam strip horizontal; gambar diunduh lewat FileDownloader. */
    private static class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.Holder> {

        interface OnPhotoClick { void onClick(AssetPhoto photo); }

        private final List<AssetPhoto> photos;
        private final OnPhotoClick listener;
        /**
         * A single downloader is shared by all rows of this adapter.
         */
        private final FileDownloader downloader = new FileDownloader();

        PhotoAdapter(List<AssetPhoto> photos, OnPhotoClick listener) {
            this.photos = photos;
            this.listener = listener;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemAssetPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder h, int position) {
            AssetPhoto photo = photos.get(position);
            h.b.badgeCover.setVisibility(photo.isCover() ? View.VISIBLE : View.GONE);
            showText(h.b.badgeDate, h.b.tvDate, photo.getUploadedAt());
            // The image is cleared because holders are reused. Without this, a recycled row would
            // show the previous photo until the new download finishes.
            h.b.ivPhoto.setImageDrawable(null);
            // The cache file name is keyed by the photo id, for example photo 12 is saved as
            // asset_photo_12.jpg.
            downloader.download(h.itemView.getContext(), photo.getUrl(), "asset_photo_" + photo.getId() + ".jpg",
                    new FileDownloader.DownloadCallback() {
                        @Override public void onSuccess(File file) {
                            // The image is decoded down-sampled to about 400×400 through
                            // PointEntryAdapter's helper. A failed download leaves the image
                            // blank, because onError does nothing.
                            h.b.ivPhoto.setImageBitmap(PointEntryAdapter.decodeSampledBitmap(file, 400, 400));
                        }
                        @Override public void onError(String error) {}
                    });
            // The click passes the photo bound at this position to the activity's preview
            // callback.
            h.itemView.setOnClickListener(v -> listener.onClick(photo));
        }

        @Override
        public int getItemCount() { return photos.size(); }

        static class Holder extends RecyclerView.ViewHolder {
            final ItemAssetPhotoBinding b;
            Holder(ItemAssetPhotoBinding b) {
                super(b.getRoot());
                this.b = b;
            }
        }
    }
}
