/*
 * Lets the user turn personalised ads on or off, stores the choice under "switchStyle" in the
 * private "adSet" preferences and passes it to the ad SDK. onCreate restores the saved state,
 * which defaults to on, into the switch icon and label. Each accepted click flips switchOn, saves
 * it, refreshes the icon and label and calls updatePersonalAdsConfig, which sends the JSON from
 * buildAdsJson to the SDK. The status bar is also set to white with the light-status-bar flag.
 */
package com.dalbelia.ad.csj;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dalbelia.ad.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 穿山甲广告设置活动类。
 */

public class CsjStyleSetActivity extends Activity {
    /**
     * Mirrors the saved "switchStyle" value; the click listener reads and flips it.
     */
    public boolean switchOn;// 记录开关的当前状态

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_settings);
        setStatusBarColor(Color.WHITE);
        setLightStatusBar(true);
        // The back arrow behaves like the system back key.
        findViewById(R.id.iv_back_btn).setOnClickListener(this::onBackClicked);
        // 找到开关按钮
        ImageView switchButton = findViewById(R.id.switch_button);
        TextView switchState = findViewById(R.id.tv_ad_switch_state);
        // The stored flag defaults to true, so the switch shows as on until the user turns it off.
        final SharedPreferences sharedPreferences = getSharedPreferences("adSet", MODE_PRIVATE);
        switchOn = sharedPreferences.getBoolean("switchStyle", true);
        switchButton.setImageResource(switchOn ? R.drawable.kai : R.drawable.guan);
        switchState.setText(switchOn ? "已开启" : "已关闭");
        // 设置OnClickListener
        switchButton.setOnClickListener(new View.OnClickListener() {

            // Starts at 0, so the first click is always accepted.
            public long lastClickTime = 0L;

            @Override
            public void onClick(View view) {
                long currentTime = System.currentTimeMillis();
                // 1秒内的重复点击忽略
                if (currentTime - lastClickTime  > 1000) {
                    lastClickTime = currentTime;
                    switchOn = !switchOn;
                    // apply() writes in the background, so the UI update below does not wait for
                    // storage.
                    sharedPreferences.edit().putBoolean("switchStyle", switchOn).apply();
                    switchState.setText(switchOn ? "已开启" : "已关闭");
                    // 更新图标资源
                    switchButton.setImageResource(switchOn ? R.drawable.kai : R.drawable.guan);
                    updatePersonalAdsConfig(switchOn);

                }
            }
        });

    }

    /**
     * Builds an SDK config holding only the personalised-ads data and applies it through
     * TTAdSdk.updateAdConfig.
     */
    public final void updatePersonalAdsConfig(boolean enable) {
        TTAdConfig config = new TTAdConfig.Builder()
                //json字串格式：[{"name":"personal_ads_type", "value":1}]，开启时value取1，关闭时取0
                .data(buildAdsJson(enable))
                .build();
        //开始配置
        TTAdSdk.updateAdConfig(config);
    }
    /**
     * For enable true this returns [{"name":"personal_ads_type","value":1}]; false gives value 0.
     * If building the JSON throws, it returns an empty string.
     */
    public final String buildAdsJson(boolean enable) {
        int value = enable ? 1 : 0;
        try {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", "personal_ads_type");
            jsonObject.put("value", value);
            jsonArray.put(jsonObject);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }




    /**
     * Clears the translucent flag and lets the window draw the bar background; below Lollipop
     * nothing changes.
     */
    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * true sets the light-status-bar flag, which gives dark icons on the white bar; false replaces
     * it with the layout-stable flag.
     */
    public void setLightStatusBar(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            View decor = this.getWindow().getDecorView();
            if (dark) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        }
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }
}
