/*
 * Screen with a back control and an info text only. It sets its layout through the base class's
 * setRootView instead of setContentView, then binds its views.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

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

public class VideoListActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_info)
    TextView mTxtInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_master_video);
        ButterKnife.bind(this);
    }


    /**
     * A tap on the back area just closes this screen.
     */
    @OnClick(R.id.lyt_back)
    public void onClick() {
        finish();
    }
}
