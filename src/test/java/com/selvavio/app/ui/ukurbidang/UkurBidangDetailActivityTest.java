/*
 * Checks, under Robolectric, the path from a stored measurement to its detail screen. It saves one
 * measurement through MeasurementStorage, opens SavedMeasurementListActivity, and clicks the view
 * button in the first row. It then takes the intent that click starts and launches
 * UkurBidangDetailActivity with it. The detail screen's text views and the HTML handed to its
 * WebView are compared with figures derived from the saved values.
 */
package com.selvavio.app.ui.ukurbidang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.app.R;
import com.selvavio.app.model.MeasurePoint;
import com.selvavio.app.model.SavedMeasurement;
import com.selvavio.app.util.MeasurementStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Locale;

/** A saved measurement opened from the list shows its figures and its map page. */
@RunWith(RobolectricTestRunner.class)
public class UkurBidangDetailActivityTest {

    @Test
    public void showsFiguresOfTheMeasurementOpenedFromTheList() {
        // The entry is stored before the list activity is built, so the list reads it as its only
        // row, at position 0. Area 12345.6 m² and perimeter 1500 m are the inputs every figure
        // asserted below is derived from.
        new MeasurementStorage(RuntimeEnvironment.getApplication()).save("Kebun Cisarua", 12345.6, 1500,
                Arrays.asList(new MeasurePoint(-6.9, 107.6), new MeasurePoint(-6.9, 107.601),
                        new MeasurePoint(-6.901, 107.601)));

        // The list's "lihat" action builds the intent with the extras.
        SavedMeasurementListActivity list =
                Robolectric.buildActivity(SavedMeasurementListActivity.class).setup().get();
        // Runs the tasks queued on the main looper before the row's view holder is looked up, so
        // the list has bound its row.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = list.findViewById(R.id.rvSaved);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnView).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(UkurBidangDetailActivity.class.getName(), intent.getComponent().getClassName());

        UkurBidangDetailActivity detail =
                Robolectric.buildActivity(UkurBidangDetailActivity.class, intent).setup().get();
        assertEquals("Kebun Cisarua", text(detail, R.id.tvLabel));
        // The area is expected as a fixed string whatever the locale. The hectare line is 12345.6
        // / 10,000 = 1.23456 and the perimeter line is 1500 / 1000 = 1.5. Both are formatted with
        // Locale.getDefault(), so the decimal mark matches the run's locale.
        assertEquals("12.345 m²", text(detail, R.id.tvArea));
        assertEquals(String.format(Locale.getDefault(), "%.4f ha", 1.23456), text(detail, R.id.tvHektar));
        assertEquals(String.format(Locale.getDefault(), "%.2f km", 1.5), text(detail, R.id.tvPerimeter));
        assertEquals("3 titik", text(detail, R.id.tvPointCount));

        WebView map = detail.findViewById(R.id.webViewMap);
        // Checks only that the map HTML passed to loadDataWithBaseURL contains the updatePoints
        // script function.
        assertTrue(shadowOf(map).getLastLoadDataWithBaseURL().data.contains("function updatePoints"));
    }

    /**
     * Reads a view's text as a String. The cast throws ClassCastException if the id belongs to a
     * view that is not a TextView.
     */
    private static String text(UkurBidangDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
