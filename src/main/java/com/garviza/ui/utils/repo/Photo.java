package com.garviza.ui.utils.repo;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The type Photo.
 */
public class Photo {

    /**
     * Starts the camera so it writes into imageFullPath through a FileProvider whose authority is
     * packagePath. Returns false when both hosts are null, when the extension is not png, jpg or
     * webp, or when any exception occurs.
     */
    public static boolean dispatchTakePictureIntent(@Nullable Activity activity,
                                                    @Nullable Fragment fragment,
                                                    @NonNull String packagePath,
                                                    @NonNull String imageFullPath,
                                                    int requestCode) {

        if (activity == null && fragment == null) {
            return false;
        }

        try {
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File imageFile = new File(imageFullPath);
            Uri imageUri;
            // The extension is the text after the last dot: "/a/pic.jpg" gives "jpg". The match is
            // case-sensitive, so "JPG" returns false.
            String[] array = imageFullPath.split("\\.");
            String exten = array[array.length - 1];
            if (exten.equals("png") || exten.equals("jpg") || exten.equals("webp")) {
                // A fragment supplies its host activity as the provider context
                Activity host = activity != null ? activity : fragment.getActivity();
                // packagePath must match a declared FileProvider authority that covers this file.
                // Otherwise getUriForFile throws and the method returns false.
                imageUri = FileProvider.getUriForFile(host, packagePath, imageFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                takePictureIntent.putExtra("mypath", imageFullPath);
                if (activity != null) {
                    // The result arrives in onActivityResult of whichever host started it, tagged
                    // with requestCode.
                    activity.startActivityForResult(takePictureIntent, requestCode);
                } else {
                    fragment.startActivityForResult(takePictureIntent, requestCode);
                }
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any exception is swallowed and reported only as false.
            e.getMessage();
            return false;
        }
    }

    /**
     * Sets pic.
     *
     * @param mImageView the m image view
     * @param screenWith the screen with
     * @param screenHigh the screen high
     * @param path       the path
     */
    public static Bitmap setPic(@NonNull ImageView mImageView, @NonNull Integer screenWith,
                                @NonNull Integer screenHigh, @NonNull String path) {
        // Get the dimensions of the View
        int targetW = mImageView.getWidth();
        int targetH = mImageView.getHeight();

        // A view that has not been laid out yet reports 0, so the screen size is used instead.
        targetW = targetW > 0 ? targetW : screenWith;
        targetH = targetH > 0 ? targetH : screenHigh;

        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
        bmOptions.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(path, bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = Math.min(photoW / targetW, photoH / targetH);

        // Decode the image file into a Bitmap sized to fill the View
        bmOptions.inJustDecodeBounds = false;
        // A 4000x3000 photo in a 1000x1000 view gives min(4, 3) = 3. The decoder rounds
        // inSampleSize down to a power of two, so 2 is used. Values below 1 act as 1.
        bmOptions.inSampleSize = scaleFactor;

        mImageView.setImageBitmap(BitmapFactory.decodeFile(path, bmOptions));
        // The photo's own size is passed as the request, so the sample size stays 1. The returned
        // bitmap is full resolution and EXIF-rotated, unlike the one set on the view.
        return decodeSampledBitmapFromFile(path, photoH, photoW);
    }

    /**
     * Decode sampled bitmap from file bitmap.
     *
     * @param path the path
     * @param reqH the req h
     * @param reqW the req w
     * @return the bitmap
     */
    public static Bitmap decodeSampledBitmapFromFile(@NonNull String path,
                                                     @NonNull Integer reqH,
                                                     @NonNull Integer reqW) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            InputStream iStream = new FileInputStream(path);
            BitmapFactory.decodeStream(iStream, null, options);
            iStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        int height = options.outHeight;
        int width = options.outWidth;

        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        int scaleFactor = 1;

        // Example: 4000x3000 with a request of 1000x750 has halves 2000 and 1500. 2000/1 > 1000
        // and 1500/1 > 750 doubles the factor to 2. Then 2000/2 is not > 1000, so the result is 2
        // and the decode is 2000x1500.
        if (height > reqH || width > reqW) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / scaleFactor) > reqH
                    && (halfWidth / scaleFactor) > reqW) {
                scaleFactor *= 2;
            }
        }

        options.inSampleSize = scaleFactor;
        options.inJustDecodeBounds = false;

        Bitmap image = BitmapFactory.decodeFile(path, options);

        ExifInterface ei;
        try {
            ei = new ExifInterface(path);
        } catch (IOException e) {
            // Without readable EXIF data the image is returned unrotated.
            return image;
        }

        // EXIF orientation 3, 6 and 8 need 180, 90 and 270 degree rotations. Mirrored values fall
        // through unchanged.
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        Log.e("ExifInteface .........", "rotation =" + orientation);
        Log.e("orientation", "" + orientation);
        Matrix m = new Matrix();

        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            m.postRotate(180);
            Log.e("in orientation", "" + orientation);
            // A rotation of 90 or 270 swaps the output width and height.
            return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), m, true);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            m.postRotate(90);
            Log.e("in orientation", "" + orientation);
            return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), m, true);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            m.postRotate(270);
            Log.e("in orientation", "" + orientation);
            return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), m, true);
        } else {
            return image;
        }
    }
}
