/*
 * Shows one stored store message and offers a jump to a related store screen. onCreate sets the
 * layout, binds the views, and reads the id and type extras. It then loads the Message row with
 * that id through LitePal, fills in the title, time and alert text, and finally labels the skip
 * text by type. Loading has to follow binding because setInfo writes into the bound views.
 */
package com.lorletro.jinjin.pigeonracing.function.main.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.store.PigeonStoreDetailActivityNew;
import com.lorletro.jinjin.pigeonracing.function.main.store.StoreHomeActivityNew;

import java.util.HashMap;

import org.litepal.crud.DataSupport;

public class StoreMessageActivity extends BaseActivity {

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    @Bind(R.id.txt_date)
    TextView mTxtDate;
    @Bind(R.id.txt_content)
    TextView mTxtContent;
    @Bind(R.id.txt_skip)
    TextView mTxtSkip;
    private String id;
    /**
     * The value "0" or "1" picks both the skip label and the skip target. Any other value,
     * including a missing extra, leaves the label as the layout sets it and makes skip do nothing.
     */
    private String type;
    private Message mMessage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_store_msg);
        ButterKnife.bind(this);
        initDataFromIntent();
        initData();
        initView();
    }

    private void initView() {
        if ("0".equals(type)) {
            mTxtSkip.setText("进入拍卖专题");
        } else if ("1".equals(type)) {
            mTxtSkip.setText("去竞拍");
        }
    }

    private void initDataFromIntent() {
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
    }

    private void initData() {
        // Long.parseLong throws NumberFormatException when the id extra is absent or not numeric.
        mMessage = DataSupport.find(Message.class, Long.parseLong(id));
        setInfo();
    }

    private void setInfo() {
        mTxtTitle.setText(mMessage.getTitle());
        mTxtDate.setText(mMessage.getTime());
        mTxtContent.setText(mMessage.getAlert());
    }

    @OnClick({R.id.lyt_back, R.id.txt_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_skip:
                skip();
                break;
        }
    }

    private void skip() {
        if ("0".equals(type)) {
            HashMap<String, String> paras = new HashMap<>();
            // Type "0" passes only atid to the store home screen. Type "1" below also adds apid
            // for the detail screen.
            paras.put("atid", mMessage.getAtid());
            UIHelper.toActivity(this, StoreHomeActivityNew.class, paras);
        } else if ("1".equals(type)) {
            HashMap<String, String> paras = new HashMap<>();
            paras.put("apid", mMessage.getApid());
            paras.put("atid", mMessage.getAtid());
            UIHelper.toActivity(this, PigeonStoreDetailActivityNew.class, paras);
        }
    }
}
