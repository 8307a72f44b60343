/*
 * Shows a form for adding or editing one travel record: name, phone, number of people, arrival
 * transport and time, service number, starting place, return transport and time, and a remark. The
 * Intent decides the mode. With no "aid" extra the form starts empty as an add; with one, it is an
 * edit and the fields are filled from the "info" extra. The pickers write their choice into the
 * TextViews. commit() then reads every view again, checks the values in a fixed order, and turns
 * transport labels into codes "1" to "4". It sends them through ServiceManager and reads the
 * decrypted reply to show success or a duplicate notice.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.CommitInfoBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.ConnitInfoErrorBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.DateDialog;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.AccountUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.PhoneNumUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

public class CommitInfoActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.edt_name)
    EditText mEdtName;
    @Bind(R.id.edt_phone)
    EditText mEdtPhone;
    @Bind(R.id.edt_count)
    EditText mEdtCount;
    @Bind(R.id.edt_traffic_type)
    TextView mEdtTrafficType;
    @Bind(R.id.edt_arrive_time)
    TextView mEdtArriveTime;
    @Bind(R.id.edt_traffic_id)
    EditText mEdtTrafficId;
    @Bind(R.id.edt_begin_location)
    EditText mEdtBeginLocation;
    @Bind(R.id.edt_remark)
    EditText mEdtRemark;
    @Bind(R.id.txt_commit)
    TextView mTxtCommit;
    @Bind(R.id.edt_back_type)
    TextView mEdtBackType;
    @Bind(R.id.edt_back_time)
    TextView mEdtBackTime;

    /**
     * Record passed in the "info" extra; only setInfo reads it, and only in edit mode.
     */
    private CommitInfoBean.ResultInfoBean mCommitInfoBean;

    /**
     * 1 means add and 2 means edit. It is sent as the first argument to commitInfo and also picks
     * which success toast appears.
     */
    private int type;
    /**
     * Record id sent to the server; set to "0" when adding.
     */
    private String aid;

    /**
     * Working copies of the form values. commit() overwrites all of them from the views, so the
     * views, not these fields, are the real source.
     */
    private String name;
    private String phone;
    private String count;
    private String trafficType;
    private String arriveTime;
    private String trafficId;
    private String beginLocation;
    private String remark;
    private String backType;
    private String backTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound views exist. Binding must
        // come before initDataFromIntent, because setInfo writes to those views.
        setRootView(R.layout.activity_info_commit);
        ButterKnife.bind(this);
        initDataFromIntent();
    }

    private void initDataFromIntent() {
        mCommitInfoBean = getIntent().getParcelableExtra("info");
        aid = getIntent().getStringExtra("aid");
        // Only the presence of "aid" selects edit mode; the "info" extra is not checked here and
        // is read directly by setInfo.
        if (aid == null) {
            // 1添加，2编辑
            type = 1;
            aid = "0";
        } else {
            type = 2;
            setInfo();
        }
    }

    private void setInfo() {


        mEdtName.setText(mCommitInfoBean.getUserName());
        mEdtPhone.setText(mCommitInfoBean.getPhone());
        mEdtCount.setText(mCommitInfoBean.getPeopleNumber());
        mEdtTrafficType.setText(mCommitInfoBean.getTrafficMode());
        mEdtArriveTime.setText(mCommitInfoBean.getArrivalTime());
        mEdtTrafficId.setText(mCommitInfoBean.getFlightNumber());
        mEdtBeginLocation.setText(mCommitInfoBean.getStarting());
        mEdtRemark.setText(mCommitInfoBean.getRemark());

        // Each null check leaves the view's existing text in place when the record has no value
        // for that field.
        if (mCommitInfoBean.getUserName() != null) {
            mEdtName.setText(mCommitInfoBean.getUserName());
        }
        if (mCommitInfoBean.getPhone() != null) {
            mEdtPhone.setText(mCommitInfoBean.getPhone());
        }
        if (mCommitInfoBean.getPeopleNumber() != null) {
            mEdtCount.setText(mCommitInfoBean.getPeopleNumber());
        }
        // The record holds the arrival mode as a numeric string from 1 to 4. It maps back to the
        // label at the same position as the picker list, and any other number gives empty text.
        // commit() maps the label back to the same code, so "2" becomes the second label and is
        // sent as "2" again.
        if(mCommitInfoBean.getTrafficMode()!=null){
            int mode = Integer.parseInt(mCommitInfoBean.getTrafficMode());
            String mode1 = "";
            switch (mode) {
                case 1:
                    mode1="飞机";
                    break;
                case 2:
                    mode1="高铁";
                    break;
                case 3:
                    mode1="火车";
                    break;
                case 4:
                    mode1="其他";
                    break;
            }
            mEdtTrafficType.setText(mode1);
        }
        // Same code-to-label mapping for the return mode, shown in the return-type view.
        if(mCommitInfoBean.getDepartTrafficMode()!=null){
            int mode = Integer.parseInt(mCommitInfoBean.getDepartTrafficMode());
            String mode1 = "";
            switch (mode) {
                case 1:
                    mode1="飞机";
                    break;
                case 2:
                    mode1="高铁";
                    break;
                case 3:
                    mode1="火车";
                    break;
                case 4:
                    mode1="其他";
                    break;
            }
            mEdtBackType.setText(mode1);
        }
        if (mCommitInfoBean.getArrivalTime() != null) {
            mEdtArriveTime.setText(mCommitInfoBean.getArrivalTime());
        }
        if (mCommitInfoBean.getFlightNumber() != null) {
            mEdtTrafficId.setText(mCommitInfoBean.getFlightNumber());
        }
        if (mCommitInfoBean.getStarting() != null) {
            mEdtBeginLocation.setText(mCommitInfoBean.getStarting());
        }

        // Return time is shown as stored, with no reformatting.
        if (mCommitInfoBean.getDepartTime() != null) {
            mEdtBackTime.setText(mCommitInfoBean.getDepartTime());
        }

        if (mCommitInfoBean.getRemark() != null) {
            mEdtRemark.setText(mCommitInfoBean.getRemark());
        }
    }

    /**
     * One handler serves every clickable view. The time and transport fields are TextViews that
     * open pickers instead of taking typed input.
     */
    @OnClick({R.id.lyt_back, R.id.txt_commit,R.id.edt_traffic_type, R.id.edt_arrive_time,R.id.edt_back_time,R.id.edt_back_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_commit:
                commit();
                break;
            case R.id.edt_traffic_type:
                showTrafficDialog();
                break;
            case R.id.edt_arrive_time:
                showDateDialog();
                break;
            case R.id.edt_back_time:
                showDateDialogBack();
                break;
            case R.id.edt_back_type:
                showTrafficDialogBack();
                break;
        }
    }

    /**
     * Return-time picker. The chosen string is stored in backTime and shown in mEdtBackTime;
     * commit() reads it back from the view.
     */
    private void showDateDialogBack() {
        DateDialog.getInstance().showBirthdayDialog(this, new DateDialog.OnSelectBirthdayListener() {
            @Override
            public void onSelectBirthday(String birthday) {

                backTime = birthday;
                mEdtBackTime.setText(backTime);
            }
        });
    }

    /**
     * Arrival-time picker; it works like showDateDialogBack but fills the arrival field.
     */
    private void showDateDialog() {
        DateDialog.getInstance().showBirthdayDialog(this, new DateDialog.OnSelectBirthdayListener() {
            @Override
            public void onSelectBirthday(String birthday) {

                arriveTime = birthday;
                mEdtArriveTime.setText(arriveTime);
            }
        });
    }
    /**
     * Return-transport picker. The index "which" (0 to 3) follows the order of the items list, and
     * the chosen label goes into mEdtBackType. No item is preselected (-1), and returning true
     * accepts the selection.
     */
    private void showTrafficDialogBack() {
        new MaterialDialog.Builder(this)
                .title("选择交通方式")
                .titleColor(Color.parseColor("#199337"))
                .itemsColor(Color.parseColor("#199337"))
                .items("飞机", "高铁", "火车", "其他")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                backType = "飞机";
                                mEdtBackType.setText(backType);
                                break;
                            case 1:
                                backType = "高铁";
                                mEdtBackType.setText(backType);
                                break;
                            case 2:
                                backType = "火车";
                                mEdtBackType.setText(backType);
                                break;
                            case 3:
                                backType = "其他";
                                mEdtBackType.setText(backType);
                                break;
                        }
                        return true; // allow selection
                    }
                })
                .positiveColor(Color.parseColor("#199337"))
                .positiveText("确定")
                .show();
    }

    /**
     * Arrival-transport picker, built the same way as showTrafficDialogBack but filling
     * mEdtTrafficType.
     */
    private void showTrafficDialog() {
        new MaterialDialog.Builder(this)
                .title("选择交通方式")
                .titleColor(Color.parseColor("#199337"))
                .itemsColor(Color.parseColor("#199337"))
                .items("飞机", "高铁", "火车", "其他")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        switch (which) {
                            case 0:
                                trafficType = "飞机";
                                mEdtTrafficType.setText(trafficType);
                                break;
                            case 1:
                                trafficType = "高铁";
                                mEdtTrafficType.setText(trafficType);
                                break;
                            case 2:
                                trafficType = "火车";
                                mEdtTrafficType.setText(trafficType);
                                break;
                            case 3:
                                trafficType = "其他";
                                mEdtTrafficType.setText(trafficType);
                                break;
                        }
                        return true; // allow selection
                    }
                })
                .positiveColor(Color.parseColor("#199337"))
                .positiveText("确定")
                .show();
    }

    /**
     * Reading every view first means typed text and picked values are handled alike, including
     * values prefilled in edit mode.
     */
    private void commit() {
        name = mEdtName.getText().toString();
        phone = mEdtPhone.getText().toString();
        count = mEdtCount.getText().toString();
        trafficType = mEdtTrafficType.getText().toString();
        arriveTime = mEdtArriveTime.getText().toString();
        trafficId = mEdtTrafficId.getText().toString();
        remark = mEdtRemark.getText().toString();
        beginLocation = mEdtBeginLocation.getText().toString();
        backType=mEdtBackType.getText().toString();
        backTime=mEdtBackTime.getText().toString();

        // While no date has been picked, the time views show this prompt text, so it is treated as
        // empty. Arrival time then fails validation, and return time is sent as "".
        if("请选择时间".equals(arriveTime)){
            arriveTime="";
        }
        if("请选择时间".equals(backTime)){
            backTime="";
        }
        // Each check runs only if every earlier one passed. The first failure shows a toast and
        // nothing is sent. Limits: name up to 10 chars, count numeric and at most 99, service
        // number and start place up to 30, remark up to 200 and allowed empty. Return type and
        // time are not checked. Example: count "120" passes isNumeric, then fails the >99 check.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.getInstance(this).showToast("姓名不能为空", false);
        } else if (name.length() > 10) {
            ToastUtils.getInstance(this).showToast("姓名过长", false);
        }  else if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance(this).showToast("电话不能为空", false);
        } else if (!PhoneNumUtil.getInstance().isMobileNO(phone)) {
            ToastUtils.getInstance(this).showToast("请输入正确的电话号码", false);
        } else if (TextUtils.isEmpty(count)) {
            ToastUtils.getInstance(this).showToast("随行人数不能为空", false);
        }  else if (!AccountUtil.getInstance().isNumeric(count)) {
            ToastUtils.getInstance(this).showToast("请输入纯数字人数，如：10", false);
        }else if (Integer.parseInt(count) > 99) {
            ToastUtils.getInstance(this).showToast("人数过多", false);
        }  else if (TextUtils.isEmpty(trafficType)) {
            ToastUtils.getInstance(this).showToast("交通方式不能为空", false);
        } else if (TextUtils.isEmpty(arriveTime)) {
            ToastUtils.getInstance(this).showToast("到达时间不能为空", false);
        } else if (TextUtils.isEmpty(trafficId)) {
            ToastUtils.getInstance(this).showToast("班次不能为空", false);
        } else if (trafficId.length() > 30) {
            ToastUtils.getInstance(this).showToast("班次过长", false);
        } else if (TextUtils.isEmpty(beginLocation)) {
            ToastUtils.getInstance(this).showToast("出发地不能为空", false);
        } else if (beginLocation.length() > 30) {
            ToastUtils.getInstance(this).showToast("出发地过长", false);
        } else if (remark.length() > 200) {
            ToastUtils.getInstance(this).showToast("备注过长", false);
        } else {
            // Maps labels to codes in picker order. A label that matches none of the four, such as
            // an empty return type, is sent as "".
            String traffic="";
            if("飞机".equals(trafficType)){
                traffic="1";
            }else if("高铁".equals(trafficType)){
                traffic="2";
            }else if("火车".equals(trafficType)){
                traffic="3";
            }else if("其他".equals(trafficType)){
                traffic="4";
            }
            String traffic1="";
            if("飞机".equals(backType)){
                traffic1="1";
            }else if("高铁".equals(backType)){
                traffic1="2";
            }else if("火车".equals(backType)){
                traffic1="3";
            }else if("其他".equals(backType)){
                traffic1="4";
            }
            ServiceManager serviceManager = new ServiceManager();
            // The user id comes from preferences under "uidnew2".
            String uid = SPUtil.getInstance(this).getInfo("uidnew2");
            // Arguments are positional. The order type, aid, uid, name, phone, count, arrival
            // code, arrival time, service number, remark, start place, return code, return time
            // must match commitInfo's parameters.
            serviceManager.commitInfo("" + type, aid, uid, name, phone, count, traffic, arriveTime,
                    trafficId, remark, beginLocation,traffic1,backTime, new OkHttpHandler() {
                        @Override
                        public void onSucceed(String result) {
                            // The reply is decrypted with MyDecrypt before it is logged or parsed.
                            // JsonUtil.isActiveReturn then decides success.
                            String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                            Logger.e("提交信息:" + info);
                            if (JsonUtil.isActiveReturn(info)) {
                                // Both branches close the form; only the toast text differs
                                // between add and edit.
                                if (type == 1) {
                                    ToastUtils.getInstance(CommitInfoActivity.this).showToast("提交成功，请到我的行程中查看相关的信息", false);
                                    finish();
                                } else {
                                    ToastUtils.getInstance(CommitInfoActivity.this).showToast("编辑成功", false);
                                    finish();
                                }
                            } else {
                                // On a rejected submission, the first result_info entry's
                                // returnStr is read. Only "AppointmentExistence" produces a
                                // message; any other code leaves the form open without a toast.
                                ConnitInfoErrorBean bean = new Gson().fromJson(info, ConnitInfoErrorBean.class);
                                String returnStr = bean.getResult_info().get(0).getReturnStr();
                                if ("AppointmentExistence".equals(returnStr)) {
                                    ToastUtils.getInstance(CommitInfoActivity.this).showToast("不能重复提交信息，请到我的行程中编辑相关信息", false);
                                }
                            }
                        }

                        // Transport failures show nothing, and the form stays open with its input.
                        @Override
                        public void onFailed(String error) {
                        }
                    });
        }
    }

}
