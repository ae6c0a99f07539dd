/*
 * Walks through the utility helpers in a fixed order and prints what each gives, without asserting
 * anything. An image is saved, listed, turned into Base64 and back, then deleted and listed again.
 * A camera intent is started and captured, a large PNG is decoded at a reduced size, and typed
 * preferences are written and then read back.
 */
package com.garviza.ui.utils.repo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

/** Calls Common, Image, Photo and TrayPreferences once each and prints what they give. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiUtilsExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();

        System.out.println("Common.getDate(dd/MM/yyyy HH:mm): " + Common.getDate("dd/MM/yyyy HH:mm", Locale.US)
                + ", getTimeStamp: " + Common.getTimeStamp());

        System.out.println("Image.getImageList before: " + Arrays.toString(Image.getImageList(context)));
        Bitmap square = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.RED);
        // The path has no extension; saveImage adds ".png". This folder is the one that
        // getImageList reads, so the new file shows up in the second listing.
        String base = Environment.getExternalStorageDirectory() + "/dataOld/" + context.getPackageName() + "/Files/muestra";
        Image.saveImage(base, square, Bitmap.CompressFormat.PNG);
        System.out.println("Image.saveImage -> getImageList: " + Arrays.toString(Image.getImageList(context)));
        String base64 = Image.stringToBase64(base + ".png", 100, Bitmap.CompressFormat.PNG);
        // The decoded bitmap should be 16x12, and its first pixel should be the red that the
        // source was erased to.
        Bitmap back = Image.base64StringToBitmap(base + ".png", base64);
        System.out.println("Image.stringToBase64: " + base64.trim() + "\n  base64StringToBitmap: "
                + back.getWidth() + "x" + back.getHeight() + ", pixel #" + Integer.toHexString(back.getPixel(0, 0)));
        System.out.println("Image.deleteImage: " + Image.deleteImage(base + ".png")
                + ", getImageList after: " + Arrays.toString(Image.getImageList(context)));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String picture = Environment.getExternalStorageDirectory() + "/dataOld/foto.jpg";
        // With a matching FileProvider authority, the method returns true and starts the camera
        // intent. The intent is captured here, and its output extra holds the content Uri for the
        // picture path.
        boolean started = Photo.dispatchTakePictureIntent(activity, null, "com.garviza.kiosk.fileprovider", picture, 1);
        Intent camera = shadowOf(activity).getNextStartedActivity();
        System.out.println("Photo.dispatchTakePictureIntent(" + picture + "): " + started + ", " + camera.getAction()
                + ", output " + camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        Image.saveImage(context.getCacheDir() + "/grande", Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888),
                Bitmap.CompressFormat.PNG);
        // Decoding samples the 1600x1200 image down by a power of two chosen from the 300x300
        // request, so the printed size is smaller than the source.
        Bitmap small = Photo.decodeSampledBitmapFromFile(context.getCacheDir() + "/grande.png", 300, 300);
        System.out.println("Photo.decodeSampledBitmapFromFile(1600x1200 for 300x300): " + small.getWidth() + "x" + small.getHeight());

        TrayPreferences.putString(context, "tienda", "Centro");
        TrayPreferences.putInt(context, "caja", 3);
        TrayPreferences.putBoolean(context, "activo", true);
        TrayPreferences.putDouble(context, "descuento", 12.5);
        // A marker is stored as a latitude and longitude pair and read back as a list of the two
        // values.
        TrayPreferences.setMarker(context, "local", 4.6097, -74.0817);
        System.out.println("TrayPreferences: tienda=" + TrayPreferences.getString(context, "tienda")
                + " caja=" + TrayPreferences.getInt(context, "caja")
                + " activo=" + TrayPreferences.getBoolean(context, "activo")
                + " descuento=" + TrayPreferences.getDouble(context, "descuento")
                + " local=" + TrayPreferences.getMarker(context, "local"));
    }
}
