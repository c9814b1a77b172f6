/*
 * Collects the fields of a WeChat Pay APP order and signs them. The constructor fills the fields
 * from its arguments, from WxPayHelper's app id and partner id, and from a fresh 16-character
 * random nonce. spbill_create_ip can be replaced afterwards through its setter, and this must
 * happen before sign() for the new value to be signed. Getters return empty strings in place of
 * null.
 */
package com.pay.wx.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.SortedMap;
import java.util.TreeMap;

import app.wxpay.WxPayHelper;

public class WxPayBuild {

	// 应用APPID
	private String appid;
	// 商家名称-销售商品类目
	private String body;
	// 商户号
	private String mch_id;
	// 随机字符串
	private String nonce_str;
	// 接收微信支付异步通知回调地址
	private String notify_url;
	// 商户订单号
	private String out_trade_no;
	// 用户端实际ip
	private String spbill_create_ip;
	// 支付总金额
	private int total_fee;
	// 交易类型
	private String trade_type;



	/**
	 * body joins the app name and the goods name with a hyphen: an app named "Shop" and goods
	 * "Coin" give "Shop-Coin". Each construction draws a new nonce.
	 */
	public WxPayBuild(Context context, String out_trade_no, String goodsName, int total_fee, String notify_url) {
		this.nonce_str = WxLazyUtils.getRandomString(16);
		this.trade_type = "APP";

		this.spbill_create_ip = "";
		this.appid = WxPayHelper.appId;
		this.mch_id = WxPayHelper.partnerId;
		this.body = WxLazyUtils.getAppName(context) + "-" + goodsName;
		this.out_trade_no = out_trade_no;
		this.total_fee = total_fee;
		this.notify_url = notify_url;
	}

	

	public String getAppid() {
		return appid == null?"":appid;
	}

	public String getBody() {
		return body == null?"":body ;
	}

	public String getMch_id() {
		return mch_id == null? "" : mch_id;
	}

	public String getNonce_str() {
		return nonce_str == null ? "" : nonce_str;
	}

	public String getNotify_url() {
		return notify_url == null ? "" : notify_url;
	}

	public String getOut_trade_no() {
		return out_trade_no == null ? "" :out_trade_no;
	}

	public String getSpbill_create_ip() {
		return spbill_create_ip == null ? "" :spbill_create_ip;
	}

	public int getTotal_fee() {
		return total_fee;
	}

	public String getTrade_type() {
		return trade_type == null? "" : trade_type;
	}

	public void setSpbill_create_ip(String spbill_create_ip) {
		this.spbill_create_ip = spbill_create_ip;
	}

	/**
	 * Puts each non-empty string field into a TreeMap, so keys come out in ascending order (appid,
	 * body, mch_id, nonce_str, notify_url, out_trade_no, spbill_create_ip, total_fee, trade_type)
	 * whatever order they are added in; null or empty fields are left out. The map goes to
	 * WxPayHelper.createSign, and the result is logged and returned.
	 */
	public String sign() {
		SortedMap<Object, Object> signMap = new TreeMap<Object, Object>();
		if(!TextUtils.isEmpty(appid)){
			signMap.put("appid", appid);
		}
		if(!TextUtils.isEmpty(body)){
			signMap.put("body", body);
		}
		if(!TextUtils.isEmpty(mch_id)){
			signMap.put("mch_id", mch_id);
		}
		if(!TextUtils.isEmpty(nonce_str)){
			signMap.put("nonce_str", nonce_str);
		}
		if(!TextUtils.isEmpty(notify_url)){
			signMap.put("notify_url", notify_url);
		}
		if(!TextUtils.isEmpty(out_trade_no)){
			signMap.put("out_trade_no", out_trade_no);
		}
		if(!TextUtils.isEmpty(spbill_create_ip)){
			signMap.put("spbill_create_ip", spbill_create_ip);
		}
		// total_fee is always included, even when it is 0, because an int has no empty state to
		// skip.
		signMap.put("total_fee", total_fee);
		if(!TextUtils.isEmpty(trade_type)){
			signMap.put("trade_type", trade_type);
		}
		String sign = WxPayHelper.createSign(signMap);
		WxLogUtils.showLog("sign -->"+" "+sign);
		return sign;
	}
}
