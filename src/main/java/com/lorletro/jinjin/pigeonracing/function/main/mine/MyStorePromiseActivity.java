/*
 * Lets the user top up a deposit: it shows the current deposit, offers the pay channels the server
 * reports, and starts a Weixin payment for the amount chosen in the MoneyView. onCreate runs init,
 * initDataFromIntent, initData and initView in that order. This ensures the default amount and the
 * PayManager exist first, and the intent extra is read before initData displays it. The chosen
 * amount is kept in the money field in fen and is read when the Weixin row is tapped. mHandler
 * turns an SDK_PAY_FLAG message carrying a result map into a success or failure toast.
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
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.widget.moneyview.MoneyView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyStorePromiseActivity extends BaseActivity {


    public static final String TAG = MyStorePromiseActivity.class.getSimpleName();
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

    /**
     * Deposit amount passed as the "promiseMoney" extra; it is null when the caller leaves the
     * extra out.
     */
    private String promiseMoney;
    private PayManager manager;
    /**
     * Amount to pay in fen, hundredths of a yuan. It starts at 10000, that is 100 yuan, until the
     * MoneyView reports a change.
     */
    private int money;

    /**
     * Message code that mHandler treats as a payment result; any other what value falls to the
     * default branch and is ignored.
     */
    public static final int SDK_PAY_FLAG = 1;
    private String orderInfo = "xxx";
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj must be a Map of result fields; any other type fails this cast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // TextUtils.equals tolerates a null status, which then leads to the failure
                    // toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        ToastUtils.getInstance(MyStorePromiseActivity.this).showToast("支付成功", false);
                    } else {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.getInstance(MyStorePromiseActivity.this).showToast("支付失败", false);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_store_promise);

        ButterKnife.bind(this);

        init();
        initDataFromIntent();
        initData();
        initView();
    }

    private void initDataFromIntent() {
        // Returns null when no amount was passed; initData then falls back to the saved value.
        promiseMoney = getIntent().getStringExtra("promiseMoney");
    }

    private void initView() {

        // The callback parameter shadows the field, so the field is written through the qualified
        // MyStorePromiseActivity.this.
        mMvMoney.setOnMoneyChangeListener(new MoneyView.OnMoneyChangeListener() {
            @Override
            public void onMoneyChange(float money) {
                int yuan = 0;
                // The cast truncates the fraction: 12.75 becomes 12 yuan, which is stored as 1200
                // fen.
                yuan = (int) money;
                // 元转换为分
                MyStorePromiseActivity.this.money = yuan * 100;
            }
        });
    }

    private void init() {
        // 10000 fen is a default of 100 yuan, used if the user never changes the amount.
        money = 10000;
        manager = new PayManager();
    }

    private void initData() {
        // The last deposit is saved under "userpromise2". A non-empty intent value replaces it and
        // is written back, so a later opening without the extra still shows it.
        String moneyMine = SPUtil.getInstance(this).getInfo("userpromise2");
        if(!TextUtils.isEmpty(promiseMoney)){
            moneyMine = promiseMoney;
            SPUtil.getInstance(this).setInfo("userpromise2",moneyMine);
        }

        //显示保证金
        if(!TextUtils.isEmpty(moneyMine)){
            // Both branches show the same label with the amount in red; a missing or empty amount
            // shows 0.
            mTxtMoney.setText(Html.fromHtml("保证金：<font color='red'>"+moneyMine+"</font> 元"));
        }else {
            mTxtMoney.setText(Html.fromHtml("保证金：<font color='red'> 0</font> 元"));
        }

        // Marks the start of a request for the base class. Each outcome below reports its end
        // through onNetWorkSuccess, onNetWorkError or onNetWorkException.
        onNetWorkBegin(1);
        manager.getPayMethod(TAG, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);

                Logger.e(TAG,"获取支付通道的信息："+info);
                // The pay method list is parsed and applied only when isActiveReturn accepts the
                // response; otherwise the text goes to onNetWorkError.
                if(JsonUtil.isActiveReturn(info)){
                    onNetWorkSuccess();

                    PayMethodListBean bean = new Gson().fromJson(info, PayMethodListBean.class);
                    setPayMethod(bean);

                }else {
                    onNetWorkError(info);
                }
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
                Logger.e(TAG,"获取支付通道的错误信息："+error);
            }
        });
    }

    /**
     * 设置支付方式的显示隐藏
     * @param bean
     */
    private void setPayMethod(PayMethodListBean bean) {
        // An empty list hides both pay rows and the bottom view. Otherwise only the bottom view is
        // forced visible, and each row is shown if a channel with its exact name appears. Rows
        // with no match keep whatever visibility they already had.
        List<PayMethodListBean.ResultInfoBean> resultInfoBeen = bean.getResult_info();
        if(resultInfoBeen.size() == 0 ){
            mLytZhifubao.setVisibility(View.GONE);
            mLytWeixin.setVisibility(View.GONE);
            mVBottom.setVisibility(View.GONE);
        }else{
            mVBottom.setVisibility(View.VISIBLE);
        }
        for (PayMethodListBean.ResultInfoBean resultInfoBean : resultInfoBeen) {
            // Names are compared exactly against the Chinese labels for Weixin and Alipay; a
            // duplicate entry just sets VISIBLE again.
            if("微信".equals(resultInfoBean.getRateName())){
                mLytWeixin.setVisibility(View.VISIBLE);
            }
            if("支付宝".equals(resultInfoBean.getRateName())){
                mLytZhifubao.setVisibility(View.VISIBLE);
            }

        }
    }

    @OnClick({R.id.lyt_back, R.id.lyt_help, R.id.txt_rule, R.id.lyt_zhifubao, R.id.lyt_weixin})
    public void onClick(View view) {
        // All five clickable views share this handler, and the id of the tapped view picks the
        // action.
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.lyt_help:
                HashMap<String,String> paras = new HashMap<>();
                // Opens the notice screen with a fixed notice id and title handed to
                // UIHelper.toActivity.
                paras.put("noticeId","2477");
                paras.put("title","我的保证金帮助");
                UIHelper.toActivity(MyStorePromiseActivity.this, NoticeActivity1.class,paras);
                break;
            case R.id.txt_rule:
                //查看保证金流水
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


    private void payByWx() {
        // Returns before any order request when the Weixin app is absent, so no server order is
        // created.
        if(!PigeonApp.WeixinAPI.isWXAppInstalled()){
            ToastUtils.getInstance(this).showToast("请先安装微信",false);
            return;
        }

        // The user id comes from preferences under "uidnew2". The amount is sent as a decimal
        // string of fen, for example "10000" for the default 100 yuan.
        manager.getWxPayOrder(this, SPUtil.getInstance(this).getInfo("uidnew2"),
                ""+money, "1", "1", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG,"获取支付订单的信息："+info);
                // A response without any result_info entry is reported and stops here, since index
                // 0 is read for every request field below.
                PayWxOrderBean bean = new Gson().fromJson(info, PayWxOrderBean.class);
                if(bean == null || bean.getResult_info() == null || bean.getResult_info().isEmpty()){
                    ToastUtils.getInstance(MyStorePromiseActivity.this).showToast("获取支付订单失败",false);
                    return;
                }

                PayReq request = new PayReq();
                request.appId = "YOUR_WX_APP_ID";
                request.partnerId = bean.getResult_info().get(0).getPartnerId();
                request.prepayId= bean.getResult_info().get(0).getTransaction_id();//预支付交易会话ID
                // "Sign=WXPay" is the fixed package value the Weixin pay SDK expects for app
                // payments.
                request.packageValue = "Sign=WXPay";
                request.nonceStr= bean.getResult_info().get(0).getNonceStr();//随机字符串，不长于32位。
                request.timeStamp= bean.getResult_info().get(0).getTimeStamp();//时间戳
                request.sign= bean.getResult_info().get(0).getSecondSign();//签名

                ToastUtils.getInstance(MyStorePromiseActivity.this).showToast("拉起微信支付",false);
                // 在支付之前，如果应用没有注册到微信，应该先调用IWXMsg.registerApp将应用注册到微信
                PigeonApp.WeixinAPI.sendReq(request);


            }

            @Override
            public void onFailed(String error) {
                // A failed order request is only logged; the user sees no toast.
                Logger.e(TAG,"获取支付订单的错误信息："+error);
            }
        });
    }

    private void payByAliPay() {
        // Shows a toast only; this method requests no Alipay order.
        ToastUtils.getInstance(this).showToast("拉起支付宝支付",false);
    }


    private void toPromiseListActivity() {
        // Opens the deposit history screen with no extras.
        UIHelper.toActivity(this,MyStorePromiseBillActivity.class);

    }

    @Override
    public Object getNetTag() {
        return MyStorePromiseActivity.class.getSimpleName();
    }
}
