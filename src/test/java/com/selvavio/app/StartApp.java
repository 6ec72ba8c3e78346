/*
 * Builds the manifest's launcher activity on a 360×640dp xhdpi screen with native graphics. It
 * then builds each activity that the previous one started, until a screen starts nothing. Per
 * screen the main looper gets two seconds of virtual time and the thread one second of real time.
 * The last screen built is the one reported: printTexts walks its decor view, and the same view is
 * drawn into a bitmap for the PNG.
 */
package com.selvavio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Not a test: the README's start command runs it (mvn test -Dtest=StartApp) against stubs/server.py.
 * It starts the manifest's launcher under Robolectric, follows the screens it starts, then prints
 * the screen that shows with its visible texts and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // The intent itself is passed to the builder so its extras reach the new screen, and its
        // component names the class to build.
        while (intent != null) {
            activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Twenty rounds give the looper 2 s of virtual time (20 × 100 ms) to run posted delays
            // such as a splash timer. They also give 1 s of real time (20 × 50 ms) for server
            // replies from other threads to be posted back.
            for (int i = 0; i < 20; i++) { // the splash pause, and replies from the server
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            // getNextStartedActivity removes the intent it returns, so each started screen is
            // followed once; null ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }

        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());

        View root = activity.getWindow().getDecorView();
        // The decor view has been laid out by setup(), so its size follows the configured
        // qualifiers; 360dp at xhdpi's scale of 2 gives 720 pixels of width.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the JVM's working directory.
        File png = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /**
     * Depth-first in child order, so texts print in view-tree order, not sorted by screen
     * position.
     */
    private static void printTexts(View view) {
        // isShown needs this view and every ancestor to be visible. A false visible rect means the
        // view is clipped away or has no size. Either way the whole subtree is skipped.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            if (text.length() > 0) {
                System.out.println("  " + text);
            } else if (view instanceof EditText && tv.getHint() != null && tv.getHint().length() > 0) {
                System.out.println("  [" + tv.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
