/*
 * About screen that shows the app's version name and launcher icon and opens the user agreement
 * and privacy policy pages in YhxyWebShowActivity. init reads both values from the PackageManager
 * for the app's own package, drawing an adaptive icon into a bitmap first. It also underlines the
 * two link texts. The back button goes through onBackPressed.
 */
package com.dalbelia.yhxy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbelia.basemodule.BaseActivity;
import com.dalbelia.basemodule.BaseConstants;

public class YhxyAboutActivity extends BaseActivity {

    public static void start(Context mContext){
        mContext.startActivity(new Intent(mContext,YhxyAboutActivity.class));
    }
    @Override
    public int getContentView() {
        return R.layout.yhxy_act_about;
    }

    @Override
    public void init() {
        TextView tvYhxy = findViewById(R.id.tvYhxy);
        TextView tvYszc = findViewById(R.id.tvYszc);
        ImageView imgLogo = findViewById(R.id.imgLogo);
        TextView tvVersion = findViewById(R.id.tvVersion);
        TextView tvTitle = findViewById(R.id.tvTitle);
        View imgBtnBack = findViewById(R.id.imgBtnBack);
        tvTitle.setText("关于我们");

        // setFlags replaces the paint's flags with the underline flag alone, which draws both link
        // texts underlined.
        tvYhxy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvYszc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


        // If the package lookup fails, the stack trace is printed and the version text and logo
        // keep their layout defaults. The click listeners below are still set.
        try {
            PackageManager pm = getPackageManager();

            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            tvVersion.setText("v " + packageInfo.versionName);

            Drawable appDrawable = pm.getApplicationIcon(pm.getApplicationInfo(getPackageName(), 0));
            // An AdaptiveIconDrawable is not a BitmapDrawable, so it is drawn onto an ARGB_8888
            // bitmap of its intrinsic size before being shown.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O&&appDrawable instanceof AdaptiveIconDrawable){
                Bitmap bitmap = Bitmap.createBitmap(appDrawable.getIntrinsicWidth(), appDrawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                // The bounds must cover the whole canvas. A drawable's default bounds are empty,
                // so without this line nothing would be drawn into the bitmap.
                appDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                appDrawable.draw(canvas);
                imgLogo.setImageBitmap(bitmap);
            }else{
                imgLogo.setImageBitmap(((BitmapDrawable) appDrawable).getBitmap());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        imgBtnBack.setOnClickListener(this::onBackClick);
        tvYhxy.setOnClickListener(this::openUserAgreement);
        tvYszc.setOnClickListener(this::openPrivacyPolicy);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * 用户协议
     */
    private void openUserAgreement(View v) {
        YhxyWebShowActivity.start(mContext, "用户协议", BaseConstants.YHXY);
    }

    /**
     * 隐私政策
     */
    private void openPrivacyPolicy(View v) {
        YhxyWebShowActivity.start(mContext, "隐私政策", BaseConstants.YSZC);
    }
}
