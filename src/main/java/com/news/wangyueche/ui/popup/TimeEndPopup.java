/*
 * Ends the timed exam with a pass or fail summary, then closes both itself and the exam activity
 * after a ten second countdown or when submit is pressed. The constructor disables outside taps
 * and back presses, so these two paths are the only ways out.
 */
package com.news.wangyueche.ui.popup;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.news.wangyueche.R;
import com.news.wangyueche.databinding.PopupTimeEndBinding;
import com.news.wangyueche.ui.activity.RealityExamActivity;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import bean.QuestionBean;

public class TimeEndPopup extends BasePopupWindow {

    public PopupTimeEndBinding binding;
    public List<QuestionBean> questions = new ArrayList<>();
    public int countdown = 10;
    public Handler countdownHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Counts from 10 down to 0 once a second; after the 0 tick countdown is -1, and the
            // exam activity is finished before the popup closes.
            binding.tvTime.setText("页面将在" + countdown-- + "秒后自动关闭，返回主考试页面");
            if (countdown == -1) {
                ActivityUtils.finishActivity(RealityExamActivity.class);
                countdownHandler.removeCallbacksAndMessages(null);
                dismiss();
            }
        }
    };

    public TimeEndPopup(Context context, List<QuestionBean> questions) {
        super(context);
        this.questions = questions;
        setContentView(R.layout.popup_time_end);
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    private void onSubmitClick(View view) {
        ActivityUtils.finishActivity(RealityExamActivity.class);
        countdownHandler.removeCallbacksAndMessages(null);
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = PopupTimeEndBinding.bind(contentView);
        binding.tvName.setText(SharedPrefUtil.getLoginInfo().getName() + "考生");

        // The score counts questions whose result is 0, one point each. A score of 40 or more
        // passes, so 42 such questions pass and 39 fail.
        int result = 0;
        for (QuestionBean bean : questions) {
            if (bean.getResult() == 0) {
                result++;
            }
        }
        if (result >= 40) {
            binding.tvTitle.setText("考试合格");
            binding.tvAnswer.setText("您本次考试得分" + result + "分，考试合格！");
        } else {
            binding.tvTitle.setText("考试不合格");
            binding.tvAnswer.setText("您本次考试得分" + result + "分，考试不合格！祝你下次考试成功。");
        }
        binding.btSubmit.setOnClickListener(this::onSubmitClick);

        // One message per second goes through the handler until its callbacks are cleared.
        new Thread(new Runnable() {
            public void run() {
                Message message = new Message();
                countdownHandler.sendMessage(message);
                countdownHandler.postDelayed(this, 1000);
            }
        }).start();
    }
}
