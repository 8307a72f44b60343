/*
 * Shows one notice page in a WebView, chosen by the noticeId passed in the Intent, under a header
 * for going back, sharing and joining. onCreate reads the Intent extras before anything else,
 * since setTitle uses type and the page address uses noticeId, then sets up and loads the WebView.
 * Header clicks reach onClick through the binder and branch by view id: share builds a link that
 * carries the stored user id, and join opens the login screen or the info form depending on that
 * id. The back key steps through WebView history before it closes the activity.
 */
package com.lorletro.jinjin.pigeonracing.function.main.news;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.tencent.tauth.Tencent;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.login.LoginActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.CommitInfoActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.ShareDialog;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;

public class NoticeActivity extends BaseActivity {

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
     * Notice id from the Intent, used in both the loaded page address and the shared link.
     */
    private String noticeId;
    private String type;
    /**
     * Used only as the share text; the header title comes from type instead.
     */
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setRootView must come before bind so the views exist when ButterKnife looks them up.
        setRootView(R.layout.activity_notice);
        ButterKnife.bind(this);
        initDataFromIntent();
        initView();
    }

    private void initView() {
        //1.WebView设置
        mWvNotice.getSettings().setJavaScriptEnabled(true);
        mWvNotice.getSettings().setAllowFileAccess(false);
        mWvNotice.getSettings().setUseWideViewPort(true);  //打开页面时， 自适应屏幕：
        mWvNotice.getSettings().setLoadWithOverviewMode(true);  //缩小内容以适应屏幕
        mWvNotice.getSettings().setSupportZoom(true);
        // The notice is fetched from the network rather than from the WebView cache.
        mWvNotice.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存

        mWvNotice.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWvNotice.getSettings().setLoadWithOverviewMode(true);
        //侦听下载动作，实现下载功能重载 DownLoadListener()下载监听器接口,
        mWvNotice.setDownloadListener(new MyWebViewDownLoadListener());
        mWvNotice.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });
//允许https页面加载http内容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // setMixedContentMode exists only from API 21, so older devices keep their default
                // behaviour.
                mWvNotice.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
//2.添加WebViewClient
        mWvNotice.setWebViewClient(new WebViewClient(){
            //重写该方法，令新页面能在自己的WebView里继续显示
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each link in this same WebView; returning true tells the WebView the app
                // has handled the URL, so no other app opens it.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                ToastUtils.getInstance(NoticeActivity.this).showToast("Oh no!" + description, false);
            }
        });
//3.加载资讯页面
        Logger.e("URL--->" + "http://203.0.113.10:8082/H5Page/NoticeInfoContent.aspx?id=" + noticeId + "&type=1");

        // The page id comes from noticeId; type is fixed to 1 in the address, whatever the
        // Intent's type was.
        mWvNotice.loadUrl("http://203.0.113.10:8082/H5Page/NoticeInfoContent.aspx?id=" + noticeId + "&type=1");
    }

    private void initDataFromIntent() {
        noticeId = getIntent().getStringExtra("noticeId");
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        setTitle();
    }

    private void setTitle() {
        // Type "1", as sent by NewsFragment, shows the news title with share; "2" hides share;
        // null or any other value keeps the layout's own title and share visibility.
        if (type != null) {
            if ("1".equals(type)) {
                mTxtTitle.setText("资讯详情");
                mLytShare.setVisibility(View.VISIBLE);
            } else if ("2".equals(type)) {
                mTxtTitle.setText("主办方简介");
                mLytShare.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.lyt_back, R.id.lyt_share, R.id.txt_join})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_share:
                share();
                break;
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_join:
                loginOrInfo();
                break;
        }
    }

    private void share() {
        // User id read through SPUtil under "uidnew2"; when it is null or empty, the link carries
        // uid=0 instead.
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        String s = "http://203.0.113.10:8082/H5Page/NoticeInfoContent.aspx?id=" + noticeId + "&type=1";
        String url = "";
        if (TextUtils.isEmpty(uid)) {
            url = "http://203.0.113.10:8082/H5Page/NoticeInfoContent.aspx?id=" + noticeId + "&type=1&isdownload=1&uid=0";
        } else {
            url = "http://203.0.113.10:8082/H5Page/NoticeInfoContent.aspx?id=" + noticeId + "&type=1&uid=" + uid + "&isdownload=1";
        }
        // The dialog gets a fixed heading, the notice title as text, the link, and a logo image
        // address.
        ShareDialog.getInstance().showShareDialog(this, "赛鸽助手资讯", title, url, "http://203.0.113.10:8082/images/logo.png");
    }

    private void loginOrInfo() {
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        // Only null counts as logged out here, while share also treats an empty id that way.
        if (uid == null) {
            ToastUtils.getInstance(this).showToast("请先登录", false);
            UIHelper.toActivity(this, LoginActivity.class);
        } else {
            UIHelper.toActivity(this, CommitInfoActivity.class);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through pages opened inside the WebView before leaving the activity.
        if (mWvNotice.canGoBack()) {
            mWvNotice.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result of a share started from ShareDialog to the Tencent SDK with the
        // dialog's listener; if no listener is set, the result is dropped.
        if (ShareDialog.getInstance().getBaseUiListener() != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, ShareDialog.getInstance().getBaseUiListener());
        }
    }

    /**
     * 自定义下载的类
     */
    public class MyWebViewDownLoadListener implements DownloadListener {
        public MyWebViewDownLoadListener() {
            super();
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Hands the download address to any app that can view it; if none exists, the error is
            // logged and nothing else happens.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger.e("No activity for " + url);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reloads the page each time the activity is paused, so it is fetched again and starts
        // from the beginning when the user returns.
        mWvNotice.reload();
    }
}
