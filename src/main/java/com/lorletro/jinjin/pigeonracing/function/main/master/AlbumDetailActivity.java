/*
 * Shows the photos of one album in a grid and opens a full preview when a photo is tapped.
 * onCreate binds the views, creates the MasterLocalManager, reads the album id and name from the
 * launching Intent, sets the grid listener and title, and only then requests the album detail. The
 * success callback normalises the response, parses it into AlbumDetailBean and keeps its result
 * list in mResultInfoBeen. A new AlbumDetailAdapter shows that list, and the item click handler
 * reads the same list to build the extras for PhotoPreviewActivity.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.AlbumDetailAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.AlbumDetailBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 相册详情
 */

public class AlbumDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.grd_album_detail)
    GridView mGrdAlbumDetail;
    @Bind(R.id.txt_title)
    TextView mTxtTitle;
    /**
     * Photos from the last successful response; null until the request succeeds. The adapter and
     * onItemClick both read this one list.
     */
    private List<AlbumDetailBean.ResultInfoBean> mResultInfoBeen;
    private MasterLocalManager mMasterLocalManager;
    /**
     * Album id from the "id" extra; used as the request key and forwarded to the preview screen.
     */
    private String id;
    private String name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_album_detail);
        ButterKnife.bind(this);
        init();
        // Intent extras must be read before initView and initData, because the title uses name and
        // the request uses id.
        initDataFromIntent();
        initView();
        initData();
    }

    private void initData() {
        mMasterLocalManager.getAlbumDetail(this, id, new OkHttpHandler() {
            @Override
            public void onFailed(String s) {
                onNetWorkException(s);
            }

            @Override
            public void onSucceed(String s) {
                // The raw response is passed through JsonPraserUtil before Gson sees it; the
                // logged text is exactly what gets parsed.
                String str = JsonPraserUtil.getInstance().genJsonString(s);
                Logger.e("相册详情信息：" + str);
                AlbumDetailBean albumDetailBean = new Gson().fromJson(str, AlbumDetailBean.class);
                // Replaces the list reference rather than appending, so each success shows only
                // the latest result.
                mResultInfoBeen = albumDetailBean.getResult_info();
                setAlbumDetail();
            }
        });
    }

    private void setAlbumDetail() {
        // A fresh adapter is built over the current list each time, rather than updating an
        // existing one.
        AlbumDetailAdapter albumDetailAdapter=new AlbumDetailAdapter(this,mResultInfoBeen);
        mGrdAlbumDetail.setAdapter(albumDetailAdapter);
    }


    private void init() {
        mMasterLocalManager = new MasterLocalManager();
    }

    private void initDataFromIntent() {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
    }

    private void initView() {
        mGrdAlbumDetail.setOnItemClickListener(this);
        mTxtTitle.setText(name);
    }

    @OnClick(R.id.lyt_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every extra is a string. For example, tapping the third photo of an album of 12 sends
        // position "2", size "12", that photo's path and the album id.
        HashMap<String, String> map = new HashMap<>();
        map.put("position", position + "");
        map.put("url", mResultInfoBeen.get(position).getImagePath());
        map.put("size", mResultInfoBeen.size() + "");
        // this.id is needed because the parameter named id (the row id) shadows the field.
        map.put("id", this.id + "");
        UIHelper.toActivity(this, PhotoPreviewActivity.class, map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same activity object given to getAlbumDetail is passed to cancelCall, so requests
        // still running for this screen can be cancelled once it is gone.
        OkHttpUtil.getInstance().cancelCall(this);
    }
}
