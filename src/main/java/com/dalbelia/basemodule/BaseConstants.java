/*
 * Holds app-wide constants and static helpers: fixed server and document URLs, support contacts, a
 * table of eighteen avatar drawables with indexed and random lookups, a random nickname picker,
 * and a cached, persisted SetInfo. getSetInfo and setSetInfo share the static setInfo field and
 * the "setInfo" key in SharedPrefUtil. The first read fills the field from storage, and each write
 * updates both the field and storage.
 */
package com.dalbelia.basemodule;

import android.text.TextUtils;

import com.dalbelia.basemodule.mode.SetInfo;
import com.dalbelia.basemodule.utils.GsonUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

public class BaseConstants {

    public final static boolean ENABLE_ENCODE = true;

    //服务器域名
    public final static String BASE_URL = HostSetting.of("https://server.example/api/");

    public final static String MARKET = "55555";//市场编号
    public final static String FK_IMAGE = "AndroidInfo/WangYueChe/fankui/";// 意见反馈图片存放路径

    public static boolean isHuawei = false;

    /*客服信息*/
    public static String KF_WX = "support_wx";
    public static String KF_TELL = "00000000000";
    /*应用协议*/
    //用户协议
    public static String YHXY = HostSetting.of("https://docs.example/yhxy.html");

    //隐私政策
    public static String YSZC = HostSetting.of("https://docs.example/yszc.html");

    /**
     * In-memory copy of the stored SetInfo. It stays null until getSetInfo finds a non-empty
     * stored string or setSetInfo is called.
     */
    private static SetInfo setInfo;

    private final static int[] headImgs = {
            R.drawable.tx1,
            R.drawable.tx2,
            R.drawable.tx3,
            R.drawable.tx4,
            R.drawable.tx5,
            R.drawable.tx6,
            R.drawable.tx7,
            R.drawable.tx8,
            R.drawable.tx9,
            R.drawable.tx10,
            R.drawable.tx11,
            R.drawable.tx12,
            R.drawable.tx13,
            R.drawable.tx14,
            R.drawable.tx15,
            R.drawable.tx16,
            R.drawable.tx17,
            R.drawable.tx18,
    };


    /**
     * @param position 头像序号
     * @return 根据序号获取头像shape
     */
    public static int getRandomHeadImg(int position) {
        // Out-of-range positions, including negative ones, return 0 instead of throwing. For
        // example, position 18 returns 0 because the valid indices are 0 to 17.
        if (position >= 0 && position < headImgs.length) {
            return headImgs[position];
        } else {
            return 0;
        }
    }

    /**
     * @return 获取随机头像位置
     */
    public static int getRandomHeadImgIndex() {
        // Math.random() is in [0,1), so the product stays below 18 and truncation gives an index
        // from 0 to 17, which getRandomHeadImg always accepts.
        return (int) (Math.random() * headImgs.length);
    }

    /**
     * @return 随机获取昵称
     */
    public static String getRandomName() {
        // The array of 24 names is rebuilt on every call.
        String[] name = new String[]{
                "触摸阳光",
                "\u70db\u5149\u91cc\u7684\u613f",
                "彼岸",
                "\u7985\u82d1",
                "\u77b3\u6de9",
                "念想",
                "执念",
                "\u5c91\u8ff7",
                "自清",
                "古城少年",
                "萌比时代",
                "鲸蓝旧巷",
                "\u6800\u5b50\u82b1",
                "青橘酸",
                "呆呆的小吃货",
                "\u6a61\u76ae\u64e6",
                "深海",
                "樱花",
                "\u67e0\u6800",
                "静待花开",
                "等太阳",
                "指尖笑°",
                "随心自在",
                "\u63fd\u6e05\u5e7d"
        };
        // The same truncation as getRandomHeadImgIndex gives an index from 0 to 23, so the lookup
        // cannot go out of bounds.
        return name[(int) (Math.random() * name.length)];
    }


    /**
     * 获取保存的SetInfo
     */
    public static SetInfo getSetInfo() {
        // Storage is read only while the cache is null. If nothing is stored, the method returns
        // null and checks storage again on the next call.
        if (setInfo == null) {
            String string = SharedPrefUtil.getString("setInfo");
            if (!TextUtils.isEmpty(string)) {
                setInfo = GsonUtils.fromJson(string, SetInfo.class);
            }
        }
        return setInfo;
    }

    /**
     * 存储SetInfo
     */
    public static void setSetInfo(SetInfo setInfo) {
        BaseConstants.setInfo = setInfo;
        // Writes through to SharedPrefUtil so that getSetInfo can restore the value after the
        // static field is lost.
        SharedPrefUtil.saveString("setInfo", GsonUtils.toJson(setInfo));
    }
}
