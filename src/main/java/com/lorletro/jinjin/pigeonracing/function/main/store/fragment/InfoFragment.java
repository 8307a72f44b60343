/*
 * Shows HTML content in a WebView and reports its rendered height over PigeonBus. Views are bound
 * in onCreateView, and onActivityCreated then configures the WebView. Content arrives later as
 * event id 19, whose escaped message is rebuilt into a page and loaded. When a page finishes
 * loading, and again whenever event id 16 arrives, the fragment posts event id 15 carrying the
 * scaled content height as a string. Clicked links load inside the WebView, and downloads are
 * handed to an external ACTION_VIEW activity.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;

public class InfoFragment extends BaseFragment {
	public static final String TAG = "InfoFragment";
	@Bind(R.id.lst_info)
	ListView mLstInfo;
	@Bind(R.id.wv_info)
	WebView mWvInfo;
	private Handler mHandler=new Handler();
	private String info;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pigeon_info, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView uses the bound mWvInfo, so it must run after onCreateView's ButterKnife.bind
		// has filled the fields.
		initView();
		initData();
	}

	private void initView() {
		mWvInfo.getSettings().setJavaScriptEnabled(true);
		mWvInfo.getSettings().setAllowFileAccess(false);
		mWvInfo.getSettings().setUseWideViewPort(true);
		mWvInfo.getSettings().setLoadWithOverviewMode(true);
		mWvInfo.getSettings().setSupportZoom(false);
		mWvInfo.getSettings().setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		mWvInfo.setVerticalScrollBarEnabled(false);
		mWvInfo.setVerticalScrollbarOverlay(false);
		mWvInfo.setHorizontalScrollBarEnabled(false);
		mWvInfo.setHorizontalScrollbarOverlay(false);
		mWvInfo.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWvInfo.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		mWvInfo.getSettings().setLoadWithOverviewMode(true);
		// Download requests go to the listener below, which forwards the URL to another app
		// instead of fetching it here.
		mWvInfo.setDownloadListener(new MyWebViewDownLoadListener());
		mWvInfo.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView webView, int i) {
			}
		});
		mWvInfo.setWebViewClient(new WebViewClient() {
			// Keep link navigation inside this WebView
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// The posted height is getContentHeight multiplied by getScale, then truncated to
				// an int. For example, scale 2.0 and content height 800 give the string "1600".
				super.onPageFinished(view, url);
				Logger.e(TAG, "内容高度：" + mWvInfo.getContentHeight());
				Logger.e("内容高度1：" + mWvInfo.getContentHeight());
				Logger.e("内容高度1缩放比：" + mWvInfo.getScale());
				Logger.e(TAG, "getScaleX：" + mWvInfo.getScaleX());
				Logger.e(TAG, "getScaleY：" + mWvInfo.getScaleY());
				Logger.e(TAG, "getScale：" + mWvInfo.getScale());
				// Report the rendered content height
				PigeonBus.getPigeonBus().post(new CommonEvent(15,
						(int) (mWvInfo.getScale() * mWvInfo.getContentHeight()) + ""));
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// The failure is only shown as a toast with the WebView's description, and no
				// height event is posted for it.
				ToastUtils.getInstance(getActivity()).showToast("Oh no!" + description, false);
			}
		});
	}

	private void initData() {
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After this call mLstInfo and mWvInfo are null until the next onCreateView binds them
		// again.
		ButterKnife.unbind(this);
	}

	@Override
	public void onEventMainThread(Object obj) {
		// Every delivered object is cast to CommonEvent, so an event of another type throws
		// ClassCastException here.
		CommonEvent event = (CommonEvent) obj;
		// Id 16 asks for the height again, and it is computed the same way as in onPageFinished.
		if (event.getId() == 16) {
			PigeonBus.getPigeonBus().post(new CommonEvent(15,
					(int) (mWvInfo.getScale() * mWvInfo.getContentHeight()) + ""));
		} else if (event.getId() == 19) {
			// The message is wrapped in a minimal html document before it is unescaped.
			info = "<html><body>" + event.getMsg() + "</body></html>";
			// Turn the entity-escaped markup back into HTML
			info = info.replaceAll("&", "");
			// Once the ampersands are gone, these replacements restore quotes and angle brackets.
			// For example, "&lt;p&gt;Hi&lt;/p&gt;" becomes "lt;pgt;Hilt;/pgt;" and then
			// "<p>Hi</p>".
			info = info.replaceAll("quot;", "\"");
			info = info.replaceAll("lt;", "<");
			info = info.replaceAll("gt;", ">");
			Logger.e("html：" + info);
			// With a null base URL the string itself is loaded as the page, and its onPageFinished
			// then posts the new height.
			mWvInfo.loadDataWithBaseURL(null, info, "text/html", "utf-8", null);
		}
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Opens the download URL with whatever installed app handles ACTION_VIEW for it. If no such
	 * app exists, the exception is caught and only logged.
	 */
	public class MyWebViewDownLoadListener implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Logger.e("No activity for " + url);
			}
		}
	}
}
