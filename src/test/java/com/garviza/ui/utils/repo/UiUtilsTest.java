/*
 * Robolectric tests of the utility helpers that check results directly. Covered are date and
 * timestamp formatting, saving, listing, Base64 round trips and deleting of images, and the camera
 * intent built through a FileProvider. Also covered are the sampled decode of large or grey
 * images, typed preference storage, and the splitting of a client id. The png helper saves through
 * Image.saveImage, so several tests depend on the file it writes.
 */
package com.garviza.ui.utils.repo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Writes a w x h PNG through Image.saveImage; returns its path. */
    static String png(String pathWithoutExtension, int w, int h) {
        // saveImage takes a path without an extension and writes the PNG to that path plus ".png".
        Image.saveImage(pathWithoutExtension, Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888), Bitmap.CompressFormat.PNG);
        return pathWithoutExtension + ".png";
    }

    @Test
    public void commonFormatsTodayAndTruncatesTheTimeStampToSeconds() {
        String pattern = "yyyy-MM-dd";
        // Comparing only the date makes the check stable, unless the test runs across midnight.
        assertEquals(new SimpleDateFormat(pattern, Locale.US).format(new Date()), Common.getDate(pattern, Locale.US));

        // The timestamp is in whole seconds, so it must fall between the seconds read before and
        // after it.
        long before = System.currentTimeMillis() / 1000;
        long stamp = Long.parseLong(Common.getTimeStamp());
        assertTrue(before <= stamp && stamp <= System.currentTimeMillis() / 1000);
    }

    @Test
    public void imageSavedIsListedConvertsBackAtItsSizeAndIsDeleted() {
        assertEquals(0, Image.getImageList(context).length); // creates the folder
        String path = png(Environment.getExternalStorageDirectory() + "/dataOld/" + context.getPackageName() + "/Files/foto", 40, 30);
        // The new file is the only entry in the listed folder.
        assertEquals(Arrays.asList(new File(path)), Arrays.asList(Image.getImageList(context)));

        String base64 = Image.stringToBase64(path, 100, Bitmap.CompressFormat.PNG);
        Bitmap back = Image.base64StringToBitmap(path, base64);
        // The Base64 round trip keeps the 40x30 size.
        assertEquals(40, back.getWidth());
        assertEquals(30, back.getHeight());

        // Delete reports true, and the folder is empty again.
        assertTrue(Image.deleteImage(path));
        assertEquals(0, Image.getImageList(context).length);
    }

    @Test
    public void cameraIntentWritesToTheFileProviderUri() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String picture = Environment.getExternalStorageDirectory() + "/foto.jpg";

        assertTrue(Photo.dispatchTakePictureIntent(activity, null, "com.garviza.kiosk.fileprovider", picture, 7));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        assertEquals(7, started.requestCode);
        // The external storage root maps to the provider's external_files path, so /foto.jpg
        // becomes .../external_files/foto.jpg.
        assertEquals(Uri.parse("content://com.garviza.kiosk.fileprovider/external_files/foto.jpg"),
                started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // No provider is found for this authority, so nothing starts and the method returns false.
        assertFalse(Photo.dispatchTakePictureIntent(activity, null, "com.garviza.kiosk.otro", picture, 7));
    }

    @Test
    public void largeImageIsDecodedAtTheLargestPowerOfTwoAboveTheRequest() {
        String path = png(context.getCacheDir() + "/grande", 800, 600);
        // halves 400x300: 2 keeps them above 100x100, 4 makes 100 (not above): sample size 4
        Bitmap small = Photo.decodeSampledBitmapFromFile(path, 100, 100);
        // The result is 800/4 by 600/4.
        assertEquals(200, small.getWidth());
        assertEquals(150, small.getHeight());
    }

    @Test
    public void greyPhotoIsDecodedGreyNotAsAnAlphaMask() throws Exception {
        BufferedImage grey = new BufferedImage(8, 8, BufferedImage.TYPE_BYTE_GRAY);
        // Sets one 0x88 grey sample at pixel (0,0); the image has a single grey channel and no
        // alpha.
        grey.getRaster().setSample(0, 0, 0, 0x88);
        File file = new File(context.getCacheDir(), "gris.png");
        ImageIO.write(grey, "png", file);
        // That pixel must decode as opaque grey 0xFF888888, not as a transparent alpha value.
        assertEquals(Color.GRAY, Photo.decodeSampledBitmapFromFile(file.getPath(), 8, 8).getPixel(0, 0));
    }

    @Test
    public void sampleSizeStaysOneUnlessBothHalvesExceedTheRequest() {
        String path = png(context.getCacheDir() + "/ancha", 800, 600);
        // With a 500x100 request, half the width (400) is not 500 or more, so the sample size
        // stays 1 and the width stays 800.
        assertEquals(800, Photo.decodeSampledBitmapFromFile(path, 500, 100).getWidth());
        // With a 600x800 request, half the height (300) is below 800, so the image is again
        // decoded at full size.
        assertEquals(800, Photo.decodeSampledBitmapFromFile(path, 600, 800).getWidth());
    }

    @Test
    public void trayPreferencesReadBackEachTypeWritten() {
        TrayPreferences.putString(context, "s", "hola");
        TrayPreferences.putInt(context, "i", 42);
        TrayPreferences.putBoolean(context, "b", true);
        // 9,000,000,000 is beyond the int range, so it checks that putLong keeps the full value.
        TrayPreferences.putLong(context, "l", 9000000000L);
        TrayPreferences.putDouble(context, "d", 2.5);
        TrayPreferences.setMarker(context, "home", 4.6, -74.08);
        Date date = new Date(1700000000000L);
        TrayPreferences.putDate(context, "f", date);

        assertEquals("hola", TrayPreferences.getString(context, "s"));
        assertEquals(Integer.valueOf(42), TrayPreferences.getInt(context, "i"));
        assertTrue(TrayPreferences.getBoolean(context, "b"));
        assertEquals(Long.valueOf(9000000000L), TrayPreferences.getLong(context, "l"));
        assertEquals(Double.valueOf(2.5), TrayPreferences.getDouble(context, "d"));
        assertEquals(Arrays.asList(4.6, -74.08), TrayPreferences.getMarker(context, "home"));
        // The stored date comes back equal; the default Date(0) would be returned only if the key
        // were missing.
        assertEquals(date, TrayPreferences.getDate(context, "f", new Date(0)));
    }

    @Test
    public void clientIdIsTheFirstPieceOfTheRegexSplit() {
        // getClientId splits by a regex and parses the first piece as an int, so "123-45" gives
        // 123.
        assertEquals(123, Image.getClientId("123-45", "-"));
        // The separator is a regex, so a literal dot must be escaped; "7.8" split on "\\." gives
        // 7.
        assertEquals(7, Image.getClientId("7.8", "\\."));
    }
}
