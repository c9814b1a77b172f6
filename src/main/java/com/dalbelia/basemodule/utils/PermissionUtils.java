/*
 * Wraps storage, all-files access, Android/data folder and unknown-source install permissions
 * behind one boolean callback. Each request method answers at once when access is already held.
 * Otherwise it stores the callback in a single static field and launches a system request. The
 * result arrives only when the host activity forwards its onActivityResult or
 * onRequestPermissionsResult to the static methods here. Those methods check access again, deliver
 * the boolean and clear the field, so only one request can be pending at a time and a new request
 * replaces the previous callback.
 */
package com.dalbelia.basemodule.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.documentfile.provider.DocumentFile;

import com.dalbelia.basemodule.widget.ExternalDataPermissionDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限请求辅助类
 */

public class PermissionUtils {
    public static final int REQUEST_CODE_DEFAULT = 100;
    public static final int REQUEST_CODE_MANAGE = 101;
    public static final int REQUEST_CODE_APP_INSTALL = 400;//应用安装权限
    private static final int REQUEST_CODE_FOR_DIR = 12345;
    /**
     * Request code currently expected by onRequestPermissionsResult; requestPermission sets it to
     * REQUEST_CODE_DEFAULT and the install request sets it to REQUEST_CODE_APP_INSTALL.
     */
    public static int REQUEST_CODE = REQUEST_CODE_DEFAULT;
    /**
     * Held statically, so it keeps a reference to whatever the callback captures until a result
     * clears it.
     */
    private static PermissionCallback permissionCallback;

    /**
     * 30以下 or 30及以上data读写权限
     */
    public static boolean checkExternalPermissionFor30(Activity mActivity) {
        // Android 11检查MANAGE_EXTERNAL_STORAGE权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 only all-files access counts; the two storage permissions are not
            // consulted on this path.
            return Environment.isExternalStorageManager();
        } else {
            // Android 11以下检查WRITE_EXTERNAL_STORAGE和READ_EXTERNAL_STORAGE权限
            return checkPermission(mActivity, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}).length == 0;
        }
    }

    /**
     * Returns the permissions from the input that are not granted, in input order; an empty result
     * means all are granted, which is how the callers test it.
     */
    public static String[] checkPermission(Activity mActivity, String[] permissions) {
        PackageManager packageManager = mActivity.getPackageManager();
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            boolean hasPermission = packageManager.checkPermission(permission, mActivity.getPackageName()) == PackageManager.PERMISSION_GRANTED;
            if (!hasPermission) {
                permissionList.add(permission);
            }
        }
        return permissionList.toArray(new String[0]);
    }

    /**
     * 判断是否已经获取到完整数据文件夹权限
     */
    public static boolean isGrantData(Activity mActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Looks for a persisted read grant whose URI string equals the Android/data tree
            // exactly, so a grant on a parent or child folder does not count.
            List<UriPermission> list = mActivity.getContentResolver().getPersistedUriPermissions();
            for (UriPermission permission : list) {
                if (permission.isReadPermission() && permission.getUri().toString().equals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata")) {
                    return true;
                }
            }
            return false;
        } else {
            return PermissionUtils.checkPermission(mActivity, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}).length == 0;
        }
    }

    public static void onActivityResult(Activity mActivity, int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_CODE_FOR_DIR) {
            // A null data intent, as when the picker is cancelled, reports false.
            if (data != null) {
                Uri uri = data.getData();
                // Masks the returned flags to the read and write bits before persisting them, so
                // the grant lasts across restarts and is what isGrantData later finds.
                mActivity.getContentResolver().takePersistableUriPermission(uri,
                        data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));

                LogUtils.showLog("授权成功：" + data.getFlags() + " --> " + uri.getPath());

                if (permissionCallback != null) {
                    // granted only if the chosen folder is Android/data
                    permissionCallback.callback(isGrantData(mActivity));
                    permissionCallback = null;
                }
            } else {
                if (permissionCallback != null) {
                    permissionCallback.callback(false);
                    permissionCallback = null;
                }
            }
        } else if (requestCode == REQUEST_CODE_MANAGE) {
            if (permissionCallback != null) {
                // Access is checked again instead of reading resultCode, so the answer reflects
                // the setting's actual state.
                permissionCallback.callback(checkExternalPermissionFor30(mActivity));
                permissionCallback = null;
            }
        } else if (requestCode == REQUEST_CODE_APP_INSTALL) {
            if (permissionCallback != null) {
                permissionCallback.callback(mActivity.getPackageManager().canRequestPackageInstalls());
                permissionCallback = null;
            }
        }
    }

    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results with any other code are ignored and leave the callback pending.
        if (requestCode == REQUEST_CODE) {
            // 检查是否有权限未被授权
            boolean hasPermissionDenied = false;
            // An empty grantResults array leaves hasPermissionDenied false and so reports true.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    hasPermissionDenied = true;
                    break;
                }
            }

            if (!hasPermissionDenied) {
                // 所有权限都已授权
                if (permissionCallback != null) {
                    permissionCallback.callback(true);
                    permissionCallback = null;
                }
            } else {
                // 至少有一个权限未被授权
                if (permissionCallback != null) {
                    permissionCallback.callback(false);
                    permissionCallback = null;
                }
            }
        }
    }

    /**
     * 30以下、30以上manager权限
     */
    public static void requestExternalPermissionFor30(AppCompatActivity mActivity, String packageName, PermissionCallback callback) {
        if (checkExternalPermissionFor30(mActivity)) {
            callback.callback(true);
        } else {
            // Android 11以上请求MANAGE_EXTERNAL_STORAGE授权
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permissionCallback = callback;
                // If the per-app all-files screen cannot be started, the general all-files
                // settings list is opened instead, with the same request code.
                try {
                    Uri uri = Uri.parse("package:" + packageName);
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
                    mActivity.startActivityForResult(intent, REQUEST_CODE_MANAGE);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    mActivity.startActivityForResult(intent, REQUEST_CODE_MANAGE);
                }
            } else {
                // Android 11以下请求READ_EXTERNAL_STORAGE和WRITE_EXTERNAL_STORAGE权限
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE};
                // Below Android 11 this goes through the runtime permission dialog, so its result
                // comes back through onRequestPermissionsResult rather than onActivityResult.
                requestPermission(mActivity, perms, callback);
            }
        }
    }

    /**
     * 应用安装权限
     */
    public static void requestInstallPermissionWithO(Activity mActivity, PermissionCallback callback) {
        // Before Android 8.0 there is no per-app install permission, so the callback gets true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean hasInstallPermission = mActivity.getPackageManager().canRequestPackageInstalls();
            if (hasInstallPermission) {
                callback.callback(true);
            } else {// 8.0以上，请求安装权限
                permissionCallback = callback;
                REQUEST_CODE = REQUEST_CODE_APP_INSTALL;

                Uri packageUri = Uri.parse("package:" + mActivity.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                // Uses REQUEST_CODE, which was just set to REQUEST_CODE_APP_INSTALL, so
                // onActivityResult recognises the return.
                mActivity.startActivityForResult(intent, REQUEST_CODE);
            }
        } else {
            callback.callback(true);
        }
    }

    /**
     * 动态获取权限
     *
     * @param permissions 动态权限拼凑数组
     * @param callback    回调
     */
    public static void requestPermission(Activity mActivity, String[] permissions, PermissionCallback callback) {
        // Only the missing permissions are requested; if none are missing, the callback gets true
        // without a dialog.
        String[] perms = PermissionUtils.checkPermission(mActivity, permissions);
        // 申请权限
        REQUEST_CODE = REQUEST_CODE_DEFAULT;
        requestPermission(mActivity, perms, REQUEST_CODE_DEFAULT, callback);
    }

    /**
     * data目录读写权限
     *
     * @param mActivity 当前activity
     * @param callback  回调
     */
    public static void startForRoot(Activity mActivity, @NonNull PermissionCallback callback) {
        if (PermissionUtils.isGrantData(mActivity)) {
            callback.callback(true);
        } else {
            // 先弹窗提醒
            ExternalDataPermissionDialog dialog = new ExternalDataPermissionDialog(mActivity) {
                @Override
                public void onClose() {
                    callback.callback(false);
                }

                @Override
                public void onEnter() {
                    permissionCallback = callback;

                    // 请求整个Android/data目录的读写权限
                    Uri uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
                    // The DocumentFile is built only to pass its URI as the picker's initial
                    // location, pointing it at Android/data.
                    DocumentFile df = DocumentFile.fromTreeUri(mActivity, uri);

                    Intent request = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    // Persistable and prefix flags are requested so the chosen tree can be kept
                    // across restarts and covers its subfolders.
                    request.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                    request.putExtra(DocumentsContract.EXTRA_INITIAL_URI, df.getUri());
                    mActivity.startActivityForResult(request, REQUEST_CODE_FOR_DIR);
                }
            };
            dialog.show();
        }
    }

    // 有待申请的权限则发起申请，否则直接回调成功
    private static void requestPermission(Activity mActivity, String[] permissions, int requestCode, PermissionCallback callback) {
        if (permissions.length > 0) {
            permissionCallback = callback;
            // 申请权限
            ActivityCompat.requestPermissions(mActivity, permissions, requestCode);
        } else if (callback != null) { // 已有权限
            // With nothing to request and a null callback, the call does nothing.
            callback.callback(true);
        }
    }

    public interface PermissionCallback {
        void callback(boolean isGranted);
    }
}
