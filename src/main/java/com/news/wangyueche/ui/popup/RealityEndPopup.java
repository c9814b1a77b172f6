/*
 * Ends a mock exam. It counts right, wrong and unanswered questions from each QuestionBean result
 * and reports them in one sentence, and it switches to a fail title when correctFlag is false.
 * Closing only dismisses. Submitting dismisses and then opens TimeEndPopup with the same list.
 */
package com.news.wangyueche.ui.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.news.wangyueche.R;
import com.news.wangyueche.databinding.PopupRealityEndBinding;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import bean.QuestionBean;

/**
 * 模拟考试 结束弹窗
 */
public class RealityEndPopup extends BasePopupWindow {

    public PopupRealityEndBinding binding;

    //全部答题
    public List<QuestionBean> answers =new ArrayList<>();
    //是否合格
    public boolean correctFlag = true;

    public RealityEndPopup(Context context,List<QuestionBean> answers,boolean correctFlag) {
        super(context);
        this.answers = answers;
        this.correctFlag = correctFlag;
        setContentView(R.layout.popup_reality_end);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = PopupRealityEndBinding.bind(contentView);

        binding.btDismiss.setOnClickListener(this::onCloseClick);

        int wztNum = 0; //未答题
        int correctNum = 0; //正确
        int errNum = 0; //错误

        // This reads getResult, where -1 means unanswered, 0 right and 1 wrong. These are not the
        // status codes that ExamPopup uses, and any other value falls into no count.
        for (QuestionBean questionBean : answers) {
            if (questionBean.getResult() == -1){
                //未答
                wztNum++;
            }
            if (questionBean.getResult() == 0){
                //正确
                correctNum++;
            }
            if (questionBean.getResult() == 1){
                //错误
                errNum++;
            }
        }

        binding.tvAnswer.setText("你当前考试答对"+correctNum+"题，答错"+errNum+"题，未答"+wztNum+"题");


        // Only the fail case changes the title, so a pass keeps the title set in the layout.
        if (!correctFlag){
            binding.tvTitle.setText("考试不合格提示");
        }
        binding.btSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onSubmitClick(View view) {
        //提交
        dismiss();
        new TimeEndPopup(getContext(),answers).showPopupWindow();
    }
}
