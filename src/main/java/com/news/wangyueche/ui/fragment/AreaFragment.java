/*
 * Home practice page: its buttons open the practice, exam, favourites and statistics screens, and
 * some pass the selected province code. It also shows a question count and the last exam score,
 * both read through the greenDAO session in MyApplication. refreshData sets the DAO fields and
 * fills those two views; it runs from initData, from each onResume, after a province change and
 * after a server download. syncRecords reads those DAO fields, so it must not run before
 * refreshData has. syncRecords uses syncPopup, which initView creates; the popup's two choices
 * call syncRecords again with a mode that overrides the one read from the stored version row.
 */
package com.news.wangyueche.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.news.wangyueche.MyApplication;
import com.dalbelia.basemodule.R;
import com.news.wangyueche.bean.SyncQuestionBean;
import com.news.wangyueche.bean.SynchronousBean;
import com.news.wangyueche.databinding.FragmentNationalBinding;
import com.news.wangyueche.gen.CapterBeanDao;
import com.news.wangyueche.gen.ExamBeanDao;
import com.news.wangyueche.gen.MyVersionBeanDao;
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
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import api.ApiService;
import bean.CapterBean;
import bean.ExamBean;
import bean.QuestionBean;
import bean.VersionBean;

public class AreaFragment extends BaseViewBindingFragment<FragmentNationalBinding> {
    /**
     * DAO fields stay null until refreshData assigns them; syncRecords and its callbacks read
     * them.
     */
    public QuestionLocalBeanDao questionDao;
    public CapterBeanDao chapterDao;
    public ExamBeanDao examDao;
    public MyVersionBeanDao versionDao;
    /**
     * Version row that syncRecords loads, or a new empty bean when none is stored; the callbacks
     * update it and store it back.
     */
    public VersionBean syncRecord;
    /**
     * Until updateProvince sets a code, the chapter query and the ProvinceCode extras use this
     * empty initial value.
     */
    public String provinceCode = "";

    @Override
    public void initView(View view) {
        //顺序练习
        binding.btOrder.setOnClickListener(v -> openOrderPractise(v));

        //同步弹窗
        syncPopup = new SynchronizePopup(getContext()) {
            @Override
            public void onServerSelected() {
                //使用服务器
                syncRecords("1");
            }

            @Override
            public void onLocalSelected() {
                //使用本地
                syncRecords("0");
            }
        };

        //同步数据
        binding.btUpdata.setOnClickListener(v -> updateOrLogin(v));

        //学一学
        binding.btLearn.setOnClickListener(v -> openLearn(v));

        //技能
        binding.btSkill.setOnClickListener(v -> selectSkillTab(v));

        //收藏
        binding.btCollect.setOnClickListener(v -> openCollect(v));

        //章节刷题
        binding.btChapter.setOnClickListener(v -> openChapter(v));

        //做错的题
        binding.btNoAnswer.setOnClickListener(v -> openNoAnswer(v));

        //错题集
        binding.btCuoAnswer.setOnClickListener(v -> openWrongAnswers(v));

        //我的题库
        binding.btMyNoAnswer.setOnClickListener(v -> openMyNoAnswer(v));

        //我的统计
        binding.btStatistics.setOnClickListener(v -> openStatistics(v));

        //我的统计二
        binding.btStatistics2.setOnClickListener(v -> openStatisticsSecond(v));

        //语音播报
        binding.btVoice.setOnClickListener(v -> openVoice(v));

        //模拟考试
        binding.btExam.setOnClickListener(v -> openExam(v));

        //实时更新
        binding.btReality.setOnClickListener(v -> openReality(v));

        //广告
        binding.brGg.setAdapter(new BGABanner.Adapter<ImageView, Integer>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, @Nullable Integer model, int position) {
                // The model is one of the drawable resource ids passed to setData below, so Glide
                // loads it as a resource id.
                Glide.with(getContext()).load(model).centerCrop().into(itemView);
            }
        });

        binding.brGg.setDelegate(new BGABanner.Delegate<ImageView, Integer>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, @Nullable Integer model, int position) {

                // Position indexes the list given to setData, and position 2 exists only when
                // paySwitch is on. Then it switches MainActivity to page 2, which needs the host
                // to be MainActivity for the cast to work. Position 1 opens RealityActivity, and
                // position 0 does nothing.
                if (position == 2) {
                    ((MainActivity) getActivity()).setCurrentPage(2);
                } else if (position == 1) {
                    //实时更新
                    startActivity(new Intent(getContext(), RealityActivity.class));
                }

            }
        });

        // paySwitch counts as true when it was never stored, and it decides whether the banner
        // gets two or three images.
        boolean show_pay = SharedPrefUtil.getBoolean("paySwitch",true);
        if (show_pay == true) {
            binding.brGg.setData(R.layout.item_gg_main_banner_layout, Arrays.asList(R.drawable.ad_home_1, R.drawable.home_ad_2, R.drawable.ad_home_3), null);
        } else {
            binding.brGg.setData(R.layout.item_gg_main_banner_layout, Arrays.asList(R.drawable.ad_home_1, R.drawable.home_ad_2), null);
        }

    }

    /**
     * 实时更新
     */
    private void openReality(View v) {
        startActivity(new Intent(getContext(), RealityActivity.class));
    }

    /**
     * 章节刷题
     */
    private void openChapter(View v) {
        Intent intent = new Intent(getContext(), ChapterActivity.class);
        intent.putExtra("ProvinceCode", provinceCode);
        startActivity(intent);
    }

    /**
     * 学一学
     */
    private void openLearn(View v) {
        startActivity(new Intent(getContext(), LearnActivity.class));
    }

    /**
     * 顺序练习
     */
    private void openOrderPractise(View v) {
        Intent intent = new Intent(getContext(), OrderPractiseActivity.class);
        intent.putExtra("ProvinceCode", provinceCode);
        startActivity(intent);
    }

    /**
     * 做错的题
     */
    private void openNoAnswer(View v) {
        // paySwitch defaults to true. Non-VIP users with it on get VipActivity plus a toast.
        // Everyone else opens HeadingActivity with type 3.
        boolean show_pay = SharedPrefUtil.getBoolean("paySwitch",true);
        if (show_pay == true && SharedPrefUtil.getLoginInfo().isVip() == false) {
            // When VipActivity calls this callback, it opens the same HeadingActivity with the
            // same extras as the else branch; its status argument is ignored.
            VipActivity.start(getContext(), status -> {
                Intent intent = new Intent(getContext(), HeadingActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("ProvinceCode", provinceCode);
                startActivity(intent);
            });
            ToastUtil.showToast("充值会员后可使用此功能");
        } else {
            Intent intent = new Intent(getContext(), HeadingActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("ProvinceCode", provinceCode);
            startActivity(intent);
        }
    }

    /**
     * 我的题库
     */
    private void openMyNoAnswer(View v) {
        // Type 8 sends no ProvinceCode extra, unlike the type 3 launch in openNoAnswer.
        Intent intent = new Intent(getContext(), HeadingActivity.class);
        intent.putExtra("type", 8);
        startActivity(intent);
    }

    /**
     * 错题集
     */
    private void openWrongAnswers(View v) {
        Intent intent = new Intent(getContext(), NoAnswerCollectActivity.class);
        startActivity(intent);
    }

    /**
     * 模拟考试
     */
    private void openExam(View v) {
        Intent intent = new Intent(getContext(), ExamActivity.class);
        startActivity(intent);
    }

    /**
     * 我的统计
     */
    private void openStatistics(View v) {
        startActivity(new Intent(getContext(), StatisticsActivity.class));
    }

    /**
     * 我的统计
     */
    private void openStatisticsSecond(View v) {
        // Opens the same StatisticsActivity as openStatistics, with no extras.
        startActivity(new Intent(getContext(), StatisticsActivity.class));
    }

    /**
     * 语音播报
     */
    private void openVoice(View v) {
        Intent intent = new Intent(getContext(), VoiceActivity.class);
        intent.putExtra("ProvinceCode", provinceCode);
        startActivity(intent);
    }

    /**
     * 收藏
     */
    private void openCollect(View v) {
        Intent intent = new Intent(getContext(), CollectActivity.class);
        startActivity(intent);
    }

    /**
     * 技能
     */
    private void selectSkillTab(View v) {
        ((MainActivity) getActivity()).setCurrentPage(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the counts on every return to this page, so answers given in the screens opened
        // here show at once.
        refreshData();
    }

    /**
     * 更新或登陆
     */
    private void updateOrLogin(View v) {
        // Users who are not logged in get the login screen, whose callback does nothing, and no
        // sync runs. Logged-in users sync with an empty mode, which keeps the syncMode taken from
        // the stored version.
        if (!SharedPrefUtil.getLoginInfo().isLogin()) {
            LoginHwWxActivity.start(getContext(), isVip -> {
            });
        } else {
            //同步数据
            syncRecords("");
        }
    }

    @Override
    public void initData() {
        refreshData();
    }

    /**
     * 重新加载数据
     */
    public final void refreshData() {
        // The DAOs are fetched again on each call from MyApplication.daoSession, so syncRecords
        // always uses the ones from the last refresh.
        questionDao = MyApplication.daoSession.getQuestionLocalBeanDao();
        chapterDao = MyApplication.daoSession.getCapterBeanDao();
        examDao = MyApplication.daoSession.getExamBeanDao();
        versionDao = MyApplication.daoSession.getMyVersionBeanDao();

        //读取选中省份的顺序练题数
        List<CapterBean> capterList = chapterDao.queryBuilder().where(CapterBeanDao.Properties.Area_code.eq(provinceCode)).list();
        // Gathers every question of every chapter whose Area_code equals provinceCode, with one
        // query per chapter.
        List<QuestionBean> listTm = new ArrayList<>();
        for (CapterBean c : capterList) {
            List<QuestionBean> tm = questionDao.queryBuilder().where(QuestionLocalBeanDao.Properties.Capter_id.eq(c.getId())).list();
            listTm.addAll(tm);
        }

        // num counts all the gathered questions and yiZuo counts those with a non-zero status. For
        // example, statuses 0, 1 and 2 show "共3题 已做2题".
        int num = 0;
        int yiZuo = 0;
        for (QuestionBean q : listTm) {
            num++;
            if (q.getStatus() != 0) {
                yiZuo++;
            }
        }

        binding.tvTmNum.setText("共" + num + "题 已做" + yiZuo + "题");

        //读取考试记录
        List<ExamBean> examBeanList = MyApplication.daoSession.getExamBeanDao().loadAll();
        // The last element of loadAll is shown. When there are no exams, the text view keeps
        // whatever it showed before.
        if (examBeanList.size() > 0) {
            ExamBean examBean = examBeanList.get(examBeanList.size() - 1);
            binding.tvFsExam.setText("上次模拟分：" + examBean.getScore() + "分");
        }
    }

    /**
     * Created in initView; the sync callbacks use it to show state 0 (choose a source) or state 1.
     */
    public SynchronizePopup syncPopup;

    /**
     * 同步作答记录
     */
    public final void syncRecords(String mode) {
        /**
         * 获取全部已做的题目
         */
        List<QuestionBean> list = questionDao.queryBuilder().
                whereOr(QuestionLocalBeanDao.Properties.Capter_id.eq(401),
                        QuestionLocalBeanDao.Properties.Capter_id.eq(402),
                        QuestionLocalBeanDao.Properties.Capter_id.eq(403),
                        QuestionLocalBeanDao.Properties.Capter_id.eq(404),
                        QuestionLocalBeanDao.Properties.Capter_id.eq(405)
                )
                .where(QuestionLocalBeanDao.Properties.Status.notEq(0))
                .list();
        // Only questions in chapters 401 to 405 with a non-zero status get here. Each becomes a
        // bean with its id, status, collect flag, position and answer date.
        List<SyncQuestionBean> listSync = new ArrayList<>();
        for (QuestionBean bean : list) {
            SyncQuestionBean syncQuestionBean = new SyncQuestionBean(bean.getId(),
                    bean.getStatus(),
                    bean.getCollect(),
                    bean.getPosition(),
                    bean.getAnswer_date());
            listSync.add(syncQuestionBean);
        }

        /**
         * 获取考试记录
         */
        List<ExamBean> exams = examDao.loadAll();

        /**
         * 同步到服务器
         */
        List<VersionBean> versions = versionDao.loadAll();
        // With no stored version row, a new bean is used, and time 0 and an empty versionCode are
        // sent.
        syncRecord = new VersionBean();
        long time = 0L;
        String versionCode = "";
        // Only the first stored row is read. Version code "1" gives an empty syncMode, and any
        // other code gives "0". With no row, syncMode keeps its value from the previous call,
        // because it is a field.
        if (versions.size() > 0) {
            syncRecord = versions.get(0);
            time = syncRecord.getTime();
            versionCode = syncRecord.getVersionCode() + "";
            if (versionCode.equals("1")) {
                syncMode = "";
            } else {
                syncMode = "0";
            }
        }

        // A mode from the popup ("1" or "0") wins; the empty mode from the sync button leaves the
        // derived syncMode as it is.
        if (!TextUtils.isEmpty(mode)) {
            syncMode = mode;
        }

        ApiService.sync(listSync, exams, versionCode, syncMode, time, new BaseObserver<SynchronousBean>() {
            @Override
            public void onFailure(int errorCode, Throwable e) {
                // Only error code 100 shows the popup, in state 0, so the user picks server or
                // local data. Other failures show nothing.
                if (errorCode == 100) {
                    syncPopup.setSyncState(0);
                    syncPopup.showPopupWindow();
                }
            }

            @Override
            public void onSuccess(SynchronousBean data) {
                if (data != null) {
                    // Mode "0" keeps the local data: it bumps the local version by one, saves the
                    // row and shows the popup in state 1. With code 1, the next sync sends "2".
                    if ("0".equals(syncMode)) {
                        syncRecord.setVersionCode(syncRecord.getVersionCode() + 1);
                        versionDao.insertOrReplace(syncRecord);
                        syncPopup.setSyncState(1);
                        syncPopup.showPopupWindow();
                    } else {
                        /**
                         * 数据更新到本地
                         */
                        List<SyncQuestionBean> answerRecord = data.getAnswerRecord();
                        // Each server answer record overwrites the collect flag, position, status
                        // and answer date of the local question with the same id.
                        for (SyncQuestionBean bean : answerRecord) {
                            QuestionBean first = questionDao.queryBuilder().where(QuestionLocalBeanDao.Properties.Id.eq(bean.getId())).unique();
                            first.setCollect(bean.getCollect());
                            first.setPosition(bean.getPosition());
                            first.setStatus(bean.getStatus());
                            first.setAnswer_date(bean.getAnswer_date());
                            questionDao.update(first);
                        }
                        // Each server exam record is copied into a new ExamBean built from the
                        // same fields.
                        List<ExamBean> addExam = new ArrayList<>();
                        for (ExamBean bean : data.getTeamRecord()) {
                            ExamBean addBean = new ExamBean(bean.getId(), bean.getDate(), bean.getScore(), bean.getDuration(), bean.getContent(), bean.getResult());
                            addExam.add(addBean);
                        }
                        // Server exam records are stored in one transaction with their server
                        // ids, next to the existing rows; one with a stored id replaces that row.
                        examDao.insertOrReplaceInTx(addExam);
                        // Takes the server's version code and time, so the next sync sends these
                        // values.
                        syncRecord.setVersionCode(data.getVersionCode());
                        syncRecord.setTime(data.getTime());
                        versionDao.insertOrReplace(syncRecord);
                        ToastUtil.showToast("已更新到本地");

                        // Closes the popup and recounts, so the page shows the downloaded answers
                        // and exam score.
                        syncPopup.dismiss();
                        refreshData();
                    }
                } else {
                    // A success with null data is treated like mode "0": the local version goes up
                    // by one and the popup shows state 1.
                    syncRecord.setVersionCode(syncRecord.getVersionCode() + 1);
                    versionDao.insertOrReplace(syncRecord);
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
     * Kept between calls; syncRecords sets it from the stored version or from a non-empty mode.
     */
    public String syncMode = "";

    /**
     * Changing province rereads the counts at once. The chapter, order practice, undone questions
     * and listening screens receive the new code through the ProvinceCode extra.
     */
    public void updateProvince(String provinceCode, String provinceName) {
        this.provinceCode = provinceCode;
        LogUtils.showLog(provinceCode + "    " + provinceName);
        refreshData();
    }
}
