/*
 * Shows the about screen. onCreate sets the layout, binds the views, then writes the locally
 * installed version from UpdateUtil into the version text. Tapping the back layout finishes the
 * activity.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.util.update.UpdateUtil;

public class AboutUsActivity extends BaseActivity{

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_version)
    TextView mTxtVersion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_about_us);
        // Binding must come before initVersion, since mTxtVersion stays null until bind runs.
        ButterKnife.bind(this);
        initVersion();
    }

    private void initVersion() {
        mTxtVersion.setText("当前版本号："+ UpdateUtil.getInstance().getLocalVersion(this));
    }

    @OnClick(R.id.lyt_back)
    public void onClick() {
        finish();
    }
}
