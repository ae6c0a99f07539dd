/*
 * The launcher activity is resolved through the package manager, so the test follows whatever the
 * manifest declares, and it is built with the same MAIN intent. The first activity it starts for a
 * result is then built from that recorded intent. screenshot idles the main looper, lays the decor
 * view out at its current size and writes it as a PNG.
 */
package com.garviza.kiosk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would: the manifest's launcher activity, with KioskApplication. Saves
 * target/reader.png and target/license.png (the license screen the reader asks for first).
 * Run: mvn -B -ntp -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity returns null when no launcher activity matches the package, and the next
        // line then throws a NullPointerException.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity reader = Robolectric.buildActivity(launcherClass, main).setup().get();
        screenshot(reader, "reader");

        // The reader must have asked for a result-returning activity during setup; otherwise this
        // returns null and the lines after it throw.
        ShadowActivity.IntentForResult license = shadowOf(reader).getNextStartedActivityForResult();
        Activity licenseScreen = Robolectric.buildActivity(
                Class.forName(license.intent.getComponent().getClassName()).asSubclass(Activity.class),
                license.intent).setup().get();
        screenshot(licenseScreen, "license");
    }

    public static void screenshot(Activity activity, String name) throws Exception {
        // Idling first lets posted work finish, so the decor view has its final width and height
        // before it is measured.
        shadowOf(getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs at the current size, followed by layout at 0,0, keep that size while
        // placing every child before drawing; the class qualifiers fix it at 480 by 800 dp.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        // ARGB_8888 keeps full colour and alpha. PNG is lossless, so the quality of 100 has no
        // effect.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws
        // FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
