/*
 * Base for the app's activities: onCreate applies the R.color.white status bar with dark icons,
 * inflates the subclass's layout id or binding view, registers the activity with BaseApplication
 * and then calls init. A single loading dialog is created on demand and is closed by the next back
 * press. An optional exit confirmation either shows ExitDialog or asks for two back presses within
 * one second before BaseApplication.exitClient runs. onDestroy releases the dialog and unregisters
 * the activity.
 */
package com.dalbelia.basemodule;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.dalbelia.basemodule.request.IBase;
import com.dalbelia.basemodule.utils.ToastUtil;
import com.dalbelia.basemodule.widget.ExitDialog;
import com.dalbelia.basemodule.widget.LoadingDialog;

/*
 *
 * activity 基类
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements IBase {

    static {
        // Runs once when the class loads, before any activity exists, so vector resources are
        // usable in every subclass.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public Context mContext;

    public BaseActivity mActivity;

    public LoadingDialog loadView;//加载进度圈

    public static final int EXIT_TYPE_DIALOG = 1;//退出类型对话框

    public static final int EXIT_TYPE_DOUBLE_CLICK = 2;//退出类型双击

    private int exitType = EXIT_TYPE_DOUBLE_CLICK;

    //退出确认
    private boolean backToExit = false;

    /**
     * Starts at 0, so under double-press exit the first back press only shows the hint.
     */
    private long lastTime = 0;

    public abstract int getContentView();

    public abstract void init();

    public View getContentBindingView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setStatusBarColor(R.color.white);
        setStatusBarTextColor(true);

        // getContentView is read before super.onCreate, so an override cannot depend on state made
        // in onCreate or init.
        int contentView = getContentView();
        super.onCreate(savedInstanceState);
        BaseApplication.activityCreate(this);

        if (contentView > 0) {
            setContentView(contentView);
        } else {
            // Reached when getContentView returns 0 or less; such a subclass must override
            // getContentBindingView to supply the root view.
            setContentView(getContentBindingView());
        }

        this.mContext = this;
        this.mActivity = this;

        init();
    }

    //系统返回键 拦截处理
    @Override
    public void onBackPressed() {
        if (loadView != null && loadView.isShowing()) {
            hideLoadView();
            return;
        }
        if (backToExit) {
            if (exitType == EXIT_TYPE_DIALOG) {
                new ExitDialog(this).show();
            } else {
                long currentTime = System.currentTimeMillis();
                // Example: a press at 5000 ms stores lastTime and shows the toast; another at 5600
                // ms (600 < 1000) exits, while one at 6200 ms (1200) only restarts the window.
                if ((currentTime - lastTime) < 1 * 1000) {
                    //退出
                    BaseApplication.exitClient();
                } else {
                    lastTime = currentTime;
                    ToastUtil.showToast("双击退出应用！");
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadView();
        BaseApplication.activityDestroy(this);
    }


    //是否退出确认
    public void setBackToExit(int exitType) {
        // Once enabled, exit confirmation stays on for this activity; later calls only switch the
        // type.
        backToExit = true;
        this.exitType = exitType;
    }

    /**
     * 设置窗口全屏
     *
     * @param isFullScreen 是否全屏
     * @param isNoTitle    是否无title
     */
    public void setFullWindows(boolean isNoTitle, boolean isFullScreen) {
        // onCreate calls setContentView before init, so this must run earlier than init to take
        // effect.
        if (isNoTitle) {
            //去掉标题栏 要在setContentView前
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (isFullScreen) {
            //设置全屏 要在setContentView前
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }


    public LoadingDialog getLoadView() {
        return loadView;
    }

    public void showLoadView() {
        showLoadView("加载中...");
    }

    public void showLoadView(String msg) {
        // Created on first use; dismissLoadView drops it, so the next call builds a fresh dialog.
        if (loadView == null){
            loadView = new LoadingDialog(this);
        }
        loadView.showLoadView(msg);

    }

    public void dismissLoadView() {
        if (loadView != null) {
            loadView.dismiss();
            loadView = null;
        }
    }

    public void hideLoadView() {
        dismissLoadView();
    }

    /**
     * 设置状态栏颜色
     */
    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // color is a color resource id resolved here, not an ARGB value.
            window.setStatusBarColor(getResources().getColor(color));
        }
    }

    public void setStatusBarTextColor(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            View decor = this.getWindow().getDecorView();
            if (dark) {
                // setSystemUiVisibility replaces all flags, so either branch clears any system UI
                // flags set before.
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }

    }


    /**
     * 状态栏透明
     */
    public static void setTransparentStatusBar(Activity activity) {
        // Sets the translucent flag that setStatusBarColor clears, so whichever of the two runs
        // last decides the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明导航栏
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    @Override
    public void logout() {
    }

}
