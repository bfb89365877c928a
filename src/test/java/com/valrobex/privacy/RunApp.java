package com.valrobex.privacy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command: the manifest's Application, then its launcher activity (or the activity named
 * by the first argument or -Dstart, with extras given as key=value), and what they start in turn. Prints what
 * each screen shows and writes a PNG of the last one that is still open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    public static void main(String[] args) {
        System.setProperty("run.args", String.join("\n", args));
        System.exit(JUnitCore.runClasses(RunApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = AppHost.install();
        System.out.println("Application: " + app.getClass().getName() + " (" + app.getPackageName() + ")");
        // Arguments come from main, or from -Dstart="Activity key=value ..." on the Maven command line.
        String given = System.getProperty("run.args", "").trim().isEmpty()
                ? System.getProperty("start", "").trim().replace(' ', '\n') : System.getProperty("run.args").trim();
        String[] args = given.isEmpty() ? new String[0] : given.split("\n");
        Intent intent;
        if (args.length > 0) {
            intent = new Intent().setClassName(app, args[0]);
            for (int i = 1; i < args.length; i++) {
                String[] kv = args[i].split("=", 2);
                intent.putExtra(kv[0], kv.length > 1 ? kv[1] : "");
            }
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        AppHost host = new AppHost();
        if (Boolean.getBoolean("workProfile")) {
            host.workProfile(); // -DworkProfile=true: a managed profile owned by this app, as after setup
        }
        host.start(intent);
        AppHost.settle();
        Activity shown = null;
        for (Activity a : host.activities) {
            System.out.println("Activity: " + a.getClass().getName() + (a.isFinishing() ? " (finished)" : ""));
            for (String text : AppHost.shownTexts(a)) {
                System.out.println("  " + text);
            }
            if (!a.isFinishing()) {
                shown = a;
            }
        }
        if (shown == null) {
            System.out.println("No screen left open.");
            return;
        }
        View root = shown.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File png = new File(System.getProperty("screenshot", "target/app.png"));
        png.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + png + " (" + shown.getClass().getSimpleName() + ")");
    }
}
