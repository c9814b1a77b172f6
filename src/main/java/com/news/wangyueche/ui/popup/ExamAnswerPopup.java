/*
 * Shows a quiz answer sheet: the right and wrong counts, plus a six-column grid of every question
 * with one question highlighted. Tapping a cell moves the highlight and posts a ChapterSelectEvent
 * with that position on the default EventBus, and the popup stays open. The constructor takes the
 * counts, the list and the starting index, and onViewCreated binds them to the view. updateStats
 * later changes the counts and one grid cell in place.
 */
package com.news.wangyueche.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.news.wangyueche.R;
import com.news.wangyueche.databinding.PopupExamAnswerBinding;
import com.news.wangyueche.ui.adapter.PopupContentsAdapter;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import bean.QuestionBean;

import event.ChapterSelectEvent;

/**
 * 答题结果
 */
public class ExamAnswerPopup extends BasePopupWindow {

    public PopupExamAnswerBinding binding;

    public List<QuestionBean> answerList;

    public int correctCount = 0;
    public int mistakeCount = 0;

    public PopupContentsAdapter contentsAdapter;
    /**
     * Position in answerList to highlight and scroll to. It is also the grid cell index, because
     * the grid shows answerList in order.
     */
    public int selectedIndex = 0;

    public ExamAnswerPopup(Context context, int correctCount, int mistakeCount, int index, List<QuestionBean> answerList) {
        super(context);
        this.correctCount = correctCount;
        this.mistakeCount = mistakeCount;
        this.answerList = answerList;
        this.selectedIndex = index;
        setContentView(R.layout.popup_exam_answer);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = PopupExamAnswerBinding.bind(contentView);
        binding.btDismiss.setOnClickListener(this::onDismissClick);


        binding.tvMistake.setText(mistakeCount+"");
        binding.tvCorrect.setText(correctCount+"");


        contentsAdapter = new PopupContentsAdapter();
        binding.rvCapter.setAdapter(contentsAdapter);
        // The grid has six columns, and this must match the divisor 6 in the scroll step below, or
        // the computed row is wrong.
        binding.rvCapter.setLayoutManager(new GridLayoutManager(getContext(), 6));
        contentsAdapter.setSelectedIndex(selectedIndex);

        contentsAdapter.setList(answerList);
        contentsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter's highlight follows the tap, but the selectedIndex field keeps its
                // old value until updateStats runs.
                contentsAdapter.setSelectedIndex(position);
                // A full refresh redraws the cell that loses its highlight as well as the one that
                // gains it.
                contentsAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new ChapterSelectEvent(position));
            }
        });

        // Posted so the scroll runs after the RecyclerView has handled its pending layout.
        binding.rvCapter.post(new Runnable() {
            @Override
            public void run() {
                // 每行6题，滚动到选中题所在的行
                int offy = getSelectedIndex(ExamAnswerPopup.this) / 6 * SizeUtils.dp2px(57.0F);
                binding.rvCapter.smoothScrollBy(0,offy);
            }
        });

    }

    private void onDismissClick(View view) {
        dismiss();
    }

    public static int getSelectedIndex(ExamAnswerPopup popup) {
        return popup.selectedIndex;
    }

    /**
     * Needs onViewCreated to have run first, because binding and contentsAdapter are only set there. Only
     * the item at index is replaced, and it becomes the highlighted one.
     */
    public void updateStats(int correctCount, int mistakeCount, QuestionBean questionBean,int index) {
        this.correctCount = correctCount;
        this.mistakeCount = mistakeCount;
        this.selectedIndex = index;

        binding.tvMistake.setText(mistakeCount+"");
        binding.tvCorrect.setText(correctCount+"");

        contentsAdapter.setSelectedIndex(index);
        contentsAdapter.setData(index,questionBean);


        // Redraws every cell so the previously highlighted one loses its highlight.
        contentsAdapter.notifyDataSetChanged();
    }
}
