/*
 * Fetches update info from a URL, decides whether a newer build exists, and then either sends the
 * user to an app market or downloads and opens the new APK. The URL-based checkUpData shows a
 * loading dialog and GETs the JSON. It parses the JSON into UpDataInfo and hands it to the
 * UpDataInfo-based checkUpData, which compares version codes and builds the prompt. Results go
 * back through ICallback.complete, except after the update button, which reports nothing. A failed
 * request offers a retry that restarts the whole sequence.
 */
package com.dalbelia.basemodule.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.dalbelia.basemodule.http.HttpUtil;
import com.dalbelia.basemodule.widget.ExitDialog;
import com.dalbelia.basemodule.widget.LoadingDialog;

import java.io.File;

public class AutoUpDataUtil {

    /**
     * Receives the outcome of a check; message is a display text such as the "no update" or
     * "later" reason.
     */
    public interface ICallback {
        void complete(boolean isSuccess, String message);
    }

    /**
     * @param mActivity  Activity
     * @param upDataUrl  检测更新地址
     * @param isBow      是否强制更新
     * @param iCallback  通过回调确认是否成功
     */
    public static void checkUpData(AppCompatActivity mActivity, String upDataUrl, boolean isBow, ICallback iCallback) {
        // The loading dialog is hidden on both the success and failure paths before any further UI
        // is shown.
        LoadingDialog dialog = new LoadingDialog(mActivity);
        dialog.showLoadView();
        HttpUtil.baseGet(mActivity, upDataUrl, new HttpUtil.HttpRequestCallback() {
            @Override
            public void success(String result) {
                dialog.hideLoadView();
                // GsonUtils.fromJson never throws here; on bad JSON it returns a default
                // UpDataInfo with versionCode 0, which then goes through the normal version
                // comparison.
                UpDataInfo upDataInfo = GsonUtils.fromJson(result, UpDataInfo.class);
                AutoUpDataUtil.checkUpData(mActivity, upDataInfo, iCallback);
            }

            @Override
            public void fail(String message) {
                dialog.hideLoadView();
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                // Not cancelable, so the user must pick retry or the negative button.
                builder.setCancelable(false);
                builder.setTitle("温馨提示")
                        .setMessage("查询更新信息失败" + "\n" + message)
                        .setPositiveButton("重试", (dialog, i) -> {
                            dialog.dismiss();
                            // Retry calls this same method again with the original arguments, so
                            // it shows a fresh loading dialog and request.
                            AutoUpDataUtil.checkUpData(mActivity, upDataUrl, isBow, iCallback);
                        });
                // The isBow argument, not the server's isBow field, decides here whether the user
                // may skip a failed check or must quit the process.
                if (isBow) {
                    builder.setNegativeButton("退出", ((dialog, i) -> {
                        dialog.dismiss();
                        System.exit(0);
                    }));
                } else {
                    builder.setNegativeButton("取消", ((dialog, i) -> {
                        dialog.dismiss();
                        iCallback.complete(false, "未查询到更新信息");
                    }));
                }
                builder.show();
            }

            @Override
            public void complete() {

            }
        });
    }

    @SuppressLint("CheckResult")
    public static void checkUpData(Activity activity, UpDataInfo upDataInfo, ICallback iCallback) {
        // An update is offered only when the server code is strictly greater, e.g. server 2 vs
        // installed 2 reports up to date.
        if (upDataInfo.getVersionCode() > LazyUtils.getAppVersionCode(activity)) {
            ExitDialog exitDialog = new ExitDialog(activity);
            exitDialog.getTvMessage().setText("检测到新版本 " + upDataInfo.getVersionName() + "\n" + upDataInfo.getVersionMessage());
            exitDialog.getTvBtnCancel().setText("立即更新");
            // This handler neither dismisses the dialog nor calls iCallback, so the caller gets no
            // result after the user chooses to update.
            exitDialog.getTvBtnCancel().setOnClickListener(view -> {
                if (upDataInfo.isToMarketUp()) {
                    MarketManager.toAutoMarket(activity, activity.getPackageName());
                } else {
                    downloadApk(activity,upDataInfo);
                }
            });
            // The defer button is given text and a handler only for non-forced updates; a forced
            // update leaves it as ExitDialog sets it up.
            if (!upDataInfo.isBow()) {
                exitDialog.getTvBtnExit().setText("下次再说");
                exitDialog.getTvBtnExit().setOnClickListener((view) -> {
                    exitDialog.dismiss();
                    iCallback.complete(true, "下次再说");
                });
            }
            exitDialog.show();
        } else {
            iCallback.complete(true, "已是最新版");
        }
    }

    /**
     * 下载Apk包并在下载完成后打开
     *
     * @param mActivity activity
     * @param upDataInfo 更新内容
     */
    private static void downloadApk(Activity mActivity, UpDataInfo upDataInfo){
        LoadingDialog dialog = new LoadingDialog(mActivity);
        dialog.showLoadView("正在下载更新包...");
        dialog.setCancelable(false);

        // The target file is the download directory plus the version code, e.g. versionCode 2
        // gives path + "2.apk".
        String path = DownloadUtils.getPath(mActivity);
        DownloadUtils.downloadFile(new DownloadUtils.DownloadSet(upDataInfo.getDownloadPath(), path + upDataInfo.getVersionCode() + ".apk"), new DownloadUtils.DownloadCallback() {
            @Override
            public void complete(boolean isSuccess,String message,File file,DownloadUtils.DownloadSet downloadSet) {
                // Both callbacks post through runOnUiThread so that dialog and toast changes
                // happen on the main thread.
                mActivity.runOnUiThread(()->{
                    dialog.hideLoadView();
                    if (isSuccess){
                        LazyUtils.openApk(mActivity,file);
                    }else {
                        ToastUtil.showToast("下载失败，请检查网络是否通畅");
                    }
                });

            }

            @Override
            public void progress(int progress) {
                // Each progress tick re-shows the same dialog with the percent appended to its
                // text.
                mActivity.runOnUiThread(()-> dialog.showLoadView("正在下载更新包..."+progress+"%"));
            }
        });
    }

    /**
     * Holds the update description; Gson fills the private fields by name. The getters turn null
     * strings into empty strings.
     */
    public static class UpDataInfo {
        public UpDataInfo() {

        }

        /**
         * upType 1 selects the market route; any other value, including the default 0, selects a
         * direct download.
         */
        private int upType = 0;
        private int versionCode;
        private String versionName;
        private boolean isBow;
        private String versionMessage;
        private String downloadPath;

        public String getDownloadPath() {
            return downloadPath == null ? "" : downloadPath;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionMessage() {
            return versionMessage == null ? "" : versionMessage;
        }

        public String getVersionName() {
            return versionName == null ? "" : versionName;
        }

        public boolean isBow() {
            return isBow;
        }

        public boolean isToMarketUp() {
            return upType == 1;
        }

        public UpDataInfo(int upType,int versionCode, String versionName, boolean isBow, String versionMessage, String downloadPath) {
            this.upType = upType;
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.isBow = isBow;
            this.versionMessage = versionMessage;
            this.downloadPath = downloadPath;
        }
    }

    /**
     * Prints the JSON form of a sample UpDataInfo, which shows the field names the server response
     * must use.
     */
    public static void main(String[] args) {
        UpDataInfo pp = new UpDataInfo();
        pp.versionCode = 2;
        pp.versionName = "v1.2";
        pp.isBow = true;
        pp.versionMessage = "修复一些bug";
        pp.downloadPath = "https://downloads.example/android/app/2.apk";
        String json = GsonUtils.toJson(pp);

        System.out.println(json);

    }
}
