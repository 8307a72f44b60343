/*
 * Menu screen that opens the store-pigeon list at a chosen position, or the promise screen.
 * onClick maps lyt_storing, lyt_store_ok and lyt_store_end to positions 0, 1 and 2.
 * toStorePigeonActivity passes that number as the string extra "position" to
 * MyStorePigeonActivity. lyt_store_promise opens MyStorePromiseActivity, and lyt_back closes this
 * screen.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;

import java.util.HashMap;

public class MyStoreActivity extends BaseActivity {
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.lyt_storing)
    LinearLayout mLytStoring;
    @Bind(R.id.lyt_store_ok)
    LinearLayout mLytStoreOk;
    @Bind(R.id.lyt_store_end)
    LinearLayout mLytStoreEnd;
    @Bind(R.id.lyt_store_promise)
    LinearLayout mLytStorePromise;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_my_store);
        // Binding must follow setRootView so the bound ids exist in the content view.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.lyt_back, R.id.lyt_store_promise, R.id.lyt_storing, R.id.lyt_store_ok, R.id.lyt_store_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.lyt_storing:
                toStorePigeonActivity(0);
                break;
            case R.id.lyt_store_ok:
                toStorePigeonActivity(1);
                break;
            case R.id.lyt_store_end:
                toStorePigeonActivity(2);
                break;
            case R.id.lyt_store_promise:
                toStorePromiseActivity();
                break;
        }
    }

    private void toStorePromiseActivity() {
        UIHelper.toActivity(this, MyStorePromiseActivity.class);
    }

    private void toStorePigeonActivity(int type) {
        HashMap<String, String> paras = new HashMap<>();
        // The position goes as a string, e.g. 1 becomes "1", because the map holds only strings.
        paras.put("position", type + "");
        UIHelper.toActivity(this, MyStorePigeonActivity.class, paras);
    }

}
