/*
 * Launches the app once with the backend running, prints the visible texts of the first screen and
 * of any showing dialog, and saves a PNG of the screen. A dialog has its own window, so drawing
 * the activity's decor view leaves it out; the dialog is measured, laid out and drawn onto the
 * same canvas afterwards.
 */
package com.drarefen.bt;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric as Android does (BTApp from the manifest, then the launcher
 * activity) with the backend stand-in running, prints the first screen's visible texts and saves
 * it as target/start-screen.png. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @After
    public void stop() {
        AppHost.stopBackend();
    }

    @Test
    public void start() throws Exception {
        AppHost.startBackend();
        Activity first = AppHost.launch();
        AppHost.pump();
        System.out.println("== " + first.getClass().getSimpleName() + ": " + AppHost.texts(first.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog: " + AppHost.texts(dialog));
        }
        View root = first.getWindow().getDecorView();
        // Sized from the laid-out decor view; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            // Fixes the dialog width at nine tenths of the screen and caps its height at the
            // screen height. For a 1080-wide screen that is 972 pixels, and the translate below
            // shifts it 54 (1080/20) from the left, which leaves equal margins. It is centred
            // vertically by half the leftover height.
            d.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
            d.layout(0, 0, d.getMeasuredWidth(), d.getMeasuredHeight());
            canvas.translate(root.getWidth() / 20f, (root.getHeight() - d.getMeasuredHeight()) / 2f);
            d.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/start-screen.png");
    }
}
