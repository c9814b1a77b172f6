/*
 * Downloads a URL to a file over one shared OkHttp client and reports progress and the outcome
 * through DownloadCallback. It also has helpers that prepare a file path and save camera frames or
 * bitmaps. downloadFile only enqueues the call; OkHttp then runs onFailure or onResponse on its
 * own thread. Both of those report through complete and hand back the same DownloadSet.
 */
package com.dalbelia.basemodule.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadUtils {
    /**
     * One client serves every download, so all of them share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * The app's own external Downloads directory, with a trailing separator so a file name can be
     * appended directly.
     */
    public static String getPath(Context context) {
        return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator;
    }

    /**
     * 后台下载，回调在下载线程
     */
    public static void downloadFile(DownloadSet set, DownloadCallback callback) {
        client.newCall(new Request.Builder().url(set.url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The file argument is null here because the request never produced a response.
                callback.complete(false, e.getMessage(), null, set);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(set.savePath);
                // try-with-resources closes the response body on every exit, which releases the
                // connection.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status becomes an IOException, so it takes the same failure path
                    // as a stream error, with a message such as "HTTP 404".
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Runs only after the status check, so a failed response leaves any existing
                    // file at savePath untouched.
                    initFilePath(set.savePath, true);
                    // contentLength is -1 when the server sends no length.
                    long total = body.contentLength(), done = 0;
                    int len, last = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                            // Example: with total 1,000,000 bytes, 8192 bytes done gives 0 percent
                            // and 20480 bytes gives 2. With no known length, percent stays 0.
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // Reports only when the percentage changes, so a known-length file
                            // triggers at most 101 progress calls rather than one per 8 KB chunk.
                            // An unknown-length file triggers just one call, with 0.
                            if (percent != last) {
                                callback.progress(last = percent);
                            }
                        }
                    }
                    callback.complete(true, set.url, file, set);
                } catch (IOException e) {
                    // The file passed here may hold bytes written before the error.
                    callback.complete(false, e.getMessage(), file, set);
                }
            }
        });
    }

    /**
     * 创建文件所在目录，delete为true时删除已有文件
     */
    public static void initFilePath(String path, boolean delete) {
        // When delete is true, any old file at the path is removed before a new one is created.
        if (delete) {
            com.blankj.utilcode.util.FileUtils.createFileByDeleteOldFile(path);
        } else {
            com.blankj.utilcode.util.FileUtils.createOrExistsFile(path);
        }
    }

    public static boolean saveCameraImage(ImageReader reader, String path) {
        // acquireLatestImage drops older queued frames and returns the newest one, or null when
        // none is waiting.
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return false;
        }
        try {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            // Copies the first plane's bytes unchanged, so the file holds exactly what that plane
            // contained.
            buffer.get(bytes);
            return FileIOUtils.writeFileFromBytesByStream(path, bytes);
        } finally {
            // Closing returns the frame to the reader; without it the reader runs out of frames
            // after maxImages acquisitions.
            image.close();
        }
    }

    public static void saveBitmap(Bitmap bitmap, String path) {
        ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
    }

    /**
     * An immutable url and path pair, returned through complete so a caller running several
     * downloads can tell them apart.
     */
    public static class DownloadSet {
        public final String url;
        public final String savePath;

        public DownloadSet(String url, String savePath) {
            this.url = url;
            this.savePath = savePath;
        }
    }

    public interface DownloadCallback {
        void complete(boolean isSuccess, String message, File file, DownloadSet downloadSet);

        void progress(int progress);
    }
}
