/*
 * Shows the user's auction entries for status "2" in a pull-refresh list and reacts to taps on
 * them. onCreateView inflates the layout and binds mPLstStoring. onActivityCreated then runs init,
 * initView and initData in that order, so the adapter and click listener are in place before rows
 * arrive. initData asks MineLocalManager for the bid list of the user id stored under "uidnew2",
 * and an accepted reply replaces the shared rows. A tap opens a notice page only for rows in one
 * auction state. Bus event 20 repeats the load.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MineLocalManager;
import com.lorletro.jinjin.pigeonracing.function.main.mine.adapter.StoreMyPigeonAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.MyBidPigeonBean;
import com.lorletro.jinjin.pigeonracing.function.main.news.NoticeActivity1;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class StoreOkFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    public static final String TAG = StoreOkFragment.class.getSimpleName();

    /**
     * Package-visible because the ViewBinder assigns it directly; it is null before onCreateView
     * binds it and after onDestroyView unbinds it.
     */
    @Bind(R.id.pLst_storing)
    PullRefreshListView mPLstStoring;

    private MineLocalManager mMineLocalManager;

    /**
     * The same list instance is handed to the adapter and read by onItemClick, so tap positions
     * index the rows the adapter was given.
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
        // The 2 given to the adapter pairs with the status string "2" sent in initData.
        mStoreMyPigeonAdapter = new StoreMyPigeonAdapter(mResultInfoBeen, 2);
        mPLstStoring.setAdapter(mStoreMyPigeonAdapter);
        // The listener goes on the view returned by getRefreshableView, and onItemClick uses its
        // position directly as an index into mResultInfoBeen.
        mPLstStoring.getRefreshableView().setOnItemClickListener(this);
    }

    private void initData() {
        mMineLocalManager.getMyBidList(TAG, SPUtil.getInstance(getActivity()).getInfo("uidnew2"), "2", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String json = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("我的拍卖，已拍下：" + json);
                // Parsing happens only when isActiveReturn accepts the reply, so a rejected reply
                // or onFailed leaves the current rows as they are.
                if (JsonUtil.isActiveReturn(json)) {
                    Gson gson = new Gson();

                    MyBidPigeonBean bean = gson.fromJson(json, MyBidPigeonBean.class);
                    // Clearing before addAll replaces the rows instead of appending, so a reload
                    // from event 20 does not show each entry twice.
                    mResultInfoBeen.clear();
                    mResultInfoBeen.addAll(bean.getResult_info());
                    setListAdapter();
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.e("我的拍卖，错误已拍下：" + error);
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String state = mResultInfoBeen.get(position).getAuctionStatus();
        if ("3".equals(state)) {
            HashMap<String, String> para = new HashMap<>();
            para.put("noticeId", "2478");
            para.put("title", "拍鸽付款界面说明");
            UIHelper.toActivity(getActivity(), NoticeActivity1.class, para);
        }
    }

    @Override
    public void onEventMainThread(Object o) {
        // Only id 20 triggers a reload; StoringFragment posts that id after one of its items
        // changes, which keeps this list current.
        CommonEvent event = (CommonEvent) o;
        if (event.getId() == 20) {
            initData();
        }
    }

    @Override
    public Object getNetTag() {
        return StoreOkFragment.class.getSimpleName();
    }
}
