/*
 * Checks DocumentItem.formatFileSize on sizes given in kilobytes. 512 stays "512 KB", 1536 becomes
 * "1.5 MB" (1536 / 1024), and null or zero give an empty string.
 */
package com.selvavio.app.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DocumentItemTest {

    @Test
    public void formatFileSizeGivesKbOrMbAndNothingWhenUnknown() {
        assertEquals("512 KB", sizeOf(512));
        assertEquals("1.5 MB", sizeOf(1536));
        assertEquals("", sizeOf(null));
        assertEquals("", sizeOf(0));
    }

    private static String sizeOf(Integer kb) {
        // A fresh item with only the size set, so no other field can change the text.
        DocumentItem item = new DocumentItem();
        item.setFileSizeKb(kb);
        return item.formatFileSize();
    }
}
