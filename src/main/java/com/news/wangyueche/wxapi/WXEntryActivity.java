package com.news.wangyueche.wxapi;

import com.pay.wx.utils.WxPayResultActivity;

/**
 * 微信登录回调入口
 */
public class WXEntryActivity extends WxPayResultActivity {
}
