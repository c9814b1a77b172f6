/*
 * Shows the user's profile page: login state, membership text, and practice statistics computed
 * from the local greenDAO tables for exams, answered questions and a version row. initData fetches
 * the DAOs and fills the statistics, and onResume refreshes them and the login header each time
 * the page returns. The click handlers open other screens, several of them behind a login check.
 * The update button runs syncData, which sends local answer and exam records to the server, then
 * either advances the local version counter or writes the server's records back into the same
 * tables. A reply with failure code 100 opens SynchronizePopup, whose two choices call syncData
 * again with a forced direction.
 */
package com.news.wangyueche.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.m7.imkfsdk.KfHelp;
import com.m7.imkfsdk.KfStartHelper;
import com.news.wangyueche.MyApplication;
import com.news.wangyueche.R;
import com.news.wangyueche.bean.SyncQuestionBean;
import com.news.wangyueche.bean.SynchronousBean;
import com.news.wangyueche.databinding.FragmentMyBinding;
import com.news.wangyueche.gen.ExamBeanDao;
import com.news.wangyueche.gen.MyVersionBeanDao;
import com.news.wangyueche.gen.QuestionLocalBeanDao;
import com.news.wangyueche.ui.activity.CollectActivity;
import com.news.wangyueche.ui.activity.HeadingActivity;
import com.news.wangyueche.ui.activity.LoginHwWxActivity;
import com.news.wangyueche.ui.activity.MainActivity;
import com.news.wangyueche.ui.activity.MessageActivity;
import com.news.wangyueche.ui.activity.SetUpActivity;
import com.news.wangyueche.ui.activity.StatisticsActivity;
import com.news.wangyueche.ui.popup.ShareAppPopup;
import com.news.wangyueche.ui.popup.SynchronizePopup;
import com.dalbelia.basemodule.BaseConstants;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.GlideUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.yhxy.YhxyFanKuiDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import bean.ExamBean;
import bean.QuestionBean;
import bean.VersionBean;

import ad.AdConfig;

import api.ApiService;

/**
 * The DAOs and sync fields below are shared between the statistics code and the sync callbacks.
 */
public class MyFragment extends BaseViewBindingFragment<FragmentMyBinding> {

    public QuestionLocalBeanDao questionDao;
    public ExamBeanDao examDao;
    public MyVersionBeanDao versionDao;
    /**
     * Created once in initView; the syncData callbacks reuse it, so syncData must not run before
     * initView.
     */
    public SynchronizePopup syncPopup;
    /**
     * Version row used by the latest sync; the callbacks change its version code and time and
     * write it back with insertOrReplace.
     */
    public VersionBean syncInfo;
    /**
     * Direction of the current sync, "0", "1" or empty; it keeps the last resolved value between
     * calls, and the response callback reads this field, not the argument.
     */
    public String syncType = "";

    @Override
    public void initData() {
        // updateStats and syncData read these fields, so they must be set before either runs;
        // updateStats itself fetches the question and version DAOs from the session again.
        examDao = MyApplication.daoSession.getExamBeanDao();
        versionDao = MyApplication.daoSession.getMyVersionBeanDao();
        questionDao = MyApplication.daoSession.getQuestionLocalBeanDao();
        updateStats();
    }

    @Override
    public void initView(View rootView) {
        binding.btSet.setOnClickListener(v -> onSetClick(v));
        binding.btCollect.setOnClickListener(v -> openCollect(v));
        binding.btVip.setOnClickListener(v -> onVipClick(v));
        binding.btNoAnswer.setOnClickListener(v -> openNoAnswer(v));
        binding.btCjd.setOnClickListener(v -> openStatistics(v));
        binding.btFk.setOnClickListener(v -> onFeedbackClick(v));
        // 初始化客服
        KfStartHelper kfStartHelper = new KfStartHelper(getActivity());
        // The helper is built once per view and captured by the listener, so every click reuses
        // the same instance.
        binding.btKf.setOnClickListener(view -> onKefuClick(kfStartHelper, view));
        // Server choice syncs with type "1" (server data comes down), local choice with type "0"
        // (local data goes up).
        syncPopup = new SynchronizePopup(getContext()) {
            @Override
            public void onServerSelected() {
                syncData("1");
            }

            @Override
            public void onLocalSelected() {
                syncData("0");
            }
        };
        binding.btUpdata.setOnClickListener(v -> onUpdateClick(v));
        binding.btShare.setOnClickListener(v -> onShareClick(v));
        binding.loginBt.setOnClickListener(v -> onLoginClick(v));
        // 支付开关
        if (SharedPrefUtil.getBoolean("paySwitch", true)) {
            binding.btVip.setVisibility(View.VISIBLE);
            binding.llFs1.setVisibility(View.VISIBLE);
            binding.llFs2.setVisibility(View.GONE);
            binding.fgView.setVisibility(View.VISIBLE);
            binding.tvFw.setVisibility(View.VISIBLE);
        } else {
            binding.btVip.setVisibility(View.GONE);
            binding.llFs1.setVisibility(View.GONE);
            binding.llFs2.setVisibility(View.VISIBLE);
            binding.fgView.setVisibility(View.GONE);
            binding.tvFw.setVisibility(View.GONE);
        }

        // Posted so the height change runs after the view is attached and laid out; the header
        // image is 260dp tall with the switch on and 250dp with it off.
        binding.ivBg.post(new Runnable() {
            @Override
            public void run() {
                if (SharedPrefUtil.getBoolean("paySwitch", true)) {
                    ViewGroup.LayoutParams layoutParams = binding.ivBg.getLayoutParams();
                    layoutParams.height = SizeUtils.dp2px(260.0F);
                    binding.ivBg.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = binding.ivBg.getLayoutParams();
                    layoutParams.height = SizeUtils.dp2px(250.0F);
                    binding.ivBg.setLayoutParams(layoutParams);
                }
            }
        });
        binding.btSz.setOnClickListener(v -> openSettings(v));
        binding.btMessage.setOnClickListener(v -> openMessage(v));
        binding.btZc.setOnClickListener(v -> onRateClick(v));
        binding.btGxh.setOnClickListener(v -> openAdSettings(v));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, so statistics changed on other screens appear without
        // restarting.
        updateStats();
        if (SharedPrefUtil.getLoginInfo().isLogin()) {
            // Avatar and name are filled only while the button still shows the placeholder text;
            // once it shows a name, this block is skipped on later resumes, so a changed name or
            // image is not reloaded here.
            if ("登录/注册".equals(binding.loginBt.getText().toString())) {
                if (TextUtils.isEmpty(SharedPrefUtil.getLoginInfo().getImg())) {
                    // With no stored image, a randomly chosen default head image is loaded as a
                    // circle.
                    GlideUtils.loadCircleBitmap(getContext(), BaseConstants.getRandomHeadImg(BaseConstants.getRandomHeadImgIndex()), binding.txIv);
                } else {
                    GlideUtils.loadCircleBitmap(getContext(),SharedPrefUtil.getLoginInfo().getImg(), binding.txIv);
                }
                if (TextUtils.isEmpty(SharedPrefUtil.getLoginInfo().getName())) {
                    binding.loginBt.setText(BaseConstants.getRandomName());
                } else {
                    binding.loginBt.setText(SharedPrefUtil.getLoginInfo().getName());
                }
            }
            // Only the member branch sets the description visible; the non-member branch changes
            // its text but leaves its visibility as it was.
            if (SharedPrefUtil.getBoolean("paySwitch")) {
                if (!SharedPrefUtil.getLoginInfo().isVip()) {
                    binding.loginDescribeTv.setText("未开通会员");
                } else {
                    binding.loginDescribeTv.setVisibility(View.VISIBLE);
                    binding.loginDescribeTv.setText("会员到期时间：" + SharedPrefUtil.getLoginInfo().getVipEndTime());
                }
            } else {
                binding.loginDescribeTv.setVisibility(View.GONE);
                binding.loginDescribeTv.setText("未开通会员");
            }
            // Disabled while logged in so tapping the name does not reopen login; the logged-out
            // branch enables it again.
            binding.loginBt.setEnabled(false);
        } else {
            GlideUtils.load(getContext(), R.mipmap.my_moren_tx_img, binding.txIv);
            binding.loginBt.setText("登录/注册");
            binding.loginDescribeTv.setText("登录后，可体验完整功能");
            binding.loginBt.setEnabled(true);
        }

    }

    /**
     * Each statistic is written to two views. The average score uses integer division: scores 90
     * and 85 give 175 / 2 = 87. With no exams both the count and the average read 0.
     */
    public final void updateStats() {
        List<ExamBean> listExam = examDao.loadAll();
        int score = 0;
        for (ExamBean bean : listExam) {
            score += bean.getScore();
        }
        binding.tvKsNum.setText(listExam.size() + "次");
        binding.tvKsNum2.setText(listExam.size() + "次");
        if (listExam.size() > 0) {
            binding.tvPj.setText(score / listExam.size() + "");
            binding.tvPj2.setText(score / listExam.size() + "");
        } else {
            binding.tvPj.setText("0");
            binding.tvPj2.setText("0");
        }

        QuestionLocalBeanDao questionDao = MyApplication.daoSession.getQuestionLocalBeanDao();
        // count is every answered question (status not 0); correctCount is the subset with status 1.
        long count = questionDao.queryBuilder().where(QuestionLocalBeanDao.Properties.Status.notEq(0)).count();
        long correctCount = questionDao.queryBuilder().where(QuestionLocalBeanDao.Properties.Status.eq(1)).count();
        binding.tvDts.setText(count + "");
        binding.tvDts2.setText(count + "");
        // Accuracy is correct over answered with one decimal: 3 correct of 4 answered gives 3 / 4
        // * 100 = 75.0%. The zero check avoids dividing by zero.
        if (count == 0) {
            binding.tvZqlNum.setText("0%");
            binding.tvZqlNum2.setText("0%");
        } else {
            binding.tvZqlNum.setText(NumberUtils.format(((float) correctCount / (float) count * 100), 1) + "%");
            binding.tvZqlNum2.setText(NumberUtils.format(((float) correctCount / (float) count * 100), 1) + "%");
        }
        // Takes the first version row and shows its time, treated as seconds, as a clock string,
        // so 3725 shows 01:02:05; at least one row must exist or get(0) throws.
        VersionBean versionBean = MyApplication.daoSession.getMyVersionBeanDao().loadAll().get(0);
        binding.tvTime.setText(formatDuration(versionBean.getTime()));
        binding.tvTime2.setText(formatDuration(versionBean.getTime()));
        // Average seconds per answered question with one decimal: 120 seconds over 4 answered
        // gives 30.0s.
        if (count == 0) {
            binding.tvSd.setText("0s");
            binding.tvSd2.setText("0s");
        } else {
            binding.tvSd.setText(NumberUtils.format(((float) versionBean.getTime() / (float) count), 1) + "s");
            binding.tvSd2.setText(NumberUtils.format(((float) versionBean.getTime() / (float) count), 1) + "s");
        }
    }

    /**
     * Pads 0 to 9 with a leading zero, so 5 becomes "05"; 10 and above, and negative values, are
     * returned unchanged.
     */
    public static String twoDigits(long n) {
        return n >= 0 && n < 10 ? "0" + n : n + "";
    }

    /**
     * Splits seconds into hours, minutes and seconds; the hours part appears only when non-zero,
     * so 125 gives "02:05" and 3725 gives "01:02:05". The int cast of the remainder cannot
     * overflow because it is below 3600.
     */
    public String formatDuration(long second) {
        long h = 0;
        long minutes = 0;
        long s = 0;
        h = second / 3600;  // 转换小时
        int remainder = (int) (second % 3600); // 剩余秒数
        minutes = remainder / 60;              // 转换分钟
        s = remainder % 60;                    // 剩余秒数
        if (h > 0) {
            return twoDigits(h) + ":" + twoDigits(minutes) + ":" + twoDigits(s);
        }
        return twoDigits(minutes) + ":" + twoDigits(s);
    }

    /**
     * 通过包名跳转应用市场
     */
    public final void openAppMarket(String packageName) {
        // The market scheme opens whichever store app handles it; if none does, startActivity
        // throws and the toast reports that no app market is installed.
        try {
            String str = "market://details?id=" + packageName;
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            localIntent.setData(Uri.parse(str));
            getContext().startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("未安装应用市场");
        }
    }

    /**
     * 同步数据
     */
    public final void syncData(String syncType) {
        QueryBuilder<QuestionBean> questionBeanQueryBuilder = questionDao.queryBuilder();
        // Only answered questions (status not 0) whose chapter id is one of 401 to 405 are
        // uploaded; questions from other chapters are not sent.
        List<QuestionBean> answerRecord = questionBeanQueryBuilder.whereOr(QuestionLocalBeanDao.Properties.Capter_id.eq(401),
                        QuestionLocalBeanDao.Properties.Capter_id.eq(402),
                        QuestionLocalBeanDao.Properties.Capter_id.eq(403),
                        QuestionLocalBeanDao.Properties.Capter_id.eq(404),
                        QuestionLocalBeanDao.Properties.Capter_id.eq(405))
                .where(QuestionLocalBeanDao.Properties.Status.notEq(0)).list();
        // Each question is sent with its id, status, collect flag, position and answer date.
        List<SyncQuestionBean> syncRecords = new ArrayList<>();
        for (QuestionBean bean : answerRecord) {
            SyncQuestionBean record = new SyncQuestionBean(bean.getId(),
                    bean.getStatus(), bean.getCollect(), bean.getPosition(),
                    bean.getAnswer_date());
            syncRecords.add(record);
        }

        List<ExamBean> listExam = examDao.loadAll();
        List<VersionBean> versionBeans = versionDao.loadAll();
        // Starts from an empty bean so the callbacks have an object to update even when the
        // version table is empty; in that case versionCode stays "" and time stays 0.
        syncInfo = new VersionBean();
        String versionCode = "";
        long time = 0;
        if (versionBeans.size() > 0) {
            syncInfo = versionBeans.get(0);
            time = syncInfo.getTime();
            versionCode = syncInfo.getVersionCode() + "";
            // Version code 1 leaves the direction empty and any other code sets "0". With no
            // version row, this.syncType keeps whatever the previous call left.
            if (versionCode.equals("1")) {
                this.syncType = "";
            } else {
                this.syncType = "0";
            }
        }
        // A non-empty argument, as the popup passes ("1" or "0"), overrides the value derived from
        // the version code; the update button passes "" so the derived value is used.
        if (!TextUtils.isEmpty(syncType)) {
            this.syncType = syncType;
        }
        ApiService.sync(syncRecords, listExam, versionCode, this.syncType, time, new BaseObserver<SynchronousBean>() {
            @Override
            public void onFailure(int code, Throwable e) {
                // Only failure code 100 opens the popup in state 0, whose choices re-run syncData
                // with a forced direction; other failures show nothing here.
                if (code == 100) {
                    syncPopup.setSyncState(0);
                    syncPopup.showPopupWindow();
                }
            }

            @Override
            public void onSuccess(SynchronousBean data) {
                if (data != null) {
                    // The field is read at response time. An upload ("0") only advances the local
                    // version code by one, so a stored 3 becomes 4, and then shows the popup in
                    // state 1.
                    if ("0".equals(MyFragment.this.syncType)) {
                        syncInfo.setVersionCode(syncInfo.getVersionCode() + 1);
                        versionDao.insertOrReplace(syncInfo);
                        syncPopup.setSyncState(1);
                        syncPopup.showPopupWindow();
                    } else {
                        List<SyncQuestionBean> info = data.getAnswerRecord();
                        for (SyncQuestionBean bean : info) {
                            // unique() finds the local row by id; each server record must match a
                            // stored question, because the result is used without a null check.
                            QuestionBean localQuestion = questionDao.queryBuilder().where(QuestionLocalBeanDao.Properties.Id.eq(bean.getId())).unique();
                            localQuestion.setCollect(bean.getCollect());
                            localQuestion.setPosition(bean.getPosition());
                            localQuestion.setStatus(bean.getStatus());
                            localQuestion.setAnswer_date(bean.getAnswer_date());
                            questionDao.update(localQuestion);
                        }
                        // Server exams are added to the local exam table in one transaction; one
                        // with a stored id replaces that row.
                        List<ExamBean> teamRecord = new ArrayList<>();
                        // Copies each server exam into a new ExamBean through the six-field
                        // constructor before the batch save.
                        for (ExamBean examBean : data.getTeamRecord()) {
                            teamRecord.add(new ExamBean(examBean.getId(), examBean.getDate(), examBean.getScore(), examBean.getDuration(),
                                    examBean.getContent(), examBean.getResult()));
                        }
                        examDao.insertOrReplaceInTx(teamRecord);
                        // Adopts the server's version code and time as the new local state, then
                        // refreshes the statistics so downloaded answers and exams show at once.
                        syncInfo.setVersionCode(data.getVersionCode());
                        syncInfo.setTime(data.getTime());
                        versionDao.insertOrReplace(syncInfo);
                        ToastUtil.showToast("已更新到本地");
                        syncPopup.dismiss();
                        updateStats();
                    }
                } else {
                    // A successful call with no body is handled like an upload: version code plus
                    // one and the popup in state 1.
                    syncInfo.setVersionCode(syncInfo.getVersionCode() + 1);
                    versionDao.insertOrReplace(syncInfo);
                    syncPopup.setSyncState(1);
                    syncPopup.showPopupWindow();
                }
            }

            @Override
            public void onComplete(boolean success) {

            }
        });
    }

    /**
     * The login callback does nothing; the header is refreshed by onResume when the user comes
     * back.
     */
    private void onLoginClick(View view) {
        LoginHwWxActivity.start(getContext(), new LoginHwWxActivity.LoginCallback() {
            @Override
            public void onVipStatusChanged(boolean vip) {

            }
        });
    }

    private void openSettings(View view) {
        startActivity(new Intent(getContext(), SetUpActivity.class));
    }

    private void openMessage(View view) {
        startActivity(new Intent(getContext(), MessageActivity.class));
    }

    private void onRateClick(View view) {
        openAppMarket(getContext().getPackageName());
    }

    private void openAdSettings(View view) {
        AdConfig.openAdSettings(getContext());
    }

    /**
     * Opens the same settings screen as openSettings.
     */
    private void onSetClick(View view) {
        startActivity(new Intent(getContext(), SetUpActivity.class));
    }

    private void openCollect(View view) {
        startActivity(new Intent(getContext(), CollectActivity.class));
    }

    /**
     * Requires the host activity to be MainActivity, since the cast fails otherwise, and switches
     * it to page index 2.
     */
    private void onVipClick(View view) {
        ((MainActivity) getActivity()).setCurrentPage(2);
    }

    private void openNoAnswer(View view) {
        Intent intent = new Intent(getContext(), HeadingActivity.class);
        intent.putExtra("type", 8);
        startActivity(intent);
    }

    private void openStatistics(View view) {
        startActivity(new Intent(getContext(), StatisticsActivity.class));
    }

    /**
     * Logged-out users are sent to login first; logged-in users open the feedback detail screen.
     */
    private void onFeedbackClick(View view) {
        if (!SharedPrefUtil.getLoginInfo().isLogin()) {
            LoginHwWxActivity.start(getContext(), new LoginHwWxActivity.LoginCallback() {
                @Override
                public void onVipStatusChanged(boolean vip) {

                }
            });
        } else {
            YhxyFanKuiDetailActivity.start(getContext());
        }
    }

    /**
     * Logged-out users get the login screen and the method returns; otherwise the user id fills
     * both identity arguments, and the leave-message callback opens the feedback screen.
     */
    private void onKefuClick(KfStartHelper kfStartHelper, View view) {
        if (!SharedPrefUtil.getLoginInfo().isLogin()) {
            LoginHwWxActivity.start(getContext(), new LoginHwWxActivity.LoginCallback() {
                @Override
                public void onVipStatusChanged(boolean vip) {

                }
            });
            return;
        }

        KfHelp.openKeFu(
                getContext(),
                kfStartHelper,
                SharedPrefUtil.getLoginInfo().getUserId(),
                SharedPrefUtil.getLoginInfo().getUserId(),
                new KfHelp.ICallback() {
                    @Override
                    public void openLiuYan() {
                        YhxyFanKuiDetailActivity.start(MyFragment.this.getContext());
                    }
                });
    }

    /**
     * Sync needs a login; the empty argument makes syncData pick the direction from the stored
     * version code.
     */
    private void onUpdateClick(View view) {
        if (!SharedPrefUtil.getLoginInfo().isLogin()) {
            LoginHwWxActivity.start(getContext(), new LoginHwWxActivity.LoginCallback() {
                @Override
                public void onVipStatusChanged(boolean vip) {

                }
            });
            return;
        }
        syncData("");
    }

    private void onShareClick(View view) {
        new ShareAppPopup(getContext()).showPopupWindow();
    }
}
