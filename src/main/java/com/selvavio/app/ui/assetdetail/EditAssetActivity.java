/*
 * Edits one asset through a form. onCreate reads the asset id and a JSON snapshot of the asset
 * from the Intent and sets up the fixed-choice spinners. It then asks the server for the status
 * and certificate-type lists, and fills the form from the snapshot only after they arrive, so the
 * matching entries can be selected. save checks name and coordinates, builds a JSON body from
 * every field, sends it with updateAsset and closes with RESULT_OK on success. statusOptions and
 * certTypeOptions stay null until that list request succeeds, and both prefill and save check them
 * first.
 */
package com.selvavio.app.ui.assetdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.selvavio.app.databinding.ActivityEditAssetBinding;
import com.selvavio.app.network.ApiCallback;
import com.selvavio.app.network.AssetEditRepository;
import com.selvavio.app.util.SessionManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form edit aset.
 *
 * Menerima data aset dari Intent (JSON string).
 */
public class EditAssetActivity extends AppCompatActivity {

    /**
     * Intent extra keys written by newIntent and read in onCreate; a missing id extra reads back
     * as 0.
     */
    public static final String EXTRA_ASSET_ID   = "ea_asset_id";
    public static final String EXTRA_ASSET_JSON = "ea_asset_json";

    /**
     * Fixed choices used by the adapters, by the prefill lookups and by save, which turns a
     * spinner position back into a value through these arrays, so adapter order and array order
     * are the same list.
     */
    private static final String[] UTILITY_OPTIONS = {"Ada", "Tidak Ada"};
    private static final String[] AREA_UNIT_OPTIONS = {"m2", "ha", "are"};

    private ActivityEditAssetBinding binding;
    private AssetEditRepository repository;
    private SessionManager sessionManager;
    /**
     * Read once in onCreate and passed unchanged to updateAsset; it is 0 when the Intent carried
     * no id.
     */
    private int assetId;

    /**
     * Null until the list request succeeds; afterwards the index in each list equals the position
     * in its spinner, which both prefill and save rely on.
     */
    private List<AssetEditRepository.StatusOption> statusOptions;
    private List<String> certTypeOptions;

    /**
     * The JSON string is parsed later by prefillFromJson; the id becomes the target of
     * updateAsset.
     */
    public static Intent newIntent(@NonNull Context context,
                                   int assetId, @NonNull String assetJson) {
        Intent intent = new Intent(context, EditAssetActivity.class);
        intent.putExtra(EXTRA_ASSET_ID,   assetId);
        intent.putExtra(EXTRA_ASSET_JSON, assetJson);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditAssetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        repository     = new AssetEditRepository();
        sessionManager = SessionManager.getInstance(this);

        // getIntExtra falls back to 0, and a missing JSON extra gives null, which skips the
        // prefill.
        assetId = getIntent().getIntExtra(EXTRA_ASSET_ID, 0);
        String assetJson = getIntent().getStringExtra(EXTRA_ASSET_JSON);

        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnSave.setOnClickListener(v -> save());

        // The fixed spinners get their adapters here, before the list request, so the prefill that
        // runs in its callback can already select in them.
        setupAreaUnitSpinner();
        setupUtilitySpinners();
        loadMetaThenPrefill(assetJson);
    }

    private void setupAreaUnitSpinner() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, AREA_UNIT_OPTIONS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerAreaUnit.setAdapter(adapter);
    }

    private void setupUtilitySpinners() {
        Spinner[] spinners = {
                binding.spinnerElectricity, binding.spinnerWater,
                binding.spinnerRoadAccess, binding.spinnerDrainage
        };
        for (Spinner s : spinners) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, UTILITY_OPTIONS);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            s.setAdapter(adapter);
        }
    }

    /**
     * Without a token the screen closes at once. Otherwise the form is filled only on the success
     * path, after both list spinners have adapters; on any failure the fields keep their layout
     * defaults.
     */
    private void loadMetaThenPrefill(@Nullable String assetJson) {
        String token = sessionManager.getToken();
        if (token == null) { finish(); return; }

        // Save is hidden while the lists load, so it cannot run before status and certificate
        // options exist; each outcome brings it back.
        binding.progressSave.setVisibility(View.VISIBLE);
        binding.btnSave.setVisibility(View.GONE);

        repository.loadMeta(token, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject meta) {
                try {
                    // getJSONArray throws JSONException when a key is absent or not an array,
                    // which lands in the catch below.
                    statusOptions   = AssetEditRepository.parseStatuses(
                            meta.getJSONArray("statuses"));
                    certTypeOptions = AssetEditRepository.parseCertTypes(
                            meta.getJSONArray("cert_types"));

                    // ArrayAdapter shows each StatusOption through its toString().
                    ArrayAdapter<AssetEditRepository.StatusOption> statusAdapter =
                            new ArrayAdapter<>(EditAssetActivity.this,
                                    android.R.layout.simple_spinner_item, statusOptions);
                    statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    binding.spinnerStatus.setAdapter(statusAdapter);

                    ArrayAdapter<String> certAdapter = new ArrayAdapter<>(EditAssetActivity.this,
                            android.R.layout.simple_spinner_item, certTypeOptions);
                    certAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    binding.spinnerCertType.setAdapter(certAdapter);

                    binding.progressSave.setVisibility(View.GONE);
                    binding.btnSave.setVisibility(View.VISIBLE);

                    // Runs after both adapters are set, because setSelection needs the spinner to
                    // hold its items.
                    if (assetJson != null) prefillFromJson(assetJson);

                } catch (JSONException e) {
                    // showError also shows the save button again, so a save is still possible with
                    // empty status and certificate spinners.
                    showError("Gagal memuat data form.");
                }
            }
            @Override
            public void onError(String message, int statusCode, boolean unverified) {
                // The save button comes back even though the lists failed to load. A save then
                // sends neither status_id nor certificate_type, so the stored ones stay.
                showError("Gagal memuat opsi form: " + message);
            }
        });
    }

    /**
     * Only the JSONObject constructor can throw here, since the opt calls return defaults;
     * malformed JSON therefore leaves every field untouched.
     */
    private void prefillFromJson(@NonNull String json) {
        try {
            JSONObject a = new JSONObject(json);
            setEt(binding.etName,         a.optString("name"));
            setEt(binding.etCode,         a.optString("code"));
            setEt(binding.etDescription,  a.optString("description"));
            setEt(binding.etLatitude,     a.optString("latitude"));
            setEt(binding.etLongitude,    a.optString("longitude"));
            setEt(binding.etAddress,      a.optString("address"));
            setEt(binding.etProvince,     a.optString("province"));
            setEt(binding.etCity,         a.optString("city"));
            setEt(binding.etDistrict,     a.optString("district"));
            setEt(binding.etVillage,      a.optString("village"));
            setEt(binding.etBoundaryNorth,a.optString("boundary_north"));
            setEt(binding.etBoundarySouth,a.optString("boundary_south"));
            setEt(binding.etBoundaryEast, a.optString("boundary_east"));
            setEt(binding.etBoundaryWest, a.optString("boundary_west"));
            setEt(binding.etAreaSize,     a.optString("area_size"));
            setEt(binding.etCertNumber,   a.optString("certificate_number"));
            setEt(binding.etCertHolder,   a.optString("certificate_holder"));
            setEt(binding.etPricePerUnit, a.optString("price_per_unit"));
            setEt(binding.etTaxObjectNumber, a.optString("tax_object_number"));

            // Status spinner
            int statusId = a.optInt("status_id", 0);
            if (statusOptions != null) {
                for (int i = 0; i < statusOptions.size(); i++) {
                    if (statusOptions.get(i).id == statusId) {
                        binding.spinnerStatus.setSelection(i); break;
                    }
                }
            }
            // Cert type spinner
            String certType = a.optString("certificate_type", "");
            if (certTypeOptions != null) {
                // indexOf uses equals, so only an exact, case-sensitive match selects a
                // certificate type.
                int idx = certTypeOptions.indexOf(certType);
                if (idx >= 0) binding.spinnerCertType.setSelection(idx);
            }
            // Area unit
            String unit = a.optString("area_unit", "m2");
            int uIdx = Arrays.asList(AREA_UNIT_OPTIONS).indexOf(unit);
            if (uIdx >= 0) binding.spinnerAreaUnit.setSelection(uIdx);

            // Utility spinners (nilai yang tersimpan: "Ada"/"Tidak Ada")
            setSpinner(binding.spinnerElectricity, a.optString("electricity_connection", "Ada"));
            setSpinner(binding.spinnerWater,       a.optString("water_connection", "Ada"));
            setSpinner(binding.spinnerRoadAccess,  a.optString("road_access", "Ada"));
            setSpinner(binding.spinnerDrainage,    a.optString("drainage", "Ada"));

        } catch (JSONException ignored) {}
    }

    /**
     * optString returns the text "null" for a JSON null value; skipping it keeps the literal word
     * out of the field.
     */
    private void setEt(EditText et, String v) {
        if (v != null && !v.equals("null")) et.setText(v);
    }

    /**
     * Values not in UTILITY_OPTIONS leave the spinner unchanged.
     */
    private void setSpinner(Spinner sp, String value) {
        int idx = Arrays.asList(UTILITY_OPTIONS).indexOf(value);
        if (idx >= 0) sp.setSelection(idx);
    }

    /**
     * Checks run in order name, then both coordinates, then token; each failure returns before any
     * request is made.
     */
    private void save() {
        String name = binding.etName.getText().toString().trim();
        if (name.isEmpty()) {
            Toast.makeText(this, "Nama aset wajib diisi.", Toast.LENGTH_SHORT).show();
            return;
        }
        String latStr = binding.etLatitude.getText().toString().trim();
        String lngStr = binding.etLongitude.getText().toString().trim();
        if (latStr.isEmpty() || lngStr.isEmpty()) {
            Toast.makeText(this, "Koordinat latitude & longitude wajib diisi.", Toast.LENGTH_SHORT).show();
            return;
        }

        String token = sessionManager.getToken();
        if (token == null) { finish(); return; }

        try {
            JSONObject data = new JSONObject();
            data.put("name",        name);
            data.put("code",        binding.etCode.getText().toString().trim());
            data.put("description", binding.etDescription.getText().toString().trim());
            // parseDouble accepts only dot decimals, so "-6.2" gives -6.2 while "-6,2" throws
            // NumberFormatException, caught below before anything is sent.
            data.put("latitude",    Double.parseDouble(latStr));
            data.put("longitude",   Double.parseDouble(lngStr));
            data.put("address",     binding.etAddress.getText().toString().trim());
            data.put("province",    binding.etProvince.getText().toString().trim());
            data.put("city",        binding.etCity.getText().toString().trim());
            data.put("district",    binding.etDistrict.getText().toString().trim());
            data.put("village",     binding.etVillage.getText().toString().trim());
            data.put("boundary_north", binding.etBoundaryNorth.getText().toString().trim());
            data.put("boundary_south", binding.etBoundarySouth.getText().toString().trim());
            data.put("boundary_east",  binding.etBoundaryEast.getText().toString().trim());
            data.put("boundary_west",  binding.etBoundaryWest.getText().toString().trim());
            // The selected position indexes straight into AREA_UNIT_OPTIONS, which is why the
            // adapter and the array must list the same units in the same order.
            data.put("area_unit",   AREA_UNIT_OPTIONS[binding.spinnerAreaUnit.getSelectedItemPosition()]);
            // Like status_id below, certificate_type is sent only once the options have loaded;
            // the empty check also keeps get() off an empty list.
            if (certTypeOptions != null && !certTypeOptions.isEmpty()) {
                data.put("certificate_type",
                        certTypeOptions.get(binding.spinnerCertType.getSelectedItemPosition()));
            }
            data.put("certificate_number", binding.etCertNumber.getText().toString().trim());
            data.put("certificate_holder", binding.etCertHolder.getText().toString().trim());
            data.put("tax_object_number",  binding.etTaxObjectNumber.getText().toString().trim());
            // Each utility value is sent as the "Ada"/"Tidak Ada" text, the same form prefill
            // reads back.
            data.put("electricity_connection",  UTILITY_OPTIONS[binding.spinnerElectricity.getSelectedItemPosition()]);
            data.put("water_connection",        UTILITY_OPTIONS[binding.spinnerWater.getSelectedItemPosition()]);
            data.put("road_access",             UTILITY_OPTIONS[binding.spinnerRoadAccess.getSelectedItemPosition()]);
            data.put("drainage",                UTILITY_OPTIONS[binding.spinnerDrainage.getSelectedItemPosition()]);

            // status_id is sent only when the status list loaded and is non-empty.
            if (statusOptions != null && !statusOptions.isEmpty()) {
                AssetEditRepository.StatusOption s =
                        statusOptions.get(binding.spinnerStatus.getSelectedItemPosition());
                data.put("status_id", s.id);
            }

            // Area and price are optional: an empty field leaves the key out of the body, while
            // non-numeric text throws and ends the save.
            String areaStr = binding.etAreaSize.getText().toString().trim();
            if (!areaStr.isEmpty()) data.put("area_size", Double.parseDouble(areaStr));

            String priceStr = binding.etPricePerUnit.getText().toString().trim();
            if (!priceStr.isEmpty()) data.put("price_per_unit", Double.parseDouble(priceStr));

            // The saving state starts only after the body is fully built, so a parse error leaves
            // the save button visible.
            showSaving(true);

            repository.updateAsset(token, assetId, data, new AssetEditRepository.UpdateCallback() {
                @Override
                public void onSuccess(int versionNumber) {
                    showSaving(false);
                    // A version number of 0 or less adds no suffix; for example 3 gives "Aset
                    // diperbarui (Versi 3).".
                    String vMsg = versionNumber > 0 ? " (Versi " + versionNumber + ")" : "";
                    Toast.makeText(EditAssetActivity.this,
                            "Aset diperbarui" + vMsg + ".", Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the caller the asset changed; the error path leaves the
                    // result unset and the form open for another try.
                    setResult(AppCompatActivity.RESULT_OK);
                    finish();
                }
                @Override
                public void onError(String message) {
                    showSaving(false);
                    Toast.makeText(EditAssetActivity.this,
                            "Gagal: " + message, Toast.LENGTH_LONG).show();
                }
            });

        } catch (NumberFormatException e) {
            // Covers the latitude, longitude, area and price parses, all of which happen before
            // showSaving, so the form stays editable.
            Toast.makeText(this, "Format angka tidak valid pada koordinat atau luas.", Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            Toast.makeText(this, "Gagal menyiapkan data.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Progress bar and save button are always shown one at a time.
     */
    private void showSaving(boolean saving) {
        binding.progressSave.setVisibility(saving ? View.VISIBLE : View.GONE);
        binding.btnSave.setVisibility(saving ? View.GONE : View.VISIBLE);
    }

    /**
     * Shared by both list-loading failures; it ends the loading state the same way a successful
     * load does.
     */
    private void showError(String msg) {
        binding.progressSave.setVisibility(View.GONE);
        binding.btnSave.setVisibility(View.VISIBLE);
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
