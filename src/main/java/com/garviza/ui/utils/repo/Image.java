package com.garviza.ui.utils.repo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The type Image.
 */
public class Image {

    /**
     * Decodes the file, compresses it with the given quality and format, and returns the bytes as
     * Base64. Returns null when the file cannot be decoded, because the NullPointerException is
     * caught. On OutOfMemoryError it decodes again at half the width and height and quality 50.
     */
    public static String stringToBase64(@NonNull String imagePath,
                                        @NonNull Integer quality,
                                        @NonNull Bitmap.CompressFormat format) {
        ByteArrayOutputStream bao;
        Bitmap bm;
        String encode;
        try {
            bao = new ByteArrayOutputStream();
            bm = BitmapFactory.decodeFile(imagePath);
            // Quality runs from 0 to 100 and is ignored for PNG, which is lossless.
            bm.compress(format, quality, bao); //compress to which format you want.

            // Base64.DEFAULT wraps the output with line breaks.
            encode = Base64.encodeToString(bao.toByteArray(), Base64.DEFAULT);
        }  catch (NullPointerException e) {
            e.printStackTrace();
            encode = null;
            Log.d("Test", "error convertir imagen 64 con path: " + imagePath);
        } catch (OutOfMemoryError e) {
            bao = new ByteArrayOutputStream();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            bm = BitmapFactory.decodeFile(imagePath, options);
            bm.compress(format, 50, bao); //compress to which format you want.
            encode = Base64.encodeToString(bao.toByteArray(), Base64.DEFAULT);
            e.printStackTrace();
        }
        return encode;
    }

    /**
     * Base 64 string to bitmap.
     *
     * @param path      the path
     * @param imgBase64 the img base 64
     * @return the bitmap
     */
    public static Bitmap base64StringToBitmap(@NonNull String path, @NonNull String imgBase64) {
        // Returns null when either argument is empty, before any decoding.
        if (imgBase64.isEmpty() || path.isEmpty()) {
            Log.d("ImgUtil", "No se recibio archivo de entrada");
            return null;
        }

        byte[] decodedString = Base64.decode(imgBase64, Base64.DEFAULT);
        // The result is null if the decoded bytes are not an image. Malformed Base64 makes decode
        // throw IllegalArgumentException.
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    }

    /**
     * Save image.
     *
     * @param path     the path
     * @param bmp      the bmp
     * @param compress the compress
     * @return false when the image could not be written
     */
    public static boolean saveImage(@NonNull String path, @NonNull Bitmap bmp,
                                    @NonNull Bitmap.CompressFormat compress) {
        FileOutputStream out = null;
        try {
            // The extension is appended here, so path is given without one: "/x/photo" with JPEG
            // writes "/x/photo.jpg".
            out = new FileOutputStream(path + getExtension(compress));
            return bmp.compress(compress, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The stream is closed even when compress throws.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gets extension.
     *
     * @param format the format
     * @return the extension
     */
    private static String getExtension(@NonNull Bitmap.CompressFormat format) {
        if (format == Bitmap.CompressFormat.JPEG) {
            return ".jpg";
        } else if (format == Bitmap.CompressFormat.WEBP) {
            return ".webp";
        } else {
            return ".png";
        }
    }

    /**
     * Gets image list.
     *
     * @param context the context
     * @return the image list
     */
    public static File[] getImageList(@NonNull Context context) {
        File[] imageFiles = null;
        File imageFile = getImagePath(context);
        if (imageFile != null) {
            // listFiles gives null if the path is not a readable directory, so the result can be
            // null as well as empty.
            imageFiles = imageFile.listFiles();
        }
        return imageFiles;
    }


    /**
     * Gets image path.
     *
     * @param context the context
     * @return the image path
     */
    private static File getImagePath(@NonNull Context context) {
        // Resolves to "<external storage>/dataOld/<package name>/Files/" and creates it when it is
        // absent.
        File imagePath = new File(Environment.getExternalStorageDirectory() + "/dataOld/" +
                context.getPackageName() + "/Files/");
        if (!imagePath.exists()) {
            if (imagePath.mkdirs()) {
                return imagePath;
            }
            // Null when the directory could not be created.
            return null;
        } else {
            return imagePath;
        }
    }

    /**
     * Delete image boolean.
     *
     * @param path the path
     * @return the boolean
     */
    public static boolean deleteImage(@NonNull String path) {
        try {
            File photo = new File(path);
            // False when the file does not exist or could not be deleted.
            return photo.delete();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Gets client id.
     *
     * @param code2 the code 2
     * @param regex the regex
     * @return the client id
     */
    public static int getClientId(@NonNull String code2, @NonNull String regex) {
        // Only the first piece is parsed: "123-45" split on "-" gives 123. regex is a regular
        // expression, so characters such as "." or "|" must be escaped. A non-numeric first piece
        // throws NumberFormatException.
        return Integer.parseInt(code2.split(regex)[0]);
    }
}
