/*
 * Runs the mock exam entry screen. initData reads the exam rule whose car type is "wangyue",
 * together with all saved exam records, and shows the question count, time limit, pass mark, user
 * name and avatar, and a predicted pass rate. initView connects the buttons to the statistics,
 * real-question and exam screens. Starting an exam goes through a MessagePopup whose dismissal
 * opens ExamHeadingActivity, with a VIP check first when paySwitch is on.
 */
package com.news.wangyueche.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.news.wangyueche.MyApplication;
import com.news.wangyueche.databinding.ActivityExamBinding;
import com.news.wangyueche.gen.ExamRuleBeanDao;
import com.news.wangyueche.ui.popup.MessagePopup;
import com.dalbelia.basemodule.BaseViewBindingActivity;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

import bean.ExamBean;
import bean.ExamRuleBean;

public class ExamActivity extends BaseViewBindingActivity<ActivityExamBinding> {
    @Override
    public void initView() {
        binding.backBt.setOnClickListener(this::onBackClick);
        binding.btCjd.setOnClickListener(this::openStatistics);
        // One popup is created per activity. Its dismiss listener is registered once, so every
        // dismissal, however it is triggered, starts ExamHeadingActivity.
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                startActivity(new Intent(ExamActivity.this, ExamHeadingActivity.class));
            }
        });
        binding.btKs.setOnClickListener((v->onStartExamClick(messagePopup, v)));
        binding.btReality.setOnClickListener(this::openReality);

    }

    private void openReality(View view) {
        startActivity(new Intent(this, RealityActivity.class));
    }

    private void onStartExamClick(MessagePopup messagePopup, View view) {
        // paySwitch defaults to true, so a missing flag still requires VIP. Non-VIP users are sent
        // to VipActivity, and showPopupWindow runs only from its result callback.
        if (SharedPrefUtil.getBoolean("paySwitch", true)){
            if (!SharedPrefUtil.getLoginInfo().isVip()){
                VipActivity.start(this, new VipActivity.VipResultCallback() {
                    @Override
                    public void onResult(boolean wechatServe) {
                        // The popup is shown whatever wechatServe holds.
                        messagePopup.showPopupWindow();
                    }
                });

                // Shown right after VipActivity is launched, without waiting for its result.
                ToastUtil.showToast("充值会员后可使用此功能");
            }else {
                messagePopup.showPopupWindow();
            }
        }else {
            messagePopup.showPopupWindow();
        }


    }

    private void openStatistics(View view) {
        startActivity(new Intent(this, StatisticsActivity.class));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initData() {
        // unique() expects at most one rule row for this car type.
        ExamRuleBean ruleBean = MyApplication.daoSession.getExamRuleBeanDao().queryBuilder().where(ExamRuleBeanDao.Properties.Car_type.eq("wangyue")).unique();
        binding.tvNum.setText(ruleBean.getQuestionNum()+"题");
        // getTotalTime is treated as seconds and formatted by formatDuration.
        binding.tvTime.setText(formatDuration(ruleBean.getTotalTime()));
        binding.tvJg.setText(ruleBean.getPassScore()+"分及格（满分"+ruleBean.getFullScore()+"分）");
        // With no login name, the avatar and name views keep their layout defaults.
        if (!TextUtils.isEmpty(SharedPrefUtil.getLoginInfo().getName())){
            GlideUtils.loadCircleBitmap(this,SharedPrefUtil.getLoginInfo().getImg(),binding.ivTx);
            binding.tvName.setText(SharedPrefUtil.getLoginInfo().getName());
        }
        List<ExamBean> list = MyApplication.daoSession.getExamBeanDao().loadAll();
        if (list.size()>0){
            int passCount = 0;
            for (ExamBean item :list){
                // Only records with result 1 count as passes.
                if (item.getResult()==1){
                    passCount++;
                }
            }
            // Integer division truncates: 2 passes in 3 records give 200 / 3 = 66%.
            binding.tvTgl.setText("预测考试通过率"+passCount * 100 / list.size()+"%");
        }else {
            // With no records the text is set directly, so no division by zero is done.
            binding.tvTgl.setText("预测考试通过率0%");
        }
    }

    // 工具方法：将数字转换为两位数格式
    public static String formatTwoDigits(long value) {
        // Pads 0 to 9 with a leading zero and leaves other values unchanged: 7 gives "07" and 12
        // gives "12".
        return (value >= 0 && value < 10) ? "0" + value : "" + value;
    }
    // 工具方法：将秒数转换为小时分钟格式
    public static String formatDuration(long totalSeconds) {
        // Seconds under a minute do not appear in the result. For example, 5400 gives hours 1,
        // remainder 1800, minutes 30 and "01小时30分钟", while 2700 gives "45分钟" and 59 gives "00分钟".
        long hours = totalSeconds / 3600;
        long remainder = totalSeconds % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        if (hours > 0) {
            return formatTwoDigits(hours) + "小时" + formatTwoDigits(minutes) + "分钟";
        } else {
            return formatTwoDigits(minutes) + "分钟";
        }
    }
}
