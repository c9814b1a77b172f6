/*
 * Wraps a single MediaPlayer in a process-wide instance that plays local MP3 files and reports
 * start, progress and completion to one callback. getInstance replaces the callback and the
 * activity reference on every call, so the latest caller receives all events. playMedia either
 * resumes the file already loaded or resets the player and loads a new one. A Timer then polls the
 * position every 100 ms and posts it to the activity's UI thread. pauseMedia and stopMedia cancel
 * that Timer, and it is created again on the next start.
 */
package com.dalbelia.basemodule.utils;

import android.app.Activity;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 媒体播放类辅助类
 */
public class MediaHelp {

    /**
     * Created lazily in getInstance with double-checked locking on the class.
     */
    private static MediaHelp mediaHelp;
    private Timer mTimer;
    private MediaPlayer mPlayer = null;
    //当前待播放文件路径
    private String currPath = null;
    private IMediaHelpCallback iMediaHelpCallback = null;
    private ProgressTask progressTask;
    /**
     * Held weakly so the instance does not keep the activity alive; progress updates are dropped
     * once the activity has been collected.
     */
    private WeakReference<Activity> weakReference = null;
    //是否准备完成后立即播放
    private boolean isPreparedPlay = true;
    //准备播放完成后的开始位置
    private int preparedSeek = 0;

    private MediaHelp() {
        initMedia();
    }

    public static MediaHelp getInstance(Activity activity, IMediaHelpCallback iMediaHelpCallback) {
        if (mediaHelp == null) {
            synchronized (MediaHelp.class) {
                if (mediaHelp == null) {
                    mediaHelp = new MediaHelp();
                }
            }
        }
        mediaHelp.iMediaHelpCallback = iMediaHelpCallback;
        mediaHelp.weakReference = new WeakReference<>(activity);
        return mediaHelp;
    }

    /**
     * 初始化播放器
     */
    private void initMedia() {
        // Creates the player only once; mPlayer is never set back to null in this class, so later
        // calls return without doing anything.
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setOnPreparedListener(mediaPlayer -> {
                LogUtils.showLog("资源加载完成");
                // When set, playback starts and jumps to preparedSeek, which playMedia records for
                // each newly loaded file.
                if (isPreparedPlay) {
                    mediaPlayer.start();
                    mediaPlayer.seekTo(preparedSeek);
                }
                // A cancelled Timer cannot be reused, so pause and stop set it to null and this
                // check creates a fresh one; a running Timer is left alone so only one polling
                // task exists.
                if (mTimer == null) {
                    mTimer = new Timer();
                    //开启线程不停更新进度条
                    progressTask = new ProgressTask();
                    //每100毫秒更新一次
                    mTimer.scheduleAtFixedRate(progressTask, 0, 100);
                }
                if (iMediaHelpCallback != null) {
                    iMediaHelpCallback.playStart();
                }
            });
            mPlayer.setOnCompletionListener(mp -> {
                if (iMediaHelpCallback != null) {
                    iMediaHelpCallback.playComplete();
                }
            });
        }
    }

    /**
     * 当前是否处于播放状态中
     */
    public boolean isPlay() {
        if (mPlayer == null) {
            return false;
        }
        return mPlayer.isPlaying();
    }

    /**
     * 暂停播放
     */
    public void pauseMedia() {
        // Also fires playComplete, so callers see a pause the same way as the end of the file.
        mPlayer.pause();

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }

        if (iMediaHelpCallback != null) {
            iMediaHelpCallback.playComplete();
        }
    }

    /**
     * 播放音频
     *
     * @param filePath 文件路径
     * @param seek     开始播放的位置（毫秒）
     */
    public void playMedia(String filePath, int seek) {
        LogUtils.showLog("播放音频：" + filePath + " --> " + seek);

        // Case-insensitive suffix check; other files are ignored without any callback. A null path
        // throws here, outside the try.
        if (!filePath.toLowerCase().endsWith(".mp3")) {
            LogUtils.showLog("非MP3文件，不予播放");
            return;
        }

        try {
            initMedia();

            // When the path matches the loaded file, playback resumes without reloading. A seek of
            // 0 or less keeps the current position instead of rewinding.
            if (!TextUtils.isEmpty(currPath) && currPath.equals(filePath)) {
                LogUtils.showLog("立即播放");
                if (!mPlayer.isPlaying()) {
                    mPlayer.start();
                }
                if (seek > 0) {
                    mPlayer.seekTo(seek);
                }
                if (mTimer == null) {
                    mTimer = new Timer();
                    //开启线程不停更新进度条
                    progressTask = new ProgressTask();
                    //每100毫秒更新一次
                    mTimer.scheduleAtFixedRate(progressTask, 0, 100);
                }
                if (iMediaHelpCallback != null) {
                    iMediaHelpCallback.playStart();
                }

            } else {
                currPath = filePath;
                preparedSeek = seek;
                // Stop and reset return the player to the idle state that setDataSource requires,
                // whatever state the previous file left it in.
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                mPlayer.reset();
                mPlayer.setDataSource(filePath);
                // 请务必setDataSource和prepare全部在try中进行
                mPlayer.prepare();
                //播放
                mPlayer.start();
                LogUtils.showLog("开始加载资源");
            }
        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            e.printStackTrace();
            // the file did not load, so a later call loads it again
            currPath = null;
        }
    }

    /**
     * 停止播放
     */
    public void stopMedia() {
        mPlayer.stop();
        // a stopped player has to load its file again before it can play it
        currPath = null;

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    /**
     * 播放进度回调
     */
    public class ProgressTask extends TimerTask {
        private ProgressTask() {
        }

        @Override
        public void run() {
            if (iMediaHelpCallback != null) {
                // Runs on the Timer's background thread; the position is read there and only the
                // callback call is posted to the UI thread.
                long currTime = mPlayer.getCurrentPosition();
                if (weakReference.get() != null) {
                    weakReference.get().runOnUiThread(() -> iMediaHelpCallback.playProgress(currTime));
                }
            }
        }

    }

    /**
     * 媒体播放回调接口
     */
    public interface IMediaHelpCallback {
        void playStart();

        void playProgress(long progress);

        void playComplete();
    }

}
