package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the CSJ (Pangle) ad SDK: makes the ad loaders. */
public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
