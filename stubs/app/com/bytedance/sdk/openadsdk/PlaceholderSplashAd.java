/*
 * Stand-in for the CSJ (Pangle) ad SDK: the splash ad it loads, a plain placeholder view with a
 * skip button. Once the view is on screen it reports onAdShow and counts down
 * COUNTDOWN_SECONDS seconds, then reports onAdTimeOver; tapping skip first reports onAdSkip instead.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Tapping the placeholder is never reported: onAdClicked, which the CSJ SDK calls when its ad is
 * tapped, is never called here.
 */
class PlaceholderSplashAd implements TTSplashAd {
    static final int COUNTDOWN_SECONDS = 3;

    private final FrameLayout view;
    private final TextView skip;
    private AdInteractionListener listener;
    private int remaining = COUNTDOWN_SECONDS;
    private boolean shown;
    private boolean ended;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining > 0) {
                skip.setText("跳过 " + remaining);
                view.postDelayed(this, 1000);
            } else {
                end();
                if (listener != null) {
                    listener.onAdTimeOver();
                }
            }
        }
    };

    PlaceholderSplashAd(Context context) {
        view = new FrameLayout(context);
        view.setBackgroundColor(Color.parseColor("#3F6FB5"));
        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        view.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        skip = new TextView(context);
        skip.setText("跳过 " + remaining);
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.parseColor("#66000000"));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        skip.setPadding(pad * 2, pad, pad * 2, pad);
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.setMargins(pad * 2, pad * 4, pad * 2, 0);
        view.addView(skip, skipParams);
        skip.setOnClickListener(v -> {
            if (!ended) {
                end();
                if (listener != null) {
                    listener.onAdSkip();
                }
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Posted, so a listener set right after the view is added still hears onAdShow.
                view.post(PlaceholderSplashAd.this::start);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                view.removeCallbacks(tick);
            }
        });
    }

    private void start() {
        if (ended) {
            return;
        }
        if (!shown) {
            shown = true;
            if (listener != null) {
                // The type is always 0 here, whereas the CSJ SDK passes the ad's interaction type.
                listener.onAdShow(view, 0);
            }
        }
        view.removeCallbacks(tick);
        view.postDelayed(tick, 1000);
    }

    private void end() {
        ended = true;
        view.removeCallbacks(tick);
    }

    @Override
    public View getSplashView() {
        return view;
    }

    @Override
    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
