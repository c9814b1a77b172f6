/*
 * Lists favourite questions grouped by chapter. It loads every question whose Collect equals 1 and
 * collects the distinct chapter ids. For each id it loads the chapter and attaches that chapter's
 * favourite questions. Tapping a row opens HeadingActivity with type 4 and that chapter's id.
 */
package com.news.wangyueche.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.news.wangyueche.MyApplication;
import com.news.wangyueche.databinding.FragmentCollectHeadingBinding;
import com.news.wangyueche.gen.CapterBeanDao;
import com.news.wangyueche.gen.QuestionLocalBeanDao;
import com.news.wangyueche.ui.activity.HeadingActivity;
import com.news.wangyueche.ui.adapter.MyCollectAdapter;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.greendao.AbstractDao;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import bean.CapterBean;
import bean.QuestionBean;

public class CollectHeadingFragment extends BaseViewBindingFragment<FragmentCollectHeadingBinding> {

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {

        MyCollectAdapter adapter = new MyCollectAdapter();
        binding.rvCollect.setAdapter(adapter);
        binding.rvCollect.setLayoutManager(new LinearLayoutManager(getContext()));

        // Shown when no question is a favourite, because the chapter list is then empty.
        adapter.setEmptyView(R.layout.base_kkry);

        AbstractDao<QuestionBean, ?> questionDao = MyApplication.daoSession.getQuestionLocalBeanDao();
        AbstractDao<CapterBean, ?> chapterDao = MyApplication.daoSession.getCapterBeanDao();

        List<QuestionBean> list = questionDao.queryBuilder().where(QuestionLocalBeanDao.Properties.Collect.eq(1)).list();
        // The HashSet removes duplicate chapter ids, so each chapter appears once, but the chapter
        // order is not fixed.
        Set<String> chapterIds = new HashSet<>();
        for (QuestionBean question : list) {
            chapterIds.add(question.getCapterId());
        }
        List<CapterBean> chapters = new ArrayList<>();
        // The whole favourites list is scanned once per chapter, so the cost is chapters times
        // questions.
        for (String chapterId : chapterIds) {
            List<QuestionBean> questions = new ArrayList<>();
            for (QuestionBean question : list) {
                if (chapterId.equals(question.getCapterId())) {
                    questions.add(question);
                }
            }
            // The chapter is found by the id stored on its questions and given only those
            // favourite questions.
            CapterBean chapter = chapterDao.queryBuilder().where(CapterBeanDao.Properties.Id.eq(chapterId)).unique();
            chapter.setQuestions(questions);
            chapters.add(chapter);
        }

        adapter.setList(chapters);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getContext(), HeadingActivity.class);
                intent.putExtra("type",4);
                // The position indexes the same chapters list that was given to the adapter, so
                // the row and the id match.
                intent.putExtra("capter_id", chapters.get(position).getId());
                getContext().startActivity(intent);
            }
        });

    }
}
