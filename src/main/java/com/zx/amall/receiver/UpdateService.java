/*
 * Fetches one file over HTTP on the IntentService worker thread and publishes it only when
 * complete. The bytes stream into a ".part" file beside the target, which is renamed to the final
 * name once the whole body has been read. Any I/O failure, including a non-2xx status, deletes the
 * partial file and is logged, never thrown, so the service just ends.
 */
package com.zx.amall.receiver;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.zx.amall.net.AppClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new version's package, "amall.apk" beside the server's API, into the app's files
 * folder, replacing an earlier download. Started from the update dialogs.
 */
public class UpdateService extends IntentService {

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = AppClient.getWorkerRetrofit(false).baseUrl().resolve("amall.apk").toString();
        // getExternalFilesDir returns null when shared storage is unavailable, so the internal
        // files folder is used instead.
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        File file = new File(dir, "amall.apk");
        File part = new File(dir, "amall.apk.part");
        // Try-with-resources closes the response, releasing the connection on both success and
        // failure.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            // The rename comes only after the full copy, so an interrupted download never leaves a
            // truncated file under the final name.
            if (!part.renameTo(file)) {
                throw new IOException("could not move " + part + " to " + file);
            }
        } catch (IOException e) {
            // Removes whatever was written so far, so no stale partial file remains.
            part.delete();
            Log.e("UpdateService", "download of " + url + " failed: " + e.getMessage());
        }
    }
}
