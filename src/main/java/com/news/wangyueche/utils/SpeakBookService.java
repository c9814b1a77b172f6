/*
 * Runs Android text-to-speech behind a bound service and reads a list of strings one item at a
 * time. onCreate starts the engine asynchronously. Its init callback moves playStatus from
 * STATUS_NO_INIT to STATUS_DONE once the Chinese locale is usable, or drops the engine on failure.
 * Clients bind, then set an OnStateListener and a content list on the returned SpeakBookBinder and
 * call play. In TYPE_AUTO mode, the progress listener moves to the next index after each finished
 * utterance, and going past the list or calling stop reports onComplete.
 */
package com.news.wangyueche.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbelia.basemodule.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpeakBookService extends Service {

    /**
     * TTS 引擎
     */
    private TextToSpeech textToSpeech;
    /**
     * 播放内容列表
     */
    private final List<String> contentList = new ArrayList<>();
    /**
     * 当前播放下标
     */
    private int currIndex = 0;
    /**
     * 自动连续播放
     */
    private final int TYPE_AUTO = 0;
    /**
     * 单次播放
     */
    private final int TYPE_SINGLE = 1;
    /**
     * 播放类型 {@link SpeakBookService#TYPE_AUTO} {@link SpeakBookService#TYPE_SINGLE}
     */
    private int playType = TYPE_AUTO;
    /**
     * 播放状态取值 {@link SpeakBookService#STATUS_NO_INIT} {@link SpeakBookService#STATUS_PLAYING} {@link SpeakBookService#STATUS_DONE}
     */
    private final int STATUS_NO_INIT = 0;
    /**
     * STATUS_PLAYING is set by onStart. STATUS_DONE marks an engine that is ready and idle, set
     * after init succeeds and after each utterance ends.
     */
    private final int STATUS_PLAYING = 2;
    private final int STATUS_DONE = 3;
    /**
     * 播放状态
     */
    private int playStatus = STATUS_NO_INIT;
    /**
     * binder
     */
    private SpeakBookBinder speakBookBinder;


    /**
     * binder
     */
    public static class SpeakBookBinder extends Binder {

        /**
         * Every binder call forwards to this service instance and reads its fields directly.
         */
        private final SpeakBookService speakBookService;
        /**
         * Stays null until setOnStateListener, and each callback checks it, so any event raised
         * before a listener is set is dropped.
         */
        private OnStateListener onStateListener = null;

        public SpeakBookBinder(SpeakBookService service) {
            this.speakBookService = service;
        }

        /**
         * 回调接口
         */
        public interface OnStateListener {
            /**
             * TTS 初始化
             *
             * @param isSuccess 是否成功
             */
            void onInit(boolean isSuccess);

            /**
             * 播放开始
             *
             * @param playIndex 播放下标
             */
            void onPlay(int playIndex);

            /**
             * 播放结束
             *
             * @param playIndex 播放下标
             */
            void onComplete(int playIndex);
        }

        public void onPlay(int index) {
            if (onStateListener != null) {
                onStateListener.onPlay(index);
            }
        }

        public void onComplete(int index) {
            if (onStateListener != null) {
                onStateListener.onComplete(index);
            }
        }

        /**
         * Returns the last index that playBook accepted, starting at 0. An out-of-range request
         * leaves it unchanged.
         */
        public int getCurrPlayIndex() {
            return this.speakBookService.currIndex;
        }

        /**
         * A failed init sets the engine to null, which is not playing.
         */
        public boolean isPlay() {
            return speakBookService.textToSpeech != null && speakBookService.textToSpeech.isSpeaking();
        }

        /**
         * The whole list is replaced but currIndex is not reset, so getCurrPlayIndex may point
         * past the new list until play is called.
         */
        public void setContentList(@NonNull List<String> contentList) {
            speakBookService.setContentList(contentList);
        }

        /**
         * Pitch here and rate below reach the engine only when it exists. After a failed init the
         * engine is null and both calls have no effect.
         */
        public void setIntonation(float f) {
            if (speakBookService.textToSpeech != null) {
                speakBookService.textToSpeech.setPitch(f);
            }
        }

        public void setSpeakingRate(float f) {
            if (speakBookService.textToSpeech != null) {
                speakBookService.textToSpeech.setSpeechRate(f);
            }
        }

        /**
         * Nothing plays until init has succeeded, and an index outside the list only reports
         * completion.
         */
        public void play(int index) {
            speakBookService.playBook(index);
        }

        public void stop() {
            speakBookService.stopPlay();
        }

        public void setOnStateListener(OnStateListener listener) {
            this.onStateListener = listener;
        }
    }


    /**
     * 初始化 TTS
     */
    private void initTTS() {

        // Prevents a second engine, because a successful init leaves playStatus off
        // STATUS_NO_INIT. A failed init resets it, so a later call can build a new engine.
        if (playStatus != STATUS_NO_INIT) {
            LogUtils.showLog("请勿重复初始化");
            return;
        }

        LogUtils.showLog("TTS 初始化");
        // 实例化 TTS, context、监听器
        textToSpeech = new TextToSpeech(this, i -> {
            //如果装载TTS引擎成功
            if (TextToSpeech.SUCCESS == i) {

                LogUtils.showLog("TTS 初始化成功");

                // 下面配置播放事件
                textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    @Override
                    public void onStart(String utteranceId) {
                        LogUtils.showLog("onStart --> " + utteranceId);
                        // currIndex was set by playBook just before speak, so listeners receive
                        // the index of the item now being read.
                        playStatus = STATUS_PLAYING;

                        if (speakBookBinder != null) {
                            speakBookBinder.onPlay(currIndex);
                        }
                    }

                    @Override
                    public void onError(String utteranceId) {
                        LogUtils.showLog("onError --> " + utteranceId);
                        // The utterance ends here: the chain stops and the client hears of it.
                        playStatus = STATUS_DONE;
                        if (speakBookBinder != null) {
                            speakBookBinder.onComplete(currIndex);
                        }
                    }

                    @Override
                    public void onDone(String utteranceId) {
                        LogUtils.showLog("onDone --> " + utteranceId);
                        // Nothing chains unless a client has bound. In auto mode,
                        // playBook(currIndex + 1) queues the next item, and past the last item
                        // that call reaches its out-of-range branch, which sends onComplete.
                        // Example: with three items, play(0) speaks content0, content1 and
                        // content2, then playBook(3) reports onComplete(2).
                        playStatus = STATUS_DONE;

                        if (speakBookBinder != null) {
                            // 判断播放类型
                            if (playType == TYPE_AUTO) {
                                playBook(currIndex + 1);
                            } else {
                                speakBookBinder.onComplete(currIndex);
                            }
                        }
                    }
                });

                //设置中文
                int langAvailable = textToSpeech.setLanguage(Locale.CHINA);
                //判断语音是否支持
                if (langAvailable == TextToSpeech.LANG_MISSING_DATA || langAvailable == TextToSpeech.LANG_NOT_SUPPORTED) {
                    // Here playStatus stays STATUS_NO_INIT and onInit is never called. playBook
                    // then refuses, and onStartCommand does not re-run initTTS because the engine
                    // is not null.
                    try {
                        //如果不支持，则跳转到语言设置界面，提示用户安装语音包
                        Intent intentLang = new Intent();
                        intentLang.setAction("com.android.settings.TTS_SETTINGS");
                        intentLang.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intentLang);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Only this branch marks the engine ready, which is the state playBook checks
                    // before speaking.
                    playStatus = STATUS_DONE;
                    if (speakBookBinder != null && speakBookBinder.onStateListener != null) {
                        speakBookBinder.onStateListener.onInit(true);
                    }
                }
            } else if (i == TextToSpeech.ERROR) {
                LogUtils.showLog("TTS 初始化失败");
                // Both failure branches do the same steps: reset to uninitialised, report
                // onInit(false), then null the engine so that onStartCommand can build a new one.
                playStatus = STATUS_NO_INIT;
                if (speakBookBinder != null && speakBookBinder.onStateListener != null) {
                    speakBookBinder.onStateListener.onInit(false);
                }
                textToSpeech = null;
            } else {
                LogUtils.showLog("TTS 初始化失败");
                playStatus = STATUS_NO_INIT;
                if (speakBookBinder != null && speakBookBinder.onStateListener != null) {
                    speakBookBinder.onStateListener.onInit(false);
                }
                textToSpeech = null;
            }
        });
    }


    /**
     * 播放
     *
     * @param index 播放下标
     */
    private void playBook(int index) {
        LogUtils.showLog("播放 --> " + index);

        // STATUS_NO_INIT covers three cases: an engine still initialising, one whose init failed,
        // and one without Chinese voice data.
        if (playStatus == STATUS_NO_INIT) {
            LogUtils.showLog("TTS 未初始化");
            return;
        }

        // Out of range includes the step past the end in auto mode. currIndex still holds the last
        // item played, and that value is what onComplete receives.
        if (index < 0 || index >= contentList.size()) {
            LogUtils.showLog("播放完成");
            speakBookBinder.onComplete(currIndex);
            return;
        }

        currIndex = index;

        // Halts any item still speaking before sending the new one. The utterance id is "content"
        // plus the index, for example "content2" for index 2, and the progress callbacks log it.
        if (textToSpeech.isSpeaking()) {
            // 如果正在播放则停止
            textToSpeech.stop();
        }

        // 播放队列中当前内容
        textToSpeech.speak(contentList.get(currIndex), TextToSpeech.QUEUE_FLUSH, null, "content" + currIndex);
    }


    /**
     * 停止播放
     */
    private void stopPlay() {
        LogUtils.showLog("停止播放 --> ");

        // The engine's stop is skipped when the engine is null after a failed init or when it is
        // silent.
        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            // 如果正在播放则停止
            textToSpeech.stop();
        }

        // Completion is reported even when nothing was speaking. An engine that never started stays
        // uninitialised, so play keeps refusing.
        if (playStatus != STATUS_NO_INIT) {
            playStatus = STATUS_DONE;
        }

        speakBookBinder.onComplete(currIndex);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Each onBind call builds a new binder, which drops any listener set on the previous one.
        // Engine callbacks go through whichever binder is current.
        speakBookBinder = new SpeakBookBinder(this);
        return speakBookBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Init may finish before or after a client binds. onInit reaches the client only if the
        // client has already set its listener by then.
        initTTS();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止播放 释放资源
        if (textToSpeech != null) {
            textToSpeech.stop();
            // stop ends any current speech first, then shutdown releases the engine's resources.
            textToSpeech.shutdown();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Builds a new engine only when the field is null, which happens after a failed init.
        // Otherwise the started service reuses the engine made in onCreate.
        if (textToSpeech == null) {
            initTTS();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void setContentList(List<String> strings) {
        // Copying the entries into the service's own list means later changes to the caller's list
        // do not affect playback.
        contentList.clear();
        contentList.addAll(strings);
    }

    private void setPlayType(int playType) {
        this.playType = playType;
    }
}
