/*
 * Collects a feedback form (device model, message text, feature-or-problem type, contact) and
 * posts it to the server, reporting the outcome through a main-thread Handler. prepareSubmit
 * checks the fields into a fresh FeedbackInfo and sends message 102; the handler then calls
 * sendFeedback, which builds a form body from that shared feedback field and enqueues an OkHttp
 * call. The call's callbacks only send 200 or 404 back to the handler, which shows a thank-you
 * dialog that closes the activity, or a retry dialog that resends the same feedback. init wires
 * the views, and the image adapter reports its image count into the image label.
 */
package com.dalbelia.yhxy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.HostSetting;
import com.dalbelia.basemodule.http.HttpUtil;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.ExitDialog;

import java.io.IOException;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Call;

public class YhxyFanKuiDetailActivity extends BaseActivity {

    public EditText modelEdit, messageEdit, contactEdit;
    public RadioButton featureRadio;
    public YhxyImgSelectAdapter imageAdapter;
    public FeedbackInfo feedback = null;


    /**
     * Held weakly so the handler can tell whether the activity is gone or finishing before it
     * touches any UI.
     */
    public final WeakReference<Activity> activityRef = new WeakReference<>(this);
    // 100: image progress, 101: hide loading, 102: submit, 200: success, 404: failure
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after the activity is gone or finishing are dropped, so no
            // dialog is built on a dead window.
            if (activityRef.get() == null || activityRef.get().isFinishing()) {
                return;
            }
            Context context = activityRef.get();
            int what = msg.what;
            if (what == 100) {
                showLoadView("正在处理第" + msg.obj + "张图片");
                return;
            }
            if (what == 101) {
                hideLoadView();
                return;
            }
            // Submitting through the handler means sendFeedback and its loading view always start
            // on the main thread.
            if (what == 102) {
                sendFeedback();
            } else {
                if (what == 200) {
                    hideLoadView();
                    ExitDialog onSuccessDialog = new ExitDialog(context);
                    onSuccessDialog.getTvMessage().setText("非常感谢您的支持，我们会尽快处理。");
                    onSuccessDialog.getTvBtnExit().setVisibility(View.GONE);
                    onSuccessDialog.getTvBtnCancel().setText("确定");
                    onSuccessDialog.getTvBtnCancel().setOnClickListener(v -> {
                        onSuccessDialog.dismiss();
                        finish();
                    });
                    onSuccessDialog.show();
                    return;
                }
                // Past this point, any code other than 200 and 404 is ignored.
                if (what != 404) {
                    return;
                }
                hideLoadView();
                ExitDialog errorDialog = new ExitDialog(context);
                errorDialog.getTvMessage().setText("网络异常，是否重新提交？");
                errorDialog.getTvBtnExit().setOnClickListener(v -> {
                    errorDialog.dismiss();
                    finish();
                });
                errorDialog.getTvBtnCancel().setText("确定");
                // Retrying reuses the same feedback object; edits made to the form since the last
                // submit are not picked up.
                errorDialog.getTvBtnCancel().setOnClickListener(v -> {
                    errorDialog.dismiss();
                    sendFeedback();
                });
                errorDialog.show();
            }
        }
    };

    @Override
    public int getContentView() {
        return R.layout.yhxy_act_detail;
    }

    @Override
    public void init() {
        View backView = findViewById(R.id.imgBtnBack);
        backView.setOnClickListener(this::onBackClick);
        TextView titleView = findViewById(R.id.tvTitle);
        titleView.setText("反馈建议");
        TextView imgSelectView = findViewById(R.id.tvImgSelect),
                messageLengthView = findViewById(R.id.tvMessageLength);
        featureRadio = findViewById(R.id.rBtn1);
        modelEdit = findViewById(R.id.etXinHao);
        messageEdit = findViewById(R.id.etMessage);
        contactEdit = findViewById(R.id.etCall);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        View wxLayout = findViewById(R.id.llCallWx);
        View callLayout = findViewById(R.id.llCall);
        wxLayout.setOnClickListener(this::onWechatClick);
        callLayout.setOnClickListener(this::callService);
        View submitBtn = findViewById(R.id.btnSubmit);
        submitBtn.setOnClickListener(this::onSubmitClick);
        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rBtn1) {
                    messageEdit.setHint("快把你想要的新功能大胆写出来吧，万一下次更新就实现了呢。");
                } else {
                    messageEdit.setHint("为加快问题处理效率，请尽可能的详细描述您所发现的问题。");
                }
            }
        });
        // Checked after the listener is attached, so the feature hint is shown from the start.
        radioGroup.check(R.id.rBtn1);
        messageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed text, so typing five characters shows "(5/500)".
                messageLengthView.setText("(" + s.toString().length() + "/500" + ")");
            }
        });
        // Prefilled with the brand, a space and the model; the user may edit it, and prepareSubmit
        // trims it.
        modelEdit.setText(Build.BRAND + " " + Build.MODEL);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // The adapter passes the number of real images, which is shown out of four.
        imageAdapter = new YhxyImgSelectAdapter(this, count -> showImageCount(imgSelectView, count));
        recyclerView.setAdapter(imageAdapter);
    }

    private void callService(View view) {
        LazyUtils.cell(mContext, BaseConstants.KF_TELL);
    }

    private void onSubmitClick(View view) {
        prepareSubmit();
    }


    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onWechatClick(View view) {
        LazyUtils.copy(mContext, BaseConstants.KF_WX);
        LazyUtils.openWx(mContext);
        ToastUtil.showToast("客服微信已复制至剪切板");
    }

    /**
     * A new FeedbackInfo is made on each attempt; if a check fails it returns with a toast and no
     * request is sent. The model and message are trimmed and must be non-empty, while the contact
     * text is taken as typed and may be empty.
     */
    public final void prepareSubmit() {
        feedback = new FeedbackInfo();
        String modelStr = modelEdit.getText().toString().trim();
        if (TextUtils.isEmpty(modelStr)) {
            ToastUtil.showToast("请输入您的手机型号");
            return;
        }
        feedback.model = modelStr;
        String messageStr = messageEdit.getText().toString().trim();
        if (TextUtils.isEmpty(messageStr)) {
            ToastUtil.showToast("请详细描述您要反馈的问题");
            return;
        }
        feedback.content = messageStr;
        // Type 1 means the feature option was checked; any other choice gives 2.
        feedback.type = featureRadio.isChecked() ? 1 : 2;
        feedback.contactInfo = contactEdit.getText().toString();
        handler.sendEmptyMessage(102);
    }

    /**
     * Needs feedback to have been filled by prepareSubmit, since every form field except the app
     * and user data comes from it.
     */
    public final void sendFeedback() {
        showLoadView("正在提交反馈信息");
        FormBody feedbackRequest = new FormBody.Builder()
                .add("versionCode", LazyUtils.getAppVersionCode(mContext) + "")
                .add("appName", getPackageName())
                .add("market", BaseConstants.MARKET)
                .add("model", feedback.model)
                .add("content", feedback.content)
                .add("type", feedback.type + "")
                .add("contactInfo", feedback.contactInfo)
                .add("userId", SharedPrefUtil.getLoginInfo().getUserId())
                .build();
        Request request = new Request.Builder()
                .url(HostSetting.of("https://backend.example/api/users/feedback"))
                .post(feedbackRequest)
                .build();
        // OkHttp runs these callbacks off the main thread, so they only post message codes and
        // leave all UI work to the handler.
        HttpUtil.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(404);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() != null) {
                    String responseStr = response.body().string();
                    try {
                        // Success means a success status and a body that parses as a JSON object;
                        // none of its fields are read.
                        new JSONObject(responseStr);
                        // A body that parses but comes with a non-success status still counts as a
                        // failure.
                        handler.sendEmptyMessage(response.isSuccessful() ? 200 : 404);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(404);
                    }
                }
            }
        });
    }

    /**
     * Holds one submission's values; type 1 is a feature suggestion and 2 a problem report,
     * matching the radio choice.
     */
    public static class FeedbackInfo {
        public String model = "";
        public String content = "";
        public String contactInfo = "";
        public int type = 1;
    }

    /**
     * A count of 2 shows "上传图片 (2/4)".
     */
    public static void showImageCount(TextView textView, int count) {
        textView.setText("上传图片 (" + count + "/4)");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, YhxyFanKuiDetailActivity.class);
        context.startActivity(intent);
    }
}
