package com.news.wangyueche.wxapi;

import com.pay.wx.utils.WxPayResultActivity;

/**
 * 微信支付回调入口
 */
public class WXPayEntryActivity extends WxPayResultActivity {
}
