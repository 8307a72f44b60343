/*
 * Shows a share sheet and sends a link with a title, summary and optional picture to QQ, to a
 * WeChat chat or to the WeChat timeline. One shared instance holds the caller's context and the
 * text fields between showShareDialog and onClick. onClick dismisses the sheet and calls the
 * chosen share method. Each of the three share methods sends its request and then clears those
 * fields with resetValues. QQ results come back through a BaseUiListener, which shows toasts using
 * the stored context. WeChat requests go through the app-wide PigeonApp.WeixinAPI, and when a
 * picture URL is given it is fetched on a background thread before sending.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.app.PigeonApp;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MineLocalManager;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.BitmapToBytesUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Description : 分享对话框
 */

public class ShareDialog implements View.OnClickListener {
    /**
     * QQ APPID
     */
    public static final String QQID = "YOUR_QQ_APP_ID";
    /**
     * Eager singleton. Every caller shares this one object, so the fields below hold only the
     * values from the most recent showShareDialog call, and each new call overwrites them.
     */
    private static ShareDialog ourInstance = new ShareDialog();


    public static ShareDialog getInstance() {
        return ourInstance;
    }

    private ShareDialog() {
    }

    /**
     * Holds the sheet shown by the most recent showShareDialog call; onClick dismisses it before
     * any share starts.
     */
    private AlertDialog mAlertDialog;
    /**
     * Kept across shares and never cleared by resetValues; the share methods and the QQ listener's
     * toasts all read it.
     */
    private Context mContext;
    private String title;
    private String content;
    private String url;
    private String picPath;

    /**
     * Stores the text and link but leaves picPath unchanged. After any finished share picPath is
     * null, so the QQ share falls back to the fixed logo URL and the WeChat shares fall back to
     * the bundled icon. All five buttons of item_share_dialog are routed to this object's onClick.
     */
    public void showShareDialog(Context context, String title, String content, String url) {
        mContext = context;
        this.title = title;
        this.content = content;
        this.url = url;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_dialog, null);
        builder.setView(view);
        ImageView cancel = ((ImageView) view.findViewById(R.id.pay_conform_close));
        TextView qq = ((TextView) view.findViewById(R.id.share_qq));
        TextView qqz = ((TextView) view.findViewById(R.id.share_qq_zone));
        TextView wx = ((TextView) view.findViewById(R.id.share_weixin));
        TextView wxf = ((TextView) view.findViewById(R.id.share_time_line));
        cancel.setOnClickListener(this);
        qq.setOnClickListener(this);
        qqz.setOnClickListener(this);
        wx.setOnClickListener(this);
        wxf.setOnClickListener(this);
        mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    /**
     * Also stores picPath, an image URL. QQ gets it as imageUrl, and the WeChat shares download it
     * to build a thumbnail; an empty value takes the same fallbacks as the four-argument form.
     */
    public void showShareDialog(Context context, String title, String content, String url, String picPath) {
        Logger.e("picPath=------------------>" + picPath);
        mContext = context;
        this.title = title;
        this.content = content;
        this.url = url;
        this.picPath = picPath;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_dialog, null);
        builder.setView(view);
        ImageView cancel = ((ImageView) view.findViewById(R.id.pay_conform_close));
        TextView qq = ((TextView) view.findViewById(R.id.share_qq));
        TextView qqz = ((TextView) view.findViewById(R.id.share_qq_zone));
        TextView wx = ((TextView) view.findViewById(R.id.share_weixin));
        TextView wxf = ((TextView) view.findViewById(R.id.share_time_line));
        cancel.setOnClickListener(this);
        qq.setOnClickListener(this);
        qqz.setOnClickListener(this);
        wx.setOnClickListener(this);
        wxf.setOnClickListener(this);
        mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Each share button dismisses the sheet before calling its share method, so the sheet is
        // closed whatever the share call then does.
        switch (v.getId()) {
            case R.id.pay_conform_close:
                if (mAlertDialog != null) {
                    mAlertDialog.dismiss();
                }
                break;
            case R.id.share_weixin:
                //分享到微信
                if (mAlertDialog != null) {
                    mAlertDialog.dismiss();
                }
                shareToWeiXin();
                break;
            case R.id.share_time_line:
                //分享到朋友圈
                if (mAlertDialog != null) {
                    mAlertDialog.dismiss();
                }
                shareToTimeLine();
                break;
            case R.id.share_qq:
                //分享到QQ
                if (mAlertDialog != null) {
                    mAlertDialog.dismiss();
                }
                shareToQQ();
                break;
            case R.id.share_qq_zone:
                //分享到QQ空间
                if (mAlertDialog != null) {
                    mAlertDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Set by shareToQQ, so getBaseUiListener returns null until the first QQ share has run.
     */
    private BaseUiListener mBaseUiListener;
    private Tencent mTencent;

    /**
     * 分享到QQ
     */
    private void shareToQQ() {
        mBaseUiListener = new BaseUiListener();
        // A new Tencent instance and a new listener are created on every QQ share, using the
        // application context.
        mTencent = Tencent.createInstance(QQID, mContext.getApplicationContext());
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", url);
        // Both branches set imageUrl. With no picPath, a fixed server logo URL is used so the QQ
        // card still carries a picture.
        if (!TextUtils.isEmpty(picPath)) {
            params.putString("imageUrl", picPath);
        } else {
            params.putString("imageUrl", "http://203.0.113.10:8082/images/logo.png");
        }
        params.putString("appName", "赛鸽助手");
        // This cast requires mContext to be an Activity; any other Context throws
        // ClassCastException here.
        mTencent.shareToQQ((Activity) mContext, params, mBaseUiListener);
        // The fields are cleared once the request is handed off, so a later four-argument call
        // does not reuse this share's picture.
        resetValues();
    }

    /**
     * Clears only the per-share inputs; mContext and mAlertDialog are kept.
     */
    private void resetValues() {
        picPath = null;
        url = null;
        title = null;
        content = null;
    }

    /**
     * Written by the download threads of both WeChat share methods and holds the last full-size
     * picture fetched.
     */
    private Bitmap mBitmap;

    /**
     * 分享到朋友圈
     */
    private void shareToTimeLine() {

        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = url;
        final WXMediaMessage mediaMessage = new WXMediaMessage(wxWebpageObject);
        // Timeline shares fill only the title, and they fill it with the content text;
        // shareToWeiXin sets title and description separately.
        mediaMessage.title = content;

        // A picture URL is read on a new thread because Android does not allow network I/O on the
        // main thread. The request is then sent from that thread once the download ends.
        if (!TextUtils.isEmpty(picPath)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputStream in = new URL(picPath).openStream();
                        try {
                            mBitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                        if (mBitmap != null) {
                            // The picture is scaled to a 96x96 thumbnail before conversion to
                            // bytes. If the stream does not decode to an image, mBitmap is null
                            // and the message is sent without a thumbnail.
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(mBitmap, 96, 96, true);
                            mediaMessage.thumbData = BitmapToBytesUtil.Bitmap2Bytes(thumbBmp);
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "webpage";
                        req.message = mediaMessage;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        PigeonApp.WeixinAPI.sendReq(req);
                        resetValues();
                    } catch (IOException e) {
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "webpage";
                        req.message = mediaMessage;
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        PigeonApp.WeixinAPI.sendReq(req);
                        resetValues();
                        e.printStackTrace();
                    }
                }
            }).start();

        } else {
            // Without a picture URL, the bundled icon_mine resource becomes the thumbnail, decoded
            // and sent on the calling thread.
            Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_mine);
            mediaMessage.thumbData = BitmapToBytesUtil.Bitmap2Bytes(thumb);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage";
            req.message = mediaMessage;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            PigeonApp.WeixinAPI.sendReq(req);
            resetValues();
        }

    }

    /**
     * 分享到微信
     */
    private void shareToWeiXin() {

        // Chat share with the same flow as shareToTimeLine. It sets both title and description and
        // targets WXSceneSession instead of the timeline.
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = url;
        final WXMediaMessage mediaMessage = new WXMediaMessage(wxWebpageObject);
        mediaMessage.title = title;
        mediaMessage.description = content;

        // Uses the same background download and thumbnail fallbacks as the timeline share,
        // including on an IOException.
        if (!TextUtils.isEmpty(picPath)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputStream in = new URL(picPath).openStream();
                        try {
                            mBitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                        if (mBitmap != null) {
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(mBitmap, 96, 96, true);
                            //设置缩略图
                            mediaMessage.thumbData = BitmapToBytesUtil.Bitmap2Bytes(thumbBmp);
                        }
                        //构造一个Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "webpage";
                        req.message = mediaMessage;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        //调用api接口，发送数据到微信
                        PigeonApp.WeixinAPI.sendReq(req);
                        resetValues();
                    } catch (IOException e) {
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "webpage";
                        req.message = mediaMessage;
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        //调用api接口，发送数据到微信
                        PigeonApp.WeixinAPI.sendReq(req);
                        resetValues();
                        e.printStackTrace();
                    }
                }
            }).start();

        } else {
            Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_mine);
            //设置缩略图
            mediaMessage.thumbData = BitmapToBytesUtil.Bitmap2Bytes(thumb);
            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage";
            req.message = mediaMessage;
            req.scene = SendMessageToWX.Req.WXSceneSession;
            //调用api接口，发送数据到微信
            PigeonApp.WeixinAPI.sendReq(req);
            resetValues();
        }


    }

    /**
     * Returns the listener from the last QQ share, or null before any QQ share.
     */
    public BaseUiListener getBaseUiListener() {
        return mBaseUiListener;
    }

    /**
     * A non-static inner class, so its callbacks use whatever mContext the dialog currently holds.
     * The private constructor lets only ShareDialog create it.
     */
    public class BaseUiListener implements IUiListener {

        private BaseUiListener() {
        }

        @Override
        public void onComplete(Object o) {
            Logger.e("完成分享QQ回调");
            ToastUtils.getInstance(mContext).showToast("分享成功", false);
        }

        /**
         * Posts a share reward for the user id saved under "uidnew2", with the fixed values "50"
         * and "2". No request is made when no id is saved, and the reply is only logged.
         */
        private void commitScore() {
            MineLocalManager mineLocalManager = new MineLocalManager();
            String uid = SPUtil.getInstance(mContext).getInfo("uidnew2");
            if (!TextUtils.isEmpty(uid)) {
                mineLocalManager.commitScore(uid, "分享奖励鸽豆", "50", "2", new OkHttpHandler() {
                    @Override
                    public void onSucceed(String result) {
                        String info = JsonPraserUtil.getInstance().genJsonString(result);
                        Logger.e("QQ分享回调：" + info);
                        if (JsonUtil.isActiveReturn(info)) {
                            Logger.e("QQ分享回调：" + info);
                        }
                    }

                    @Override
                    public void onFailed(String error) {

                    }
                });
            }
        }

        @Override
        public void onError(UiError uiError) {
            // The toast appends the error message text from the SDK's UiError.
            ToastUtils.getInstance(mContext).showToast("分享失败:" + uiError.errorMessage, false);
        }

        @Override
        public void onCancel() {
            ToastUtils.getInstance(mContext).showToast("分享取消", false);
        }

    }
}
