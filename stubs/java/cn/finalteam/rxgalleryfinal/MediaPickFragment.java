// Part of the RxGalleryFinal stand-in: a fragment without a view that receives the system picker's result.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.MimeTypeMap;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MediaPickFragment extends Fragment {
    private static final int REQUEST_PICK = 801;

    private RxGalleryFinal request;

    static void pick(FragmentActivity activity, Intent intent, RxGalleryFinal request) {
        MediaPickFragment fragment = new MediaPickFragment();
        fragment.request = request;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
        // The system's ACTION_GET_CONTENT picker is started here from this fragment, which has no
        // view. The RxGalleryFinal library instead opens its own gallery screen.
        fragment.startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        Context context = getContext();
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (resultCode != Activity.RESULT_OK || data == null || request == null || context == null) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<ImageCropBean> items = new ArrayList<>();
        for (Uri uri : uris) {
            ImageCropBean item = toLocalFile(context, uri);
            if (item != null) {
                items.add(item);
            }
        }
        request.onPicked(items);
    }

    /** The file itself for a file Uri, else a copy in the cache folder; null if it cannot be read. */
    private static ImageCropBean toLocalFile(Context context, Uri uri) {
        ImageCropBean item = new ImageCropBean();
        item.setMimeType(context.getContentResolver().getType(uri));
        if ("file".equals(uri.getScheme())) {
            item.setOriginalPath(uri.getPath());
            return item;
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(item.getMimeType());
        File file = new File(context.getCacheDir(), "picked_" + System.nanoTime() + (extension == null ? "" : "." + extension));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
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
        item.setOriginalPath(file.getAbsolutePath());
        return item;
    }
}
