/*
 * Builds the summary page for sequential practice. It picks the chapters for the province code
 * passed in, or five fixed chapter ids when none is given, then loads every question of those
 * chapters and tallies them by status. The tallies feed the two percentage labels and the progress
 * ring. The correct and mistake counts, together with the province code, are later handed to
 * HeadingActivity. Starting practice goes through a VIP check when the paySwitch preference is on,
 * and the avatar and name come from the saved login info, with random placeholders when those are
 * empty.
 */
package com.news.wangyueche.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.NumberUtils;
import com.news.wangyueche.MyApplication;
import com.news.wangyueche.databinding.ActivityOrderPractiseBinding;
import com.news.wangyueche.gen.CapterBeanDao;
import com.news.wangyueche.gen.QuestionLocalBeanDao;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import bean.CapterBean;
import bean.QuestionBean;

public class OrderPractiseActivity extends BaseViewBindingActivity<ActivityOrderPractiseBinding> {

    public String provinceCode;
    /**
     * The counters start at zero and are filled in initData. onSubmitClick passes correctCount and
     * mistakeCount on as extras.
     */
    public int notDoneCount = 0;
    public int correctCount = 0;
    public int mistakeCount = 0;
    public int totalCount = 0;
    public List<CapterBean> list = new ArrayList<>();

    @Override
    public void initView() {
        binding.title.backBt.setOnClickListener(v -> onBackClick(v));
        binding.title.titleTv.setText("顺序练习");


        // A null or empty code later selects the default chapter set in initData.
        provinceCode = getIntent().getStringExtra("ProvinceCode");

        // The ring starts at zero and is only animated when at least one question has been
        // answered.
        binding.mpcTg.setPercent(0);
        binding.btSubmit.setOnClickListener(v -> onSubmitClick(v));


    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initData() {

        QuestionLocalBeanDao dao = MyApplication.daoSession.getQuestionLocalBeanDao();
        CapterBeanDao capterDao = MyApplication.daoSession.getCapterBeanDao();

        if (TextUtils.isEmpty(provinceCode)) {
            // With no province code, chapter ids 401 to 405 are used; otherwise every chapter
            // whose area code matches is used.
            list = capterDao.queryBuilder().whereOr(CapterBeanDao.Properties.Id.eq(401), CapterBeanDao.Properties.Id.eq(402), CapterBeanDao.Properties.Id.eq(403), CapterBeanDao.Properties.Id.eq(404), CapterBeanDao.Properties.Id.eq(405)).list();
        } else {
            list = capterDao.queryBuilder().where(CapterBeanDao.Properties.Area_code.eq(provinceCode)).list();
        }

        List<QuestionBean> questions = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            // Runs one query per chapter, and questions are appended chapter by chapter in the
            // order the chapter query returned them.
            List<QuestionBean> chapterQuestions = dao.queryBuilder().where(QuestionLocalBeanDao.Properties.Capter_id.eq(list.get(i).getId())).list();
            if (chapterQuestions.size() != 0) {
                questions.addAll(chapterQuestions);
            }


        }

        int questionCount = 0;
        for (QuestionBean question : questions) {
            questionCount++;
            // Statuses 0, 1 and 2 feed separate counters. A question with any other status is
            // counted only in questionCount.
            if (question.getStatus() == 0) {
                notDoneCount++;
            }
            if (1 == question.getStatus()) {
                correctCount++;
            }
            if (2 == question.getStatus()) {
                mistakeCount++;
            }
        }
        // totalCount counts answered questions only (status 1 or 2). questionCount counts every
        // question, including any other status.
        totalCount = mistakeCount + correctCount;


        binding.tvWztNum.setText("" + notDoneCount);
        binding.tvCtsNum.setText("" + mistakeCount);


        // Guards against division by zero when nothing has been answered. Both labels then read 0%
        // and the button keeps its layout text.
        if (totalCount == 0) {
            binding.tvZqlNum.setText("0%");
            binding.tvTglNum.setText("0%");
        } else {

            // Worked example: 10 questions with 3 at status 1, 1 at status 2 and 6 at status 0
            // give totalCount 4, so 3 / 4 * 100 = 75 is shown here. The next rate uses all 10
            // questions, 3 / 10 * 100 = 30, and the ring gets 30 / 100 = 0.3.
            binding.tvZqlNum.setText(trimZeros(NumberUtils.format((double) correctCount / totalCount * 100, 1)) + "%");
            String rate = NumberUtils.format((double) correctCount / questionCount * 100, 1);
            binding.tvTglNum.setText(rate + "%");
            // The rate string is parsed back so the ring receives the same rounded value the label
            // shows, as a fraction between 0 and 1.
            binding.mpcTg.setSmoothPercent(Float.parseFloat(rate) / 100);

            binding.btSubmit.setText("继续练习");


        }

        if (TextUtils.isEmpty(SharedPrefUtil.getLoginInfo().getImg())) {
            GlideUtils.loadCircleBitmap(this, BaseConstants.getRandomHeadImg(BaseConstants.getRandomHeadImgIndex()), binding.ivTx);

        } else {
            GlideUtils.loadCircleBitmap(this, SharedPrefUtil.getLoginInfo().getImg(), binding.ivTx);
        }


        if (TextUtils.isEmpty(SharedPrefUtil.getLoginInfo().getName())) {
            binding.tvName.setText(BaseConstants.getRandomName());
        } else {
            binding.tvName.setText(SharedPrefUtil.getLoginInfo().getName());
        }

    }

    /**
     * Only strings with a dot after the first character are changed, so a whole number such as 100
     * keeps its zeros. 12.50 becomes 12.5, and 75.0 becomes 75. after the first regex and 75 after
     * the second.
     */
    public static String trimZeros(String str) {
        if (str.indexOf(".") > 0) {
            str = str.replaceAll("0+?$", "");//去掉多余的0
            str = str.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return str;
    }


    private void onSubmitClick(View view) {

        // The gate applies when paySwitch is on, which is the default, and the user is not VIP.
        // The toast is shown right after VipActivity.start, and HeadingActivity opens only if the
        // callback reports true. The other branch sends the same extras directly.
        if (SharedPrefUtil.getBoolean("paySwitch", true) && !SharedPrefUtil.getLoginInfo().isVip()) {
            VipActivity.start(this, new VipActivity.VipResultCallback() {
                @Override
                public void onResult(boolean b) {
                    if (!b) {
                        return;
                    }
                    Intent intent = new Intent(OrderPractiseActivity.this, HeadingActivity.class);
                    intent.putExtra("correct", correctCount);
                    intent.putExtra("mistake", mistakeCount);
                    intent.putExtra("type", 0);
                    intent.putExtra("ProvinceCode", provinceCode);
                    startActivity(intent);
                }
            });
            ToastUtil.showToast("充值会员后可使用此功能");
        } else {

            Intent intent = new Intent(OrderPractiseActivity.this, HeadingActivity.class);
            intent.putExtra("correct", correctCount);
            intent.putExtra("mistake", mistakeCount);
            intent.putExtra("type", 0);
            intent.putExtra("ProvinceCode", provinceCode);
            startActivity(intent);
        }


    }

}
