/*
 * Lets the user pick a region and returns it to the caller as a result: either the province the
 * device location reports, or an entry from a server list. onCreate starts the list request and
 * the location lookup together, and each fills its own view when it answers, in either order. The
 * list response is decrypted and checked with JsonUtil.isActiveReturn, and only then parsed into
 * LocationBean, whose entries feed both the adapter and onItemClick. Both ways out set RESULT_OK
 * with a location extra and finish, but only a list pick adds isLocation=false.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.LocationAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.LocationBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MasterActivity;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.LocationUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

import java.util.List;

public class AddressActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lst_location)
    ListView mLstLocation;
    @Bind(R.id.txt_location)
    TextView mTxtLocation;
    @Bind(R.id.lyt_location)
    LinearLayout mLytLocation;

    private MasterManager mMasterManager;
    /**
     * Null until a list response passes the check; rows, and therefore item clicks, exist only
     * after it is set.
     */
    private List<LocationBean.ResultInfoBean> mResultInfoBeen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_address);
        ButterKnife.bind(this);

        initView();
        // init must run before initData, which calls getLocationList on the manager that init
        // creates.
        init();
        initData();
        location();
    }

    private void location() {
        LocationUtil.getInstance().location(this, new LocationUtil.OnLocationFinishListener() {
            @Override
            public void onLocationFinish(String country, String province, String city, String district, String street) {
                // An empty province falls back to the fixed default; otherwise every 省 and 市
                // character is removed, e.g. 广东省 becomes 广东 and 北京市 becomes 北京.
                province = TextUtils.isEmpty(province) ? "陕西" : province.replace("省", "").replace("市", "");
                mTxtLocation.setText(province);
            }
        });
    }

    private void initData() {
        mMasterManager.getLocationList(new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // The response is decrypted with the fixed key and IV before anything else, and
                // the decrypted text is what gets logged, checked and parsed.
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("地区列表：" + info);
                // A response that fails isActiveReturn leaves the list and the adapter untouched.
                if (JsonUtil.isActiveReturn(info)) {
                    LocationBean bean = new Gson().fromJson(info, LocationBean.class);
                    mResultInfoBeen = bean.getResult_info();

                    setLView();
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    private void setLView() {
        LocationAdapter adapter = new LocationAdapter(this, mResultInfoBeen);
        mLstLocation.setAdapter(adapter);
    }

    private void init() {
        mMasterManager = new MasterManager();
    }

    private void initView() {
        mLstLocation.setOnItemClickListener(this);
    }

    @OnClick({R.id.lyt_back, R.id.lyt_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.lyt_location:
                setLocationOk();
                break;
        }
    }

    private void setLocationOk() {
        String location = mTxtLocation.getText().toString();
        // While the label still reads this text, location() has not replaced it, so a toast asks
        // the user to wait and the screen stays open.
        if ("定位中...".equals(location)) {
            ToastUtils.getInstance(this).showToast("正在定位，请稍后...", false);
        } else {
            // Only the location extra is set on this path, with no isLocation.
            Intent data = new Intent(this, MasterActivity.class);
            data.putExtra("location", location);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent(this, MasterActivity.class);
        // The region name comes from getSeasonName of the tapped entry; isLocation=false is added
        // only here, which separates a list pick from the located value.
        data.putExtra("location", mResultInfoBeen.get(position).getSeasonName());
        data.putExtra("isLocation", false);
        setResult(RESULT_OK, data);
        finish();
    }
}
