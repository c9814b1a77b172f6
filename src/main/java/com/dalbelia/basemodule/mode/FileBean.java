/*
 * Describes one file, either from a java.io.File path or from a DocumentFile with a content Uri,
 * and carries a check flag for selection. The constructors capture the name, size, last-modified
 * millis and a date text formatted from those millis. getInputStream then reads through the
 * ContentResolver when a Uri is present and from the file system otherwise. compareTo sorts newest
 * first. writeToParcel and the Parcel constructor must keep the same field order for the bean to
 * survive being passed between components.
 */
package com.dalbelia.basemodule.mode;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.documentfile.provider.DocumentFile;

import com.dalbelia.basemodule.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileBean implements Parcelable, Comparable {

    private String filePath;
    /**
     * Set only by the DocumentFile constructor or by unparceling; when it is non-null,
     * getInputStream reads through it instead of through filePath.
     */
    private Uri fileUri;
    private String fileName;
    private int fileIcon;
    /**
     * Milliseconds, where 0 means unknown; in that case getFileTime and compareTo fall back to the
     * fileDate text.
     */
    private long fileTime = 0L;
    /**
     * Zero counts as not yet known, and getFileSize recomputes it from filePath.
     */
    private long fileSize;
    private int fileState;
    private String fileDate;
    /**
     * Selection flag changed only through setCheck and carried across parcels.
     */
    private boolean isCheck;
    private boolean showTip;

    @Override
    public int compareTo(Object o) {
        // Compares the argument's date against this one's, reversed from natural order, so a sort
        // puts later dates first. Each uses the millisecond time when it is positive, otherwise it
        // parses the fileDate text.
        FileBean other = (FileBean) o;
        Date otherDate = other.fileTime > 0 ? new Date(other.fileTime) : stringToDate(other.getFileDate());
        Date thisDate = fileTime > 0 ? new Date(fileTime) : stringToDate(fileDate);
        return otherDate.compareTo(thisDate);
    }

    /**
     * A new formatter is created on each call, so no formatter state is shared between threads.
     * Text that does not match the yyyy-MM-dd HH:mm pattern, or null text, returns null, because
     * the exception is caught and only printed.
     */
    public Date stringToDate(String dateStr) {
        Date d = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            d = sdf.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    public FileBean(String path) {
        this(new File(path));
    }

    /**
     * The given time replaces the file's lastModified value in fileTime, but fileDate keeps the
     * text formatted from the file's own timestamp by the delegated constructor.
     */
    public FileBean(String path, long time) {
        this(new File(path));
        fileTime = time;
    }

    public FileBean(File file) {
        this.filePath = file.getAbsolutePath();
        this.fileName = file.getName();
        this.fileSize = file.length();
        this.fileTime = file.lastModified();
        this.fileDate = FileUtils.longToString(fileTime);
    }

    /**
     * filePath here holds the Uri's path component rather than a file system location, which is
     * why getInputStream prefers fileUri.
     */
    public FileBean(DocumentFile file) {
        this.fileUri = file.getUri();
        this.filePath = file.getUri().getPath();
        this.fileName = file.getName();
        this.fileSize = file.length();
        this.fileTime = file.lastModified();
        this.fileDate = FileUtils.longToString(fileTime);
    }

    /**
     * Returns null when the file or content cannot be opened, because FileNotFoundException is
     * caught here; the caller owns the returned stream and must close it.
     */
    public InputStream getInputStream(Context context) {
        InputStream inputStream = null;
        try {
            if (fileUri != null) {
                inputStream = context.getContentResolver().openInputStream(fileUri);
            } else {
                inputStream = new FileInputStream(filePath);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    /**
     * Checks only the suffix of the lower-cased path, with no dot required, so "photo.PNG" matches
     * and so does any path whose last letters are "png".
     */
    public boolean isImg() {
        String path = filePath.toLowerCase();
        return path.endsWith("jpg") || path.endsWith("jpeg") || path.endsWith("png") || path.endsWith("webp");
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public String getFileDate() {
        return fileDate == null ? "" : fileDate;
    }

    public int getFileIcon() {
        return fileIcon;
    }

    /**
     * Falls back to the text after the last '/' in filePath. For "dir/a.txt" that gives "a.txt";
     * with no slash, lastIndexOf returns -1, so the whole path is returned.
     */
    public String getFileName() {
        if (TextUtils.isEmpty(fileName)) {
            return filePath.substring(filePath.lastIndexOf("/") + 1);
        }
        return fileName;
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    /**
     * A stored size of 0 triggers a fresh File.length() read on every call, so a file that really
     * is empty is read again each time; any non-zero result is cached.
     */
    public long getFileSize() {
        if (fileSize == 0) {
            fileSize = new File(filePath).length();
        }
        return fileSize;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setFileDate(String fileDate) {
        this.fileDate = fileDate;
    }

    public void setFileIcon(int fileIcon) {
        this.fileIcon = fileIcon;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getFileTimeLong() {
        return fileTime;
    }

    /**
     * Formats the millis when they are known. Otherwise it returns the stored fileDate as it is,
     * which, unlike getFileDate, can be null.
     */
    public String getFileTime() {
        return fileTime > 0 ? FileUtils.longToString(fileTime) : fileDate;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; each boolean travels as one
     * byte, where any non-zero value means true.
     */
    public FileBean(Parcel in) {
        filePath = in.readString();
        fileUri = in.readParcelable(Uri.class.getClassLoader());
        fileName = in.readString();
        fileDate = in.readString();
        fileIcon = in.readInt();
        fileTime = in.readLong();
        fileSize = in.readLong();
        fileState = in.readInt();
        isCheck = in.readByte() != 0;
        showTip = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
        dest.writeParcelable(fileUri, flags);
        dest.writeString(fileName);
        dest.writeString(fileDate);
        dest.writeInt(fileIcon);
        dest.writeLong(fileTime);
        dest.writeLong(fileSize);
        dest.writeInt(fileState);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeByte((byte) (showTip ? 1 : 0));
    }

    /**
     * Parcel and Bundle use this to rebuild FileBean instances and typed arrays on the receiving
     * side.
     */
    public static final Creator<FileBean> CREATOR = new Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel in) {
            return new FileBean(in);
        }

        @Override
        public FileBean[] newArray(int size) {
            return new FileBean[size];
        }
    };
}
