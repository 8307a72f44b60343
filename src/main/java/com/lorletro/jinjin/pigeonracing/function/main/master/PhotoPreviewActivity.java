/*
 * Shows an album's photos in a swipeable pager with an "n/total" counter above it. onCreate binds
 * the views, reads the album id, starting index and total as string extras, and shows the counter
 * before any network work. It then asks MasterLocalManager for the album details. Only when that
 * request succeeds is the pager adapter built and moved to the starting index, so the pager stays
 * empty until then and stays empty if the request fails. The counter's total always comes from the
 * "size" extra, never from the downloaded list. On destroy, OkHttpUtil is asked to cancel calls
 * for this activity.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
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
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.PhotoPreviewAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.AlbumDetailBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;

import java.util.List;

public class PhotoPreviewActivity extends BaseActivity {

    @Bind(R.id.img_back) ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.vp_photo_preview)
    ViewPager mVpPhotoPreview;
    @Bind(R.id.txt_position)
    TextView mTxtPosition;

    private MasterLocalManager mMasterLocalManager;

    private String id;
    private String url;
    private String position;
    private String size;
    /**
     * Null until the album request succeeds; the adapter is built from it only after that.
     */
    private List<AlbumDetailBean.ResultInfoBean> mResultInfoBeen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_photo_preview);
        ButterKnife.bind(this);

        init();
        // Must follow ButterKnife.bind because setView writes to mTxtPosition, and must precede
        // initData, which sends the id read here.
        initDataFromIntent();
        initView();
        initData();
    }

    private void init(){
        mMasterLocalManager = new MasterLocalManager();
    }

    private void initData() {
        // Runs asynchronously; onFailed only reports the error, so on failure no adapter is ever set.
        mMasterLocalManager.getAlbumDetail(this, id, new OkHttpHandler() {
            @Override
            public void onSucceed(String returnString) {
                // The raw response passes through genJsonString before Gson maps it onto
                // AlbumDetailBean.
                String returnInfo = JsonPraserUtil.getInstance().genJsonString(returnString);
                Logger.e("相册详情信息预览：" + returnInfo);
                Gson gson = new Gson();
                AlbumDetailBean resp = gson.fromJson(returnInfo, AlbumDetailBean.class);
                mResultInfoBeen = resp.getResult_info();
                setPageAdapter();
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
            }
        });
    }

    private void setPageAdapter() {
        PhotoPreviewAdapter adapter = new PhotoPreviewAdapter(this, mResultInfoBeen);
        mVpPhotoPreview.setAdapter(adapter);
        // The starting index arrives as text, e.g. "2" selects the third page; a null or
        // non-numeric extra makes parseInt throw NumberFormatException here.
        mVpPhotoPreview.setCurrentItem(Integer.parseInt(position));
        // Added after setCurrentItem, so the initial jump does not fire onPageSelected; the first
        // counter text comes from setView.
        mVpPhotoPreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position+1 is evaluated as an int before the string join, so page 0 with size
                // "5" reads "1/5" rather than "01/5".
                mTxtPosition.setText(position+1 + "/" + size);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initDataFromIntent() {
        id = getIntent().getStringExtra("id");
        url = getIntent().getStringExtra("url");
        position = getIntent().getStringExtra("position");
        size = getIntent().getStringExtra("size");

        setView();
    }

    private void setView() {
        // Same arithmetic as the page listener: position "2" and size "6" give "3/6".
        mTxtPosition.setText(Integer.parseInt(position)+1 + "/" + size);
    }

    private void initView() {

    }

    @OnClick(R.id.lyt_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtil.getInstance().cancelCall(this);
    }
}
