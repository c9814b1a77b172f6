/*
 * Plain public fields that hold an order response. The class has no methods, so callers read the
 * fields directly.
 */
package com.pay.wx.utils;

/**
 * 服务端统一下单结果
 */
public class WxOrderResult {
    public String appid;
    public String mch_id;
    public String prepay_id;
    public String nonce_str;
    // 服务端对调起支付参数的签名及其时间戳
    public String timestamp;
    public String sign;
}
