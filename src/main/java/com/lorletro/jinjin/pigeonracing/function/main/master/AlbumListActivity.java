/*
 * Lists the albums for the ciId taken from the Intent in a grid, and opens AlbumDetailActivity for
 * the album that is tapped. onCreate binds the views, creates the manager and an empty list, reads
 * ciId, sets the grid listener and then requests the album list. A successful response is parsed
 * only if JsonUtil.isActiveReturn accepts it. The albums are appended to mResultInfoBeen, and
 * setAlbumList then chooses between showing the grid and showing txt_info.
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
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.AlbumListAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.AlbumListBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 相册列表
 */

public class AlbumListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.grd_album)
    GridView mGrdAlbum;
    @Bind(R.id.txt_info)
    TextView mTxtInfo;
    private MasterLocalManager mMasterLocalManager;
    /**
     * Created empty in init, so the addAll and the size check always have a list to work on, even
     * before any data arrives.
     */
    private List<AlbumListBean.ResultInfoBean> mResultInfoBeen;
    /**
     * Read from the "ciId" extra; null if the launching Intent did not supply it.
     */
    private String ciId;
    private AlbumListAdapter mAlbumListAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRootView(R.layout.activity_album_list);
        ButterKnife.bind(this);

        init();
        // ciId must be set before initData, which passes it to getAlbumList.
        initDataFromIntent();
        initView();
        initData();

    }

    private void init() {
        mMasterLocalManager = new MasterLocalManager();
        mResultInfoBeen = new ArrayList<>();
    }

    private void initView() {
        mGrdAlbum.setOnItemClickListener(this);
    }

    private void initData() {
        mMasterLocalManager.getAlbumList("", ciId, new OkHttpHandler() {
            @Override
            public void onFailed(String s) {

            }

            @Override
            public void onSucceed(String s) {
                String str = JsonPraserUtil.getInstance().genJsonString(s);
                Logger.e("主办方相册列表信息：" + str);
                // If isActiveReturn rejects the response, nothing is parsed or shown, and the grid
                // and txt_info keep their layout visibility.
                if (JsonUtil.isActiveReturn(str)) {
                    AlbumListBean albumListBean = new Gson().fromJson(str, AlbumListBean.class);
                    // Appends rather than replaces. Because initData runs once per onCreate, the
                    // list starts empty when this runs.
                    mResultInfoBeen.addAll(albumListBean.getResult_info());
                    setAlbumList();
                }
            }
        });
    }

    private void setAlbumList() {
        // For example, a response with zero albums hides the grid and shows txt_info. The adapter
        // is still set below, over the empty list.
        if (mResultInfoBeen.size() == 0) {
            mGrdAlbum.setVisibility(View.GONE);
            mTxtInfo.setVisibility(View.VISIBLE);
        } else {
            mGrdAlbum.setVisibility(View.VISIBLE);
            mTxtInfo.setVisibility(View.GONE);
        }
        mAlbumListAdapter = new AlbumListAdapter(this, mResultInfoBeen);
        mGrdAlbum.setAdapter(mAlbumListAdapter);
    }

    private void initDataFromIntent() {
        ciId = getIntent().getStringExtra("ciId");
    }

    @OnClick(R.id.lyt_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> map = new HashMap<>();
        // The "id" and "name" keys match the extras AlbumDetailActivity reads for its request and
        // its title.
        map.put("id", mResultInfoBeen.get(position).getID());
        map.put("name", mResultInfoBeen.get(position).getPhotoAlbumName());
        UIHelper.toActivity(this, AlbumDetailActivity.class, map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes this activity to cancelCall, the same object that owns the list request, so it
        // can be cancelled when the screen is destroyed.
        OkHttpUtil.getInstance().cancelCall(this);
    }

}
