/*
 * Shows the correct and mistake counts and a list of chapters with their questions, with the
 * question at selectedIndex highlighted. The constructor stores the counts, the chapters and the
 * current question before setContentView, and onViewCreated builds the binding and the adapter
 * from them, then scrolls toward the current chapter and row. updateAnswer later refreshes the
 * counts, puts an updated question back into its chapter and moves the highlight. It relies on
 * binding and chapterAdapter, which onViewCreated creates.
 */
package com.news.wangyueche.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.news.wangyueche.R;
import com.news.wangyueche.databinding.PopupAnswerBinding;
import com.news.wangyueche.ui.adapter.PopupChapterAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import bean.CapterBean;
import bean.QuestionBean;

public class AnswerPopup extends BasePopupWindow {

    public PopupAnswerBinding binding;
    public PopupChapterAdapter chapterAdapter;

    /**
     * The list that updateAnswer edits in place before calling notifyDataSetChanged.
     */
    public List<CapterBean> chapters;
    public int correctCount = 0, mistakeCount = 0;
    public int selectedIndex = 0;
    public QuestionBean question;

    public AnswerPopup(Context context, int correctCount, int mistakeCount,
                       List<CapterBean> chapters, int selectedIndex, QuestionBean question) {
        super(context);
        this.correctCount = correctCount;
        this.mistakeCount = mistakeCount;
        this.chapters = chapters;
        this.selectedIndex = selectedIndex;
        this.question = question;
        setContentView(R.layout.popup_answer);
    }

    /**
     * Only the counts are stored back into fields; selectedIndex goes straight to the adapter and
     * question goes straight into the list, so those two fields keep their constructor values.
     */
    public void updateAnswer(int correctCount, int mistakeCount, int selectedIndex, QuestionBean question) {
        this.correctCount = correctCount;
        this.mistakeCount = mistakeCount;

        binding.tvMistake.setText(mistakeCount + "");
        binding.tvCorrect.setText(correctCount + "");

        // Both indexes fall back to 0 when no id matches, so an unmatched question replaces the
        // first question of the first chapter; a chapter id that is not numeric makes
        // Long.parseLong throw.
        int cIndex = 0, qIndex = 0;
        for (int i = 0; i < this.chapters.size(); i++) {
            //查找章节
            if (this.chapters.get(i).getId() == Long.parseLong(question.getCapterId())) {
                cIndex = i;
                break;
            }
        }

        for (int j = 0; j < this.chapters.get(cIndex).getQuestions().size(); j++) {
            //查找题目
            if (this.chapters.get(cIndex).getQuestions().get(j).getId() == question.getId()) {
                qIndex = j;
                break;
            }
        }
        this.chapters.get(cIndex).getQuestions().set(qIndex, question);
        chapterAdapter.setSelectedIndex(selectedIndex);
        chapterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = PopupAnswerBinding.bind(contentView);

        binding.btDismiss.setOnClickListener(this::onDismissClick);

        binding.tvMistake.setText(mistakeCount + "");
        binding.tvCorrect.setText(correctCount + "");

        this.chapterAdapter = new PopupChapterAdapter(selectedIndex);
        binding.rvCapter.setAdapter(chapterAdapter);
        binding.rvCapter.setLayoutManager(new LinearLayoutManager(getContext()));

        chapterAdapter.setList(this.chapters);

        // Posted so that the scroll runs after the list has been laid out.
        binding.rvCapter.post(new Runnable() {
            @Override
            public void run() {
                int cIndex = 0;
                for (int i = 0; i < chapters.size(); i++) {
                    //查找章节
                    if (chapters.get(i).getId() == Long.parseLong(question.getCapterId())) {
                        cIndex = i;
                        break;
                    }
                }
                // selectedIndex / 6 is the row of the selected number, six numbers to a row.
                int jumpTo = selectedIndex / 6 * SizeUtils.dp2px(57.0F)
                        + cIndex * SizeUtils.dp2px(45.0F);
                // Scrolls by a relative distance. For example, selectedIndex 13 in chapter index 2
                // gives 2 × 57dp + 2 × 45dp, a scroll of 204dp.
                binding.rvCapter.smoothScrollBy(0, jumpTo);
            }
        });
    }

    private void onDismissClick(View view) {
        dismiss();
    }

}
