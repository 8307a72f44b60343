/*
 * Shows an album list in a grid. Once the activity exists, it reads the ciId extra from the host
 * activity's intent and requests the albums under TAG. A valid reply is parsed into a shared list,
 * which then backs a new grid adapter. An empty result hides the grid and shows an info text
 * instead. Tapping a cell opens the detail screen with that album's id and name. Views are bound
 * in onCreateView and unbound in onDestroyView.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.master.AlbumDetailActivity;
import com.lorletro.jinjin.pigeonracing.function.main.master.MasterLocalManager;
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.AlbumListAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.AlbumListBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主办方相册主页面
 */
public class AlbumFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * The same value is passed with the album request and returned from getNetTag, so both refer
     * to one tag.
     */
    public static final String TAG = AlbumFragment.class.getSimpleName();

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
     * Backs both the adapter and the click handler, so a grid position indexes straight into it. A
     * successful load appends to it, and nothing in this class clears it.
     */
    private List<AlbumListBean.ResultInfoBean> mResultInfoBeen;

    private AlbumListAdapter mAlbumListAdapter;

    private String ciId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_album_list, container, false); //加载xml袋子
        ButterKnife.bind(this, view); //绑定注解工具
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: init creates the manager and list, and initDataFromIntent sets ciId,
        // before initData uses all three.
        init();
        initDataFromIntent();
        initView();
        initData();
    }

    private void initView() {
        mGrdAlbum.setOnItemClickListener(this);
    }

    private void initDataFromIntent() {
        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // request unchanged.
        ciId = getActivity().getIntent().getStringExtra("ciId");
    }

    private void init() {
        mMasterLocalManager = new MasterLocalManager();
        mResultInfoBeen = new ArrayList<>();
    }

    private void initData() {
        // Each outcome below ends this with exactly one call: onNetWorkSuccess, onNetWorkError or
        // onNetWorkException.
        onNetWorkBegin(1);
        mMasterLocalManager.getAlbumList(TAG, ciId, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil
                        .getInstance()
                        .genJsonString(result);
                Logger.e("主办方相册列表信息：" + info);
                // Only a reply accepted by isActiveReturn is parsed. Any other reply text goes to
                // onNetWorkError.
                if (JsonUtil.isActiveReturn(info)) {
                    onNetWorkSuccess();
                    AlbumListBean albumListBean = new Gson().fromJson(info, AlbumListBean.class);
                    mResultInfoBeen.addAll(albumListBean.getResult_info());
                    setAlbumList();
                } else {
                    onNetWorkError(info);
                }
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
            }
        });
    }

    private void setAlbumList() {
        // Checked after appending. With zero albums the grid is hidden and the info text shown,
        // but an adapter is still set.
        if(mResultInfoBeen.size() == 0) {
            mGrdAlbum.setVisibility(View.GONE);
            mTxtInfo.setVisibility(View.VISIBLE);
        } else {
            mGrdAlbum.setVisibility(View.VISIBLE);
            mTxtInfo.setVisibility(View.GONE);
        }
        // A new adapter is built on each call, wrapping the same list instance.
        mAlbumListAdapter = new AlbumListAdapter(getActivity(), mResultInfoBeen);
        mGrdAlbum.setAdapter(mAlbumListAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> paras = new HashMap<>();
        // For example, tapping the third cell gives position 2, so entry 2's ID and name are sent
        // as "id" and "name".
        paras.put("id", mResultInfoBeen.get(position).getID());
        paras.put("name", mResultInfoBeen.get(position).getPhotoAlbumName());
        UIHelper.toActivity(getActivity(), AlbumDetailActivity.class, paras);
    }

    @Override
    public Object getNetTag() {
        return TAG;
    }
}
