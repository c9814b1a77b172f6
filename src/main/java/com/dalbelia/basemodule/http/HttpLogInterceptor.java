/*
 * Routes OkHttp's logging output to Logcat under a single tag and splits any message longer than
 * 4000 characters into consecutive pieces. A twin method does the same splitting to standard
 * output, and a small demo shows the slicing on a short string.
 */
package com.dalbelia.basemodule.http;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogInterceptor implements HttpLoggingInterceptor.Logger {
    private static final String TAG = "OkHttp";
    @Override
    public void log(String msg) {
        // Hands every line from the logging interceptor to d, so each line is split the same way.
        d(msg);
    }
    private static final int LOG_MAX_LENGTH = 4000;
    public static void d(String content) {
        int length = content.length();
        if (length > LOG_MAX_LENGTH) {
            // Full 4000-character pieces are logged first, then the remainder. For example, 9500
            // characters gives chunkCount 2 (0–4000 and 4000–8000) and then a last piece of 1500.
            // When the length is an exact multiple of 4000, the final call gets an empty string.
            int chunkCount = length / LOG_MAX_LENGTH;
            for (int i = 0; i < chunkCount; i++) {
                int start = i * LOG_MAX_LENGTH;
                String substring = content.substring(start, start + LOG_MAX_LENGTH);
                Log.d(TAG, substring);
            }
            Log.d(TAG, content.substring(chunkCount * LOG_MAX_LENGTH));
        } else {
            Log.d(TAG, content);
        }
    }
    /**
     * Runs the same slicing on a 29-character string with a piece size of 10: two full pieces,
     * then characters 20 to 29.
     */
    public static void main(String[] args) {
        String text = "01234567899876543210123456789";
        for (int i = 0; i < 2; i++) {
            int start = i * 10;
            String substring = text.substring(start, start + 10);
            System.out.println(substring);
        }
        System.out.println(text.substring(20, 29));
    }
    /**
     * Splits the same way as d but prints to standard output instead of Logcat.
     */
    public static void out(String content) {
        int length = content.length();
        if (length > LOG_MAX_LENGTH) {
            int chunkCount = length / LOG_MAX_LENGTH;
            for (int i = 0; i < chunkCount; i++) {
                int start = i * LOG_MAX_LENGTH;
                String substring = content.substring(start, start + LOG_MAX_LENGTH);
                System.out.println(substring);
            }
            System.out.println(content.substring(chunkCount * LOG_MAX_LENGTH));
        } else {
            System.out.println(content);
        }
    }
}
