/*
 * Shows the details the user submitted and the contact arranged for them, loaded from the server.
 * Each resume calls getCommitInfo, which asks ServiceManager for the record of the stored user id,
 * decrypts the reply, parses it into mCommitInfoBean and passes it to setInfo to fill the text
 * fields from the first result entry. The same bean is later read by the click handlers: one dials
 * the contact phone and one opens CommitInfoActivity with the entry for editing. Until a reply
 * arrives the bean is null, and both handlers then do nothing.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.CommitInfoBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

public class GetCommitInfoActivity extends BaseActivity {


    /**
     * Holds the last parsed reply; shared by setInfo, phone and toEditInfo, and replaced on each
     * accepted load.
     */
    private CommitInfoBean mCommitInfoBean;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_phone)
    TextView mTxtPhone;
    @Bind(R.id.edt_name)
    TextView mEdtName;
    @Bind(R.id.edt_phone)
    TextView mEdtPhone;
    @Bind(R.id.edt_whet)
    TextView mEdtWhet;
    @Bind(R.id.txt_edit)
    TextView mTxtEdit;
    @Bind(R.id.edt_g_name)
    TextView mEdtGName;
    @Bind(R.id.edt_g_phone)
    TextView mEdtGPhone;
    @Bind(R.id.edt_g_count)
    TextView mEdtGCount;
    @Bind(R.id.edt_g_traffic_type)
    TextView mEdtGTrafficType;
    @Bind(R.id.edt_g_arrive_time)
    TextView mEdtGArriveTime;
    @Bind(R.id.edt_g_traffic_id)
    TextView mEdtGTrafficId;
    @Bind(R.id.edt_g_begin_location)
    TextView mEdtGBeginLocation;
    @Bind(R.id.edt_g_remark)
    TextView mEdtGRemark;
    @Bind(R.id.edt_g_back_time)
    TextView mEdtGBackTime;
    @Bind(R.id.edt_g_back_type)
    TextView mEdtGBackType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_info_commit_get);
        // Binding must follow setRootView, since the binder looks the views up in the layout that
        // call has just set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate means the data is fetched again after returning
        // from the edit screen, so changes show up without restarting the activity.
        getCommitInfo();
    }

    private void getCommitInfo() {
        // The user id is read from shared preferences under "uidnew2", and the request is sent
        // with whatever that returns.
        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        ServiceManager serviceManager = new ServiceManager();
        serviceManager.getCommitInfo(uid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // The reply is decrypted with two fixed string arguments before it can be checked
                // and parsed as JSON.
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("提交信息：" + info);
                // Replies that JsonUtil does not accept are dropped without a message, leaving the
                // earlier values on screen.
                if (JsonUtil.isActiveReturn(info)) {
                    mCommitInfoBean = new Gson().fromJson(info, CommitInfoBean.class);
                    setInfo();
                }
            }

            @Override
            public void onFailed(String error) {
                // Only a failed request shows the "failed, try again later" toast; a reply
                // rejected above does not.
                ToastUtils.getInstance(GetCommitInfoActivity.this).showToast("获取信息失败，请稍后重试", false);
            }
        });
    }



    private void setInfo(){
        // A null mEdtGName means the views are not bound, so there is nothing to fill.
        if (mCommitInfoBean==null||mEdtGName==null) {
            return;
        }
        // With an empty result list the user gets a "no related trip" toast and the fields keep
        // their current text.
        if (mCommitInfoBean.getResult_info().size()==0) {
            ToastUtils.getInstance(this).showToast("暂无相关行程",false);
            return;
        }

        // No contact phone yet means the pickup has not been arranged
        if (mCommitInfoBean.getResult_info().get(0).getPhone1()==null){
            // Only the name field gets the waiting message; the phone and the other contact field
            // keep whatever text they had.
            mEdtName.setText("小威正在为您安排，请稍后查看");
        }else {
            // A Phone1 that is empty but not null still takes this branch, whereas phone() treats
            // empty and null alike.
            if (mCommitInfoBean.getResult_info().get(0).getName()!=null)
                mEdtName.setText(mCommitInfoBean.getResult_info().get(0).getName());
            if (mCommitInfoBean.getResult_info().get(0).getPhone1()!=null)
                mEdtPhone.setText(mCommitInfoBean.getResult_info().get(0).getPhone1());
            if (mCommitInfoBean.getResult_info().get(0).getWeCat()!=null)
                mEdtWhet.setText(mCommitInfoBean.getResult_info().get(0).getWeCat());
        }
        // The traveller fields below are filled whether or not a contact is assigned; a null value
        // leaves that field's existing text.
        if (mCommitInfoBean.getResult_info().get(0).getUserName()!=null)
            mEdtGName.setText(mCommitInfoBean.getResult_info().get(0).getUserName());
        if (mCommitInfoBean.getResult_info().get(0).getPhone()!=null)
            mEdtGPhone.setText(mCommitInfoBean.getResult_info().get(0).getPhone());
        if (mCommitInfoBean.getResult_info().get(0).getPeopleNumber()!=null)
            mEdtGCount.setText(mCommitInfoBean.getResult_info().get(0).getPeopleNumber());
        if (mCommitInfoBean.getResult_info().get(0).getTrafficMode()!=null){
            // Traffic mode codes: 1 plane, 2 high-speed rail, 3 train, 4 other
            String type= "";
            // The code must be a decimal integer string for parseInt; a number outside 1 to 4
            // matches no case, so "5", for example, sets the field to an empty string.
            switch (Integer.parseInt(mCommitInfoBean.getResult_info().get(0).getTrafficMode())){
                case 1:
                    type = "飞机";
                    break;
                case 2:
                    type = "高铁";
                    break;
                case 3:
                    type = "火车";
                    break;
                case 4:
                    type = "其他";
                    break;
            }
            mEdtGTrafficType.setText(type);
        }
        if (mCommitInfoBean.getResult_info().get(0).getArrivalTime()!=null)
            mEdtGArriveTime.setText(mCommitInfoBean.getResult_info().get(0).getArrivalTime());
        if (mCommitInfoBean.getResult_info().get(0).getFlightNumber()!=null)
            mEdtGTrafficId.setText(mCommitInfoBean.getResult_info().get(0).getFlightNumber());
        if (mCommitInfoBean.getResult_info().get(0).getStarting()!=null)
            mEdtGBeginLocation.setText(mCommitInfoBean.getResult_info().get(0).getStarting());
        if (mCommitInfoBean.getResult_info().get(0).getRemark()!=null)
            mEdtGRemark.setText(mCommitInfoBean.getResult_info().get(0).getRemark());
        // The return-trip mode is mapped with the same code table as the arrival mode above.
        if (mCommitInfoBean.getResult_info().get(0).getDepartTrafficMode()!=null){
            String type= "";
            switch (Integer.parseInt(mCommitInfoBean.getResult_info().get(0).getDepartTrafficMode())){
                case 1:
                    type = "飞机";
                    break;
                case 2:
                    type = "高铁";
                    break;
                case 3:
                    type = "火车";
                    break;
                case 4:
                    type = "其他";
                    break;
            }
            mEdtGBackType.setText(type);
        }
        if (mCommitInfoBean.getResult_info().get(0).getDepartTime()!=null)
            mEdtGBackTime.setText(mCommitInfoBean.getResult_info().get(0).getDepartTime());

    }

    @OnClick({R.id.lyt_back, R.id.txt_phone, R.id.txt_edit})
    public void onClick(View view) {
        // All three clickable views share this handler; the view id picks the action, and any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_phone:
                phone();
                break;
            case R.id.txt_edit:
                toEditInfo();
                break;
        }
    }

    private void toEditInfo() {
        // Nothing happens before data has loaded or when the result list is empty, so the edit
        // screen is never opened without an entry.
        if (mCommitInfoBean==null||mCommitInfoBean.getResult_info()==null||mCommitInfoBean.getResult_info().size()==0)
            return;
        Intent intent2 = new Intent(this, CommitInfoActivity.class);
        // The AID is concatenated onto "" so the extra is always stored as a String.
        intent2.putExtra("aid", "" + mCommitInfoBean.getResult_info().get(0).getAID());
        // The entry is passed as a Parcelable, so its class must implement Parcelable or this cast
        // throws a ClassCastException.
        intent2.putExtra("info", (Parcelable) mCommitInfoBean.getResult_info().get(0));
        startActivity(intent2);
    }

    private void phone() {
        if (mCommitInfoBean==null||mCommitInfoBean.getResult_info()==null||mCommitInfoBean.getResult_info().size()==0)
            return;
        // TextUtils.isEmpty covers both null and "", so the dialer opens only when there is a
        // non-empty number.
        if (TextUtils.isEmpty(mCommitInfoBean.getResult_info().get(0).getPhone1())){
            ToastUtils.getInstance(this).showToast("小威正在为您安排，请稍后查看",false);
        }else {
            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mCommitInfoBean.getResult_info().get(0).getPhone1()));
            startActivity(intent);
        }
    }
}
