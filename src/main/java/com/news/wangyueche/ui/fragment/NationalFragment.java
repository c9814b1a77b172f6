/*
 * Drives the practice home screen: it wires buttons and a banner to other screens, shows question
 * progress and the last mock exam score, and syncs answer data with the server. loadStatistics
 * runs from initData and from every onResume. On first use it fills the local question table from
 * the source question table, then counts questions in the national chapter set or the chosen
 * area's chapters. syncWithServer uploads answered records and exam rows with the stored version.
 * It then either bumps the local version and shows a success popup, or overwrites local answers
 * and exams with the server's data and reloads the counts. The DAO fields it uses are assigned in
 * loadStatistics, so that must have run at least once before any sync.
 */
package com.news.wangyueche.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.news.wangyueche.MyApplication;
import com.news.wangyueche.R;
import com.news.wangyueche.bean.SyncQuestionBean;
import com.news.wangyueche.bean.SynchronousBean;
import com.news.wangyueche.databinding.FragmentNationalBinding;
import com.news.wangyueche.gen.CapterBeanDao;
import com.news.wangyueche.gen.ExamBeanDao;
import com.news.wangyueche.gen.MyVersionBeanDao;
import com.news.wangyueche.gen.QuestionBeanDao;
import com.news.wangyueche.gen.QuestionLocalBeanDao;
import com.news.wangyueche.ui.activity.ChapterActivity;
import com.news.wangyueche.ui.activity.CollectActivity;
import com.news.wangyueche.ui.activity.ExamActivity;
import com.news.wangyueche.ui.activity.HeadingActivity;
import com.news.wangyueche.ui.activity.LearnActivity;
import com.news.wangyueche.ui.activity.LoginHwWxActivity;
import com.news.wangyueche.ui.activity.MainActivity;
import com.news.wangyueche.ui.activity.NoAnswerCollectActivity;
import com.news.wangyueche.ui.activity.OrderPractiseActivity;
import com.news.wangyueche.ui.activity.RealityActivity;
import com.news.wangyueche.ui.activity.StatisticsActivity;
import com.news.wangyueche.ui.activity.VipActivity;
import com.news.wangyueche.ui.activity.VoiceActivity;
import com.news.wangyueche.ui.popup.SynchronizePopup;
import com.news.wangyueche.widget.CarHeader;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import api.ApiService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bean.CapterBean;
import bean.ExamBean;
import bean.QuestionBean;
import bean.QuestionBean2;
import bean.VersionBean;

/**
 * Holds the screen's selected area, its DAOs and the sync state that the asynchronous sync
 * callback reads back after the request returns.
 */
public class NationalFragment extends BaseViewBindingFragment<FragmentNationalBinding> {

    /**
     * An empty value selects the national branch of loadStatistics; any other value filters
     * chapters by Area_code. It is changed only through updateAreaCode.
     */
    public String areaCode = "";

    /**
     * All DAO fields are reassigned from the application's DAO session on every loadStatistics
     * call and stay null until the first call.
     */
    public QuestionBeanDao questionDao;
    public CapterBeanDao chapterDao;
    public ExamBeanDao examDao;
    public QuestionLocalBeanDao localQuestionDao;
    /**
     * Filled from the source question table only when the local question table is empty, as the
     * input for the first copy.
     */
    public List<QuestionBean2> questionList = new ArrayList<>();

    public MyVersionBeanDao versionDao;
    /**
     * Created in initView; its two choices re-run the sync with an explicit mode, which overrides
     * the mode derived from the stored version.
     */
    public SynchronizePopup syncPopup;
    // 网络同步
    public String syncMode = "";
    /**
     * The first row of the version table, or a new empty object when there is none; syncMode
     * beside it is also kept as a field so onSuccess can read both after the request returns.
     */
    public VersionBean versionRecord;

    public void handleHomeFragment(HomeFragment homeFragment) {

    }

    @Override
    public void initView(View view) {
        // Only pull-to-refresh is used; the refresh reloads no data and just shows the CarHeader
        // animation, closing it after 3000 ms.
        binding.srl.setEnableLoadMore(false);
        binding.srl.setRefreshHeader(new CarHeader(getActivity()));
        binding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.srl.finishRefresh(3000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });

        binding.btOrder.setOnClickListener(this::openOrderPractise);

        // Mode "1" leads onSuccess into the branch that applies server records locally; mode "0"
        // leads into the branch that only bumps the local version and shows the success state.
        syncPopup = new SynchronizePopup(getContext()) {
            @Override
            public void onServerSelected() {
                syncWithServer("1");
            }

            @Override
            public void onLocalSelected() {
                syncWithServer("0");
            }
        };


        // The update button needs a logged-in user; see onUpdateClick.
        binding.btUpdata.setOnClickListener(this::onUpdateClick);
        // 开始学习
        binding.btLearn.setOnClickListener(this::openLearn);
        // 技巧传授
        binding.btSkill.setOnClickListener(this::openSkillTab);
        // 我的收藏
        binding.btCollect.setOnClickListener(this::openCollect);
        // 章节练习
        binding.btChapter.setOnClickListener(this::openChapter);
        binding.btNoAnswer.setOnClickListener(this::openNoAnswer);
        // 错题本
        binding.btCuoAnswer.setOnClickListener(this::openWrongQuestions);
        binding.btMyNoAnswer.setOnClickListener(this::openMyWrongAnswers);
        // 数据统计
        binding.btStatistics.setOnClickListener(this::openStatistics);
        binding.btStatistics2.setOnClickListener(this::openStatisticsSecond);
        // 语音听题
        binding.btVoice.setOnClickListener(this::openVoice);
        
        binding.btExam.setOnClickListener(this::openExam);
        
        // 实景考试
        binding.btReality.setOnClickListener(this::openReality);

        // Banner items are drawable resource ids, loaded through Glide and center-cropped into
        // each ImageView.
        binding.brGg.setAdapter(new BGABanner.Adapter<ImageView, Integer>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, @Nullable Integer model, int position) {
                Glide.with(getContext())
                        .load(model)
                        .centerCrop()
                        .into(itemView);
            }
        });
        // Position 0 switches MainActivity to page 1, position 1 opens RealityActivity, and
        // position 2 switches to page 2; the cast requires the host activity to be MainActivity.
        binding.brGg.setDelegate(new BGABanner.Delegate<ImageView, Integer>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable Integer model, int position) {
                //跳转位置
                if (position == 0) {
                    ((MainActivity) getActivity()).setCurrentPage(1);
                } else if (position == 2) {
                    ((MainActivity) getActivity()).setCurrentPage(2);
                } else if (position == 1) {
                    startActivity(new Intent(getContext(), RealityActivity.class));
                }
            }
        });
        // A missing preference counts as true, so the three-image banner is the default; with two
        // images, position 2 can never be clicked.
        boolean paySwitch = SharedPrefUtil.getBoolean("paySwitch", true);
        if (paySwitch) {
            binding.brGg.setData(R.layout.adapter_gg, Arrays.asList(R.drawable.g1, R.drawable.g2, R.drawable.g3), null);
        } else {
            binding.brGg.setData(R.layout.adapter_gg, Arrays.asList(R.drawable.g1, R.drawable.g2), null);
        }
    }

    private void openLearn(View view) {
        startActivity(new Intent(getContext(), LearnActivity.class));
    }

    /**
     * Static entry point that runs the given fragment's sync with the given mode, empty or
     * "0"/"1".
     */
    public static void triggerSync(NationalFragment fragment, String mode) {
        fragment.syncWithServer(mode);
    }

    private void openChapter(View view) {
        startActivity(new Intent(getContext(), ChapterActivity.class));
    }


    /**
     * Every path ends in HeadingActivity with type 3. Only when paySwitch is on and the stored
     * login info is not VIP does VipActivity come first. Its callback opens HeadingActivity for
     * either result value, and the toast is shown at once, without waiting for that callback.
     */
    private void openNoAnswer(View view) {

        // 是否开启支付功能
        boolean paySwitch = SharedPrefUtil.getBoolean("paySwitch", true);

        if (paySwitch) {
            //是vip吗 不是弹出vip页面
            if (!SharedPrefUtil.getLoginInfo().isVip()) {
                VipActivity.start(getContext(), new VipActivity.VipResultCallback() {
                    @Override
                    public void onResult(boolean result) {
                        Intent intent = new Intent(getContext(), HeadingActivity.class);
                        intent.putExtra("type", 3);
                        startActivity(intent);
                    }
                });
                ToastUtil.showToast("充值会员后可使用此功能");
            } else {
                Intent intent = new Intent(getContext(), HeadingActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(getContext(), HeadingActivity.class);
            intent.putExtra("type", 3);
            startActivity(intent);
        }
    }

    private void openWrongQuestions(View view) {
        startActivity(new Intent(getContext(), NoAnswerCollectActivity.class));
    }

    private void openCollect(View view) {
        startActivity(new Intent(getContext(), CollectActivity.class));
    }

    /**
     * Relies on the host being MainActivity, the same page 1 used by banner position 0.
     */
    private void openSkillTab(View view) {
        ((MainActivity) getActivity()).setCurrentPage(1);
    }

    private void openStatistics(View view) {
        startActivity(new Intent(getContext(), StatisticsActivity.class));
    }

    /**
     * Same target activity as openNoAnswer, but with type 8 and no VIP check.
     */
    private void openMyWrongAnswers(View view) {
        Intent intent = new Intent(getContext(), HeadingActivity.class);
        intent.putExtra("type", 8);
        startActivity(intent);
    }

    private void openStatisticsSecond(View view) {
        startActivity(new Intent(getContext(), StatisticsActivity.class));
    }

    /**
     * A logged-out user only gets the login screen, whose callback does nothing, so no sync
     * follows the login. A logged-in user syncs with an empty mode, letting the stored version
     * decide between upload and download.
     */
    private void onUpdateClick(View view) {
        boolean isLogin = SharedPrefUtil.getLoginInfo().isLogin();
        if (!isLogin) {

            // 弹出登录界面
            LoginHwWxActivity.start(getContext(), new LoginHwWxActivity.LoginCallback() {
                @Override
                public void onVipStatusChanged(boolean isVip) {

                }
            });

        } else {
            // 调用同步
            syncWithServer("");
        }
    }


    private void openVoice(View view) {
        startActivity(new Intent(getContext(), VoiceActivity.class));
    }

    private void openOrderPractise(View view) {
        startActivity(new Intent(getContext(), OrderPractiseActivity.class));
    }

    private void openExam(View view) {
        startActivity(new Intent(getContext(), ExamActivity.class));
    }

    private void openReality(View view) {
        startActivity(new Intent(getContext(), RealityActivity.class));
    }


    /**
     * Reloading here makes the counts reflect answers given in activities opened from this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadStatistics();
    }

    @Override
    public void initData() {
        loadStatistics();
    }

    //计算进度
    public final void loadStatistics() {
        // Reassigned on every call, which is also what makes these DAOs available to
        // syncWithServer.
        questionDao = MyApplication.daoSession.getQuestionBeanDao();
        localQuestionDao = MyApplication.daoSession.getQuestionLocalBeanDao();
        examDao = MyApplication.daoSession.getExamBeanDao();
        versionDao = MyApplication.daoSession.getMyVersionBeanDao();
        chapterDao = MyApplication.daoSession.getCapterBeanDao();
        if ("".equals(areaCode)) {//全国
            // Clearing cached entities makes loadAll read the current rows from the database
            // instead of objects cached earlier in the session.
            localQuestionDao.detachAll();
            List<QuestionBean> list = localQuestionDao.loadAll();

            // Seeding happens only when the local table has no rows, so later answers are never
            // overwritten by a fresh copy. Each source question keeps its id, and "<p>" and "</p>"
            // are stripped from the text, so "<p>Q</p>" becomes "Q".
            if (list.size() <= 0) {
                questionList = questionDao.loadAll();
                List<QuestionBean> insertlist = new ArrayList<>();
                for (int i = 0; i < questionList.size(); i++) {
                    QuestionBean2 questionBean2 = questionList.get(i);
                    String content = questionBean2.getQuestion();
                    content = content.replace("<p>", "");
                    content = content.replace("</p>", "");
                    QuestionBean questionBean = new QuestionBean(questionBean2.getId(), content, questionBean2.getOption_a(), questionBean2.getOption_b(), questionBean2.getOption_c(), questionBean2.getOption_d(), questionBean2.getOption_e(), questionBean2.getOption_f(), questionBean2.getAnswer(), questionBean2.getOption_type(), questionBean2.getExplains(), questionBean2.getCapter_id(), questionBean2.getDifficulty(), questionBean2.getWrong_rate(), 0, 0, "", "");
                    insertlist.add(questionBean);
                }
                // The whole copy is inserted in one transaction and the in-memory list is reused
                // for counting, avoiding a second read.
                localQuestionDao.insertInTx(insertlist);
                list = insertlist;
            }


            int questionNum = 0;
            int doneNum = 0;

            for (QuestionBean questionBean : list) {
                // Only these five chapter id strings count, and any non-zero status counts as
                // done. Example: three questions in 401 with status 0, 2 and 1, plus one in
                // another chapter, give 共3题 已做2题.
                if ("401".equals(questionBean.getCapterId()) || "402".equals(questionBean.getCapterId()) || "403".equals(questionBean.getCapterId()) || "404".equals(questionBean.getCapterId()) || "405".equals(questionBean.getCapterId())) {
                    questionNum++;
                    if (questionBean.getStatus() != 0) {
                        doneNum++;
                    }
                }
            }

            binding.tvTmNum.setText("共" + questionNum + "题" + " 已做" + doneNum + "题");

            // The last row returned by loadAll is taken as the previous mock exam; with no rows, 0
            // is shown.
            List<ExamBean> listExam = MyApplication.daoSession.getExamBeanDao().loadAll();
            if (listExam.size() > 0) {
                ExamBean examBean = listExam.get(listExam.size() - 1);
                binding.tvFsExam.setText("上次模拟分：" + examBean.getScore() + "分");
            } else {
                binding.tvFsExam.setText("上次模拟分：0分");
            }


        } else {//地区
            // Area branch: it collects the area's chapters, then all local questions whose
            // Capter_id equals each chapter id. This branch never seeds the local table.
            List<CapterBean> listCape = chapterDao.queryBuilder().where(CapterBeanDao.Properties.Area_code.eq(areaCode)).list();
            List<QuestionBean> listQuestion = new ArrayList<>();
            for (CapterBean capterBean : listCape) {
                List<QuestionBean> questionList = localQuestionDao.queryBuilder().where(QuestionLocalBeanDao.Properties.Capter_id.eq(capterBean.getId())).list();
                listQuestion.addAll(questionList);
            }

            int questionNum = 0;
            int doneNum = 0;

            for (QuestionBean question :
                    listQuestion) {
                // Every collected question counts, with no chapter-id filter, and a non-zero
                // status marks it done.
                questionNum++;
                if (question.getStatus() != 0) {
                    doneNum++;
                }
            }


            binding.tvTmNum.setText("共" + questionNum + "题" + " 已做" + doneNum + "题");


            List<ExamBean> listExam = MyApplication.daoSession.getExamBeanDao().loadAll();
            // With no exam rows this branch leaves whatever score text was shown before.
            if (listExam.size() > 0) {
                ExamBean examBean = listExam.get(listExam.size() - 1);
                binding.tvFsExam.setText("上次模拟分：" + examBean.getScore() + "分");
            }


        }
    }

    /**
     * Passing an empty code returns the screen to the national counts; the area name is only
     * logged.
     */
    public void updateAreaCode(String code, String areaName) {
        this.areaCode = code;
        LogUtils.showLog(code + "    " + areaName);
        loadStatistics();
    }

    //网络同步逻辑
    public final void syncWithServer(String mode) {
        // 本地数据提交服务器
        List<QuestionBean> listLocal = localQuestionDao.queryBuilder().whereOr(QuestionLocalBeanDao.Properties.Capter_id.eq(401), QuestionLocalBeanDao.Properties.Capter_id.eq(402), QuestionLocalBeanDao.Properties.Capter_id.eq(403), QuestionLocalBeanDao.Properties.Capter_id.eq(404), QuestionLocalBeanDao.Properties.Capter_id.eq(405)).where(QuestionLocalBeanDao.Properties.Status.notEq(0)).list();
        // Only answered rows (status not 0) in chapters 401–405 are uploaded, each reduced to id,
        // status, collect flag, position and answer date.
        List<SyncQuestionBean> sendLocalRecord = new ArrayList<>();
        for (QuestionBean questionBean : listLocal) {
            SyncQuestionBean record = new SyncQuestionBean(questionBean.getId(), questionBean.getStatus(), questionBean.getCollect(), questionBean.getPosition(), questionBean.getAnswer_date());
            sendLocalRecord.add(record);
        }
        // 模拟考试数据提交服务器
        List<ExamBean> listExam = examDao.loadAll();
        // Only the first version row is used. A stored version code of 1 gives an empty syncMode,
        // and any other code gives "0". With no row, versionCode stays "" and time stays 0, and
        // syncMode keeps its value from the previous call. Example: stored code 3 and an empty
        // mode give syncMode "0", and a successful response raises the code to 4.
        List<VersionBean> listVersion = versionDao.loadAll();
        String versionCode = "";
        long timeNow = 0;
        versionRecord = new VersionBean();
        if (listVersion.size() > 0) {
            versionRecord = listVersion.get(0);
            versionCode = versionRecord.getVersionCode() + "";
            timeNow = versionRecord.getTime();
            if (versionCode.equals("1")) {
                syncMode = "";
            } else {
                syncMode = "0";
            }
        }
        // 传参 否则使用默认值
        if (!TextUtils.isEmpty(mode)) {
            // An explicit mode from the popup or triggerSync wins over the mode derived from the
            // version.
            syncMode = mode;
        }
        // Every local exam row is sent, with no filter, together with the answer records, version
        // code, mode and stored time.
        ApiService.sync(sendLocalRecord, listExam, versionCode, syncMode, timeNow, new BaseObserver<SynchronousBean>() {
            @Override
            public void onSuccess(SynchronousBean synchronousBean) {
                // A null body is handled like mode "0": the local version is incremented, saved
                // and the success popup shown.
                if (synchronousBean != null) {
                    if ("0".equals(syncMode)) {
                        // 版本号变更，弹出同步成功
                        versionRecord.setVersionCode(versionRecord.getVersionCode() + 1);
                        versionDao.insertOrReplace(versionRecord);
                        syncPopup.setSyncState(1);
                        syncPopup.showPopupWindow();
                    } else {
                        // Each server answer record is looked up by id in the local table and its
                        // collect, position, status and answer date replace the local values.
                        List<SyncQuestionBean> listRecord = synchronousBean.getAnswerRecord();
                        for (SyncQuestionBean serverRecord : listRecord) {
                            QuestionBean questionLocalRecord = localQuestionDao.queryBuilder().where(QuestionLocalBeanDao.Properties.Id.eq(serverRecord.getId())).unique();
                            questionLocalRecord.setCollect(serverRecord.getCollect());
                            questionLocalRecord.setPosition(serverRecord.getPosition());
                            questionLocalRecord.setStatus(serverRecord.getStatus());
                            questionLocalRecord.setAnswer_date(serverRecord.getAnswer_date());
                            localQuestionDao.update(questionLocalRecord);
                        }
                        List<ExamBean> addExamList = new ArrayList<>();
                        // 创建更新模拟考试记录数组
                        List<ExamBean> listExamRecord = synchronousBean.getTeamRecord();
                        for (ExamBean examBean : listExamRecord) {
                            // Copies each server exam into a new ExamBean with the same id, date,
                            // score, duration, content and result.
                            ExamBean examRecord = new ExamBean(examBean.getId(), examBean.getDate(), examBean.getScore(), examBean.getDuration(), examBean.getContent(), examBean.getResult());
                            addExamList.add(examRecord);
                        }
                        // Server exam records are stored with their server ids; one already present
                        // locally replaces that row.
                        examDao.insertOrReplaceInTx(addExamList);
                        // Adopting the server's version code and time makes the next sync send
                        // them; with code 1 that next call again takes the server-data branch
                        // unless a mode is passed.
                        versionRecord.setVersionCode(synchronousBean.getVersionCode());
                        versionRecord.setTime(synchronousBean.getTime());
                        versionDao.insertOrReplace(versionRecord);
                        ToastUtil.showToast("已更新到本地");
                        syncPopup.dismiss();
                        // Reloads the counts so the applied server answers and exams show at once.
                        refreshStatistics(NationalFragment.this);
                    }
                } else {
                    // 版本号变更，弹出同步成功
                    versionRecord.setVersionCode(versionRecord.getVersionCode() + 1);
                    versionDao.insertOrReplace(versionRecord);
                    syncPopup.setSyncState(1);
                    syncPopup.showPopupWindow();

                }
            }

            @Override
            public void onFailure(int code, Throwable error) {
                // Only error code 100 shows the popup in its failed state; other failures show
                // nothing.
                if (code == 100) {
                    syncPopup.setSyncState(0);
                    syncPopup.showPopupWindow();
                }
            }

            @Override
            public void onComplete(boolean onComplete) {

            }
        });

    }

    /**
     * Static wrapper used by the sync callback to reload this fragment's counts.
     */
    public static void refreshStatistics(NationalFragment fragment) {
        fragment.loadStatistics();
    }
}
