/*
 * Keeps a static list of live activities, fed by BaseActivity's create and destroy hooks, so
 * exitClient can finish them all and end the process; getApp returns the instance stored in
 * onCreate.
 */
package com.dalbelia.basemodule;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {

    private static BaseApplication myBaseApplication;

    public static List<Activity> activityList = new ArrayList<>();//activity集合

    public static void activityCreate(Activity activity) {
        activityList.add(activity);
    }

    public static void activityDestroy(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 全部退出
     */
    public static void exitClient() {
        // finish only schedules destruction, so the removals made from onDestroy come after this
        // loop and the indices stay valid.
        for (int i = 0; i < activityList.size(); i++) {
            if (activityList.get(i) != null) {
                LogUtils.d(activityList.get(i).getClass().getName() + "关闭");
                activityList.get(i).finish();
            }
        }
        Process.killProcess(Process.myPid());
    }

    public static BaseApplication getApp() {
        return myBaseApplication;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        myBaseApplication = this;
        SharedPrefUtil.init(this);
    }

}
