/*
 * Checks under Robolectric that each field of the app's R class and of the recyclerview library's
 * R class holds the id the runtime resource table gives for the same type and entry, and that the
 * id maps back to that same name. It also checks that viewpager2's and recyclerview's RecyclerView
 * styleable arrays agree index by index. A second test inflates one layout through its generated
 * binding and reads back a view id.
 */
package com.selvavio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.selvavio.app.databinding.ActivityTaggingStep3Binding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The hand-written R classes must name the same type and entry as the compiled resources. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void everyDefinedIdNamesTheSameResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        // Both classes are looked up in the app's own package, so library fields are checked
        // against the app's merged resource table.
        for (Class<?> rClass : new Class<?>[] {R.class, androidx.recyclerview.R.class}) {
            for (Class<?> type : rClass.getDeclaredClasses()) {
                // Styleable fields are attribute arrays and indexes rather than resource ids, so
                // getIdentifier cannot find them; the one array of interest is compared after the
                // loop.
                if (type.getSimpleName().equals("styleable")) continue;
                for (Field f : type.getDeclaredFields()) {
                    // Java field names of styles use underscores where the resource name has dots,
                    // so a field Theme_App is looked up as the entry Theme.App; fields of other
                    // types keep their names.
                    String entry = type.getSimpleName().equals("style") ? f.getName().replace('_', '.') : f.getName();
                    int defined = res.getIdentifier(entry, type.getSimpleName(), "com.selvavio.app");
                    if (defined == 0) continue; // res/ does not define it
                    int id = f.getInt(null);
                    // The message names the field, for example com.selvavio.app.R.id.rvPoints, so
                    // a failure shows which constant disagrees.
                    assertEquals(rClass.getName() + "." + type.getSimpleName() + "." + f.getName(), defined, id);
                    assertEquals("com.selvavio.app:" + type.getSimpleName() + "/" + entry, res.getResourceName(id));
                    checked++;
                }
            }
        }
        // If no field is checked, the test fails. Without this, a lookup that found nothing, for
        // instance after the package name changed, would skip every field and still pass.
        assertTrue(checked > 100);
        // Lengths are compared first so the loop below can index both arrays. Matching ids at each
        // index mean an index taken from either class reads the same attribute.
        assertEquals(androidx.viewpager2.R.styleable.RecyclerView.length, androidx.recyclerview.R.styleable.RecyclerView.length);
        for (int i = 0; i < androidx.recyclerview.R.styleable.RecyclerView.length; i++) {
            assertEquals(androidx.viewpager2.R.styleable.RecyclerView[i], androidx.recyclerview.R.styleable.RecyclerView[i]);
        }
    }

    @Test
    public void taggingStep3LayoutInflatesThroughItsBinding() {
        // Inflation fails if the layout needs a resource the runtime table lacks; the id check
        // ties the bound view to R.id.rvPoints.
        ActivityTaggingStep3Binding binding = ActivityTaggingStep3Binding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertEquals(R.id.rvPoints, binding.rvPoints.getId());
    }
}
