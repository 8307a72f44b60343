/*
 * Shows a single notice as a web page. onCreate sets the layout, binds views and reads the notice
 * id and title from the intent. It then configures a WebView and loads the notice page for that id
 * into it. Links clicked inside the page open in the same WebView, downloads go to another app,
 * and the back key walks the page history before closing the screen.
 */
package com.lorletro.jinjin.pigeonracing.function.main.news;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;

/**
 * desc：新版公告页面
 */

public class NoticeActivity1 extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.wv_notice)
    WebView mWvNotice;
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.txt_join)
    TextView mTxtJoin;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.img_share)
    ImageView mImg;
    @Bind(R.id.lyt_share)
    LinearLayout mLytShare;

    /**
     * Both come from intent extras and stay null if the launching screen did not supply them.
     */
    private String noticeId;// 公告id
    private String title;// 公告标题

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind. Binding must come before
        // initDataFromIntent because setTitle writes to mTxtTitle. The URL built in initView needs
        // noticeId, so these three steps can't be reordered.
        setRootView(R.layout.activity_notice);
        ButterKnife.bind(this);


        initDataFromIntent();
        initView();

    }

    /**
     * 初始化页面
     */
    private void initView() {
        // 分享按钮隐藏
        mLytShare.setVisibility(View.GONE);

        mWvNotice.getSettings().setJavaScriptEnabled(true);
        mWvNotice.getSettings().setAllowFileAccess(false);// 不允许访问文件数据
        mWvNotice.getSettings().setUseWideViewPort(true);
        mWvNotice.getSettings().setLoadWithOverviewMode(true);
        mWvNotice.getSettings().setSupportZoom(true);
        // Caching is off, so each visit fetches the notice page fresh from the server.
        mWvNotice.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWvNotice.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWvNotice.getSettings().setLoadWithOverviewMode(true);
        mWvNotice.setDownloadListener(new MyWebViewDownLoadListener());

        mWvNotice.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        mWvNotice.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                ToastUtils.getInstance(NoticeActivity1.this).showToast("Oh no!" + description, false);
            }
        });

        // String concatenation writes a missing noticeId as the text null, giving for example
        // id=null&type=1.
        Logger.e("URL--->http://203.0.113.10:8082/H5Page/NoticeInfoContent.aspx?id=" + noticeId + "&type=1");
        mWvNotice.loadUrl("http://203.0.113.10:8082/H5Page/NoticeInfoContent.aspx?id=" + noticeId + "&type=1");


    }

    /**
     * 从上一页面取数据
     */
    private void initDataFromIntent() {
        noticeId = getIntent().getStringExtra("noticeId");
        title = getIntent().getStringExtra("title");
        setTitle();
    }

    /**
     * 设置标题
     */
    private void setTitle() {
        mTxtTitle.setText(title);
    }

    @OnClick({R.id.lyt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages opened within the WebView first. Only on the first page does it
        // close the activity.
        if (mWvNotice.canGoBack()) {
            mWvNotice.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Turns a download link into an ACTION_VIEW intent so another installed app handles the file.
     * If no app can, the URL is only logged and nothing else happens.
     */
    public class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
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
