/*
 * Activity base that shows a page in a WebView; subclasses supply the URL and the ids of the
 * WebView and progress bar. init configures the settings and installs a client that keeps http(s)
 * navigation inside the view and closes the activity on one fixed exit URL. It also installs a
 * chrome client that drives the progress bar, then loads the URL. Back presses walk the WebView
 * history first, and JavaScript is switched off in onStop and back on in onResume.
 */
package com.dalbelia.basemodule;

import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dalbelia.basemodule.utils.LogUtils;

/**
 * @Description 直接加载网页页面
 */

public abstract class BaseWebViewActivity extends BaseActivity {

	private WebView webView;
	private WebSettings webSettings;
	private ProgressBar progressBar;

	@Override
	public void init() {
		webView = findViewById(getWebViewId());
		progressBar = findViewById(getProgressBarId());
		webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);/*设置此属性后网页自适应*/
		webSettings.setLoadWithOverviewMode(true);/*将图片调整到适合webView的大小*/
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
		webSettings.setSupportZoom(true);/*支持缩放*/
		webSettings.setBuiltInZoomControls(true);/*设置内置的缩放控件,若为false,则该webView不可缩放*/
		webSettings.setDisplayZoomControls(false);/*隐藏原生的缩放控件*/
		// Every load goes to the network and ignores cached copies.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setAllowFileAccess(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){/*5.0*/
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}
		/*拦截页面跳转，直接在当前 Webview 显示网页*/
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler,
										   SslError error) {//证书校验失败时取消加载
				// Cancelling on any certificate error stops the load instead of proceeding.
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				LogUtils.showLog("加载页面：" + url);
				// The page navigates to this URL to close the activity; it is never loaded.
				if ("http://localhost/exit".equals(url)) {
					finish();
				} else if (url.startsWith("http:") || url.startsWith("https:")) {
					view.loadUrl(url);
				}
				// Returning true for every URL means other schemes, such as tel: links, are
				// neither loaded nor handed to another app.
				return true;
			}
		});
		/*加载进度回调*/
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				/*设置进度条*/
				if (newProgress == 100) {
					progressBar.setVisibility(View.GONE);
				} else {
					progressBar.setVisibility(View.VISIBLE);
					progressBar.setProgress(newProgress);
				}
			}
		});
		String url = getUrl();
		if (!url.toLowerCase().startsWith("http") && !url.contains("file:")){
			webView.loadUrl("http://"+url);
		}else {
			webView.loadUrl(url);
		}
	}

	/**
	 * @return 需要加载的网址
	 */
	public abstract String getUrl();

	public abstract int getWebViewId();

	public abstract int getProgressBarId();

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		// webSettings stays null until init has run, so this guard skips the call before then.
		if (webSettings!=null)
			webSettings.setJavaScriptEnabled(true);
	}

	@Override
	public void onStop() {
		super.onStop();
		webSettings.setJavaScriptEnabled(false);
	}

}
