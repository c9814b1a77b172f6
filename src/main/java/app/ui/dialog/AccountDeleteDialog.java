/*
 * Shows a non-cancellable dialog whose left button counts down from ten seconds and then becomes
 * the enabled "注销" button, while the right button only dismisses. Each show() runs startCountdown
 * on a background thread, which posts every label change to the activity's UI thread through
 * updateButton. The left button calls the ConfirmListener only when the agreement checkbox is
 * ticked.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalbelia.basemodule.BaseDialog;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.yhxy.R;

import java.lang.ref.WeakReference;

public class AccountDeleteDialog extends BaseDialog {
    /**
     * A weak reference, so a sleeping countdown thread does not hold the activity alive; once
     * get() returns null the loop ends.
     */
    public WeakReference<Activity> activityRef;
    public final TextView btnLeft,btnRight;
    public final CheckBox agreeCheckBox;
    /**
     * Thread of the most recent show(), kept so the next show() can interrupt it.
     */
    private Thread countdown;

    public AccountDeleteDialog(Activity activity,ConfirmListener confirmListener) {
        super(activity);
        activityRef = new WeakReference<>(activity);
        // 加载布局
        setContentView(R.layout.yhxy_dialog_account_del);
        // 初始化
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvMessage = findViewById(R.id.tvMessage);
        btnLeft = findViewById(R.id.tvBtnLeft);
        btnRight = findViewById(R.id.tvBtnRight);
        agreeCheckBox = findViewById(R.id.cbAgree);
        // 事件
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        btnLeft.setOnClickListener(v -> onConfirmClick(confirmListener,v));
        btnRight.setOnClickListener(v -> dismiss());
    }
    private void updateButton(String text, boolean enabled, int enabledColor, int disabledColor){
        btnLeft.setText(text);
        btnLeft.setEnabled(enabled);
        // The enabled flag picks which of the two colours the text gets.
        btnLeft.setTextColor(enabled ? enabledColor : disabledColor);
    }
    private void onConfirmClick(ConfirmListener confirmListener,View v) {
        if (agreeCheckBox.isChecked()){
            // Dismissed before notifying, so the listener runs with the dialog already closed.
            dismiss();
            confirmListener.onConfirm();
        } else {
            ToastUtil.showToast("请勾选同意后再试");
        }
    }

    private void startCountdown() {
        int enabledColor = getContext().getResources().getColor(R.color.textColor);
        int disabledColor = getContext().getResources().getColor(R.color.textColorHint);

        // i runs from 10 down to 0, giving eleven updates one second apart: i=3 shows "3s"
        // disabled, i=0 shows "注销" enabled; the loop stops early if the activity is collected or
        // the dialog is hidden.
        for (int i = 10; i >= 0 && activityRef.get()!=null && isShowing(); i--) {
            boolean flag = i==0;
            String s = flag ? "注销" : i+"s";
            AccountDeleteDialog dialog = this;
            // Views may only be changed on the UI thread, so each update is posted there with this
            // iteration's own s and flag.
            activityRef.get().runOnUiThread(()-> dialog.updateButton(s,flag,enabledColor,disabledColor));
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // a new show started its own countdown
                return;
            }
        }
    }
    @Override
    public void show() {
        super.show();
        AccountDeleteDialog dialog = this;
        // Each show starts a new thread, so the one-second sleeps never block the UI; the thread of
        // an earlier show is stopped, so only one countdown runs.
        if (countdown != null) countdown.interrupt();
        countdown = new Thread(()-> dialog.startCountdown());
        countdown.start();
    }
    public interface ConfirmListener {
        void onConfirm();
    }
}
