/*
 * Searches using the text the user types and lists the matches; tapping a row opens
 * MasterDetailActivity for that entry. The search button runs search, which checks the input
 * length, calls searchMasterList, decrypts and parses the reply into mResultInfoBeen, and then
 * setLView builds an InfoAdapter from that list. onItemClick indexes the same mResultInfoBeen by
 * position, so the list must stay the one the adapter was built from.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.InfoAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.MasterBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;
import com.lorletro.jinjin.pigeonracing.widget.EditView;

import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class SearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.edv_search)
    EditView mEdvSearch;
    @Bind(R.id.txt_search)
    TextView mTxtSearch;
    @Bind(R.id.plst_search)
    PullRefreshListView mPlstSearch;

    private MasterManager mMasterManager;
    /**
     * Replaced as a whole by each successful search. It is null until the first parsed reply.
     */
    private List<MasterBean.ResultInfoBean> mResultInfoBeen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initView();
        init();
    }

    private void init() {
        mMasterManager = new MasterManager();
    }

    private void initView() {
        // Scroll-loading, pull-loading and the refresh header are all turned off. The list shows
        // one result set with no paging or pull-to-refresh.
        mPlstSearch.setScrollLoadEnabled(false);
        mPlstSearch.setPullLoadEnabled(false);
        mPlstSearch.setHeaderLayout(null);
        // The item listener goes on the inner refreshable list view, the one that reports row
        // clicks.
        mPlstSearch.getRefreshableView().setOnItemClickListener(SearchActivity.this);
    }

    @OnClick({R.id.lyt_back, R.id.txt_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:
                finish();
                break;
            case R.id.txt_search:
                search();
                break;
        }
    }

    private void search() {
        // Validation: empty input and one-character input each get a toast and no request. For
        // example "a" is rejected as too short, while "ab" is searched.
        String inputContent = mEdvSearch.getText().toString();
        if (TextUtils.isEmpty(inputContent)) {
            ToastUtils.getInstance(this).showToast("搜索内容为空", false);
        } else if (inputContent.length() < 2) {
            ToastUtils.getInstance(this).showToast("搜索内容过短，请重新输入", false);
        } else {
            mMasterManager.searchMasterList(inputContent, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    // The reply is run through MyDecrypt.DecryptData before JsonUtil and Gson can
                    // read it.
                    result = MyDecrypt.DecryptData(result, "12345678", "12345678");
                    Logger.e("搜索主办方：" + result);
                    if (JsonUtil.isActiveReturn(result)) {
                        MasterBean masterBean = new Gson().fromJson(result, MasterBean.class);
                        // A new result list replaces the old one before setLView rebuilds the
                        // adapter.
                        mResultInfoBeen = masterBean.getResult_info();
                        setLView();
                    }
                }

                @Override
                public void onFailed(String error) {

                }
            });
        }
    }

    private void setLView() {
        if (null != mResultInfoBeen) {
            // An empty result still sets a new empty adapter, which clears the earlier rows, and a
            // "not found" toast is shown.
            if (mResultInfoBeen.size() == 0) {
                ToastUtils.getInstance(this).showToast("该公棚不存在或未入驻", false);
            }
            InfoAdapter adapter = new InfoAdapter(SearchActivity.this, mResultInfoBeen);
            if (mPlstSearch != null) {
                mPlstSearch.setAdapter(adapter);
            }
        }


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The map carries "ciId" and "HXGroupID" from the tapped entry. When no search has
        // succeeded yet, the detail screen opens with an empty map.
        HashMap<String, String> paras = new HashMap<>();
        if (mResultInfoBeen != null) {
            paras.put("ciId", mResultInfoBeen.get(position).getCIid());
            paras.put("HXGroupID", mResultInfoBeen.get(position).getHX_GroupID());
        }
        UIHelper.toActivity(this, MasterDetailActivity.class, paras);
    }
}
