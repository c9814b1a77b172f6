/*
 * Gson-mapped result of creating a WeChat payment, pairing the order id with the order data used
 * to start payment.
 */
package com.news.wangyueche.bean;

import com.pay.wx.utils.WxOrderResult;

import com.google.gson.annotations.SerializedName;

public class WxPayBean {
    @SerializedName("orderId")
    private String orderId;

    /**
     * Read from the nested "orderResult" object; stays null when the key is absent.
     */
    @SerializedName("orderResult")
    private WxOrderResult orderResult;
    
    public String getOrderId() {
        return orderId;
    }

    public WxOrderResult getOrderResult() {
        return orderResult;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderResult(WxOrderResult orderResult) {
        this.orderResult = orderResult;
    }
}
