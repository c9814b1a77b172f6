/*
 * Reads quiz chapters and their questions aloud through a bound SpeakBookService and lists them in
 * a RecyclerView. Chapters and questions come from greenDAO, and questions are numbered so that
 * each question's index equals its position in contentList, where every chapter title takes one
 * slot before its questions. refreshContent turns the listed chapters into spoken strings and
 * hands them to the binder. Buttons, EventBus events and the binder's onPlay callback all meet in
 * the adapter's selected position, which serves as the play position. togglePlayback checks VIP
 * status first, binds the service on first use and starts speaking once the engine reports init.
 */
package com.news.wangyueche.ui.activity;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.news.wangyueche.MyApplication;
import com.news.wangyueche.R;
import com.news.wangyueche.bean.IssueBean;
import com.news.wangyueche.bean.VoiceIndexEvent;
import com.news.wangyueche.databinding.ActivityVoiceBinding;
import com.news.wangyueche.gen.CapterBeanDao;
import com.news.wangyueche.gen.QuestionLocalBeanDao;
import com.news.wangyueche.ui.adapter.VoiceAdapter;
import com.news.wangyueche.ui.popup.VoiceDtPopup;
import com.news.wangyueche.utils.AnswerUtils;
import com.news.wangyueche.utils.SpeakBookService;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import event.ChapterPositionEvent;
import bean.CapterBean;
import bean.QuestionBean;

public class VoiceActivity extends BaseViewBindingActivity<ActivityVoiceBinding> {

    public VoiceAdapter adapter;
    public CapterBeanDao chapterDao;
    public QuestionLocalBeanDao questionDao;
    /**
     * Chapters that have at least one question, in query order; the full list the adapter returns
     * to when collapsed.
     */
    public List<CapterBean> chapterList = new ArrayList<>();
    /**
     * Raw query result, including chapters that turn out to have no questions.
     */
    public List<CapterBean> queriedChapters = new ArrayList<>();
    /**
     * Questions of the chapters last numbered; playIndex searches it by index to find the question
     * for the details popup.
     */
    public List<QuestionBean> questionList = new ArrayList<>();
    public String provinceCode;
    public SpeakBookService.SpeakBookBinder speakBinder;
    /**
     * Spoken strings: each chapter's title, then one entry per question. refreshContent empties
     * and refills this one list object, which is also the list handed to the binder.
     */
    public List<String> contentList = new ArrayList<>();
    /**
     * Chapters that contentList was last built from, reused when the mode switch rebuilds the
     * text.
     */
    public List<CapterBean> spokenChapters = new ArrayList<>();
    public ServiceConnection connection;
    /**
     * While true, each spoken question ends with its explanation; while false, only the answer is
     * read.
     */
    public boolean answerMode = true;
    public float speakRate = 1.0f;
    /**
     * Index from the last VoiceIndexEvent that started playback; starts at 0, the position of the
     * first chapter title.
     */
    public int currentIndex = 0;
    public VoiceDtPopup voiceDtPopup;

    @Override
    public void initData() {
        questionDao = MyApplication.daoSession.getQuestionLocalBeanDao();
        chapterDao = MyApplication.daoSession.getCapterBeanDao();

        // With no ProvinceCode extra, a fixed set of five chapter ids is loaded; otherwise every
        // chapter whose area code matches.
        if (TextUtils.isEmpty(provinceCode)) {
            queriedChapters = chapterDao.queryBuilder()
                    .whereOr(
                            CapterBeanDao.Properties.Id.eq(401),
                            CapterBeanDao.Properties.Id.eq(402),
                            CapterBeanDao.Properties.Id.eq(403),
                            CapterBeanDao.Properties.Id.eq(404),
                            CapterBeanDao.Properties.Id.eq(405))
                    .list();
        } else {
            queriedChapters = chapterDao.queryBuilder()
                    .where(CapterBeanDao.Properties.Area_code.eq(provinceCode))
                    .list();
        }

        // Numbering starts at 1 because position 0 of contentList is the first title. With chapter
        // A of 3 questions and chapter B of 2, A's questions get 1–3, the extra step skips 4 for
        // B's title, and B's questions get 5–6, matching refreshContent's order.
        int index = 1;
        for (int j = 0; j < queriedChapters.size(); j++) {
            List<QuestionBean> questionBeans = questionDao.queryBuilder()
                    .where(QuestionLocalBeanDao.Properties.Capter_id.eq(queriedChapters.get(j).getId()))
                    .list();
            for (int k = 0; k < questionBeans.size(); k++) {
                questionBeans.get(k).setIndex(index);
                index++;
            }
            // A chapter with no questions is left out of chapterList and of the spoken list, so
            // only a listed chapter's title takes the next position.
            if (questionBeans.size() != 0) {
                index++;
                queriedChapters.get(j).setQuestions(questionBeans);
                chapterList.add(queriedChapters.get(j));
                questionList.addAll(questionBeans);
            }
        }
        adapter = new VoiceAdapter();
        binding.rvVoice.setAdapter(adapter);
        binding.rvVoice.setLayoutManager(new LinearLayoutManager(this));
        adapter.setList(chapterList);
        // If the service is not bound yet, the finished list is passed on later in
        // onServiceConnected.
        refreshContent(chapterList);
    }

    /**
     * Narrows the list and the spoken text to the one chapter at the event's position in
     * chapterList, renumbering its questions from 1 so indexes again match contentList. A position
     * outside chapterList throws IndexOutOfBoundsException.
     */
    @Subscribe
    public void chapterIndex(ChapterPositionEvent positionEvent) {
        List<CapterBean> onechapterList = new ArrayList<>();
        onechapterList.add(chapterList.get(positionEvent.getPosition()));
        // removeAll on the list itself empties it.
        questionList.removeAll(questionList);
        int index = 1;
        for (int j = 0; j < onechapterList.size(); j++) {
            List<QuestionBean> questionBeans = questionDao.queryBuilder()
                    .where(QuestionLocalBeanDao.Properties.Capter_id.eq(onechapterList.get(j).getId()))
                    .list();
            for (int k = 0; k < questionBeans.size(); k++) {
                questionBeans.get(k).setIndex(index);
                index++;
            }
            index++;
            if (questionBeans.size() != 0) {
                // This is the same CapterBean object held in chapterList, so the full list now
                // also carries these questions numbered from 1.
                onechapterList.get(j).setQuestions(questionBeans);
                questionList.addAll(questionBeans);
            }
        }
        adapter.setExpanded(true);
        adapter.setList(onechapterList);
        refreshContent(onechapterList);
    }


    @Override
    public void initView() {
        // Delivers chapterIndex and playIndex; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        binding.backBt.setOnClickListener(this::onBackClick);
        // initData reads provinceCode, so initView has to run before it.
        provinceCode = getIntent().getStringExtra("ProvinceCode");
        binding.btPlay.setOnClickListener(this::onPlayClick);
        binding.btUp.setOnClickListener(this::onPrevClick);
        binding.btEnd.setOnClickListener(this::onNextClick);
        binding.btSx.setOnClickListener(this::onListModeClick);
        binding.btSwit.setOnClickListener(this::onSwitchModeClick);
        binding.btBs.setOnClickListener(this::onSpeedClick);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // connection stays null until togglePlayback first binds, and unbindService throws for a
        // connection that was never bound.
        if (connection != null) {
            unbindService(connection);
        }
    }

    @Subscribe
    public void playIndex(VoiceIndexEvent indexEvent) {
        // selecting the item that is already playing shows its details instead
        if (this.currentIndex == indexEvent.getSelect()) {
            // Only questions carry an index, so a title's position finds no match and the tap ends
            // without action; while currentIndex is still 0, a tap on the first title ends here
            // too.
            for (QuestionBean object : questionList) {
                if (object.getIndex() == indexEvent.getSelect()) {
                    voiceDtPopup = new VoiceDtPopup(this, object);
                    voiceDtPopup.showPopupWindow();
                    return;
                }
            }
            return;
        }
        // If speech was playing, this stops it; if idle, it starts at the selected position, and
        // the play below then restarts at the chosen index. While the service is still binding,
        // speakBinder is null and only the binding starts.
        togglePlayback();
        if (speakBinder != null) {
            speakBinder.play(Math.max(indexEvent.getSelect(), 0));
        }
        // Stored even before the service is bound, so a second tap on the same item opens its
        // details.
        this.currentIndex = indexEvent.getSelect();
    }

    /**
     * Each question becomes its type label (0 true/false, 1 single choice, 2 multiple choice;
     * other types get none), the question, "the answer is" and the texts of the options flagged
     * correct, plus the explanation while answerMode is true. Every chapter passed in must already
     * hold its questions through setQuestions.
     */
    public final void refreshContent(List<CapterBean> list) {
        spokenChapters = list;
        contentList.removeAll(contentList);
        for (CapterBean chapter : list) {
            contentList.add(chapter.getTitle());
            for (int i = 0; i < chapter.getQuestions().size(); i++) {

                // buildIssues pairs these flags with the non-empty options.
                boolean[] zs = AnswerUtils.getAnswers(chapter.getQuestions().get(i).getAnswer());
                List<IssueBean> issueBeans = buildIssues(chapter.getQuestions().get(i), zs);

                StringBuilder stringBuilder = new StringBuilder();
                if (chapter.getQuestions().get(i).getType() == 0) {
                    stringBuilder.append("判断题");
                } else if (chapter.getQuestions().get(i).getType() == 1) {
                    stringBuilder.append("选择题");
                } else if (chapter.getQuestions().get(i).getType() == 2) {
                    stringBuilder.append("多选题");
                }
                stringBuilder.append(chapter.getQuestions().get(i).getQuestion());
                stringBuilder.append("答案为");
                for (int p = 0; p < issueBeans.size(); p++) {
                    if (issueBeans.get(p).isFlag()) {
                        stringBuilder.append(issueBeans.get(p).getIssue());
                    }
                }
                if (answerMode) {
                    stringBuilder.append("本题解析," + chapter.getQuestions().get(i).getExplains());
                }
                contentList.add(stringBuilder.toString());
            }
        }
        if (speakBinder != null) {
            speakBinder.setContentList(contentList);
        }
    }

    /**
     * Collects the non-empty options A–F in order and sets each flag by its position in that
     * compacted list, not by letter: with A, B and D filled, D takes zs[2]. zs needs at least as
     * many entries as there are non-empty options, or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    @NonNull
    public final List<IssueBean> buildIssues(QuestionBean bean, boolean[] zs) {
        List<IssueBean> issueBeans = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getOptionA())) {
            issueBeans.add(new IssueBean(bean.getOptionA(), true));
        }
        if (!TextUtils.isEmpty(bean.getOptionB())) {
            issueBeans.add(new IssueBean(bean.getOptionB(), true));
        }
        if (!TextUtils.isEmpty(bean.getOptionC())) {
            issueBeans.add(new IssueBean(bean.getOptionC(), true));
        }
        if (!TextUtils.isEmpty(bean.getOptionD())) {
            issueBeans.add(new IssueBean(bean.getOptionD(), true));
        }
        if (!TextUtils.isEmpty(bean.getOptionE())) {
            issueBeans.add(new IssueBean(bean.getOptionE(), true));
        }
        if (!TextUtils.isEmpty(bean.getOptionF())) {
            issueBeans.add(new IssueBean(bean.getOptionF(), true));
        }
        for (int i = 0; i < issueBeans.size(); i++) {
            issueBeans.get(i).setFlag(zs[i]);
        }
        return issueBeans;
    }

    private void onPlayClick(View view) {
        togglePlayback();
    }

    private void onPrevClick(View view) {
        // Stepping back stops at position 1, so the first title at 0 is never reached this way; at
        // 1 or below, the same item is replayed.
        if (adapter.getSelectedPosition() > 1) {
            adapter.setSelectedPosition(adapter.getSelectedPosition() - 1);
        }
        if (speakBinder != null) {
            // Math.max turns a negative selected position into 0.
            speakBinder.play(Math.max(adapter.getSelectedPosition(), 0));
        }

    }

    private void onSwitchModeClick(View view) {
        // The icon and toast announce the new mode; the rebuilt text below carries it.
        if (answerMode) {
            answerMode = false;
            GlideUtils.load(this, R.mipmap.voice_mode_dt, binding.btSwit);
            ToastUtil.showToast("已切换为答题模式");
        } else {
            answerMode = true;
            GlideUtils.load(this, R.mipmap.voice_mode_jx, binding.btSwit);
            ToastUtil.showToast("已切换为解析模式");
        }
        // rebuilt from the chapters being read, so a picked chapter keeps its own numbering
        refreshContent(spokenChapters);
        // Replays the selected item so the changed text is heard at once.
        if (speakBinder != null) {
            speakBinder.play(Math.max(adapter.getSelectedPosition(), 0));
        }
    }

    private void onNextClick(View view) {
        LogUtils.showLog(adapter.getSelectedPosition() + "    " + contentList.size());
        // Selected positions are contentList positions, so the last entry bounds the step.
        if (adapter.getSelectedPosition() < contentList.size() - 1) {
            adapter.setSelectedPosition(adapter.getSelectedPosition() + 1);
        }
        if (speakBinder != null) {
            speakBinder.play(Math.max(adapter.getSelectedPosition(), 0));
        }
    }

    private void onSpeedClick(View view) {
        // Cycles 1.0 → 1.5 → 2.0 → 2.5 → 0.5 → 1.0, with 0.5 falling to the last branch. Exact
        // float comparison works because only these literal values are ever assigned.
        if (speakRate == 1.0f) {
            speakRate = 1.5f;
            binding.btBs.setText("1.5s");
        } else if (speakRate == 1.5f) {
            speakRate = 2.0f;
            binding.btBs.setText("2s");
        } else if (speakRate == 2.0f) {
            speakRate = 2.5f;
            binding.btBs.setText("2.5s");
        } else if (speakRate == 2.5f) {
            speakRate = 0.5f;
            binding.btBs.setText("0.5s");
        } else {
            speakRate = 1.0f;
            binding.btBs.setText("1s");
        }
        if (speakBinder != null) {
            speakBinder.setSpeakingRate(speakRate);
            // Restarts the selected item so the new rate applies immediately.
            speakBinder.play(Math.max(adapter.getSelectedPosition(), 0));
        }
    }

    /**
     * Speech is stopped first, then the view toggles between the collapsed chapter list and the
     * expanded list of all chapters.
     */
    private void onListModeClick(View view) {
        if (speakBinder != null && speakBinder.isPlay()) {
            speakBinder.stop();
        }
        if (adapter.isExpanded()) {
            // Collapsing only swaps the adapter's list; contentList and spokenChapters keep what
            // was built last, for example the single chapter picked through chapterIndex.
            adapter.setExpanded(false);
            adapter.setList(chapterList);
        } else {
            questionList.removeAll(questionList);
            // Expanding re-queries every chapter's questions into questionList, numbered with
            // initData's title-slot scheme so indexes span all chapters again.
            int index = 1;
            for (int j = 0; j < chapterList.size(); j++) {
                List<QuestionBean> questionBeans = questionDao.queryBuilder()
                        .where(QuestionLocalBeanDao.Properties.Capter_id.eq(chapterList.get(j).getId()))
                        .list();
                for (int k = 0; k < questionBeans.size(); k++) {
                    questionBeans.get(k).setIndex(index);
                    index++;
                }
                if (questionBeans.size() != 0) {
                    index++;
                    questionList.addAll(questionBeans);
                }
            }
            adapter.setExpanded(true);
            adapter.setList(chapterList);
            refreshContent(chapterList);
        }

    }

    public final void togglePlayback() {
        // With paySwitch on (default true), a non-VIP user is sent to VipActivity, and its
        // callback re-enters this method through toggleSpeak, which runs the check again.
        if (SharedPrefUtil.getBoolean("paySwitch", true)) {
            if (!SharedPrefUtil.getLoginInfo().isVip()) {
                VipActivity.start(this, new VipActivity.VipResultCallback() {
                    @Override
                    public void onResult(boolean isSuccess) {
                        toggleSpeak(VoiceActivity.this);
                    }
                });
                ToastUtil.showToast("充值会员后可使用此功能");
                return;
            }
        }
        // On first use, the service is bound and this call returns; speech starts from onInit, not
        // from here.
        if (speakBinder == null) {
            showLoadView("正在启动听书功能");
            // a binding still waiting for its connection is replaced, not kept beside the new one
            if (connection != null) unbindService(connection);
            bindService(new Intent(mContext, SpeakBookService.class), connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // For any other binder type nothing is stored and speakBinder stays null.
                    if (service instanceof SpeakBookService.SpeakBookBinder) {
                        speakBinder = (SpeakBookService.SpeakBookBinder) service;
                        speakBinder.setSpeakingRate(speakRate);
                        // Carries over the rate chosen before binding and the same contentList
                        // that refreshContent fills.
                        speakBinder.setContentList(contentList);
                        speakBinder.setOnStateListener(new SpeakBookService.SpeakBookBinder.OnStateListener() {
                            @Override
                            public void onInit(boolean isSuccess) {
                                hideLoadView();
                                if (isSuccess) {
                                    // speakBinder is set by now, so this second pass takes the
                                    // else branch and speaks from the selected position.
                                    toggleSpeak(VoiceActivity.this);
                                } else {
                                    ToastUtil.showToast("功能启动失败");
                                }
                            }

                            @Override
                            public void onPlay(int position) {
                                // post moves the update onto the main thread; the selected row
                                // follows what is spoken, and prev/next then step from it.
                                binding.rvVoice.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.btPlay.setImageResource(R.mipmap.voice_pause);
                                        adapter.setSelectedPosition(position);
                                    }
                                });
                            }

                            @Override
                            public void onComplete(int index) {
                                binding.btPlay.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.btPlay.setImageResource(R.mipmap.voice_play);
                                    }
                                });
                            }
                        });
                    }
                }

                // speakBinder is kept after a disconnect, so later calls still go to that binder.
                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            }, Service.BIND_AUTO_CREATE);
        } else {
            // The binder's own playing state decides between stop and play.
            if (speakBinder.isPlay()) {
                speakBinder.stop();
            } else {
                speakBinder.play(Math.max(adapter.getSelectedPosition(), 0));
            }
        }
    }

    /**
     * Lets the anonymous callbacks call togglePlayback on the given activity.
     */
    public static void toggleSpeak(VoiceActivity activity) {
        activity.togglePlayback();
    }

    private void onBackClick(View v) {
        finish();
    }
}
