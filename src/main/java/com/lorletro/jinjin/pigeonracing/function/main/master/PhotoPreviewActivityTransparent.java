/*
 * Shows a list of image URLs in a full-screen pager, opening at an int index taken from the
 * intent. Unlike PhotoPreviewActivity, it fetches nothing: the URL list travels in the intent, so
 * the adapter is built straight away in onCreate. The counter's total is the list's own size.
 * Every exit path (the back layout, the system back key and tapping a picture) finishes with
 * overridePendingTransition(0, activity_out), so leaving always plays the same exit animation and
 * no enter animation.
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

import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.PhotoPreviewAdapter;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewActivityTransparent extends BaseActivity {

    @Bind(R.id.img_back) ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.vp_photo_preview)
    ViewPager mVpPhotoPreview;
    @Bind(R.id.txt_position)
    TextView mTxtPosition;

    private List<String> urls;
    private int position; //当前位置
    private PhotoPreviewAdapter mPhotoPreviewAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_photo_preview_transparent);
        ButterKnife.bind(this);

        init();
        initDataFromIntent();
        initView();
        initData();
        // Runs last because it needs the urls read by initDataFromIntent.
        setPageAdapter();
    }

    private void init(){
    }

    private void initData() {
    }

    private void setPageAdapter() {
        mPhotoPreviewAdapter = new PhotoPreviewAdapter(this, urls);
        mVpPhotoPreview.setAdapter(mPhotoPreviewAdapter);
        // A tap on any page closes the preview the same way the back button does.
        mPhotoPreviewAdapter.setOnTapPicListener(new PhotoPreviewAdapter.OnTapPicListener() {
            @Override
            public void onTapPic() {
                finish();
                overridePendingTransition(  0,R.anim.activity_out);
            }
        });
        mVpPhotoPreview.setCurrentItem(position);
        mVpPhotoPreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The total comes from the list itself: selecting index 2 of four URLs shows
                // "3/4".
                mTxtPosition.setText(position+1 + "/" + urls.size());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initDataFromIntent() {
        // Unchecked cast of the serialized extra to a list of strings.
        urls = (List<String>) getIntent().getSerializableExtra("urls");
        // finish does not stop onCreate, so the rest of setup still runs; an empty list rather
        // than null keeps setView and the adapter from failing before the activity closes.
        if (urls == null) {
            urls = new ArrayList<>();
            finish();
        }
        // Defaults to the first picture when no index is passed.
        position = getIntent().getIntExtra("position", 0);

        setView();
    }

    private void setView() {
        mTxtPosition.setText(position+1 + "/" + urls.size());
    }

    private void initView() {

    }

    @OnClick(R.id.lyt_back)
    public void onClick() {
        finish();
        overridePendingTransition(  0,R.anim.activity_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtil.getInstance().cancelCall(this);
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes the activity; the transition override must come after it to
        // replace the default exit animation.
        super.onBackPressed();
        overridePendingTransition(  0,R.anim.activity_out);
    }
}
