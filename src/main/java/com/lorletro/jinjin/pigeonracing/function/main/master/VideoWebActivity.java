/*
 * Shows a web page whose address arrives in the starting Intent, inside a WebView that keeps link
 * navigation in place and hands downloads to other apps. onCreate sets the layout, binds the
 * views, reads the url extra, then configures and loads the WebView. That order matters because
 * initView dereferences the bound mWvMsg and loads the url field. Tapping the back row finishes
 * the activity, and pausing reloads the page.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;

public class VideoWebActivity extends BaseActivity {
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_share)
    TextView mTxtShare;
    @Bind(R.id.img_share)
    ImageView mImgShare;
    @Bind(R.id.lyt_share)
    LinearLayout mLytShare;
    @Bind(R.id.wv_msg)
    WebView mWvMsg;
    @Bind(R.id.txt_skip)
    TextView mTxtSkip;

    /**
     * Address to load, or null when the Intent has no extra named url; set once in
     * initDataFromIntent before initView reads it.
     */
    private String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_video_web);
        // Resolves every @Bind id and throws if one is absent, so it must follow setRootView and
        // precede initView.
        ButterKnife.bind(this);

        initDataFromIntent();
        initView();
    }

    private void initDataFromIntent() {
        url = getIntent().getStringExtra("url");
    }

    private void initView() {
        //配置浏览器选项
        mWvMsg.getSettings().setJavaScriptEnabled(true);
        mWvMsg.getSettings().setAllowFileAccess(false);
        mWvMsg.getSettings().setUseWideViewPort(true);
        mWvMsg.getSettings().setLoadWithOverviewMode(true);
        mWvMsg.getSettings().setSupportZoom(true);
        mWvMsg.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWvMsg.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWvMsg.getSettings().setLoadWithOverviewMode(true);
        // Downloads the page triggers go to MyWebViewDownLoadListener instead of being fetched by
        // the WebView.
        mWvMsg.setDownloadListener(new MyWebViewDownLoadListener());

        //添加事件处理器
        mWvMsg.setWebChromeClient(new WebChromeClient() {
            // 浏览器当前的进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        mWvMsg.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 在当前 WebView 中打开链接
                view.loadUrl(url);
                // Returning true tells the WebView the host handled the navigation, so only the
                // loadUrl call above takes effect.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only reports the error description; no retry or navigation follows.
                ToastUtils.getInstance(VideoWebActivity.this).showToast("Oh no!" + description, false);
            }
        });

        mWvMsg.loadUrl(url);
    }

    @OnClick(R.id.lyt_back)
    public void onClick() {
        // The view binder wires this to the lyt_back row; closing the activity is the only back
        // handling here.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 刷新页面以停止视频播放
        mWvMsg.reload();
    }


    /**
     * Opens each download URL with an ACTION_VIEW Intent so the system picks a handling app, and
     * startActivity throws ActivityNotFoundException if none can handle the URI. userAgent,
     * contentDisposition, mimetype and contentLength are ignored.
     */
    public class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url,
                                    String userAgent,
                                    String contentDisposition,
                                    String mimetype,
                                    long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }
}
