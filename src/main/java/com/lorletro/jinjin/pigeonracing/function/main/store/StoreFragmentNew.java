/*
 * Shows a grid of auction specials loaded from the server and opens the one the user taps.
 * ButterKnife binds the grid from the layout, then init creates the manager, one shared list and
 * an adapter over that list. onResume and the refresh button send the same list request; on
 * success each clears and refills the shared list and passes it to the adapter. Tapping a cell
 * reads that entry's ATID and starts StoreHomeActivityNew with it as "atid". BaseFragment's
 * onNetWorkBegin, onNetWorkSuccess, onNetWorkError and onNetWorkException calls wrap every
 * request.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.lorletro.jinjin.pigeonracing.function.main.store.adapter.StoreListAdapterNew;
import com.lorletro.jinjin.pigeonracing.function.main.store.bean.StoreListBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述: 专场界面
 */
public class StoreFragmentNew extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Used both as the log tag and as the tag passed with each getStoreList request.
     */
    public static final String TAG = StoreFragmentNew.class.getSimpleName();

    /**
     * Returns the same simple class name that TAG holds, so the base class and the requests below
     * use one tag value.
     */
    @Override
    public Object getNetTag() {
        return StoreFragmentNew.class.getSimpleName();
    }

    @Bind(R.id.img_fresh)
    ImageView mImgFresh;
    @Bind(R.id.lyt_fresh)
    LinearLayout mLytFresh;
    @Bind(R.id.grd_store)
    GridView mGrdStore;

    private StoreManager mStoreManager;
    /**
     * Only ever cleared and refilled in place, never reassigned, so the list handed to the adapter
     * in init stays the live data and onItemClick can index it by grid position.
     */
    private List<StoreListBean.ResultInfoBean> mResultInfoBeen;
    private StoreListAdapterNew mStoreListAdapterNew;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_store_new, container, false);
        // Binding has to happen here, before onActivityCreated, because init calls methods on
        // mGrdStore straight away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init needs the views bound in onCreateView; it only wires the grid, and the data is
        // loaded later in onResume.
        init();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment resumes, so coming back to it shows fresh server
        // data.
        initData();
    }

    private void init() {
        mStoreManager = new StoreManager();
        mResultInfoBeen = new ArrayList<>();
        mStoreListAdapterNew = new StoreListAdapterNew(mResultInfoBeen);
        mGrdStore.setAdapter(mStoreListAdapterNew);
        mGrdStore.setOnItemClickListener(this);
    }

    private void initView() {

    }

    private void initData() {
        // Tells BaseFragment a request is starting; each outcome below ends with the matching
        // success, error or exception call.
        onNetWorkBegin(1);
        mStoreManager.getStoreList(TAG, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "专场列表：" + info);
                // A response is parsed into beans only when isActiveReturn accepts it; otherwise
                // the whole decoded string goes to onNetWorkError.
                if (JsonUtil.isActiveReturn(info)) {
                    StoreListBean bean = new Gson().fromJson(info, StoreListBean.class);
                    // Clearing before addAll replaces the old entries instead of appending
                    // duplicates on every resume.
                    mResultInfoBeen.clear();
                    mResultInfoBeen.addAll(bean.getResult_info());
                    setInfoList();
                    onNetWorkSuccess();
                } else {
                    onNetWorkError(info);
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.e(TAG, "专场错误列表：" + error);
                onNetWorkException(error);
            }
        });
    }

    /**
     * Hands the same list object back to the adapter after each refill.
     */
    private void setInfoList() {
        mStoreListAdapterNew.setResultInfoBeen(mResultInfoBeen);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the generated binder once the view is gone.
        ButterKnife.unbind(this);
    }

    /**
     * The generated binder sends lyt_fresh clicks here through a debouncing listener.
     */
    @OnClick(R.id.lyt_fresh)
    public void onClick() {
        //刷新界面
        freshStore();
    }

    /**
     * Does the same as initData but shows a "刷新成功" toast once the list has been refilled and
     * before the adapter is updated.
     */
    private void freshStore() {
        onNetWorkBegin(1);
        mStoreManager.getStoreList(TAG, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "专场列表：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    StoreListBean bean = new Gson().fromJson(info, StoreListBean.class);
                    mResultInfoBeen.clear();
                    mResultInfoBeen.addAll(bean.getResult_info());
                    //展示刷新成功
                    ToastUtils.getInstance(StoreFragmentNew.this.getActivity()).showToast("刷新成功", false);
                    setInfoList();
                    onNetWorkSuccess();
                } else {
                    onNetWorkError(info);
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.e(TAG, "专场错误列表：" + error);
                onNetWorkException(error);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //跳转到专场详情
        HashMap<String, String> paras = new HashMap<>();
        // The grid has no header, so the position is used directly as the list index; the ATID is
        // turned into a string by concatenation because the extras map holds strings.
        paras.put("atid", "" + mResultInfoBeen.get(position).getATID());
        UIHelper.toActivity(StoreFragmentNew.this.getActivity(), StoreHomeActivityNew.class, paras);
    }
}
