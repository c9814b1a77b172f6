package com.news.wangyueche.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBManager {

    private final static int BUFFER_SIZE = 1024;
    private final static String DB_NAME = "wangyuecar.db";
    private final static String LATEST_DB_NAME = "wangyuecar.db";
    private final static String UPDATA_NAME = "wangyuecar2.db";

    public static String DB_PATH;
    public static String DB_NAME_UPDATA = UPDATA_NAME;

    private Context mContext;

    public DBManager(Context mContext) {
        this.mContext = mContext;

        // The app's databases directory, where DevOpenHelper opens the copy.
        DB_PATH = mContext.getDatabasePath(DB_NAME).getParent() + File.separator;
        // From here on, DB_NAME_UPDATA holds a full path rather than a bare file name, that of
        // this application even when an earlier one of the same process set it.
        DB_NAME_UPDATA = DB_PATH + UPDATA_NAME;

        File destFile = new File(DB_PATH + DB_NAME);
        // The bundled database is copied only when no file exists, so an existing database is
        // kept.
        if (!destFile.exists()) {
            copyDBFile();
        }
    }

    /**
     * Copies the asset with the same name into DB_PATH, creating the directory first. An
     * IOException is only printed, and nothing reaches the caller; the partial copy is removed, so
     * the next start copies again.
     */
    private void copyDBFile() {
        File dirFile = new File(DB_PATH);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File deleteFile = new File(DB_PATH + DB_NAME);
        if (deleteFile.exists()) {
            deleteFile.delete();
        }
        File destFile = new File(DB_PATH + DB_NAME);
        if (!destFile.exists()) {
            try (InputStream in = mContext.getResources().getAssets().open(DB_NAME);
                 OutputStream out = new FileOutputStream(destFile)) {
                int byteCount;
                byte[] buffer = new byte[BUFFER_SIZE];
                // read returns -1 at the end of the stream, which ends the loop.
                while ((byteCount = in.read(buffer, 0, BUFFER_SIZE)) > 0) {
                    out.write(buffer, 0, byteCount);
                }
                out.flush();
            } catch (IOException e) {
                e.printStackTrace();
                destFile.delete();
            }
        }
    }
}
