/*
 * Shows the user's pigeon-coin balance, lets them pick a top-up amount, and starts a WeChat
 * payment for it; the same screen also has help, rule and Alipay entries. onCreate calls init,
 * initDataFromIntent, initData and initView in that order. init must come first because it creates
 * the PayManager that initData and payByWx both use. initData prints the cached balance and asks
 * the server which pay channels exist, and the reply shows or hides the WeChat and Alipay rows.
 * The MoneyView listener keeps the money field current, and payByWx sends that value to the server
 * to get an order for the WeChat SDK.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.app.PigeonApp;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.news.NoticeActivity1;
import com.lorletro.jinjin.pigeonracing.function.main.pay.PayManager;
import com.lorletro.jinjin.pigeonracing.function.main.pay.alipay.PayResult;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.PayMethodListBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.PayWxOrderBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.DecimalFormatUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.widget.moneyview.MoneyView;
import com.lorletro.jinjin.pigeonracing.widget.moneyview.ReChargeMoney;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPigeonMoneyActivity extends BaseActivity {

    /**
     * Returns the same string as TAG, which is also the tag passed with the pay-method request in
     * initData.
     */
    @Override
    public Object getNetTag () {
        return MyPigeonMoneyActivity.class.getSimpleName();
    }

    public static final String TAG = MyPigeonMoneyActivity.class.getSimpleName();
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.txt_rule)
    TextView mTxtRule;
    @Bind(R.id.rlt_title)
    RelativeLayout mRltTitle;
    @Bind(R.id.mv_money)
    MoneyView mMvMoney;
    @Bind(R.id.img_zhifubao)
    ImageView mImgZhifubao;
    @Bind(R.id.txt_zhifubao_title)
    TextView mTxtZhifubaoTitle;
    @Bind(R.id.txt_zhifubao_content)
    TextView mTxtZhifubaoContent;
    @Bind(R.id.lyt_zhifubao)
    LinearLayout mLytZhifubao;
    @Bind(R.id.img_weixin)
    ImageView mImgWeixin;
    @Bind(R.id.txt_weixin_title)
    TextView mTxtWeixinTitle;
    @Bind(R.id.txt_weixin_content)
    TextView mTxtWeixinContent;
    @Bind(R.id.lyt_weixin)
    LinearLayout mLytWeixin;
    @Bind(R.id.txt_money)
    TextView mTxtMoney;
    @Bind(R.id.v_bottom)
    View mVBottom;
    @Bind(R.id.lyt_help)
    LinearLayout mLytHelp;
    private String pigeonMoney;
    private PayManager manager;
    /**
     * Amount sent to getWxPayOrder: the picked MoneyView value times 100. init sets it to 1000 (10
     * × 100), so a pay click before any pick sends 1000.
     */
    private int money;
    private String orderInfo = "xxx";

    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_pigeon_money);
        ButterKnife.bind(this);
        // init has to run before initData, because initData calls manager.getPayMethod and manager
        // is only created in init.
        init();
        initDataFromIntent();
        initData();
        initView();
    }

    private void initDataFromIntent () {
        pigeonMoney = getIntent().getStringExtra("pigeonMoney");
    }

    private void initView () {
        // Five fixed options (10, 50, 100, 500, 1000), each built with the same value for both
        // constructor arguments.
        ArrayList<ReChargeMoney> moneys = new ArrayList<>();
        moneys.add(new ReChargeMoney(10,10));
        moneys.add(new ReChargeMoney(50,50));
        moneys.add(new ReChargeMoney(100,100));
        moneys.add(new ReChargeMoney(500,500));
        moneys.add(new ReChargeMoney(1000,1000));
        mMvMoney.setMoney(moneys);
        mMvMoney.setOnMoneyChangeListener(new MoneyView.OnMoneyChangeListener() {
            @Override
            public void onMoneyChange (float money) {
                // The cast binds tighter than the multiply, so the float is truncated before
                // scaling: 50.0f gives 50 × 100 = 5000, and 10.5f would give 10 × 100 = 1000.
                MyPigeonMoneyActivity.this.money = (int) money * 100;
            }
        });
    }

    private void init () {
        money = 1000;
        manager = new PayManager();
    }

    private void initData () {
        // The balance comes from the local SPUtil store under "userpigeonmoney2", not from a
        // server call.
        String moneyMine = SPUtil.getInstance(this).getInfo("userpigeonmoney2");
        try {
            // Formats to two decimals, e.g. "12.5" becomes "12.50". If the value is null or not
            // numeric, parseDouble throws, the error is only logged, and moneyMine keeps its raw
            // value.
            moneyMine = DecimalFormatUtil.getInstance().format("0.00", Double.parseDouble(moneyMine));
        } catch (Exception e) {
            Logger.e("格式化鸽币余额出错");
        }
        // A null or empty balance falls to the else branch, which shows 0 instead.
        if (!TextUtils.isEmpty(moneyMine)) {
            mTxtMoney.setText(Html.fromHtml("鸽币：<font color='red'>" + moneyMine + "</font> 鸽币"));
        } else {
            mTxtMoney.setText(Html.fromHtml("鸽币：<font color='red'> 0</font> 鸽币"));
        }
        // Starts the base class's network state. Each reply path below ends it with
        // onNetWorkSuccess, onNetWorkError or onNetWorkException.
        onNetWorkBegin(1);
        manager.getPayMethod(TAG, new OkHttpHandler() {
            @Override
            public void onSucceed (String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "获取支付通道的信息：" + info);
                // The body is parsed into PayMethodListBean only when JsonUtil accepts it;
                // otherwise the raw info goes to onNetWorkError.
                if (JsonUtil.isActiveReturn(info)) {
                    onNetWorkSuccess();
                    PayMethodListBean bean = new Gson().fromJson(info, PayMethodListBean.class);
                    setPayMethod(bean);
                } else {
                    onNetWorkError(info);
                }
            }

            @Override
            public void onFailed (String error) {
                onNetWorkException(error);
                Logger.e(TAG, "获取支付通道的错误信息：" + error);
            }
        });
    }

    private void setPayMethod (PayMethodListBean bean) {
        List<PayMethodListBean.ResultInfoBean> resultInfoBeen = bean.getResult_info();
        // An empty channel list hides both pay rows and the bottom view. A non-empty list shows
        // only the bottom view here, and the loop below reveals each row whose rate name matches.
        if (resultInfoBeen.size() == 0) {
            mLytZhifubao.setVisibility(View.GONE);
            mLytWeixin.setVisibility(View.GONE);
            mVBottom.setVisibility(View.GONE);
        }else{
            mVBottom.setVisibility(View.VISIBLE);
        }
        for (PayMethodListBean.ResultInfoBean resultInfo : resultInfoBeen) {
            // Names are matched exactly; a channel with any other name changes nothing, and
            // unmatched rows keep the visibility set in the layout.
            if ("微信".equals(resultInfo.getRateName())) {
                mLytWeixin.setVisibility(View.VISIBLE);
            }
            if ("支付宝".equals(resultInfo.getRateName())) {
                mLytZhifubao.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The ids here must match the listeners set up for this class in its ViewBinder, which
     * forwards each click to this method.
     */
    @OnClick({R.id.lyt_back, R.id.lyt_help, R.id.txt_rule, R.id.lyt_zhifubao, R.id.lyt_weixin})
    public void onClick (View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.lyt_help:
                HashMap<String, String> paras = new HashMap<>();
                // noticeId and title are passed as string extras to NoticeActivity1.
                paras.put("noticeId", "2477");
                paras.put("title", "我的保证金帮助");
                UIHelper.toActivity(this, NoticeActivity1.class, paras);
                break;
            case R.id.txt_rule:
                toPromiseListActivity();
                break;
            case R.id.lyt_zhifubao:
                payByAliPay();
                break;
            case R.id.lyt_weixin:
                payByWx();
                break;
        }

    }

    private void payByWx () {
        // Stops before any server call when WeChat is not installed, so no order is created.
        if (!PigeonApp.WeixinAPI.isWXAppInstalled()) {
            ToastUtils.getInstance(this).showToast("请先安装微信", false);
            return;
        }
        // Sends the stored user id "uidnew2", the current money as a string, and the fixed values
        // "1" and "2".
        manager.getWxPayOrder(this,
                SPUtil.getInstance(this).getInfo("uidnew2"),
                money + "", "1",
                "2",
                new OkHttpHandler() {
                    @Override
                    public void onSucceed (String result) {
                        String info = JsonPraserUtil.getInstance().genJsonString(result);
                        Logger.e(TAG, "获取支付订单的信息：" + info);
                        // Every PayReq field below is read from the first element of result_info.
                        PayWxOrderBean bean = new Gson().fromJson(info, PayWxOrderBean.class);
                        if (bean == null || bean.getResult_info() == null || bean.getResult_info().isEmpty()) {
                            ToastUtils.getInstance(MyPigeonMoneyActivity.this).showToast("获取支付订单失败", false);
                            return;
                        }
                        PayReq request = new PayReq();
                        request.appId = "YOUR_WX_APP_ID";
                        request.partnerId = bean.getResult_info().get(0).getPartnerId();
                        // The prepay id is filled from the bean's transaction id field.
                        request.prepayId = bean.getResult_info().get(0).getTransaction_id();
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = bean.getResult_info().get(0).getNonceStr();
                        request.timeStamp = bean.getResult_info().get(0).getTimeStamp();
                        request.sign = bean.getResult_info().get(0).getSecondSign();
                        ToastUtils.getInstance(MyPigeonMoneyActivity.this).showToast("拉起微信支付", false);
                        // Hands the request to the WeChat app. The pay result does not come back
                        // through this method.
                        PigeonApp.WeixinAPI.sendReq(request);
                    }

                    @Override
                    public void onFailed (String error) {
                        // A failed order request is only logged; the user sees no message.
                        Logger.e(TAG, "获取支付订单的错误信息：" + error);
                    }
                });
    }

    /**
     * The msg.what value that mHandler treats as a pay result.
     */
    public static final int SDK_PAY_FLAG = 1;

    @SuppressLint ("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage (Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.getInstance(MyPigeonMoneyActivity.this).showToast("支付成功", false);
                    } else {
                        ToastUtils.getInstance(MyPigeonMoneyActivity.this).showToast("支付失败", false);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Only shows a toast; no order request is made from this method.
     */
    private void payByAliPay () {
        ToastUtils.getInstance(this).showToast("拉起支付宝支付", false);
    }


    /**
     * Reached from the txt_rule click; opens MyStorePromiseBillActivity with no extras.
     */
    private void toPromiseListActivity () {
        UIHelper.toActivity(this, MyStorePromiseBillActivity.class);
    }

}
