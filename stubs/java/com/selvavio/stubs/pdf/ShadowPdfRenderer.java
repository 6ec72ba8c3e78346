// A stand-in for the platform's PDF renderer under Robolectric, not a renderer: the JVM has no
// native PDF library, so this shadow of PdfRenderer reads the file behind the descriptor for its
// page objects and their MediaBox sizes, and ShadowPdfRendererPage leaves each page plain.
// Registered for every Robolectric run in src/test/resources/robolectric.properties.
package com.selvavio.stubs.pdf;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b(.*?)\\bendobj", Pattern.DOTALL);
    private static final Pattern PAGE_TYPE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-+\\d.]+)\\s+([-+\\d.]+)\\s+([-+\\d.]+)\\s+([-+\\d.]+)\\s*\\]");
    private static final Pattern PARENT = Pattern.compile("/Parent\\s+(\\d+)\\s+\\d+\\s+R");
    /** US Letter in points, for a page whose tree gives no MediaBox. */
    private static final int[] LETTER = {612, 792};

    @RealObject private PdfRenderer realRenderer;
    private ParcelFileDescriptor input;
    private final List<int[]> pageSizes = new ArrayList<>();
    private boolean pageOpen;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // The stream is not closed: the descriptor stays the renderer's until close().
        String pdf = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(),
                StandardCharsets.ISO_8859_1);
        if (!pdf.startsWith("%PDF-")) throw new IOException("file not in PDF format or corrupted");
        this.input = input;
        Map<String, String> objects = new HashMap<>();
        List<String> pages = new ArrayList<>();
        Matcher m = OBJECT.matcher(pdf);
        while (m.find()) {
            objects.put(m.group(1), m.group(2));
            if (PAGE_TYPE.matcher(m.group(2)).find()) pages.add(m.group(2));
        }
        for (String page : pages) pageSizes.add(mediaBoxSize(page, objects));
    }

    /** The page's own MediaBox, else the nearest one up its /Parent chain. */
    private static int[] mediaBoxSize(String object, Map<String, String> objects) {
        for (int depth = 0; object != null && depth < objects.size(); depth++) {
            Matcher box = MEDIA_BOX.matcher(object);
            if (box.find()) {
                return new int[]{
                        (int) Math.abs(Double.parseDouble(box.group(3)) - Double.parseDouble(box.group(1))),
                        (int) Math.abs(Double.parseDouble(box.group(4)) - Double.parseDouble(box.group(2)))};
            }
            Matcher parent = PARENT.matcher(object);
            object = parent.find() ? objects.get(parent.group(1)) : null;
        }
        return LETTER;
    }

    @Implementation
    protected int getPageCount() {
        return pageSizes.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (index < 0 || index >= pageSizes.size()) throw new IllegalArgumentException("Invalid page index");
        if (pageOpen) throw new IllegalStateException("Current page not closed");
        pageOpen = true;
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    int[] pageSize(int index) {
        return pageSizes.get(index);
    }

    void pageClosed() {
        pageOpen = false;
    }

    @Implementation
    protected void close() {
        try {
            input.close();
        } catch (IOException ignored) {
            // Closing is best effort, as the platform's is.
        }
    }
}
