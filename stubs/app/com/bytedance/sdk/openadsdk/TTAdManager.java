/* Stand-in for the CSJ (Pangle) ad SDK: makes the ad loaders. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
