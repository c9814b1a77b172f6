/*
 * Click listener that drops clicks arriving sooner than a minimum delay (1000 ms unless given)
 * after the last accepted click, and passes the rest to onMultiClick.
 */
package com.dalbelia.basemodule.widget;

import android.view.View;

public abstract class OnMultiClickListener implements View.OnClickListener {
    private int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;

    public OnMultiClickListener() {
    }

    public OnMultiClickListener(int delayTime) {
        this.MIN_CLICK_DELAY_TIME = delayTime;
    }

    @Override
    public void onClick(View v) {
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            // Only accepted clicks restart the window. With 1000 ms, clicks at 5000, 5600 and 6100
            // ms let the first and third through.
            lastClickTime = curClickTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
