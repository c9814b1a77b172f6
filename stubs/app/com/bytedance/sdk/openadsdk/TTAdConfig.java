/* Stand-in for the CSJ (Pangle) ad SDK: the SDK settings (app id, JSON data such as personal_ads_type). */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    final String appId;
    String data;

    private TTAdConfig(Builder builder) {
        appId = builder.appId;
        data = builder.data;
    }

    public static class Builder {
        private String appId;
        private String data;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder data(String data) {
            this.data = data;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
