/*
 * Shows one system message and closes when the back row is tapped. The message is the LitePal row
 * named by the id extra, and its title, time and content are shown as text. Views are bound before
 * initData so that setInfo can write into them.
 */
package com.lorletro.jinjin.pigeonracing.function.main.message;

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

import org.litepal.crud.DataSupport;

public class SystemMessageActivity extends BaseActivity {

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
    private String id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_msg_sys);
        ButterKnife.bind(this);
        initDataFromIntent();
        initData();
    }

    private void initDataFromIntent() {
        id = getIntent().getStringExtra("id");
    }

    private void initData() {
        // A missing or non-numeric id extra makes Long.parseLong throw before any lookup happens.
        Message message = DataSupport.find(Message.class, Long.parseLong(id));
        setInfo(message);
    }

    private void setInfo(Message message) {
        mTxtTitle.setText(message.getTitle());
        mTxtDate.setText(message.getTime());
        // This screen shows the message content, while the store message screen shows the alert
        // text instead.
        mTxtContent.setText(message.getContent());
    }

    @OnClick({R.id.lyt_back})
    public void onClick() {
                finish();
    }
}
