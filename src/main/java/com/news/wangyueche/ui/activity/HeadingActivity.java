/*
 * A question-practice screen backed by two local greenDAO tables, one of chapters and one of
 * questions. initView reads the launch extras, wires the buttons and the page callback, and
 * registers for EventBus. initData opens the two DAOs, and loadQuestions builds questionList (the
 * pages) and chapterList (the same questions grouped by chapter) for the chosen mode, then hands
 * questionList to the pager adapter. submitAnswer records one answer: it bumps the counters,
 * writes status, answer and date to the stored row, and moves on a page after 500 ms.
 * onPageSelected keeps currentIndex, the page counter, the collect icon and any open answer popup
 * in step.
 */
package com.news.wangyueche.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.news.wangyueche.MyApplication;
import com.news.wangyueche.R;
import com.news.wangyueche.databinding.ActivityHeadingBinding;
import com.news.wangyueche.gen.CapterBeanDao;
import com.news.wangyueche.gen.QuestionLocalBeanDao;
import com.news.wangyueche.ui.adapter.HeadingVpAdapter;
import com.news.wangyueche.ui.popup.AnswerPopup;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import bean.CapterBean;
import bean.QuestionBean;
import event.ChapterSelectEvent;

public class HeadingActivity extends BaseViewBindingActivity<ActivityHeadingBinding> {
    public HeadingVpAdapter adapter;
    public QuestionLocalBeanDao questionLocalBeanDao;
    public CapterBeanDao capterBeanDao;
    /**
     * Holds the stored row that submitAnswer last loaded and wrote back.
     */
    public QuestionBean currentQuestion;
    /**
     * Zero-based page now shown, set in onPageSelected. The collect button and the answer popup
     * use it to find their question.
     */
    public int currentIndex = 0;
    public AnswerPopup answerPopup;
    /**
     * Pages in display order. Modes 5, 6 and 8 replace the list with a query result, while the
     * other modes append to it chapter by chapter.
     */
    public List<QuestionBean> questionList = new ArrayList<>();
    /**
     * Chapters that hold at least one loaded question, each carrying its own sublist. The answer
     * popup receives this list.
     */
    public List<CapterBean> chapterList = new ArrayList<>();
    /**
     * Raw chapter query result for one mode, before chapters with no matching questions are
     * dropped.
     */
    public List<CapterBean> queriedChapters = new ArrayList<>();

    /**
     * Begins from the "correct" and "mistake" extras. Mode 1 replaces both with counts from stored
     * statuses, and each submitAnswer adds one to either.
     */
    public int correctCount = 0;
    public int mistakeCount = 0;
    /**
     * Answers given in this visit only, starting at 0. In mode 0, leaving with either above 0
     * opens the summary screen.
     */
    public int dayCorrect = 0;
    public int dayMistake = 0;
    /**
     * Practice mode from the "type" extra. loadQuestions handles 0, 1 and 3 to 8. Any other value
     * leaves the list empty, so the screen closes.
     */
    public int headingType = 0;
    /**
     * Chapter filter for modes 1, 4 and 7.
     */
    public long chapterId = 0;
    public long headingTime = 0;
    /**
     * Null or empty makes modes 0 and 3 use the fixed chapter ids 401 to 405. Otherwise they take
     * the chapters whose Area_code matches.
     */
    public String provinceCode;

    @Override
    public void initData() {
        questionLocalBeanDao = MyApplication.daoSession.getQuestionLocalBeanDao();
        capterBeanDao = MyApplication.daoSession.getCapterBeanDao();
        // loadQuestions reads headingType, chapterId and provinceCode, so initView must have
        // filled them from the Intent before this call.
        loadQuestions();
    }


    /**
     * 按练习类型加载题目
     */
    public final void loadQuestions() {
        // Distinct chapter ids, used by modes 5, 6 and 8 to group a flat result. Being a HashSet,
        // it gives no fixed chapter order.
        Set<String> capterSet = new HashSet<>();
        // One-based running number across all chapters. Chapters with 3 and 2 questions get 1 to 3
        // and 4 to 5.
        int questionIndex = 1;
        switch (headingType) {
            case 0: //顺序
                if (TextUtils.isEmpty(provinceCode)) {
                    // Without a province, the 403 and 402 chapters come from one query and are
                    // followed by 401, 404 and 405 from a second. The first block is therefore
                    // always listed first.
                    queriedChapters = capterBeanDao.queryBuilder().whereOr(CapterBeanDao.Properties.Id.eq(403),
                            CapterBeanDao.Properties.Id.eq(402)).list();
                    queriedChapters.addAll(capterBeanDao.queryBuilder().whereOr(CapterBeanDao.Properties.Id.eq(401),
                            CapterBeanDao.Properties.Id.eq(404),
                            CapterBeanDao.Properties.Id.eq(405)).list());
                } else
                    queriedChapters = capterBeanDao.queryBuilder().where(CapterBeanDao.Properties.Area_code.eq(provinceCode)).list();
                // For each chapter, load its questions and number them. The chapter is kept only
                // if it has some, so an empty chapter adds no pages and no numbers.
                for (int i = 0; i < queriedChapters.size(); i++) {
                    List<QuestionBean> questions = questionLocalBeanDao.queryBuilder().where(QuestionLocalBeanDao.Properties.Capter_id.eq(queriedChapters.get(i).getId())).list();
                    for (int j = 0; j < questions.size(); j++) {
                        questions.get(j).setIndex(questionIndex);
                        questionIndex++;
                    }
                    if (questions.size() != 0) {
                        queriedChapters.get(i).setQuestions(questions);
                        chapterList.add(queriedChapters.get(i));
                        questionList.addAll(questions);
                    }
                }
                adapter = new HeadingVpAdapter(this);
                binding.vpHeading.setAdapter(adapter);
                adapter.setList(questionList);
                // "select" is the zero-based page that onPageSelected saves in this mode.
                // setCurrentItem returns to it, and the toast appears only when that page is not
                // the first.
                binding.tvNum.setText(SharedPrefUtil.getInt("select", 0) + "/" + questionList.size());
                binding.vpHeading.setCurrentItem(SharedPrefUtil.getInt("select", 0));
                if (SharedPrefUtil.getInt("select", 0) != 0)
                    ToastUtil.showToast("已回到上次记忆位置");
                break;
            case 1: //章节
                queriedChapters = capterBeanDao.queryBuilder().where(CapterBeanDao.Properties.Id.eq(chapterId)).list();
                for (int i = 0; i < queriedChapters.size(); i++) {
                    List<QuestionBean> questions = questionLocalBeanDao.queryBuilder().where(QuestionLocalBeanDao.Properties.Capter_id.eq(queriedChapters.get(i).getId())).list();
                    for (int j = 0; j < questions.size(); j++) {
                        questions.get(j).setIndex(questionIndex);
                        questionIndex++;
                    }
                    if (questions.size() != 0) {
                        queriedChapters.get(i).setQuestions(questions);
                        chapterList.add(queriedChapters.get(i));
                        questionList.addAll(questions);
                    }
                }

                // Statuses follow what submitAnswer stores: 0 is unanswered, 1 correct and 2
                // wrong. Statuses [1,0,2,0] give correct 1, mistake 1 and firstNotDo 1.
                int firstNotDo = -1;//首次做题
                int correct = 0;
                int mistake = 0;
                for (int i = 0; i < questionList.size(); i++) {
                    if (questionList.get(i).getStatus() == 0) {
                        //首次做题
                        if (firstNotDo == -1) {
                            firstNotDo = i;
                        }
                    }
                    if (1 == questionList.get(i).getStatus()) {
                        correct++;
                    }
                    if (2 == questionList.get(i).getStatus()) {
                        mistake++;
                    }
                }
                // The counts taken from the database replace the ones passed in the Intent.
                correctCount = correct;
                mistakeCount = mistake;
                binding.tvCorrect.setText("" + correctCount);
                binding.tvMistake.setText("" + mistakeCount);
                adapter = new HeadingVpAdapter(this);
                binding.vpHeading.setAdapter(adapter);
                adapter.setList(questionList);
                // If every question already has a status, firstNotDo stays -1, and ViewPager2
                // clamps that to the first page.
                binding.vpHeading.setCurrentItem(firstNotDo);
                break;
            case 3: //全部未做
                if (TextUtils.isEmpty(provinceCode)) {
                    queriedChapters = capterBeanDao.queryBuilder().whereOr(CapterBeanDao.Properties.Id.eq(401),
                            CapterBeanDao.Properties.Id.eq(402),
                            CapterBeanDao.Properties.Id.eq(403),
                            CapterBeanDao.Properties.Id.eq(404),
                            CapterBeanDao.Properties.Id.eq(405)).list();
                } else
                    queriedChapters = capterBeanDao.queryBuilder().where(CapterBeanDao.Properties.Area_code.eq(provinceCode)).list();
                for (int i = 0; i < queriedChapters.size(); i++) {
                    // Only unanswered questions (status 0) are kept, across all chosen chapters.
                    List<QuestionBean> questions = questionLocalBeanDao.queryBuilder().where(QuestionLocalBeanDao.Properties.Capter_id.eq(queriedChapters.get(i).getId())).where(QuestionLocalBeanDao.Properties.Status.eq(0)).list();
                    for (int j = 0; j < questions.size(); j++) {
                        questions.get(j).setIndex(questionIndex);
                        questionIndex++;
                    }
                    if (questions.size() != 0) {
                        queriedChapters.get(i).setQuestions(questions);
                        chapterList.add(queriedChapters.get(i));
                        questionList.addAll(questions);
                    }
                }
                adapter = new HeadingVpAdapter(this);
                binding.vpHeading.setAdapter(adapter);
                adapter.setList(questionList);
                // The pager starts on its first page here, so the counter begins at 1.
                binding.tvNum.setText("1/" + questionList.size());
                break;
            case 4://章节收藏
                queriedChapters = capterBeanDao.queryBuilder().where(CapterBeanDao.Properties.Id.eq(chapterId)).list();
                for (int i = 0; i < queriedChapters.size(); i++) {
                    // Only questions of the chosen chapter with Collect set to 1 are kept.
                    List<QuestionBean> questions = questionLocalBeanDao.queryBuilder()
                            .where(QuestionLocalBeanDao.Properties.Capter_id.eq(queriedChapters.get(i).getId()))
                            .where(QuestionLocalBeanDao.Properties.Collect.eq(1))
                            .list();
                    for (int j = 0; j < questions.size(); j++) {
                        questions.get(j).setIndex(questionIndex);
                        questionIndex++;
                    }
                    if (questions.size() != 0) {
                        queriedChapters.get(i).setQuestions(questions);
                        chapterList.add(queriedChapters.get(i));
                        questionList.addAll(questions);
                    }
                }
                adapter = new HeadingVpAdapter(this);
                binding.vpHeading.setAdapter(adapter);
                adapter.setList(questionList);
                binding.tvNum.setText("1/" + questionList.size());
                break;
            case 5://今日收藏错题
                // Today's wrong and collected questions. Answer_date holds the full text from
                // TimeUtils.getNowString, so a LIKE on today's yyyy-MM-dd matches any time that
                // day.
                questionList = questionLocalBeanDao.queryBuilder()
                        .where(QuestionLocalBeanDao.Properties.Answer_date.like("%" + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd")) + "%"))
                        .where(QuestionLocalBeanDao.Properties.Status.eq(2))
                        .where(QuestionLocalBeanDao.Properties.Collect.eq(1))
                        .list();
                // The query returns one flat list, so its distinct chapter ids are gathered first
                // to rebuild per-chapter groups.
                for (QuestionBean question : questionList) {
                    capterSet.add(question.getCapterId());
                }
                for (String s : capterSet) {
                    List<QuestionBean> questions = new ArrayList<>();
                    for (int i = 0; i < questionList.size(); i++) {
                        if (s.equals(questionList.get(i).getCapterId())) {
                            // Each question is numbered and shown as unanswered by clearing its
                            // status and answer on the in-memory object only. The stored row keeps
                            // status 2 until submitAnswer writes.
                            questionList.get(i).setIndex(questionIndex);
                            questionList.get(i).setStatus(0);
                            questionList.get(i).setUserAnswer("");
                            questions.add(questionList.get(i));
                            questionIndex++;
                        }
                    }
                    // Chapters are rebuilt from the ids of the questions found. The pages are then
                    // put in numbering order, so a number on the sheet leads to its question.
                    CapterBean capterBean = capterBeanDao.queryBuilder().where(CapterBeanDao.Properties.Id.eq(s)).unique();
                    capterBean.setQuestions(questions);
                    chapterList.add(capterBean);
                }
                // Example: a query order of B1, A1, A2 is numbered A1=1, A2=2, B1=3 by the
                // grouping loop. Sorting then gives the pages A1, A2, B1.
                Collections.sort(questionList, (a, b) -> a.getIndex() - b.getIndex());
                adapter = new HeadingVpAdapter(this);
                binding.vpHeading.setAdapter(adapter);
                adapter.setList(questionList);
                binding.tvNum.setText("1/" + questionList.size());
                break;
            case 6:  //收藏错题
                // All wrong and collected questions, of any date, grouped and reset in memory the
                // same way as mode 5.
                questionList = questionLocalBeanDao.queryBuilder()
                        .where(QuestionLocalBeanDao.Properties.Status.eq(2))
                        .where(QuestionLocalBeanDao.Properties.Collect.eq(1))
                        .list();
                for (QuestionBean question : questionList) {
                    capterSet.add(question.getCapterId());
                }
                for (String s : capterSet) {
                    List<QuestionBean> questions = new ArrayList<>();
                    for (int i = 0; i < questionList.size(); i++) {
                        if (s.equals(questionList.get(i).getCapterId())) {
                            questionList.get(i).setIndex(questionIndex);
                            questionList.get(i).setStatus(0);
                            questionList.get(i).setUserAnswer("");
                            questions.add(questionList.get(i));
                            questionIndex++;
                        }
                    }
                    CapterBean capterBean = capterBeanDao.queryBuilder().where(CapterBeanDao.Properties.Id.eq(s)).unique();
                    capterBean.setQuestions(questions);
                    chapterList.add(capterBean);
                }
                Collections.sort(questionList, (a, b) -> a.getIndex() - b.getIndex());
                adapter = new HeadingVpAdapter(this);
                binding.vpHeading.setAdapter(adapter);
                adapter.setList(questionList);
                binding.tvNum.setText("1/" + questionList.size());
                break;
            case 7:  //章节错题
                // Wrong and collected questions of the chosen chapter, shown as unanswered.
                queriedChapters = capterBeanDao.queryBuilder().where(CapterBeanDao.Properties.Id.eq(chapterId)).list();
                for (int i = 0; i < queriedChapters.size(); i++) {
                    List<QuestionBean> questions = questionLocalBeanDao.queryBuilder()
                            .where(QuestionLocalBeanDao.Properties.Capter_id.eq(queriedChapters.get(i).getId()))
                            .where(QuestionLocalBeanDao.Properties.Status.eq(2))
                            .where(QuestionLocalBeanDao.Properties.Collect.eq(1))
                            .list();
                    for (int j = 0; j < questions.size(); j++) {
                        questions.get(j).setIndex(questionIndex);
                        questions.get(j).setStatus(0);
                        questions.get(j).setUserAnswer("");
                        questionIndex++;
                    }
                    if (questions.size() != 0) {
                        queriedChapters.get(i).setQuestions(questions);
                        chapterList.add(queriedChapters.get(i));
                        questionList.addAll(questions);
                    }
                }
                adapter = new HeadingVpAdapter(this);
                binding.vpHeading.setAdapter(adapter);
                adapter.setList(questionList);
                binding.tvNum.setText("1/" + questionList.size());
                break;
            case 8: //错题
                // Every wrong question. Unlike modes 5 to 7, it keeps the stored status and user
                // answer on each object.
                questionList = questionLocalBeanDao.queryBuilder().where(QuestionLocalBeanDao.Properties.Status.eq(2)).list();
                for (QuestionBean question : questionList) {
                    capterSet.add(question.getCapterId());
                }
                for (String s : capterSet) {
                    List<QuestionBean> questions = new ArrayList<>();
                    for (int i = 0; i < questionList.size(); i++) {
                        if (s.equals(questionList.get(i).getCapterId())) {
                            questionList.get(i).setIndex(questionIndex);

                            questions.add(questionList.get(i));
                            questionIndex++;
                        }
                    }
                    CapterBean capterBean = capterBeanDao.queryBuilder().where(CapterBeanDao.Properties.Id.eq(s)).unique();
                    capterBean.setQuestions(questions);
                    chapterList.add(capterBean);
                }
                Collections.sort(questionList, (a, b) -> a.getIndex() - b.getIndex());
                adapter = new HeadingVpAdapter(this);
                binding.vpHeading.setAdapter(adapter);
                adapter.setList(questionList);
                binding.tvNum.setText("1/" + questionList.size());
                break;

        }


        // This check runs after every mode. A mode that found nothing shows a toast and closes the
        // screen.
        if (questionList.size() == 0) {
            ToastUtil.showToast("暂无题目");
            finish();
        }
    }

    @Override
    public void initView() {
        // Start time in milliseconds, passed to the summary screen on leaving.
        headingTime = TimeUtils.getNowMills();
        EventBus.getDefault().register(this);
        correctCount = getIntent().getIntExtra("correct", 0);
        mistakeCount = getIntent().getIntExtra("mistake", 0);
        headingType = getIntent().getIntExtra("type", 0);
        chapterId = getIntent().getLongExtra("capter_id", 0);
        // Null when the extra is absent. TextUtils.isEmpty treats that the same as an empty
        // string.
        provinceCode = getIntent().getStringExtra("ProvinceCode");
        binding.tvCorrect.setText("" + correctCount);
        binding.tvMistake.setText("" + mistakeCount);
        binding.backBt.setOnClickListener(this::onBackClick);
        binding.btBt.setOnClickListener(this::onBtBtClick);
        binding.btDt.setOnClickListener(this::onBtDtClick);
        binding.btDtNum.setOnClickListener(this::showAnswerPopup);
        binding.vpHeading.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // Sequential mode saves its position and reads it back to resume.
                if (headingType == 0) SharedPrefUtil.saveInt("select", position);
                // The icon follows the in-memory collect flag, which onCollectClick keeps in step
                // with the stored row.
                if (questionList.get(position).getCollect() == 0) {
                    binding.ivCollect.setImageResource(R.drawable.uncollection);
                } else {
                    binding.ivCollect.setImageResource(R.drawable.collection);
                }
                // The counter is one-based: page 0 of 20 shows "1/20".
                binding.tvNum.setText((position + 1) + "/" + questionList.size());
                if (answerPopup != null) {
                    // Before passing the question to the popup, its index is overwritten with its
                    // one-based page number.
                    questionList.get(position).setIndex(currentIndex + 1);
                    answerPopup.updateAnswer(correctCount, mistakeCount, currentIndex, questionList.get(position));
                }
            }
        });
        binding.btCollect.setOnClickListener(this::onCollectClick);
    }

    private void showAnswerPopup(View view) {
        if (answerPopup == null) {
            // Created once, for the current question. After that, onPageSelected keeps it current
            // through updateAnswer.
            answerPopup = new AnswerPopup(this, correctCount, mistakeCount, chapterList, currentIndex, questionList.get(currentIndex));
        }
        answerPopup.showPopupWindow();
    }

    private void onBtDtClick(View view) { //点击答题模式

        // The answer-mode button is filled blue and the other is made white. Then
        // setShowAnswer(true) and a full rebind redraw every page.
        binding.btBt.setTextColor(Color.parseColor("#0DA2EC"));
        binding.btBt.getShapeDrawableBuilder()
                .setSolidColor(Color.parseColor("#FFFFFF"))
                .intoBackground();
        binding.btDt.setTextColor(Color.parseColor("#FFFFFF"));
        binding.btDt.getShapeDrawableBuilder()
                .setSolidColor(Color.parseColor("#0DA2EC"))
                .intoBackground();
        adapter.setShowAnswer(true);
        adapter.notifyDataSetChanged();
    }

    private void onCollectClick(View view) {//收藏
        // Loads the stored row, not the shown one whose answer a review mode reset, and flips its
        // collect flag between 0 and 1. The icon is set to the new state before the write.
        questionLocalBeanDao.detachAll();
        QuestionBean questionBean = questionLocalBeanDao.load(questionList.get(currentIndex).getId());
        if (questionBean.getCollect() == 0) {
            binding.ivCollect.setImageResource(R.drawable.collection);
        } else {
            binding.ivCollect.setImageResource(R.drawable.uncollection);
        }
        questionBean.setCollect(questionBean.getCollect() == 0 ? 1 : 0);
        // The new flag is copied to the shown object so that onPageSelected draws the right icon
        // when the user comes back to this page.
        questionList.get(currentIndex).setCollect(questionBean.getCollect());
        questionLocalBeanDao.update(questionBean);
    }


    private void onBtBtClick(View view) { //点击背题模式
        // This is the mirror of onBtDtClick: the colours are swapped back and setShowAnswer(false)
        // is passed to the adapter.
        binding.btBt.setTextColor(Color.parseColor("#FFFFFF"));
        binding.btBt.getShapeDrawableBuilder()
                .setSolidColor(Color.parseColor("#0DA2EC"))
                .intoBackground();
        binding.btDt.setTextColor(Color.parseColor("#0DA2EC"));
        binding.btDt.getShapeDrawableBuilder()
                .setSolidColor(Color.parseColor("#FFFFFF"))
                .intoBackground();
        adapter.setShowAnswer(false);
        adapter.notifyDataSetChanged();
    }

    private void onBackClick(View view) { //返回
        // finish only marks the screen to close, so the lines after it still run.
        finish();
        // The summary opens only in sequential mode, and only after at least one answer in this
        // visit. It carries both day counts and the start time, and the practice screen below is
        // closed too.
        if (headingType == 0) if (dayCorrect > 0 || dayMistake > 0) {
            ActivityUtils.finishActivity(OrderPractiseActivity.class);
            Intent intent = new Intent(this, HeadingEndActivity.class);
            intent.putExtra("dayCorrect", dayCorrect);
            intent.putExtra("dayMistake", dayMistake);
            intent.putExtra("headingTime", headingTime);
            startActivity(intent);
        }
    }


    /**
     * position is the zero-based page. An answerStatus of 1 counts as correct, and any other value
     * counts as a mistake.
     */
    public void submitAnswer(int position, int answerStatus, String answer) {
        if (answerStatus == 1) {
            correctCount++;
            dayCorrect++;
        } else {
            mistakeCount++;
            dayMistake++;
        }

        binding.tvCorrect.setText(correctCount + "");
        binding.tvMistake.setText(mistakeCount + "");
        // As in onCollectClick, the cache is cleared so the stored row is read rather than the
        // reset object on screen.
        questionLocalBeanDao.detachAll();
        currentQuestion = questionLocalBeanDao.load(questionList.get(position).getId());
        // In review modes 5, 6 and 7, status and answer are written only when the "remove_type"
        // setting differs from its default "不移出". Otherwise the row keeps status 2 and stays in
        // the wrong list.
        if (headingType == 7 || headingType == 6 || headingType == 5) {
            if (!"不移出".equals(SharedPrefUtil.getString("remove_type", "不移出"))) {
                //移出错题
                currentQuestion.setStatus(answerStatus);
                currentQuestion.setUserAnswer(answer);
            }
            LogUtils.showLog(currentQuestion.getStatus() + "  " + currentQuestion.getUserAnswer());
        } else {
            currentQuestion.setStatus(answerStatus);
            currentQuestion.setUserAnswer(answer);
        }
        LogUtils.d(TimeUtils.getNowString());
        // The date is written in every mode, and mode 5 matches this text when it filters for
        // today.
        currentQuestion.setAnswer_date(TimeUtils.getNowString());
        questionLocalBeanDao.update(currentQuestion);
        // Rebinds just this page so it reflects the answer.
        adapter.notifyItemChanged(position);
        // After 500 ms the pager moves to the next page. On the last page, ViewPager2 clamps the
        // request, so the page stays.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                //更新UI
                binding.vpHeading.setCurrentItem(position + 1);
            }
        }, 500);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same rule as onBackClick: the summary opens only in mode 0 with at least one answer.
        if (headingType == 0) if (dayCorrect > 0 || dayMistake > 0) {
            ActivityUtils.finishActivity(OrderPractiseActivity.class);
            Intent intent = new Intent(this, HeadingEndActivity.class);
            intent.putExtra("dayCorrect", dayCorrect);
            intent.putExtra("dayMistake", dayMistake);
            intent.putExtra("headingTime", headingTime);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void startIndex(ChapterSelectEvent event) {
        // Moves to one past the position carried by the event, then closes the popup.
        binding.vpHeading.setCurrentItem(event.getPosition() + 1);
        // answerPopup is created in showAnswerPopup, so this handler expects that popup to have
        // been opened.
        answerPopup.dismiss();
    }

}
