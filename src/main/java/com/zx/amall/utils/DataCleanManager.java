/*
 * Adds up the byte sizes of the app's internal cache folder and, while external storage is
 * mounted, the external one, then formats the total as text; clearing empties the same folders
 * under the same mount check. Both paths walk folders recursively. A folder whose listFiles call
 * returns null counts as having no children.
 */
package com.zx.amall.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Measures and clears the app's cache folders (internal, and external when mounted).
 */
public class DataCleanManager {

    private DataCleanManager() {
    }

    /** The cache size as text, e.g. "0k", "12.50KB", "3.20MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = folderSize(context.getCacheDir());
        if (externalMounted()) {
            // getExternalCacheDir can return null; folderSize turns a null or missing folder into
            // 0 bytes, so the total is still valid.
            size += folderSize(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    /** Deletes everything inside the cache folders; the folders themselves stay. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (externalMounted()) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static boolean externalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * A file counts its own length and a folder counts the sum of its children. listFiles returns
     * null on an I/O error, and such a folder adds 0.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Empties each subfolder before calling delete on it, because File.delete fails on a folder
     * that still has entries.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    /**
     * Divides by 1024 step by step and stops at the first unit under 1024. For example, 500 bytes
     * gives kb 0.49, so "0k"; 1536 bytes gives kb 1.5, so "1.50KB".
     */
    private static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        if (kb < 1) {
            return "0k";
        }
        double mb = kb / 1024d;
        if (mb < 1) {
            return twoPlaces(kb) + "KB";
        }
        double gb = mb / 1024d;
        if (gb < 1) {
            return twoPlaces(mb) + "MB";
        }
        return twoPlaces(gb) + "GB";
    }

    private static String twoPlaces(double value) {
        // setScale(2) keeps trailing zeros, so 1.5 becomes "1.50"; toPlainString keeps the result
        // out of exponent notation.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
