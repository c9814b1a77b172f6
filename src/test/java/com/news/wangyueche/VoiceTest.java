/*
 * Drives VoiceActivity under Robolectric, opened from the main screen's listen button, and checks
 * what the TextToSpeech shadow records as spoken. setUp resets app state, marks Chinese voice data
 * available and registers a real SpeakBookService binder, so the activity's bindService connects
 * to it once the looper runs. Each test makes a VIP or plain user through TestSupport and opens
 * the screen with openFromTheNationalPage. startEngine taps play and then calls the engine's init
 * listener by hand, which lets a test choose success or failure. row and questionRow reach the
 * nested list rows by adapter position, so tests idle the looper after each tap.
 */
package com.news.wangyueche;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.news.wangyueche.ui.activity.MainActivity;
import com.news.wangyueche.ui.activity.VipActivity;
import com.news.wangyueche.ui.activity.VoiceActivity;
import com.news.wangyueche.utils.SpeakBookService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

import static com.news.wangyueche.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Listening: VoiceActivity opened from the national page reads the bundled bank aloud through
 * SpeakBookService; Robolectric's TextToSpeech shadow records what is spoken.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    /**
     * The Robolectric application, used by setUp to register the binding and by the last test
     * steps to count bound and unbound connections.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.freshApp();
        // the device has Chinese voice data, and the system binds SpeakBookService when asked
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINA);
        Intent intent = new Intent(app, SpeakBookService.class);
        // The service is built and created so that onBind returns its binder; registering that
        // binder for this same intent is what the activity's bind call receives.
        IBinder binder = Robolectric.buildService(SpeakBookService.class, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    @Test
    public void playReadsEachQuestionWithItsAnswerAndAPickedChapterOnly() throws Exception {
        TestSupport.vipUser();
        ActivityController<VoiceActivity> screen = openFromTheNationalPage();
        VoiceActivity voice = screen.get();
        // a tap before the service connects, then another: the waiting binding is replaced
        voice.binding.btPlay.performClick();
        // startEngine taps play a second time, and once the engine reports ready the first
        // question of the first chapter is read.
        ShadowTextToSpeech tts = startEngine(voice);
        assertEquals("判断题网约车相关法律法规 第1题（判断）：题目1的说法是错误的。答案为错误本题解析,本题答案为错误。", tts.getLastSpokenText());

        voice.binding.btEnd.performClick();
        assertEquals("判断题网约车相关法律法规 第2题（判断）：题目2的说法是错误的。答案为错误本题解析,本题答案为错误。", tts.getLastSpokenText());

        // the engine finishes each item and goes on by itself to the end
        idle();
        assertTrue(tts.getLastSpokenText().startsWith("多选题道路交通安全常识 第14题"));

        // the list collapsed, the third chapter's header picks it, and its first question is tapped
        voice.binding.btSx.performClick();
        idle();
        row(voice, 2).findViewById(R.id.ll_title).performClick();
        idle();
        // Records the list size so that read holds only the texts started by the question tap.
        int before = tts.getSpokenTextList().size();
        questionRow(voice, 0, 0).performClick();
        idle();
        List<String> read = tts.getSpokenTextList().subList(before, tts.getSpokenTextList().size());
        assertTrue(read.get(0).startsWith("判断题安全运营与应急处置 第1题"));
        assertTrue(read.get(read.size() - 1).startsWith("多选题安全运营与应急处置 第14题"));
        // Every text read carries the picked chapter's name, so no other chapter was read after
        // the pick.
        read.forEach(text -> assertTrue(text, text.contains("安全运营与应急处置 第")));

        // the answer mode drops the analysis and stays on the picked chapter, where the reading ended
        voice.binding.btSwit.performClick();
        assertEquals("多选题安全运营与应急处置 第14题（多选）：题目42中哪些选项正确？答案为选项A（正确）选项B（正确）选项D（正确）",
                tts.getLastSpokenText());

        // tapping the question again shows it with its answer and analysis
        idle();
        questionRow(voice, 0, 0).performClick();
        idle();
        assertTrue(voice.voiceDtPopup.isShowing());
        assertEquals("本题答案为正确。", voice.voiceDtPopup.binding.tvJx.getText().toString());

        screen.pause().stop().destroy();
        // Two connections were unbound, the replaced waiting one and the one held until destroy,
        // and none stays bound.
        assertEquals(2, shadowOf(app).getUnboundServiceConnections().size());
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void aChapterWithoutQuestionsTakesNoSpokenPosition() throws Exception {
        TestSupport.vipUser();
        // Removes every question of chapter 402, leaving that chapter empty before the screen
        // loads.
        MyApplication.daoSession.getDatabase().execSQL("DELETE FROM t_question WHERE CAPTER_ID = ?", new Object[]{"402"});
        VoiceActivity voice = openFromTheNationalPage().get();
        ShadowTextToSpeech tts = startEngine(voice);
        // Scrolling and then idling lays out row 1, without which findViewHolderForAdapterPosition
        // returns null.
        voice.binding.rvVoice.scrollToPosition(1);
        idle();
        questionRow(voice, 1, 0).performClick();
        assertTrue(tts.getLastSpokenText(), tts.getLastSpokenText().startsWith("判断题安全运营与应急处置 第1题"));
    }

    @Test
    public void aFailedEngineStartIsToldAndPlayReadsNothing() throws Exception {
        TestSupport.vipUser();
        VoiceActivity voice = openFromTheNationalPage().get();
        voice.binding.btPlay.performClick();
        idle();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Reports a failed start to the activity's init listener; it then shows the toast, and a
        // later play speaks nothing, so the last spoken text stays null.
        tts.getOnInitListener().onInit(TextToSpeech.ERROR);
        assertEquals("功能启动失败", ShadowToast.getTextOfLatestToast());
        voice.binding.btPlay.performClick();
        assertNull(tts.getLastSpokenText());
    }

    @Test
    public void playAsksANonVipToPay() throws Exception {
        TestSupport.loggedIn();
        VoiceActivity voice = openFromTheNationalPage().get();
        voice.binding.btPlay.performClick();
        assertEquals(VipActivity.class.getName(), nextStarted(voice).getComponent().getClassName());
        // A non-VIP gets only the VipActivity start, and the service is never bound.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    /** The main screen's national page, whose first start fills the question table, and its listen button. */
    private ActivityController<VoiceActivity> openFromTheNationalPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.bt_voice).performClick();
        // nextStarted(main) returns the intent MainActivity sent, so VoiceActivity is built with
        // the same extras.
        ActivityController<VoiceActivity> screen = Robolectric.buildActivity(VoiceActivity.class, nextStarted(main)).setup();
        idle();
        return screen;
    }

    /** Play binds the service; its engine then reports itself ready. */
    private static ShadowTextToSpeech startEngine(VoiceActivity voice) {
        voice.binding.btPlay.performClick();
        idle();
        // speakBinder is set only after the connection arrives through the binder registered in
        // setUp.
        assertFalse(voice.speakBinder == null);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    private static View row(VoiceActivity voice, int chapter) {
        // chapter is the outer adapter position; a row that is not laid out gives a null holder
        // and so a NullPointerException here.
        return voice.binding.rvVoice.findViewHolderForAdapterPosition(chapter).itemView;
    }

    private static View questionRow(VoiceActivity voice, int chapter, int question) {
        // Each chapter row holds its own inner list, and question is a position within it.
        RecyclerView questions = row(voice, chapter).findViewById(R.id.rv_contents);
        return questions.findViewHolderForAdapterPosition(question).itemView;
    }

    private static void idle() {
        // Runs the main looper's pending work once, without the timed wait of TestSupport.until.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
