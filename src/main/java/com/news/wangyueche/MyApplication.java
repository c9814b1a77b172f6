/*
 * Application subclass that, when the class loads, registers SmartRefreshLayout's default header
 * and footer factories for the whole app. In onCreate it opens the greenDAO database, publishes
 * the session through the static daoSession field, and pre-initializes UMeng with logging turned
 * off. Full setup of crash reporting, UMeng and the AMap privacy flags is in the static initSdks,
 * which onCreate does not call, so a caller must invoke it separately, after onCreate.
 */
package com.news.wangyueche;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.news.wangyueche.utils.DBManager;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.BaseConstants;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

import app.db.DaoMaster;
import app.db.DaoSession;

import com.umeng.commonsdk.UMConfigure;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MyApplication extends BaseApplication {
    /**
     * Null until onCreate assigns it, so any code that reads it before then gets null.
     */
    public static DaoSession daoSession;
    static {
        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> createRefreshHeader(context, layout));
        // These run in a static block so the creators are registered before any SmartRefreshLayout
        // is built.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> createRefreshFooter(context, layout));
    }

    /**
     * Besides returning the header, this sets the layout's primary colors, so every layout that
     * uses the default header gets these colors.
     */
    public static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        //全局设置主题颜色
        layout.setPrimaryColorsId(R.color.main_color, android.R.color.black);
        return new ClassicsHeader(context);
    }

    public static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        //指定为经典Footer
        return new ClassicsFooter(context).setDrawableSize(20.0F);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The new instance is not stored; only the act of constructing it with this context
        // matters here.
        new DBManager(this);
        // 升级或者创建数据库
        DatabaseOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, "wangyuecar.db", null);
        // 定义要使用的数据库
        Database db = devOpenHelper.getWritableDb();
        // 注册数据库
        daoSession = new DaoMaster(db).newSession();
        // 预初始化SDK
        UMConfigure.preInit(getApp(), "YOUR_APP_KEY", BaseConstants.MARKET);
        // 关闭SDK日志
        UMConfigure.setLogEnabled(false);
    }

    /**
     * 初始化第三方SDK
     */
    public static void initSdks() {
        // 崩溃上报
        CrashReport.initCrashReport(getApp(), "YOUR_BUGLY_APP_ID", false);
        // This is the full init that follows the preInit call in onCreate.
        UMConfigure.init(getApp(), "YOUR_APP_KEY", BaseConstants.MARKET, UMConfigure.DEVICE_TYPE_PHONE, "");
        // 地图
        AMapLocationClient.updatePrivacyShow(getApp(), true, true);
        AMapLocationClient.updatePrivacyAgree(getApp(), true);
    }
}
