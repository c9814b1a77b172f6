/*
 * Builds a study summary from the local database and shares it as an image. onViewCreated counts
 * the questions with status 0 in chapters 401 to 405. It then loads every ExamBean to show how
 * many exams there are, how many have result 1 and the best score, which also drives a progress
 * bar. Tapping share renders the summary view into a PNG in the cache folder and starts a share
 * intent for that file.
 */
package com.news.wangyueche.ui.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PathUtils;
import com.news.wangyueche.MyApplication;
import com.news.wangyueche.R;
import com.news.wangyueche.databinding.PopupAppShareBinding;
import com.news.wangyueche.gen.CapterBeanDao;
import com.news.wangyueche.gen.QuestionLocalBeanDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import bean.CapterBean;
import bean.ExamBean;
import bean.QuestionBean;

/**
 * 分享
 */
public class ShareAppPopup extends BasePopupWindow {

    public PopupAppShareBinding binding;

    public List<CapterBean> capterBeans = new ArrayList<>();
    public List<QuestionBean> questionBeans = new ArrayList<>();


    public ShareAppPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_app_share);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = PopupAppShareBinding.bind(contentView);


        binding.btDismiss.setOnClickListener(this::onDismissClick);
        binding.btShare.setOnClickListener(this::onShareClick);

        QuestionLocalBeanDao questionLocalBeanDao = MyApplication.daoSession.getQuestionLocalBeanDao();
        // Only these five chapter ids are read, and any id absent from the table just yields fewer
        // chapters.
        capterBeans = MyApplication.daoSession.getCapterBeanDao()
                .queryBuilder()
                .whereOr(CapterBeanDao.Properties.Id.eq(401),
                        CapterBeanDao.Properties.Id.eq(402),
                        CapterBeanDao.Properties.Id.eq(403),
                        CapterBeanDao.Properties.Id.eq(404),
                        CapterBeanDao.Properties.Id.eq(405))
                .list();

        for (int i = 0; i < capterBeans.size(); i++) {
            // Both where clauses apply together, so the query returns only questions of this
            // chapter whose status is 0.
            List<QuestionBean> chapterQuestions = questionLocalBeanDao.queryBuilder()
                    .where(QuestionLocalBeanDao.Properties.Capter_id.eq(capterBeans.get(i).getId()))
                    .where(QuestionLocalBeanDao.Properties.Status.eq(0))
                    .list();

            // A chapter with no matching questions keeps its question list as it was and adds
            // nothing to the total.
            if (chapterQuestions.size() != 0){
                capterBeans.get(i).setQuestions(chapterQuestions);
                questionBeans.addAll(chapterQuestions);
            }
        }

        binding.tvWztNum.setText(questionBeans.size()+"");

        List<ExamBean> examBeans = MyApplication.daoSession.getExamBeanDao().loadAll();
        binding.tvKsNum.setText(examBeans.size()+"");

        // Starting at 0 means an empty exam table shows a best score of 0.
        int maxFs = 0;
        int passNum = 0;
        for (ExamBean examBean : examBeans) {
            // The <= comparison keeps the highest score, and a tie leaves it unchanged.
            if (maxFs <= examBean.getScore()){
                maxFs = examBean.getScore();
            }
            if (examBean.getResult() == 1){
                passNum ++;
            }
        }

        binding.tvMaxFs.setText(maxFs+"");
        binding.tvHgNum.setText(passNum+"");

        // The bar treats 50 as full, so a best score of 45 gives 0.9. Dividing by a float keeps
        // the fraction.
        binding.mpcTg.setSmoothPercent(maxFs/50f);

    }

    private void onDismissClick(View view) {
        dismiss();
    }

    private void onShareClick(View view) {

        // Captures binding.llShare as currently drawn, so the summary values must already be set,
        // which onViewCreated does.
        Bitmap bitmap = ImageUtils.view2Bitmap(binding.llShare);

        // The file name is fixed, so each share overwrites the previous image.
        File file = new File(PathUtils.getCachePathExternalFirst()+"/share.png");
        ImageUtils.save(bitmap,file,Bitmap.CompressFormat.PNG);



        getContext().startActivity(IntentUtils.getShareImageIntent(file));
    }
}
