/*
 * Shows a notice or activity message as a server web page, with options to share it or jump to a
 * linked master screen. onCreate binds the views, reads the id and title extras, and configures
 * the WebView. It then loads the Message row from LitePal and points the WebView at a page built
 * from the message's aid and a type code. setInfo stores the message type and cid in fields, and
 * later share and skip depend on them, so those actions need initData to have run. Sharing goes
 * through the shared ShareDialog, whose listener gets Tencent results in onActivityResult.
 */
package com.lorletro.jinjin.pigeonracing.function.main.message;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
import com.lorletro.jinjin.pigeonracing.function.main.master.MasterDetailActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.ShareDialog;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;

import java.util.HashMap;

import org.litepal.crud.DataSupport;

public class WebMessageActivity extends BaseActivity {

    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.wv_msg)
    WebView mWvMsg;
    @Bind(R.id.txt_skip)
    TextView mTxtSkip;
    @Bind(R.id.img_share)
    ImageView mImgShare;
    @Bind(R.id.lyt_share)
    LinearLayout mLytShare;
    private String id;
    private Message mMessage;
    /**
     * Copied from the row in setInfo; share reads it to pick the same type code the page was
     * loaded with.
     */
    private String type;
    private String cid;
    /**
     * Title extra from the intent, passed to the share dialog; this screen never displays it.
     */
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_msg_web);
        ButterKnife.bind(this);
        initDataFromIntent();
        // initView must come before initData so that the WebView's settings and clients are in
        // place before setInfo calls loadUrl.
        initView();
        initData();
    }

    private void initData() {
        mMessage = DataSupport.find(Message.class, Long.parseLong(id));
        setInfo(mMessage);
    }

    private void setInfo(Message message) {
        type = message.getType();
        // Page type code sent to the server: message type "2" maps to 2 and every other type maps
        // to 1. For example, type "3" gives 1, and a null type also gives 1.
        int type1 = 1;
        if ("2".equals(type)) {
            mTxtTitle.setText("活动详情");
            Logger.e("活动ID----》" + message.getAid());
            type1 = 2;
        } else if ("3".equals(type)) {
            mTxtTitle.setText("公告详情");
            Logger.e("公告ID------》" + message.getAid());
            type1 = 1;
        } else {
            mTxtTitle.setText("公告详情");
        }
            mWvMsg.loadUrl("http://203.0.113.10:8082/H5Page/NoticeInfoContent.aspx?id=" + message.getAid() + "&type=" + type1);
        cid = message.getCid();
        // TextUtils.isEmpty covers both null and "". So a cid of null, "" or "0" hides the skip
        // text, and a cid such as "15" shows it.
        if (TextUtils.isEmpty(cid) || "0".equals(cid)) {
            mTxtSkip.setVisibility(View.GONE);
        } else {
            mTxtSkip.setVisibility(View.VISIBLE);
        }
        Logger.e("cid----------》" + cid);
        Logger.e("链接地址http://203.0.113.10:8082/H5Page/NoticeInfoContent.aspx?id=" + message.getAid() + "&type=" + type1);
    }


    private void initDataFromIntent() {
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
    }

    private void initView() {
        // JavaScript is on for the page, while all three file-access settings are switched off.
        mWvMsg.getSettings().setJavaScriptEnabled(true);
        mWvMsg.getSettings().setAllowFileAccess(false);
        mWvMsg.getSettings().setAllowFileAccessFromFileURLs(false);
        mWvMsg.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mWvMsg.getSettings().setUseWideViewPort(true);
        mWvMsg.getSettings().setLoadWithOverviewMode(true);
        mWvMsg.getSettings().setSupportZoom(true);
        // LOAD_NO_CACHE makes each load fetch from the network, so a reopened notice shows the
        // server's current page.
        mWvMsg.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWvMsg.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWvMsg.getSettings().setLoadWithOverviewMode(true);
        mWvMsg.setDownloadListener(new MyWebViewDownLoadListener());
        mWvMsg.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged( WebView view, int newProgress) {

            }
        });

        mWvMsg.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading( WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError( WebView view, int errorCode,  String description,  String failingUrl) {
                ToastUtils.getInstance(WebMessageActivity.this).showToast("Oh no!" + description, false);
            }
        });
    }

    @OnClick({R.id.lyt_back, R.id.txt_skip, R.id.lyt_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_skip:
                toMasterActivity();
                break;
            case R.id.lyt_share:
                share();
                break;
        }
    }

    private void share() {
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        String imgUrl = "http://203.0.113.10:8082/H5Page/NoticeInfoContent.aspx?id=" + id + "&type=1";
        String url = "";
        // Uses the same mapping as setInfo, so the shared link opens the same page variant.
        String type1 = "2".equals(type) ? "2" : "1";
        // Without a saved uid the link carries uid=0; otherwise it carries the saved uid. For
        // example, aid 42, type "2" and uid 7 give the query id=42&type=2&uid=7&isdownload=1.
        if (TextUtils.isEmpty(uid)) {
            url = "http://203.0.113.10:8082/H5Page/NoticeInfoContent.aspx?id=" + mMessage.getAid() + "&type=" + type1 + "&isdownload=1" + "&uid=" + "0";
        } else {
            url = "http://203.0.113.10:8082/H5Page/NoticeInfoContent.aspx?id=" + mMessage.getAid() + "&type=" + type1 + "&uid=" + uid + "&isdownload=1";
        }
        ShareDialog.getInstance().showShareDialog(this, "赛鸽助手资讯", title, url, "http://203.0.113.10:8082/images/logo.png");
    }

    //前往大师
    private void toMasterActivity() {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("ciId", cid);
        UIHelper.toActivity(this, MasterDetailActivity.class, paras);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the Tencent SDK only while the share dialog holds a listener;
        // otherwise they are ignored.
        if (ShareDialog.getInstance().getBaseUiListener() != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, ShareDialog.getInstance().getBaseUiListener());
        }
    }

    /**
     * Hands each download URL from the page to any app that can view it, via ACTION_VIEW.
     */
    public class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart( String url,  String userAgent,  String contentDisposition,  String mimetype, long contentLength) {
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
