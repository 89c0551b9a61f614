/*
 * Starts the app the way a launcher would, against the server StandIn runs, with the session
 * StandIn.signIn stores, and walks through up to three screens. Each screen is built from the
 * intent that led to it. It gets about three seconds of main-looper time for server replies to
 * land, then its visible texts and any showing dialog are printed and a PNG of it is drawn. The
 * intent that screen started becomes the next screen, and the walk stops early when none was
 * started.
 */
package ru.calvaro.lichnyi_kabinet_fl.testing;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: the app as a phone's launcher starts it, against the stand-in, with the
 * seeded session stored as sign-in leaves it. Prints the texts each screen shows and saves a screenshot
 * of each in target/screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * As a rule, the server is started before the test and destroyed after it.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void start() throws Exception {
        // This must come before the first activity is built so that it reads the test region and
        // the session.
        StandIn.signIn();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher entry is an activity alias. Its name goes into the intent as a launcher
        // sets it, while targetActivity names the class to build, since buildActivity needs a real
        // Activity class.
        ActivityInfo alias = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo;
        launch.setClassName(app, alias.name);
        System.out.println("launcher: " + alias.name + " -> " + alias.targetActivity);
        Class<? extends Activity> target = Class.forName(alias.targetActivity).asSubclass(Activity.class);
        // target becomes null when the previous screen started nothing, or started an intent
        // without a component, which ends the walk before three screens.
        for (int screen = 1; target != null && screen <= 3; screen++) {
            Activity activity = Robolectric.buildActivity(target, launch).setup().get();
            long end = System.currentTimeMillis() + 3000;
            // await(() -> true) idles the main looper once and returns. Repeating it every 100 ms
            // for 3 s delivers replies from other threads whatever the screen is waiting for.
            while (System.currentTimeMillis() < end) {
                StandIn.await(() -> true);
                Thread.sleep(100);
            }
            System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName());
            View root = activity.getWindow().getDecorView();
            print(root);
            // The latest dialog may belong to an earlier screen, so it is printed only while it is
            // still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("-- dialog");
                print(dialog.getWindow().getDecorView());
            }
            screenshot(root, new File("target/screenshots/screen" + screen + ".png"));
            // getNextStartedActivity consumes the intent. It becomes both the next class to build
            // and that activity's own intent.
            launch = shadowOf(app).getNextStartedActivity();
            target = launch == null || launch.getComponent() == null ? null : Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        }
    }

    private static void print(View view) {
        // Hidden views are skipped with their whole subtree, so only on-screen text is printed, in
        // depth-first order.
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }

    private static void screenshot(View root, File file) {
        try {
            // Under NATIVE graphics mode, draw renders real pixels. A zero-sized decor view makes
            // createBitmap throw, and the catch below reports that instead of failing the walk.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Creates target/screenshots, relative to the working directory, on first use.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file);
        } catch (Exception e) {
            System.out.println("no screenshot: " + e);
        }
    }
}
