/*
 * Lists the practice chapters that have questions, reading chapters and questions from the local
 * greenDAO session. initView stores the ProvinceCode extra in areaCode, and initData builds the
 * adapter and then calls loadChapters, which depends on both. loadChapters picks chapters by area
 * code or by a fixed id set, attaches each chapter's questions, and passes the non-empty chapters
 * to the adapter.
 */
package com.news.wangyueche.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.news.wangyueche.MyApplication;
import com.news.wangyueche.databinding.ActivityChapterBinding;
import com.news.wangyueche.gen.CapterBeanDao;
import com.news.wangyueche.gen.QuestionLocalBeanDao;
import com.news.wangyueche.ui.adapter.ChapterAdapter;
import com.dalbelia.basemodule.BaseViewBindingActivity;

import java.util.ArrayList;
import java.util.List;

import bean.CapterBean;
import bean.QuestionBean;

public class ChapterActivity extends BaseViewBindingActivity<ActivityChapterBinding> {
    public ChapterAdapter chapterAdapter;
    /**
     * Rebuilt by each loadChapters call and holds only chapters with at least one question, in
     * query order.
     */
    public List<CapterBean> chapters;
    /**
     * loadChapters appends every kept chapter's questions here in chapter order.
     */
    public List<QuestionBean> questions = new ArrayList<>();

    @Override
    public void initView() {
        binding.title.backBt.setOnClickListener(this::onBackClick);
        binding.title.titleTv.setText("章节练习");
        // Null or empty when the extra is missing, which makes loadChapters use the fixed chapter
        // ids.
        areaCode = getIntent().getStringExtra("ProvinceCode");

    }

    private void onBackClick(View view) {
        finish();
    }

    public QuestionLocalBeanDao questionLocalBeanDao;
    @Override

    public void initData() {
            chapterAdapter = new ChapterAdapter();
            binding.rvSkill.setAdapter(chapterAdapter);
            binding.rvSkill.setLayoutManager(new LinearLayoutManager(this));
            loadChapters();


    }

    public String areaCode;
    public final void loadChapters() {
        questionLocalBeanDao = MyApplication.daoSession.getQuestionLocalBeanDao();
        CapterBeanDao capterBeanDao = MyApplication.daoSession.getCapterBeanDao();
        List<CapterBean> chapterList = new ArrayList<>();
        // An empty or missing area code selects chapters with ids 401 to 405; any other value
        // selects chapters whose Area_code equals it.
        if (TextUtils.isEmpty(areaCode)){
            chapterList = capterBeanDao.queryBuilder().whereOr(
                    CapterBeanDao.Properties.Id.eq(401),
                    CapterBeanDao.Properties.Id.eq(402),
                            CapterBeanDao.Properties.Id.eq(403),
                            CapterBeanDao.Properties.Id.eq(404),
                            CapterBeanDao.Properties.Id.eq(405)
                    )
                    .list();
        }else {
            chapterList = capterBeanDao.queryBuilder()
                    .where(CapterBeanDao.Properties.Area_code.eq(areaCode))
                    .list();
        }

        chapters = new ArrayList<>();
        for (int i = 0; i < chapterList.size(); i++) {
            // Runs one question query per chapter, so 5 chapters cost 5 queries.
            List<QuestionBean> list = questionLocalBeanDao.queryBuilder().where(QuestionLocalBeanDao.Properties.Capter_id.eq(chapterList.get(i).getId())).list();
            // A chapter with no questions is left out of both chapters and questions.
            if (list.size()!=0){
                chapterList.get(i).setQuestions(list);
                chapters.add(chapterList.get(i));
                questions.addAll(list);
            }

        }
        chapterAdapter.setList(chapters);

    }
}
