/*
 * Shows the list of auction sessions and opens a session's store page when a row is tapped. The
 * view is inflated and bound in onCreateView, the manager, list and StoreListAdapter are created
 * in onActivityCreated, and the list is fetched again on every onResume. Both the resume fetch and
 * the refresh button replace the contents of the one shared list and pass it back to the adapter,
 * and the refresh also shows a toast; failures are only logged.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.store.adapter.StoreListAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.StoreListBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

/**
 * 竞拍
 */
public class StoreFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.img_fresh)
    ImageView mImgFresh;
    @Bind(R.id.lyt_fresh)
    LinearLayout mLytFresh;
    @Bind(R.id.pLst_store)
    PullRefreshListView mPLstStore;

    private StoreManager mStoreManager;
    private StoreListAdapter mStoreListAdapter;

    private List<StoreListBean.ResultInfoBean> mResultInfoBeen;

    public static final String TAG = "StoreFragment";

    /**
     * Kept as a public no-argument constructor, which Android needs in order to re-create the
     * fragment.
     */
    public StoreFragment() {
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views and before the first onResume, so mPLstStore
        // and mResultInfoBeen exist when initData first runs.
        init();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here reloads the list each time the fragment returns to the foreground, not
        // just once.
        initData();
    }

    private void init() {
        mStoreManager = new StoreManager();
        mResultInfoBeen = new ArrayList<>();
        mStoreListAdapter = new StoreListAdapter(mResultInfoBeen);
        mPLstStore.setAdapter(mStoreListAdapter);
        mStoreListAdapter.setOnItemStatusChangeListener(new StoreListAdapter.OnItemStatusChangeListener() {
            @Override
            public void onStatusChange() {
                // Re-sends the same list to the adapter whenever an item reports a status change.
                mStoreListAdapter.setResultInfoBeen(mResultInfoBeen);
            }
        });
    }

    private void initView() {
        mPLstStore.setScrollLoadEnabled(false);
        mPLstStore.setPullLoadEnabled(false);
        mPLstStore.setHeaderLayout(null);
        mPLstStore.getRefreshableView().setOnItemClickListener(this);
    }

    /**
     * 获取专场列表
     */
    private void initData() {
        mStoreManager.getStoreList(this, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String resultString = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "专场列表：" + resultString);
                if (JsonUtil.isActiveReturn(resultString)) {
                    StoreListBean storeListBean = new Gson().fromJson(resultString, StoreListBean.class);
                    // Clears and refills the list object the adapter was constructed with, so item
                    // clicks index the same data the rows show.
                    mResultInfoBeen.clear();
                    mResultInfoBeen.addAll(storeListBean.getResult_info());
                    setInfoList();
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.e(TAG, "专场错误列表：" + error);
            }
        });
    }

    private void setInfoList() {
        mStoreListAdapter.setResultInfoBeen(mResultInfoBeen);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields once the fragment's view is gone.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.lyt_fresh)
    public void onClick() {
        freshStore();
    }

    private void freshStore() {
        // Same request and handling as initData, plus a success toast; it is triggered by the
        // lyt_fresh click.
        mStoreManager.getStoreList(this, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String resultString = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "专场列表：" + resultString);
                if (JsonUtil.isActiveReturn(resultString)) {
                    StoreListBean storeListBean = new Gson().fromJson(resultString, StoreListBean.class);
                    mResultInfoBeen.clear();
                    mResultInfoBeen.addAll(storeListBean.getResult_info());
                    ToastUtils.getInstance(getActivity()).showToast("刷新成功", false);
                    setInfoList();
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.e(TAG, "专场错误列表：" + error);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> paras = new HashMap<>();
        // position is used directly as an index into the shared list; the ATID is turned into a
        // String by concatenation and sent as the atid extra to StoreHomeActivity.
        paras.put("atid", "" + mResultInfoBeen.get(position).getATID());
        UIHelper.toActivity(getActivity(), StoreHomeActivity.class, paras);
    }
}
