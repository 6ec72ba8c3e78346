/*
 * Stores saved measurements as a single JSON array string under one key in a private
 * SharedPreferences file. Each change reads the whole array through loadAllRaw, edits the list and
 * writes it all back through persist. New entries are appended, so storage is oldest first, and
 * loadAll reverses that for display. delete takes a newest-first display position, while
 * updateServerSync takes an oldest-first raw index. If parsing stops on a bad record, the records
 * read before it are kept and the rest are left out.
 */
package com.selvavio.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.selvavio.app.model.MeasurePoint;
import com.selvavio.app.model.SavedMeasurement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeasurementStorage {

    private static final String PREF_NAME = "selvavio_measurements";
    private static final String KEY_LIST = "saved_list";

    private final SharedPreferences prefs;

    public MeasurementStorage(Context context) {
        prefs = context.getApplicationContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    // Muat semua ukuran yang tersimpan, urut dari terbaru
    public List<SavedMeasurement> loadAll() {
        List<SavedMeasurement> result = new ArrayList<>();
        // When nothing has been saved yet, the default "[]" yields an empty list.
        String raw = prefs.getString(KEY_LIST, "[]");
        try {
            JSONArray arr = new JSONArray(raw);
            for (int i = 0; i < arr.length(); i++) {
                result.add(fromJson(arr.getJSONObject(i)));
            }
        } catch (JSONException ignored) {}
        // Storage is oldest first, so reversing puts the newest record at index 0.
        Collections.reverse(result); // Terbaru di atas
        return result;
    }

    // Simpan ukuran baru, return objek yang disimpan
    public SavedMeasurement save(String label, double areaM2, double perimeterM,
                                  List<MeasurePoint> points) {
        List<SavedMeasurement> all = loadAllRaw();

        SavedMeasurement m = new SavedMeasurement();
        // 0 marks a record that has no server id; it stays 0 until updateServerSync stores the
        // real one.
        m.setId(0); // ID server diisi lewat updateServerSync()
        m.setLabel(label);
        m.setAreaM2(areaM2);
        m.setPerimeterM(perimeterM);
        m.setPoints(points);
        // Local wall-clock time as text, in the device's default locale.
        m.setSavedAt(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date()));
        m.setSyncedToServer(false);

        // Appended at the raw end, so the new record shows at display position 0 in loadAll.
        all.add(m);
        persist(all);
        return m;
    }

    // Update status server sync setelah berhasil kirim
    public void updateServerSync(int localIndex, int serverId) {
        List<SavedMeasurement> all = loadAllRaw();
        // localIndex counts in raw, oldest-first order, not display order. An index out of range
        // does nothing and writes nothing.
        if (localIndex >= 0 && localIndex < all.size()) {
            all.get(localIndex).setId(serverId);
            all.get(localIndex).setSyncedToServer(true);
            persist(all);
        }
    }

    // Hapus berdasarkan posisi (mulai dari 0 = terbaru)
    public void delete(int uiPosition) {
        List<SavedMeasurement> all = loadAllRaw();
        // loadAll() reversed, jadi posisi UI 0 = index terakhir di raw
        int rawIndex = all.size() - 1 - uiPosition;
        // With 5 records, display position 0 maps to raw index 4. Position 5 maps to -1 and is
        // ignored.
        if (rawIndex >= 0 && rawIndex < all.size()) {
            all.remove(rawIndex);
            persist(all);
        }
    }

    public int getRawCount() {
        // Parses the whole stored array just to count it.
        return loadAllRaw().size();
    }

    // ── Internal ──────────────────────────────────────────────────────

    private List<SavedMeasurement> loadAllRaw() {
        List<SavedMeasurement> result = new ArrayList<>();
        String raw = prefs.getString(KEY_LIST, "[]");
        try {
            JSONArray arr = new JSONArray(raw);
            for (int i = 0; i < arr.length(); i++) {
                result.add(fromJson(arr.getJSONObject(i)));
            }
        } catch (JSONException ignored) {}
        return result;
    }

    private void persist(List<SavedMeasurement> list) {
        // org.json refuses NaN or infinite doubles with a JSONException. If any record holds one,
        // this catch skips the write and the stored list stays as it was.
        try {
            JSONArray arr = new JSONArray();
            for (SavedMeasurement m : list) {
                arr.put(toJson(m));
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the next loadAllRaw already sees the change.
            prefs.edit().putString(KEY_LIST, arr.toString()).apply();
        } catch (JSONException ignored) {}
    }

    private JSONObject toJson(SavedMeasurement m) throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("id", m.getId());
        obj.put("label", m.getLabel());
        obj.put("area_m2", m.getAreaM2());
        obj.put("perimeter_m", m.getPerimeterM());
        obj.put("saved_at", m.getSavedAt());
        obj.put("synced", m.isSyncedToServer());

        JSONArray pts = new JSONArray();
        if (m.getPoints() != null) {
            for (MeasurePoint p : m.getPoints()) {
                JSONObject po = new JSONObject();
                po.put("lat", p.lat);
                po.put("lng", p.lng);
                pts.put(po);
            }
        }
        obj.put("points", pts);
        return obj;
    }

    private SavedMeasurement fromJson(JSONObject obj) throws JSONException {
        SavedMeasurement m = new SavedMeasurement();
        // opt* calls fill in defaults for missing keys, so older or partial records still load.
        m.setId(obj.optInt("id", 0));
        m.setLabel(obj.optString("label", "Ukuran"));
        m.setAreaM2(obj.optDouble("area_m2", 0));
        m.setPerimeterM(obj.optDouble("perimeter_m", 0));
        m.setSavedAt(obj.optString("saved_at", ""));
        m.setSyncedToServer(obj.optBoolean("synced", false));

        List<MeasurePoint> pts = new ArrayList<>();
        JSONArray arr = obj.optJSONArray("points");
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                JSONObject po = arr.getJSONObject(i);
                // Points use getDouble, so a point without lat or lng throws. That ends parsing in
                // the caller's loop, which drops this record and all after it.
                pts.add(new MeasurePoint(po.getDouble("lat"), po.getDouble("lng")));
            }
        }
        m.setPoints(pts);
        return m;
    }
}
