/*
 * Shows the web page for one collection activity, identified by the gpaid extra, in a WebView.
 * When the location text is tapped, it passes the same gpaid and date range on to
 * PigeonLocationActivity. onCreate reads the three intent extras before initView, because initView
 * builds the page address from gpaid. The WebView keeps navigation inside itself, reports load
 * errors in a toast, and hands downloads to whichever app handles an ACTION_VIEW intent for the
 * link.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;

import java.util.HashMap;

public class ActivityDetailActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.rlt_title)
    RelativeLayout mRltTitle;
    @Bind(R.id.wv_content)
    WebView mWvContent;
    @Bind(R.id.txt_location)
    TextView mTxtLocation;

    /**
     * gpaid, dateStart and dateEnd are copied from the intent; the dates are never read here and
     * are only forwarded to PigeonLocationActivity.
     */
    private String gpaid;
    private String dateStart;
    private String dateEnd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_detail_activity1);
        ButterKnife.bind(this);

        initDataFromIntent();
        initView();
    }

    private void initView() {
        // JavaScript runs in the page, while file access and file-URL access to other origins are
        // switched off.
        mWvContent.getSettings().setJavaScriptEnabled(true);
        mWvContent.getSettings().setAllowFileAccess(false);
        mWvContent.getSettings().setAllowFileAccessFromFileURLs(false);
        mWvContent.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // A wide viewport with overview mode makes the page open zoomed out to fit its width, and
        // zoom stays available.
        mWvContent.getSettings().setUseWideViewPort(true);
        mWvContent.getSettings().setLoadWithOverviewMode(true);
        mWvContent.getSettings().setSupportZoom(true);
        // LOAD_NO_CACHE makes each load fetch from the network instead of reusing a stored copy.
        mWvContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWvContent.getSettings().setLoadWithOverviewMode(true);
        mWvContent.setDownloadListener(new MyWebViewDownLoadListener());
        mWvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

        });
        mWvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this same view and returning true keeps every navigation
                // inside the WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The description supplied by the WebView is appended to the toast text unchanged.
                ToastUtils.getInstance(ActivityDetailActivity.this).showToast("Oh no!" + description, false);
            }
        });
        Logger.e("URL--->http://203.0.113.10:8082/H5Page/NoticeInfoContent.aspx?id=" + gpaid);
        // The page id is gpaid from the intent, concatenated into the query together with a fixed
        // type=2.
        mWvContent.loadUrl("http://203.0.113.10:8082/H5Page/NoticeInfoContent.aspx?id=" + gpaid + "&type=2");
    }

    private void initDataFromIntent() {
        gpaid = getIntent().getStringExtra("gpaid");
        dateStart = getIntent().getStringExtra("dateStart");
        dateEnd = getIntent().getStringExtra("dateEnd");
    }

    @OnClick({R.id.lyt_back, R.id.txt_location})
    public void onClick(View view) {
        // One handler serves both ids registered in @OnClick and tells them apart by the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_location:
                toPigeonLocationActivity();
                break;
        }
    }

    private void toPigeonLocationActivity() {
        HashMap<String, String> paras = new HashMap<>();
        // The same three keys that ActivitiesActivity sends are passed on, with their values
        // unchanged.
        paras.put("gpaid", gpaid);
        paras.put("dateStart", dateStart);
        paras.put("dateEnd", dateEnd);
        UIHelper.toActivity(this, PigeonLocationActivity.class, paras);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes this activity to cancelCall after the super call.
        OkHttpUtil.getInstance().cancelCall(this);
    }

    /**
     * An inner, non-static class, so it can call the enclosing activity's startActivity.
     */
    public class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition,
                                    String mimetype, long contentLength) {
            // Only the URL is used: it goes to the system as an ACTION_VIEW intent, and the user
            // agent, disposition, mime type and length are ignored.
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
