// Stand-in for lzy ImagePicker's ImageGridActivity: picks images through the system picker and hands them back.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Has no screen of its own: it opens ACTION_GET_CONTENT for images (several when the select limit
 * allows), copies each chosen image into the cache folder and finishes with
 * {@link ImagePicker#RESULT_CODE_ITEMS} and the items under {@link ImagePicker#EXTRA_RESULT_ITEMS}.
 * Cancelling finishes with RESULT_CANCELED. Must be declared in the manifest.
 */
public class ImageGridActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, ImagePicker.getInstance().getSelectLimit() > 1);
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        int limit = ImagePicker.getInstance().getSelectLimit();
        for (Uri uri : uris) {
            if (items.size() >= limit) {
                break;
            }
            ImageItem item = toItem(uri);
            if (item != null) {
                items.add(item);
            }
        }
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        finish();
    }

    /** A local file for the picked image: the file itself for a file Uri, else a copy in the cache. */
    private ImageItem toItem(Uri uri) {
        ImageItem item = new ImageItem();
        item.mimeType = getContentResolver().getType(uri);
        File file;
        if ("file".equals(uri.getScheme())) {
            file = new File(uri.getPath());
        } else {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(item.mimeType);
            file = new File(getCacheDir(), "picked_" + System.nanoTime() + (extension == null ? "" : "." + extension));
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                return null;
            }
        }
        item.name = file.getName();
        item.path = file.getAbsolutePath();
        item.size = file.length();
        return item;
    }
}
