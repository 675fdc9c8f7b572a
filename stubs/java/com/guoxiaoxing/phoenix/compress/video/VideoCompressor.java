// Stand-in for Phoenix's VideoCompressor: no transcoding; the input video is handed back as the output file.
package com.guoxiaoxing.phoenix.compress.video;

import android.os.Handler;
import android.os.Looper;

import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategy;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

public class VideoCompressor {
    private static final VideoCompressor instance = new VideoCompressor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "VideoCompressor");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static VideoCompressor with() {
        return instance;
    }

    /**
     * Copies the input file to the output path on a worker thread, then calls onTranscodeCompleted
     * (or onTranscodeFailed) on the main thread. The input is opened before returning, so a missing
     * input throws here.
     */
    public Future<Void> asyncTranscodeVideo(String inPath, final String outPath, MediaFormatStrategy strategy,
                                            final Listener listener) throws IOException {
        final InputStream in = new FileInputStream(inPath);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The strategy is never read in this stub. Cancelling the returned Future does not lead to
        // onTranscodeCanceled, which Phoenix's transcoder calls on cancel.
        return executor.submit(new Callable<Void>() {
            @Override
            public Void call() {
                try (InputStream input = in; OutputStream out = new FileOutputStream(outPath)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = input.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onTranscodeFailed(e);
                        }
                    });
                    return null;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Progress is reported once, as 1.0, just before completion; the library
                        // reports fractions as encoding goes on.
                        listener.onTranscodeProgress(1.0);
                        listener.onTranscodeCompleted();
                    }
                });
                return null;
            }
        });
    }

    public interface Listener {
        void onTranscodeProgress(double progress);

        void onTranscodeCompleted();

        void onTranscodeCanceled();

        void onTranscodeFailed(Exception exception);
    }
}
