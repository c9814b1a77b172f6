/*
 * paySwitch starts true and has no setter in this class, while needPay is public and can be
 * written by anyone.
 */
package config;

/**
 * 服务端配置的开关（configSwitch）
 */
public class ConfigSwitch {
    private boolean paySwitch = true;
    /**
     * 需要付费时显示广告；VIP登录后置为false
     */
    public boolean needPay;

    public boolean isPaySwitch() {
        return paySwitch;
    }
}
