/*
 * Lists land measurements stored on the device and lets the user open, convert or delete each one.
 * MeasurementStorage supplies the list: it is loaded in onCreate, loaded again in every onResume,
 * and reloaded after a delete. SavedListAdapter sends each row's three buttons to openDetail,
 * showConvertDialog and confirmDelete. Converting needs a login token. A measurement with no
 * server id is first saved through MeasurementRepository, its local record gets the new id, and
 * only then is it converted to an asset. One shared progress indicator covers the network work and
 * is hidden on every success and error path.
 */
package com.selvavio.app.ui.ukurbidang;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.databinding.ActivitySavedMeasurementListBinding;
import com.selvavio.app.model.SavedMeasurement;
import com.selvavio.app.network.MeasurementRepository;
import com.selvavio.app.ui.assetdetail.AssetDetailActivity;
import com.selvavio.app.util.MeasurementStorage;
import com.selvavio.app.util.SessionManager;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Menampilkan semua ukuran bidang yang tersimpan secara lokal.
 * Bisa: lihat detail, hapus, convert ke Aset.
 */
public class SavedMeasurementListActivity extends AppCompatActivity {

    private ActivitySavedMeasurementListBinding binding;
    private MeasurementStorage storage;
    private MeasurementRepository repository;
    private SessionManager sessionManager;
    /**
     * The current snapshot from storage, also held by the adapter; each reload replaces the
     * reference rather than changing the list.
     */
    private List<SavedMeasurement> measurements;
    private SavedListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySavedMeasurementListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        storage = new MeasurementStorage(this);
        repository = new MeasurementRepository();
        sessionManager = SessionManager.getInstance(this);

        binding.btnBack.setOnClickListener(v -> finish());
        setupList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs right after onCreate as well, and also whenever the screen comes back to the front,
        // so the rows match storage.
        refreshList();
    }

    private void setupList() {
        measurements = storage.loadAll();
        // The four-argument adapter constructor wraps these method references in an OnItemAction.
        adapter = new SavedListAdapter(measurements, this::openDetail, this::showConvertDialog, this::confirmDelete);
        binding.rvSaved.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSaved.setAdapter(adapter);
        updateEmptyState();
    }

    private void refreshList() {
        measurements = storage.loadAll();
        adapter.updateData(measurements);
        updateEmptyState();
    }

    /**
     * Shows either the empty layout or the list, never both.
     */
    private void updateEmptyState() {
        boolean empty = measurements.isEmpty();
        binding.layoutEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.rvSaved.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    // ── Aksi: lihat detail ────────────────────────────────────────────────
    private void openDetail(SavedMeasurement m) {
        Intent intent = new Intent(this, UkurBidangDetailActivity.class);
        intent.putExtra("measurement_label", m.getLabel());
        intent.putExtra("area_m2", m.getAreaM2());
        intent.putExtra("perimeter_m", m.getPerimeterM());
        // Pass koordinat via double array
        double[] lats = new double[m.getPoints().size()];
        double[] lngs = new double[m.getPoints().size()];
        for (int i = 0; i < m.getPoints().size(); i++) {
            lats[i] = m.getPoints().get(i).lat;
            lngs[i] = m.getPoints().get(i).lng;
        }
        intent.putExtra("lats", lats);
        intent.putExtra("lngs", lngs);
        startActivity(intent);
    }

    // ── Aksi: convert ke Aset ─────────────────────────────────────────────
    private void showConvertDialog(int index, SavedMeasurement m) {
        EditText etName = new EditText(this);
        etName.setHint("Nama aset (mis. Kebun Cisarua)");
        etName.setText(m.getLabel());
        // setPadding takes pixels in left, top, right, bottom order, which insets the field inside
        // the dialog.
        etName.setPadding(48, 24, 48, 8);

        // Only one certificate type is offered, so certTypes[0] is always the one doConvert
        // receives.
        String[] certTypes = {"SHM"};
        new AlertDialog.Builder(this)
            .setTitle("Convert ke Aset")
            .setMessage("Hasil ukur \"" + m.getLabel() + "\" (" + m.formatArea() + ") akan dijadikan aset baru.\n\nNama aset:")
            .setView(etName)
            .setPositiveButton("Convert", (d, w) -> {
                String assetName = etName.getText().toString().trim();
                // A blank or whitespace-only name stops here with a toast. The builder's button
                // has already closed the dialog, so the user has to open it again.
                if (assetName.isEmpty()) {
                    Toast.makeText(this, "Nama aset wajib diisi.", Toast.LENGTH_SHORT).show();
                    return;
                }
                doConvert(index, m, assetName, certTypes[0]);
            })
            .setNegativeButton("Batal", null)
            .show();
    }

    private void doConvert(int localIndex, SavedMeasurement m, String assetName, String certType) {
        String token = sessionManager.getToken();
        // Without a token no loader is shown and no request is sent.
        if (token == null) {
            Toast.makeText(this, "Sesi tidak ditemukan.", Toast.LENGTH_SHORT).show();
            return;
        }
        binding.progressLoading.setVisibility(View.VISIBLE);

        int serverId = m.getId();
        // An id of 0 marks a measurement with no server record; convertToAsset needs a server id,
        // so the measurement is saved first.
        if (serverId == 0) {
            // Belum di-sync ke server — save dulu lalu langsung convert
            repository.saveMeasurement(token, m.getLabel(), m.getAreaM2(), m.getPerimeterM(), m.getPoints(),
                new MeasurementRepository.SaveCallback() {
                    @Override public void onSuccess(int newId) {
                        // Turns the shown position into a raw storage index by counting from the
                        // end. With 5 raw entries, position 0 becomes 4 and position 4 becomes 0.
                        storage.updateServerSync(storage.getRawCount() - 1 - localIndex, newId);
                        convertWithId(newId, assetName, certType, token);
                    }
                    @Override public void onError(String e) {
                        // When the save fails, the convert step is skipped, so the loader has to
                        // be hidden here.
                        binding.progressLoading.setVisibility(View.GONE);
                        Toast.makeText(SavedMeasurementListActivity.this, "Gagal sinkron ke server: " + e, Toast.LENGTH_SHORT).show();
                    }
                });
        } else {
            convertWithId(serverId, assetName, certType, token);
        }
    }

    /**
     * The final step of both convert paths; it hides the loader on either outcome.
     */
    private void convertWithId(int serverId, String name, String certType, String token) {
        repository.convertToAsset(token, serverId, name, certType, new MeasurementRepository.ConvertCallback() {
            @Override public void onSuccess(int newAssetId) {
                binding.progressLoading.setVisibility(View.GONE);
                Toast.makeText(SavedMeasurementListActivity.this, "Aset berhasil dibuat!", Toast.LENGTH_SHORT).show();

                // Buka detail aset yang baru dibuat
                if (newAssetId > 0) {
                    startActivity(AssetDetailActivity
                            .newIntent(SavedMeasurementListActivity.this, newAssetId, name));
                }
            }
            @Override public void onError(String e) {
                binding.progressLoading.setVisibility(View.GONE);
                Toast.makeText(SavedMeasurementListActivity.this, "Gagal convert: " + e, Toast.LENGTH_LONG).show();
            }
        });
    }

    // ── Aksi: hapus ───────────────────────────────────────────────────────
    private void confirmDelete(int index, SavedMeasurement m) {
        new AlertDialog.Builder(this)
            .setTitle("Hapus hasil ukur?")
            .setMessage("\"" + m.getLabel() + "\" akan dihapus dari daftar lokal.")
            .setPositiveButton("Hapus", (d, w) -> {
                // Deletes by the row's adapter position, then reloads the whole list from storage.
                storage.delete(index);
                refreshList();
            })
            .setNegativeButton("Batal", null)
            .show();
    }

    // ── Adapter ───────────────────────────────────────────────────────────
    static class SavedListAdapter extends RecyclerView.Adapter<SavedListAdapter.VH> {

        /**
         * The row callbacks; convert and delete also receive the row's adapter position.
         */
        interface OnItemAction {
            void onView(SavedMeasurement m);
            void onConvert(int index, SavedMeasurement m);
            void onDelete(int index, SavedMeasurement m);
        }

        private List<SavedMeasurement> data;
        private final OnItemAction action;

        SavedListAdapter(List<SavedMeasurement> data, OnItemAction action) {
            this.data = data;
            this.action = action;
        }

        /**
         * Lets callers pass three functional callbacks instead of an OnItemAction; each interface
         * method forwards to the matching consumer.
         */
        SavedListAdapter(List<SavedMeasurement> data, Consumer<SavedMeasurement> onView,
                BiConsumer<Integer, SavedMeasurement> onConvert, BiConsumer<Integer, SavedMeasurement> onDelete) {
            this.data = data;
            this.action = new OnItemAction() {
                @Override public void onView(SavedMeasurement m) {
                    onView.accept(m);
                }
                @Override public void onConvert(int index, SavedMeasurement m) {
                    onConvert.accept(index, m);
                }
                @Override public void onDelete(int index, SavedMeasurement m) {
                    onDelete.accept(index, m);
                }
            };
        }

        /**
         * Swaps the list reference and redraws every row; no per-item change events are sent.
         */
        void updateData(List<SavedMeasurement> newData) {
            this.data = newData;
            notifyDataSetChanged();
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_measurement, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(VH holder, int pos) {
            SavedMeasurement m = data.get(pos);
            holder.tvLabel.setText(m.getLabel());
            holder.tvArea.setText(m.formatArea());
            holder.tvPerimeter.setText("Keliling: " + m.formatPerimeter());
            // Keeps the first ten characters of savedAt, and a null value shows blank. The value
            // must be at least ten characters long, or substring throws.
            holder.tvDate.setText(m.getSavedAt() != null ? m.getSavedAt().substring(0, 10) : "");
            holder.tvSync.setText(m.isSyncedToServer() ? "☁ Tersinkron" : "📱 Lokal saja");
            // Two opaque ARGB colours set synced rows apart from local-only ones, matching the
            // label set just above.
            holder.tvSync.setTextColor(m.isSyncedToServer() ? 0xFF2E5C46 : 0xFF9E7A30);

            holder.btnView.setOnClickListener(v -> action.onView(m));
            // The position is read at click time rather than captured at bind, so it follows the
            // holder's current place; m is the item bound here.
            holder.btnConvert.setOnClickListener(v -> action.onConvert(holder.getAdapterPosition(), m));
            holder.btnDelete.setOnClickListener(v -> action.onDelete(holder.getAdapterPosition(), m));
        }

        @Override
        public int getItemCount() { return data.size(); }

        /**
         * Looks up the row's views once when the holder is created, so binding does not repeat
         * findViewById.
         */
        static class VH extends RecyclerView.ViewHolder {
            TextView tvLabel, tvArea, tvPerimeter, tvDate, tvSync;
            View btnView, btnConvert, btnDelete;
            VH(View v) {
                super(v);
                tvLabel     = v.findViewById(R.id.tvLabel);
                tvArea      = v.findViewById(R.id.tvArea);
                tvPerimeter = v.findViewById(R.id.tvPerimeter);
                tvDate      = v.findViewById(R.id.tvDate);
                tvSync      = v.findViewById(R.id.tvSync);
                btnView     = v.findViewById(R.id.btnView);
                btnConvert  = v.findViewById(R.id.btnConvert);
                btnDelete   = v.findViewById(R.id.btnDelete);
            }
        }
    }
}
