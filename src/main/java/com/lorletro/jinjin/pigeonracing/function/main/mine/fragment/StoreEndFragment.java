/*
 * Shows the user's auction entries for status "3" in a pull-refresh list. onCreateView inflates
 * the layout and binds mPLstStoring. onActivityCreated then runs init, initView and initData in
 * that order, so the list and adapter exist before the network callback fills them. initData asks
 * MineLocalManager for the bid list of the user id stored under "uidnew2", and an accepted reply
 * replaces the rows. A bus event with id 20 repeats the same reload.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MineLocalManager;
import com.lorletro.jinjin.pigeonracing.function.main.mine.adapter.StoreMyPigeonAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.MyBidPigeonBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class StoreEndFragment extends BaseFragment {
    public static final String TAG = StoreEndFragment.class.getSimpleName();

    /**
     * Package-visible because the ViewBinder assigns it directly; it is null before onCreateView
     * binds it and after onDestroyView unbinds it.
     */
    @Bind(R.id.pLst_storing)
    PullRefreshListView mPLstStoring;

    private MineLocalManager mMineLocalManager;

    /**
     * The same list instance goes to the adapter constructor and later to setResultInfoBeen; it is
     * only reassigned when init runs.
     */
    private List<MyBidPigeonBean.ResultInfoBean> mResultInfoBeen;
    private StoreMyPigeonAdapter mStoreMyPigeonAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_storing, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        initView();
        initData();
    }

    private void init() {
        mMineLocalManager = new MineLocalManager();
        mResultInfoBeen = new ArrayList<>();
        // The 3 given to the adapter pairs with the status string "3" sent in initData; the
        // sibling fragments pass 2 and 1 with matching strings.
        mStoreMyPigeonAdapter = new StoreMyPigeonAdapter(mResultInfoBeen, 3);
        mPLstStoring.setAdapter(mStoreMyPigeonAdapter);
    }

    private void initData() {
        mMineLocalManager.getMyBidList(TAG, SPUtil.getInstance(getActivity()).getInfo("uidnew2"), "3", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String json = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("我的拍卖，已结束：" + json);
                // Parsing happens only when isActiveReturn accepts the reply, so a rejected reply
                // or onFailed leaves the current rows as they are.
                if (JsonUtil.isActiveReturn(json)) {
                    Gson gson = new Gson();

                    MyBidPigeonBean bean = gson.fromJson(json, MyBidPigeonBean.class);
                    // Clearing before addAll replaces the rows instead of appending, so a second
                    // load triggered by event 20 does not show each entry twice.
                    mResultInfoBeen.clear();
                    mResultInfoBeen.addAll(bean.getResult_info());
                    setListAdapter();
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.e("我的拍卖，错误已结束：" + error);
            }
        });
    }

    private void setListAdapter() {
        mStoreMyPigeonAdapter.setResultInfoBeen(mResultInfoBeen);
    }

    private void initView() {
        mPLstStoring.setHeaderLayout(null);
        mPLstStoring.setPullLoadEnabled(false);
        mPLstStoring.setScrollLoadEnabled(false);
        mPLstStoring.setDiver(-1, 5);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onEventMainThread(Object o) {
        CommonEvent event = (CommonEvent) o;
        if (event.getId() == 20) {
            initData();
        }
    }

    @Override
    public Object getNetTag() {
        return StoreEndFragment.class.getSimpleName();
    }
}
