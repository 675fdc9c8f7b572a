package com.zx.amall.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shrinks picked images for upload and writes them to files.
 */
public class BitMapUtils {

    private BitMapUtils() {
    }

    /**
     * Decodes the image at uri, subsampled by the largest power of two that keeps both sides at
     * least reqWidth by reqHeight (a 4000x3000 photo with 107x107 gives 1/16, 250x187). Returns
     * null if the uri cannot be read or is not an image.
     */
    public static Bitmap decodeUri(Context context, Uri uri, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        if (!decode(context, uri, options)) {
            return null;
        }
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth
                && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sample;
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            return in == null ? null : BitmapFactory.decodeStream(in, null, decodeOptions);
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
        }
    }

    private static boolean decode(Context context, Uri uri, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return false;
            }
            BitmapFactory.decodeStream(in, null, options);
            return options.outWidth > 0 && options.outHeight > 0;
        } catch (IOException e) {
            return false;
        } finally {
            close(in);
        }
    }

    /**
     * Writes the bitmap as JPEG to the app's cache folder under fileName, replacing a file of
     * that name, and returns the file.
     */
    public static File saveFile(Bitmap bitmap, String fileName) throws IOException {
        File dir = Utils.getContext().getCacheDir();
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot encode " + fileName);
            }
            out.flush();
        } finally {
            out.close();
        }
        return file;
    }

    private static void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
                // nothing left to do
            }
        }
    }
}
