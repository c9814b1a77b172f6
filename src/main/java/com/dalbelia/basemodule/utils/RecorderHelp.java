package com.dalbelia.basemodule.utils;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * One static recorder is shared by all callers, so only one recording can run at a time.
 */
public class RecorderHelp {
    private static MediaRecorder mMediaRecorder;

    private static String savePath;
    //开始录音
    public static void startRecord(String path) {
        // A recording still running is stopped first, so its file is complete and the new one
        // starts on a new instance.
        if (mMediaRecorder != null) {
            stopRecord();
        }
        // The path is cleared again if setup below fails, so stopRecord then returns null.
        savePath = path;
        //开始录
        System.out.println("开始录音：" + path);
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            //设置音频录入源
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //设置录制声音的输出格式（必须在设置声音编码格式之前设置）
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            //设置声音编码的格式
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            //设置录制声音的保存路径
            mMediaRecorder.setOutputFile(path);
            //准备录制
            mMediaRecorder.prepare();
            //开始录制
            mMediaRecorder.start();
        } catch (IllegalStateException | IOException e) {
            LogUtils.d("call startAmr(File mRecAudioFile) failed!" + e.getMessage());
            mMediaRecorder.release();
            mMediaRecorder = null;
            savePath = null;
        }
    }

    //停止录音
    public static String stopRecord() {
        // With no recorder this just returns the last path.
        if (mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            }catch (RuntimeException e){
                // also thrown when no audio was captured yet
                System.out.println("麦克风当前java状态和jni里面的状态不一致，直接置空，重新获取");
                mMediaRecorder.release();
                mMediaRecorder = null;
                mMediaRecorder = new MediaRecorder();
            }
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        return savePath;
    }
}
