/*
 * Shows the summary after a practice round. initView reads the round's correct and wrong counts
 * and its start time from the launching intent. It then shows the answer count, the mistakes, the
 * elapsed time and the accuracy, and adds the elapsed seconds to the first stored VersionBean's
 * time. initData loads the questions of a fixed set of chapters from the local database and shows
 * how many have been answered and the overall progress. Percentage texts pass through
 * trimTrailingZeros so that a value like 80.0 shows as 80.
 */
package com.news.wangyueche.ui.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.news.wangyueche.MyApplication;
import com.news.wangyueche.databinding.ActivityHeadingEndBinding;
import com.news.wangyueche.gen.MyVersionBeanDao;
import com.news.wangyueche.gen.QuestionLocalBeanDao;
import com.dalbelia.basemodule.BaseViewBindingActivity;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import bean.QuestionBean;
import bean.VersionBean;

public class HeadingEndActivity extends BaseViewBindingActivity<ActivityHeadingEndBinding> {
    public int dayCorrect = 0;     //当天用户做题回答正确数
    public int dayMistake = 0;     //当天用户做题回答错误数
    public QuestionLocalBeanDao questionDao;


    public long headingTime = 0;   //开始做题的时间，单位：毫秒

    private void onReviewClick(View view) {
        finish();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Starts a new practice round on top of this screen without closing it.
     */
    private void onStartClick(View view) {
        Intent intent = new Intent(this, HeadingActivity.class);
        intent.putExtra("type", 8);
        startActivity(intent);
    }


    @Override
    public void initData() {
        //查询401~405章节的题目并统计做题情况
        questionDao = MyApplication.daoSession.getQuestionLocalBeanDao();
        QueryBuilder<QuestionBean> queryBuilder = questionDao.queryBuilder();
        queryBuilder=queryBuilder.whereOr(QuestionLocalBeanDao.Properties.Capter_id.eq(401),QuestionLocalBeanDao.Properties.Capter_id.eq(402),
                QuestionLocalBeanDao.Properties.Capter_id.eq(403),QuestionLocalBeanDao.Properties.Capter_id.eq(404),QuestionLocalBeanDao.Properties.Capter_id.eq(405));

        List<QuestionBean> questions = queryBuilder.list();

        int count_done = 0;     //已做题数
        int count_undo = 0;     //未做题数
        // A status of 0 counts as not yet answered; every other value counts as answered.
        for(QuestionBean question:questions){
            if (question.getStatus() == 0){
                count_undo += 1;

            }else{
                count_done += 1;
            }

        }
        binding.tvDt.setText(count_done+"题");
        binding.tvWzt.setText("剩余未做"+count_undo+"题");
        // The bar takes a fraction and the text a percentage. With 30 done and 90 left, 30/120 =
        // 0.25 goes to the bar as "0.25", and the text shows 25.0 trimmed to "25%".
        binding.mpbDt.setSmoothPercent(Float.parseFloat(NumberUtils.format(((float)count_done/(float)(count_done + count_undo)), 2))); //做题进度
        binding.tvJd.setText("做题进度："+trimTrailingZeros(NumberUtils.format(((float)count_done/(float)(count_done + count_undo))*100.0f, 1))+"%");
    }

    @Override
    public void initView() {
        binding.title.titleTv.setText("本次练习情况");
        binding.title.backBt.setOnClickListener(this::onBackClick);
        dayCorrect = getIntent().getIntExtra("dayCorrect", 0);
        dayMistake = getIntent().getIntExtra("dayMistake", 0);
        headingTime = getIntent().getLongExtra("headingTime", 0);
        MyVersionBeanDao versionDao = MyApplication.daoSession.getMyVersionBeanDao();
        List<VersionBean> versionList = versionDao.loadAll();
        binding.tvCtNum.setText(""+dayMistake);//今日错题
        // TimeUtils.getTimeSpan(now, headingTime, SEC) gives the seconds elapsed since the round
        // began, which formatDuration turns into mm:ss or hh:mm:ss.
        binding.tvTime.setText(formatDuration(TimeUtils.getTimeSpan(TimeUtils.getNowMills(),headingTime, TimeConstants.SEC)));
        binding.tvDtsNum.setText(""+(dayCorrect + dayMistake));//今日答题
        // Expects the version table to hold at least one row; the first row's time field adds up
        // practice seconds across rounds.
        VersionBean vb = versionList.get(0);
        vb.setTime(vb.getTime() + TimeUtils.getTimeSpan(TimeUtils.getNowMills(),headingTime, TimeConstants.SEC));
        versionDao.update(vb);

        // With 8 correct and 2 wrong, 0.8 becomes "80.0" and then "80" for the text, and "0.80"
        // for the circular indicator.
        binding.tvZqlNum.setText(trimTrailingZeros(NumberUtils.format((float)dayCorrect/(float)(dayCorrect + dayMistake)*100.0f, 1)));
        binding.mpcTg.setSmoothPercent(Float.parseFloat(NumberUtils.format((float)dayCorrect/(float)(dayCorrect + dayMistake), 2))); //答题正确率
        binding.btKs.setOnClickListener(this::onStartClick);
        binding.btReview.setOnClickListener(this::onReviewClick);
    }
    /**
     * Changes only strings with a dot after the first character: trailing zeros go, then a bare
     * trailing dot. So "12.50" becomes "12.5" and "85.0" becomes "85", while "100" stays whole.
     */
    public static String trimTrailingZeros(String src){

        if(src.indexOf(".")>0){
            src = src.replaceAll("0+?$", "");//去掉多余的0
            src = src.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return src;
    }
    /**
     * The hour field appears only when it is non-zero, so 125 gives "02:05" and 3725 gives
     * "01:02:05".
     */
    public String formatDuration(long seconds) {
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long remainingSeconds = seconds % 60;
        if (hours > 0) {
            return String.format("%s:%s:%s", padTwoDigits(hours), padTwoDigits(minutes), padTwoDigits(remainingSeconds));
        } else {
            return String.format("%s:%s", padTwoDigits(minutes), padTwoDigits(remainingSeconds));
        }
    }
    /**
     * Pads only 0 to 9 with a leading zero; negatives and values of 10 or more come back as plain
     * digits.
     */
    public static String padTwoDigits(long number) {
        if (number >= 0 && number < 10) {
            return "0" + number;
        }
        return String.valueOf(number);
    }
}
