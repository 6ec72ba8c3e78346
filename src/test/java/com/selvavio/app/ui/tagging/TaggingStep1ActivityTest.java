/*
 * Checks tagging step 1. Tapping Start with an empty name shows the required-name error and
 * launches nothing. After a padded name and the HGB chip, the error is hidden, step 2 is started
 * and both values sit in the shared TaggingSession.
 */
package com.selvavio.app.ui.tagging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selvavio.app.R;
import com.selvavio.app.util.TaggingSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tagging step 1: an empty name is refused; name and certificate go on to step 2. */
@RunWith(RobolectricTestRunner.class)
public class TaggingStep1ActivityTest {

    @Test
    public void refusesEmptyNameThenPassesNameAndCertificateOn() {
        TaggingStep1Activity activity =
                Robolectric.buildActivity(TaggingStep1Activity.class).setup().get();
        TextView tvNameError = activity.findViewById(R.id.tvNameError);

        activity.findViewById(R.id.btnStartTagging).performClick();
        assertEquals(View.VISIBLE, tvNameError.getVisibility());
        assertEquals(activity.getString(R.string.error_asset_name_required),
                tvNameError.getText().toString());
        // A null here proves the empty name stops the flow before any launch.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.etAssetName)).setText("  Kebun Cisarua ");
        activity.findViewById(R.id.chipHgb).performClick();
        activity.findViewById(R.id.btnStartTagging).performClick();

        assertEquals(View.GONE, tvNameError.getVisibility());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaggingStep2Activity.class.getName(), next.getComponent().getClassName());
        // The values are checked in the TaggingSession singleton rather than as intent extras.
        assertEquals("Kebun Cisarua", TaggingSession.getInstance().getAssetName());
        assertEquals("HGB", TaggingSession.getInstance().getCertificateType());
    }
}
