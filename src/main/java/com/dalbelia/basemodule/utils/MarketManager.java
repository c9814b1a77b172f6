package com.dalbelia.basemodule.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import java.util.List;

/**
 * 功能描述：应用市场跳转管理仅供参考，没有所有的厂商ID和类路径
 */

public class MarketManager {

    private static String[] getAutoKey(Context context) {
        // Lowercased so the comparisons against lowercase names match whatever case the build
        // reports.
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        LogUtils.i("手机厂商--> " + manufacturer);
        // The manufacturer branches assign the pair without checking whether that store is
        // installed; only the fallback probes installed packages.
        String[] key = new String[2];

        //应用市场指定专有的
        if ("xiaomi".equals(manufacturer)) {
            LogUtils.i("跳xiaomi市场");
            key[0] = PACKAGE_MI_MARKET;
            key[1] = MI_MARKET_PAGE;
        } else if ("oppo".equals(manufacturer)) {
            LogUtils.i("跳oppo市场");
            key[0] = PACKAGE_OPPO_MARKET;
            key[1] = OPPO_MARKET_PAGE;
        } else if ("vivo".equals(manufacturer)) {
            LogUtils.i("跳vivo市场");
            key[0] = PACKAGE_VIVO_MARKET;
            key[1] = VIVO_MARKET_PAGE;
        } else if ("huawei".equals(manufacturer)) {
            LogUtils.i("跳huawei市场");
            key[0] = PACKAGE_HUAWEI_MARKET;
            key[1] = HUAWEI_MARKET_PAGE;
        } else if ("meizu".equals(manufacturer)) {
            LogUtils.i("跳meizu市场");
            key[0] = PACKAGE_MEIZU_MARKET;
            key[1] = MEIZU_MARKET_PAGE;
        }else {
            LogUtils.i("跳其他市场");
            // Replaces the array with the result of getKeys, which is null when no listed store is
            // installed, so a caller of getAutoKey must handle a null return.
            key = getKeys(context);
        }
        return key;
    }

    //应用包名和页面不同
    private static final String PACKAGE_360_MARKET = "com.qihoo.appstore";//360市场
    private static final String PACKAGE_360_PAGE = "com.qihoo.appstore.distribute.SearchDistributionActivity";

    /**
     * Each store is a pair of constants: the package that is probed and the activity class name
     * returned alongside it.
     */
    private static final String PACKAGE_MI_MARKET = "com.xiaomi.market";//小米市场
    private static final String MI_MARKET_PAGE = "com.xiaomi.market.ui.AppDetailActivity";

    private static final String PACKAGE_OPPO_MARKET = "com.oppo.market";//oppo市场
    private static final String OPPO_MARKET_PAGE = "a.a.a.aoz";

    private static final String PACKAGE_VIVO_MARKET = "com.bbk.appstore";//vivo市场
    private static final String VIVO_MARKET_PAGE = "com.bbk.appstore.ui.AppStoreTabActivity";

    private static final String PACKAGE_HUAWEI_MARKET = "com.huawei.appmarket";//华为市场
    private static final String HUAWEI_MARKET_PAGE = "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity";

    private static final String PACKAGE_MEIZU_MARKET = "com.meizu.mstore";//魅族市场
    private static final String MEIZU_MARKET_PAGE = "com.meizu.flyme.appcenter.activitys.AppMainActivity";

    private static final String PACKAGE_COOL_MARKET = "com.coolapk.market";//酷安市场
    private static final String COOL_MARKET_PAGE = "com.coolapk.market.activity.AppViewActivity";

    private static final String PACKAGE_TENCENT_MARKET = "com.tencent.android.qqdownloader";//应用宝
    private static final String TENCENT_MARKET_PAGE = "com.tencent.pangu.link.LinkProxyActivity";

    private static final String PACKAGE_WANDOUJIA_MARKET = "com.wandoujia.phoenix2";//豌豆荚
    private static final String WANDOUJIA_MARKET_PAGE = "com.pp.assistant.activity.PPMainActivity";

    private static final String PACKAGE_UCWEB_MARKET = "com.UCMobile";//UC
    private static final String UCWEB_MARKET_PAGE = "com.pp.assistant.activity.PPMainActivity";

    private static final String PACKAGE_ALI_MARKET = "com.pp.assistant";//阿里
    private static final String ALI_MARKET_PAGE = "com.pp.assistant.activity.DemoActivity";

    private static final String PACKAGE_ZTE_MARKET = "zte.com.market";//中兴
    private static final String ZTE_MARKET_PAGE = "zte.com.market.view.zte.drain.ZtDrainTrafficActivity";


    //指定拥有应用程序的市场包名、页面(key[0]=packName,key[1]=packActivityName)
    private static String[] getKeys(Context context) {
        // Branches are tried top to bottom and the first installed package wins, so a device with
        // several listed stores gets the earliest one in this chain.
        String[] key = new String[2];
        if (isPackageExist(context, PACKAGE_MI_MARKET)) {//小米市场
            key[0] = PACKAGE_MI_MARKET;
            key[1] = MI_MARKET_PAGE;
        } else if (isPackageExist(context, PACKAGE_VIVO_MARKET)) {//vivo市场
            key[0] = PACKAGE_VIVO_MARKET;
            key[1] = VIVO_MARKET_PAGE;
        } else if (isPackageExist(context, PACKAGE_OPPO_MARKET)) {//oppo市场
            key[0] = PACKAGE_OPPO_MARKET;
            key[1] = OPPO_MARKET_PAGE;
        } else if (isPackageExist(context, PACKAGE_HUAWEI_MARKET)) {//华为市场
            key[0] = PACKAGE_HUAWEI_MARKET;
            key[1] = HUAWEI_MARKET_PAGE;
        } else if (isPackageExist(context, PACKAGE_ZTE_MARKET)) {//中兴
            key[0] = PACKAGE_ZTE_MARKET;
            key[1] = ZTE_MARKET_PAGE;
        } else if (isPackageExist(context, PACKAGE_COOL_MARKET)) {//酷安市场
            key[0] = PACKAGE_COOL_MARKET;
            key[1] = COOL_MARKET_PAGE;
        } else if (isPackageExist(context, PACKAGE_360_MARKET)) {//360市场
            key[0] = PACKAGE_360_MARKET;
            key[1] = PACKAGE_360_PAGE;
        } else if (isPackageExist(context, PACKAGE_MEIZU_MARKET)) {//魅族市场
            key[0] = PACKAGE_MEIZU_MARKET;
            key[1] = MEIZU_MARKET_PAGE;
        } else if (isPackageExist(context, PACKAGE_TENCENT_MARKET)) {//应用宝
            key[0] = PACKAGE_TENCENT_MARKET;
            key[1] = TENCENT_MARKET_PAGE;
        } else if (isPackageExist(context, PACKAGE_ALI_MARKET)) {//阿里
            key[0] = PACKAGE_ALI_MARKET;
            key[1] = ALI_MARKET_PAGE;
        }else if (isPackageExist(context, PACKAGE_WANDOUJIA_MARKET)) {//豌豆荚
            key[0] = PACKAGE_WANDOUJIA_MARKET;
            key[1] = WANDOUJIA_MARKET_PAGE;
        }else if (isPackageExist(context, PACKAGE_UCWEB_MARKET)) {//UC
            key[0] = PACKAGE_UCWEB_MARKET;
            key[1] = UCWEB_MARKET_PAGE;
        }

        // With no match key[0] stays null, and the method returns null rather than an array of
        // nulls.
        return TextUtils.isEmpty(key[0]) ? null : key;
    }

    /**
     * 跳转系统应用市场
     * id: 要打开应用程序的包名
     */
    public static void toAutoMarket(Context context, String id) {
        try {
            // The id is appended to the query without encoding; the system resolves which app
            // handles the market: scheme.
            Uri uri = Uri.parse("market://details?id=" + id);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            e.printStackTrace();
            // The toast text is the same whichever exception occurred.
            ToastUtil.showToast("访问被拒绝");
        }
    }

    @SuppressLint("WrongConstant")
    public static boolean isIntentAvailable(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        // Returns true when the query finds at least one activity that can handle the intent.
        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        if (list.size() > 0) {
            return true;
        }
        return false;
    }

    //判断包是否存在
    public static boolean isPackageExist(Context mContext, String packageName) {
        // The intent carries only a package name, so the answer rests on what
        // queryIntentActivities reports for that package; a null or empty list means not found.
        Intent intent = new Intent();
        intent.setPackage(packageName);
        final PackageManager packageManager = mContext.getPackageManager();
        List<ResolveInfo> pList = packageManager.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
        if (pList == null || pList.size() < 1) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * When the lookup succeeds, returns this app's package name, read back through PackageInfo.
     */
    public static String getPackageName(Context context) {
        String packageName;
        try {
            PackageManager packageManager = context.getPackageManager();
            // Looks up this app's own package; if the lookup throws NameNotFoundException, the
            // method returns null instead of propagating the exception.
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), 0);
            packageName = info.packageName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return packageName;
    }
}
