/*
 * Shows a web page inside the base web-view activity, taking its title and address from the intent
 * extras that start puts there. The base class gets the layout, web view, progress bar and URL
 * through these overrides, and init runs the base setup before it sets the title and back button.
 */
package com.dalbelia.yhxy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalbelia.basemodule.BaseWebViewActivity;

public class YhxyWebShowActivity extends BaseWebViewActivity {

    @Override
    public int getContentView() {
        return R.layout.yhxy_dialog_web;
    }

    @Override
    public int getWebViewId() {
        return R.id.webView;
    }

    @Override
    public int getProgressBarId() {
        return R.id.progressBar;
    }

    @Override
    public String getUrl() {
        // Reads the "url" extra written by start; with no extra this returns null.
        return getIntent().getStringExtra("url");
    }

    @Override
    public void init() {
        super.init();
        TextView titleView = findViewById(R.id.tvTitle);
        View backView = findViewById(R.id.imgBtnBack);
        backView.setOnClickListener(this::onBackClick);
        titleView.setText(getIntent().getStringExtra("title"));
    }

    private void onBackClick(View view) {
        this.onBackPressed();
    }

    /**
     * The "title" and "url" keys must match the ones read by init and getUrl.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, YhxyWebShowActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
