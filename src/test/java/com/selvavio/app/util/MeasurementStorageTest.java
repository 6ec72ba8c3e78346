/*
 * Checks MeasurementStorage's persistence: entries saved through one instance are read back
 * through a new instance, newest first, with their figures, points, sync state and timestamp. The
 * second test shows the two index orders the class uses. delete takes a position in the
 * newest-first list, while updateServerSync takes an index into the stored, oldest-first order.
 */
package com.selvavio.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.selvavio.app.model.MeasurePoint;
import com.selvavio.app.model.SavedMeasurement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeasurementStorageTest {

    /**
     * Both tests assume the storage starts empty for this application.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void savesAndListsNewestFirstAcrossInstances() {
        MeasurementStorage storage = new MeasurementStorage(ctx);
        storage.save("Sawah", 1200.5, 140.2, Arrays.asList(new MeasurePoint(-6.9, 107.6), new MeasurePoint(-6.91, 107.61)));
        storage.save("Kebun", 300, 70, Arrays.asList(new MeasurePoint(-7.0, 110.4)));

        // Reading through a new instance shows that the data was persisted and not only held in
        // the first object.
        List<SavedMeasurement> all = new MeasurementStorage(ctx).loadAll();
        assertEquals(2, all.size());
        assertEquals("Kebun", all.get(0).getLabel());
        SavedMeasurement sawah = all.get(1);
        assertEquals("Sawah", sawah.getLabel());
        assertEquals(1200.5, sawah.getAreaM2(), 0);
        assertEquals(140.2, sawah.getPerimeterM(), 0);
        assertEquals(2, sawah.getPoints().size());
        assertEquals(107.61, sawah.getPoints().get(1).lng, 0);
        // An unsynced entry carries id 0 and synced false; updateServerSync sets both, as the next
        // test shows.
        assertEquals(0, sawah.getId());
        assertFalse(sawah.isSyncedToServer());
        // savedAt is expected as a date-time string of the form yyyy-MM-dd HH:mm:ss.
        assertTrue(sawah.getSavedAt().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void deletesAndMarksSyncedByListPosition() {
        MeasurementStorage storage = new MeasurementStorage(ctx);
        // Stored order is A, B, C, and the list shows C, B, A. Empty point lists are accepted.
        for (String label : new String[]{"A", "B", "C"}) storage.save(label, 1, 1, Arrays.asList());

        storage.delete(0); // newest, C
        // updateServerSync takes the stored (oldest-first) index, as its callers convert it.
        storage.updateServerSync(storage.getRawCount() - 1 - 1, 42); // list position 1, A

        List<SavedMeasurement> all = new MeasurementStorage(ctx).loadAll();
        assertEquals(2, all.size());
        assertEquals("B", all.get(0).getLabel());
        assertFalse(all.get(0).isSyncedToServer());
        assertEquals("A", all.get(1).getLabel());
        assertEquals(42, all.get(1).getId());
        assertTrue(all.get(1).isSyncedToServer());
    }
}
