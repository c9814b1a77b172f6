/*
 * Runs the home screen: a tab bar over a ViewPager2 with a national and an area question page, a
 * city chooser fed by device location, and an updater for the local question bank. A picked or
 * located city name goes to an AMap POI search. Its first hit supplies areaCode and cityName,
 * which are pushed into the page of the selected tab, and the tab bar is shown only when local
 * chapters with that area code hold questions. At start the stored version record is sent to the
 * server. A non-empty list of update files opens a popup, and on confirmation the files are
 * downloaded one at a time, each merged through updateHandler before the next begins. The greenDAO
 * accessors set in initView are used by initData, the handler and the POI callback, so initView
 * has to run first.
 */
package com.news.wangyueche.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.NumberUtils;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeView;
import com.news.wangyueche.MyApplication;
import com.news.wangyueche.R;
import com.news.wangyueche.bean.UpdateVersionBean;
import com.news.wangyueche.databinding.FragmentHomeBinding;
import com.news.wangyueche.gen.CapterBeanDao;
import com.news.wangyueche.gen.ExamRuleBeanDao;
import com.news.wangyueche.gen.MyVersionBeanDao;
import com.news.wangyueche.gen.QuestionLocalBeanDao;
import com.news.wangyueche.ui.adapter.FragmentAdapter;
import com.news.wangyueche.ui.popup.AnswerUpdataPopup;
import com.news.wangyueche.utils.DBManager;
import com.dalbelia.basemodule.BaseFragment;
import com.dalbelia.basemodule.BaseViewBindingFragment;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.DownloadUtils;
import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;

import api.ApiService;

import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import app.db.DaoMaster;
import app.db.DaoSession;

import bean.CapterBean;
import bean.ExamRuleBean;
import bean.QuestionBean;
import bean.QuestionBean2;
import bean.VersionBean;

import com.amap.api.location.AMapLocationListener;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import com.amap.api.services.core.AMapException;

public class HomeFragment extends BaseViewBindingFragment<FragmentHomeBinding> {

    /**
     * Table accessors taken from the application's shared session in initView; the handler merges
     * downloaded rows into these tables.
     */
    public CapterBeanDao capterDao;
    public QuestionLocalBeanDao questionDao;
    public MyVersionBeanDao myVersionDao;
    public ExamRuleBeanDao examRuleDao;

    /**
     * Rebuilt on each address click and kept here so the location callback can report its result
     * to the open picker.
     */
    public CityPicker cityPicker;
    //定位客户端
    public AMapLocationClient locationClient = null;
    //定位参数
    public AMapLocationClientOption locationOption = null;
    //视图列表
    public List<BaseFragment> fragments;
    /**
     * Position of the current tab, 0 for the national page and 1 for the area page, matching the
     * order of fragments.
     */
    public int selectedTab = 0;
    /**
     * Both come from the first hit of the latest successful POI search and stay empty until one
     * succeeds.
     */
    public String areaCode = "";
    public String cityName = "";
    //定位回调监听器
    public AMapLocationListener locationListener=new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            //定位完成的回调
            if (amapLocation != null) {
                // On success the city and province names are shortened by their last character
                // before display. For example, a five-character city name keeps its first four.
                if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    //定位成功回调信息
                    if ("全国".equals(binding.tvAddress.getText().toString())){
                        // The label is only filled in while it still shows the nationwide default,
                        // so a city the user already chose is not overwritten by location.
                        binding.tvAddress.setText(amapLocation.getCity().substring(0,amapLocation.getCity().length()-1));
                        // The search gets the full, untrimmed city name.
                        searchPoi(amapLocation.getCity());
                    }
                    if (cityPicker!=null){
                        cityPicker.locateComplete(new LocatedCity(amapLocation.getCity().substring(0,amapLocation.getCity().length()-1),amapLocation.getProvince().substring(0,amapLocation.getProvince().length()-1),amapLocation.getAdCode()),LocateState.SUCCESS);
                    }

                } else {
                    //定位失败时，记录错误码与错误信息
                    LogUtils.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    // Reports the failure to the picker with placeholder names and area code "0".
                    cityPicker.locateComplete(new LocatedCity("定位失败","定位失败","0"),LocateState.FAILURE);
                }
            }
        }
    };

    @Override
    public void initData() {
        // Builds the tabs before anything else, so the pages exist before any POI result tries to
        // update them.
        initTabs();
        List<VersionBean> myVersionBeans = myVersionDao.loadAll();
        updateRecord = new VersionBean();
        // The version table is used as a single row: an empty table gets a fresh record, otherwise
        // its first row is reused.
        if (myVersionBeans.size()==0){
            myVersionDao.insert(updateRecord);
        }else {
            updateRecord = myVersionBeans.get(0);
        }

        updatePopup = new AnswerUpdataPopup(getContext()) {
            @Override
            public void startUpdate() {
                // The files are fetched one after another, each once the one before is merged,
                // because every download targets the same DBManager.DB_NAME_UPDATA file.
                downloadedCount = 0;
                downloadNext();
            }
        };

        // Runs last because its success path shows updatePopup and its request reads updateRecord,
        // both set just above.
        checkVersionUpdate();
    }

    @Override
    public void initView(View view) {
        capterDao = MyApplication.daoSession.getCapterBeanDao();
        questionDao = MyApplication.daoSession.getQuestionLocalBeanDao();
        myVersionDao = MyApplication.daoSession.getMyVersionBeanDao();
        examRuleDao = MyApplication.daoSession.getExamRuleBeanDao();
        binding.tlTopic.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab, true);
                binding.vpTopic.setCurrentItem(tab.getPosition());
                selectedTab = tab.getPosition();
                // The first addTab call selects that tab, so this can fire from initTabs while
                // fragments is still empty; the check stops the casts below in that case.
                if (fragments.size()==0){
                    return;
                }
                // Positions are cast to the fragment types added in initTabs, 0 national and 1
                // area, so the list order must stay in step with the tab order.
                if (selectedTab!=0){//地方
                    ((AreaFragment)fragments.get(selectedTab)).updateProvince(areaCode,cityName);
                }else {
                    ((NationalFragment)fragments.get(selectedTab)).updateAreaCode("","");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        binding.vpTopic.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab bar in step with the pager. Selecting an already selected tab goes
                // to onTabReselected, which does nothing, so the two listeners do not call each
                // other endlessly.
                binding.tlTopic.selectTab(binding.tlTopic.getTabAt(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Swiping is off, so pages change only through the tabs.
        binding.vpTopic.setUserInputEnabled(false);
        binding.btArea.setOnClickListener(this::onAreaClick);
    }

    /**
     * Downloads the next file of updateVersions, counting it as started. Results go through
     * updateHandler so the merge and the popup update run on the handler's looper, not on the
     * download callback's thread.
     */
    public void downloadNext() {
        // Reads the entry at downloadedCount and then increments it, so while a file downloads the
        // count is its 1-based position. Callers must keep downloadedCount below
        // updateVersions.size().
        UpdateVersionBean updateVersion = updateVersions.get(downloadedCount++);
        DownloadUtils.downloadFile(new DownloadUtils.DownloadSet(updateVersion.getOssUrl(),DBManager.DB_NAME_UPDATA), new DownloadUtils.DownloadCallback() {
            @Override
            public void complete(boolean success, String url, File targetFile, DownloadUtils.DownloadSet downloadSet) {
                // Message 1 merges the file; a failed download sends 3 and is not merged.
                Message message = new Message();
                message.what = success ? 1 : 3;
                updateHandler.sendMessage(message);
            }

            @Override
            public void progress(int progress) {
                Message message = new Message();
                message.what = 2;
                message.obj = progress;
                updateHandler.sendMessage(message);
            }
        });
    }

    public AnswerUpdataPopup updatePopup;
    public VersionBean updateRecord;
    /**
     * 检查更新
     */
    public void checkVersionUpdate() {
        // Sends the locally stored question version; the server's answer is the list of files
        // still to apply, and an empty list leaves the popup closed.
        ApiService.checkVersion(updateRecord.getQuestionVersionCode(), new BaseObserver<List<UpdateVersionBean>>() {
            @Override
            public void onSuccess(List<UpdateVersionBean> bean) {
                if (bean.size() != 0) {
                    updateVersions = bean;
                    updatePopup.showPopupWindow();
                }
            }

            @Override
            public void onFailure(int code, Throwable msg) {
                // A failed check only shows the error text, and the version record is left
                // unchanged.
                ToastUtil.showToast(msg.getMessage());
            }

            @Override
            public void onComplete(boolean isCacheData) {

            }
        });
    }

    /**
     * Files to apply in order, replaced by each successful check and indexed through
     * downloadedCount.
     */
    public List<UpdateVersionBean> updateVersions = new ArrayList<>();
    private void onAreaClick(View v) {
        // A new picker is built on every click, with no preset located city and no hot cities.
        cityPicker = CityPicker.from(getActivity())
                .enableAnimation(true)
                .setLocatedCity(null)
                .setHotCities(new ArrayList<>())
                .setOnPickListener(new OnPickListener() {

                    @Override
                    public void onLocate() {
                        // Locating first needs the location permissions; the result reaches the
                        // picker through locationListener.
                        requestPermissions();
                    }

                    @Override
                    public void onPick(int type, City item) {
                        binding.tvAddress.setText(item.getName());
                        // A picked city is searched by the name shown, the same way a located one
                        // is.
                        searchPoi(item.getName());
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        cityPicker.show();
    }

    public final void requestPermissions(){
        XXPermissions.with(this)
                .permission("android.permission.ACCESS_FINE_LOCATION","android.permission.ACCESS_COARSE_LOCATION")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Location starts only when both permissions are granted; a partial grant
                        // does nothing.
                        if (all){
                            requestLocation();
                        }
                    }
                });
    }

    /**
     * Number of update files already started, reset to 0 by startUpdate.
     */
    public int downloadedCount = 0;
    /**
     * This is bound to the looper of the thread that constructs the fragment. what 1 merges a
     * finished download into the local tables and starts the next, what 2 reports progress, and
     * what 3 reports a failed download.
     */
    public Handler updateHandler = new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what==1){
                // Opens the downloaded database with its own helper and session, separate from
                // MyApplication.daoSession, so its tables can be read while the local ones are
                // written.
                DaoMaster.DevOpenHelper helper =new DaoMaster.DevOpenHelper(getContext(),"wangyuecar2.db",null);
                //获取可写数据库
                Database database =helper.getWritableDb();
                //获取数据库会话
                DaoSession daoSession =new DaoMaster(database).newSession();
                List<QuestionBean2> questionBeanList = daoSession.getQuestionBeanDao().loadAll();
                List<QuestionBean> questionLocalBeans = new ArrayList<>();
                for (int i=0;i<questionBeanList.size();i++){
                    QuestionBean2 questionBean = questionBeanList.get(i);
                    // The last four arguments are fixed to 0, 0 and two empty strings. Since the
                    // rows are written with insert-or-replace, a question already held locally
                    // ends up with these values in those slots.
                    QuestionBean questionLocalBean = new QuestionBean(questionBean.getId(),questionBean.getQuestion(),questionBean.getOption_a(),questionBean.getOption_b(),questionBean.getOption_c(),
                            questionBean.getOption_d(),questionBean.getOption_e(),questionBean.getOption_f(),questionBean.getAnswer(),questionBean.getOption_type(),questionBean.getExplains(),questionBean.getCapter_id(),
                            questionBean.getDifficulty(),questionBean.getWrong_rate(),0,0,"","");
                    questionLocalBeans.add(questionLocalBean);
                }
                // A question or chapter the bank already holds is replaced by its new version.
                questionDao.insertOrReplaceInTx(questionLocalBeans);

                List<CapterBean> capterBeans = daoSession.getCapterBeanDao().loadAll();
                List<CapterBean> myCapters = new ArrayList<>();
                for (CapterBean capterBean : capterBeans){
                    CapterBean my_capterBean = new CapterBean();
                    // A chapter keeps its id, which its downloaded questions name as capter_id.
                    my_capterBean.setId(capterBean.getId());
                    my_capterBean.setAreaCode(capterBean.getAreaCode());
                    my_capterBean.setTitle(capterBean.getTitle());
                    my_capterBean.setCityCode(capterBean.getCityCode());
                    my_capterBean.setCode(capterBean.getCode());
                    myCapters.add(my_capterBean);
                }
                capterDao.insertOrReplaceInTx(myCapters);

                List<ExamRuleBean> examRuleBeans = daoSession.getExamRuleBeanDao().loadAll();
                // Closed once read, so the next download can replace the file.
                helper.close();
                // Only the first rule whose car type is "wangyue" is applied; its local row with
                // the same car type is looked up, overwritten field by field and updated, and the
                // loop then stops.
                for (ExamRuleBean examRuleBean:examRuleBeans){
                    if (!examRuleBean.getCarType().equals("wangyue")){
                        continue;
                    }
                    ExamRuleBean my_examRule = examRuleDao.queryBuilder().where(ExamRuleBeanDao.Properties.Car_type.eq(examRuleBean.getCarType())).unique();
                    my_examRule.setCarType(examRuleBean.getCarType());
                    my_examRule.setCarName(examRuleBean.getCarName());
                    my_examRule.setRuleType(examRuleBean.getRuleType());
                    my_examRule.setDesc(examRuleBean.getDesc());
                    my_examRule.setPrice(examRuleBean.getPrice());
                    my_examRule.setVersion(examRuleBean.getVersion());
                    my_examRule.setTotal(examRuleBean.getTotal());
                    my_examRule.setCount(examRuleBean.getCount());
                    my_examRule.setUpdateTime(examRuleBean.getUpdateTime());
                    examRuleDao.update(my_examRule);
                    // Counted in memory here and persisted with the question version at the update
                    // below.
                    updateRecord.setExamRuleVersionCode(updateRecord.getExamRuleVersionCode()+1);
                    break;
                }

                ToastUtil.showToast("更新成功");
                // The version rises by one per merged file, so N downloads raise it by N.
                updateRecord.setQuestionVersionCode(updateRecord.getQuestionVersionCode()+1);
                myVersionDao.update(updateRecord);
                // Each merged file starts the next until all are applied. After the last file no
                // more downloads start.
                if (downloadedCount<updateVersions.size()){
                    downloadNext();
                }
            }else if (msg.what==2){
                // Progress arrives as 0–100 for the current file and is scaled to a fraction of
                // all files before formatting, so 45 of the second of two files becomes 0.725.
                updatePopup.updateProgress(Float.parseFloat(NumberUtils.format(((downloadedCount-1)*100+(int)msg.obj)/(100f*updateVersions.size()),3)),downloadedCount,updateVersions.size());
            }else if (msg.what==3){
                // A failure stops the chain and leaves updateRecord at the last merged file. The
                // next check therefore asks again from that version.
                ToastUtil.showToast("更新失败");
                updatePopup.dismiss();
            }
        }
    };

    /**
     * Creates a new client on each granted request and configures a single high-accuracy fix with
     * address data, which the listener needs for city and province names. The HTTP timeout is 30
     * seconds.
     */
    public final void requestLocation(){
        //初始化定位
        try {
            // a client started by an earlier grant stops before the new one starts
            if (locationClient != null) locationClient.stopLocation();
            locationClient = new AMapLocationClient(getContext());
            locationClient.stopLocation();
            locationClient.startLocation();
            locationClient.setLocationListener(locationListener);
            locationOption = new AMapLocationClientOption();
            // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setOnceLocation(true);
            locationOption.setOnceLocationLatest(true);
            locationOption.setNeedAddress(true);
            locationOption.setHttpTimeOut(30000);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();

        } catch (Exception e) {
            // Any exception while creating or starting the client is only printed, so no location
            // result arrives.
            e.printStackTrace();
        }


    }

    /**
     * Builds two tabs with a custom layout and styles the first as selected. It then fills
     * fragments in tab order, giving the national page a reference back to this fragment.
     */
    public final void initTabs() {
        //Tab内容
        List<String> titles = new ArrayList<>();
        titles.add("全国题");
        titles.add("地方题");
        fragments = new ArrayList<>();
        for (int j = 0; j < titles.size(); j++) {
            TabLayout.Tab tab = binding.tlTopic.newTab();
            tab.setCustomView(R.layout.tab_item);
            ((TextView) tab.getCustomView().findViewById(R.id.tab_title)).setText(titles.get(j));
            //添加Tab
            binding.tlTopic.addTab(tab);
            if (j==0){
                updateTabView(binding.tlTopic.getTabAt(j), true);
            }else {
                updateTabView(binding.tlTopic.getTabAt(j), false);
            }
        }
        NationalFragment  nationalFragment =  new NationalFragment();
        nationalFragment.handleHomeFragment(this);
        fragments.add(nationalFragment);
        fragments.add(new AreaFragment());
        FragmentAdapter adapter = new FragmentAdapter(getActivity(), fragments);
        binding.vpTopic.setAdapter(adapter);
        // A limit of 2 keeps both pages alive, so the casts in the listeners reach fragments whose
        // views still exist.
        binding.vpTopic.setOffscreenPageLimit(2);
    }

    /**
     * Both states use the same 15 sp size and differ only in text color and indicator. The
     * indicator is made invisible rather than gone, so it keeps its space and the tab does not
     * shift.
     */
    public final void updateTabView(TabLayout.Tab tab, boolean isSelected) {
        TextView tabTitle = tab.getCustomView().findViewById(R.id.tab_title);
        ShapeView shapeView = tab.getCustomView().findViewById(R.id.sv_indicator);
        if (isSelected) {
            tabTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            shapeView.setVisibility(View.VISIBLE);
        } else {
            tabTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.case_title));
            tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            shapeView.setVisibility(View.INVISIBLE);
        }
    }

    public PoiSearch.Query poiQuery = null;
    public final void searchPoi(String cityName) {
        // Searches the city name as keyword with a fixed POI type code, taking the first page of
        // up to ten results.
        poiQuery = new PoiSearch.Query(cityName, "190104", "");
        poiQuery.setExtensions("all");
        poiQuery.setPageSize(10);
        poiQuery.setPageNum(1);
        PoiSearch poiSearch;
        try {
            poiSearch = new PoiSearch(getContext(), poiQuery);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }

                @Override
                public void onPoiSearched(PoiResult result, int i) {
                    if (result.getPois().size()!=0){
                        LogUtils.showLog(result.getPois().get(0).getAdCode()+"    "+result.getPois().toString()+"  "+result.getPois().get(0).getCityName()+"    "+result.getPois().get(0).getProvinceName()+"    "+result.getPois().get(0).getCityCode()+"   "+result.getPois().get(0).getTitle());
                        // Only the first hit is used; its area code and city name feed the current
                        // tab's page and the chapter lookup below.
                        areaCode = result.getPois().get(0).getAdCode();
                        HomeFragment.this.cityName = result.getPois().get(0).getCityName();
                        LogUtils.showLog(areaCode+"   "+HomeFragment.this.cityName);
                        if (selectedTab==0){//全国
                            ((NationalFragment)fragments.get(selectedTab)).updateAreaCode("","");
                        }else {//地方
                            ((AreaFragment) fragments.get(selectedTab)).updateProvince(areaCode, HomeFragment.this.cityName);
                        }
                        // Gathers the questions of every local chapter with this area code, one
                        // query per chapter.
                        List<CapterBean> capterBeans = capterDao.queryBuilder().where(CapterBeanDao.Properties.Area_code.eq(areaCode)).list();
                        List<QuestionBean> questionBeans = new ArrayList<>();
                        for (CapterBean capterBean:capterBeans){
                            questionBeans.addAll(questionDao.queryBuilder().where(QuestionLocalBeanDao.Properties.Capter_id.eq(capterBean.getId())).list());
                        }
                        // With local questions for the area, both tabs are offered. Otherwise the
                        // bar is hidden and the national tab selected, so the area page is not
                        // left showing.
                        if (questionBeans.size()>0){
                            binding.tlTopic.setVisibility(View.VISIBLE);

                        }else {
                            binding.tlTopic.setVisibility(View.GONE);
                            binding.tlTopic.selectTab(binding.tlTopic.getTabAt(0));
                        }
                    }else {
                        // No hit at all is handled like an area without questions.
                        binding.tlTopic.setVisibility(View.GONE);
                        binding.tlTopic.selectTab(binding.tlTopic.getTabAt(0));
                    }
                }
            });
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }
}
