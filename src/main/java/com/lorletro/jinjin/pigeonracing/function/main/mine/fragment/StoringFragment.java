/*
 * Shows the user's auction entries for status "1" in a pull-refresh list, opens a detail page for
 * a tapped entry, and announces changes to the sibling lists. onCreateView inflates the layout and
 * binds mPLstStoring. onActivityCreated then runs init, initView and initData in that order, so
 * the adapter, click listener and change listener exist before rows arrive. initData asks
 * MineLocalManager for the bid list of the user id stored under "uidnew2" and replaces the shared
 * rows on an accepted reply. When the adapter reports a changed item, this fragment reloads and
 * posts CommonEvent 20, which makes StoreEndFragment and StoreOkFragment reload too.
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
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MineLocalManager;
import com.lorletro.jinjin.pigeonracing.function.main.mine.adapter.StoreMyPigeonAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.MyBidPigeonBean;
import com.lorletro.jinjin.pigeonracing.function.main.store.PigeonStoreDetailActivity;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class StoringFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    public static final String TAG = StoringFragment.class.getSimpleName();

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
        // The 1 given to the adapter pairs with the status string "1" sent in initData.
        mStoreMyPigeonAdapter = new StoreMyPigeonAdapter(mResultInfoBeen, 1);
        mPLstStoring.setAdapter(mStoreMyPigeonAdapter);
        mPLstStoring.getRefreshableView().setOnItemClickListener(this);

        // The listener first reloads this list through initData, then posts id 20 on PigeonBus;
        // the other two fragments react to that id by running their own initData.
        mStoreMyPigeonAdapter.setOnItemChangedListener(new StoreMyPigeonAdapter.OnItemChangedListener() {
            @Override
            public void onItemChanged() {
                initData();
                PigeonBus.getPigeonBus().post(new CommonEvent(20, "刷新我的拍卖列表"));
            }
        });
    }

    private void initData() {
        mMineLocalManager.getMyBidList(TAG, SPUtil.getInstance(getActivity()).getInfo("uidnew2"), "1", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String json = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("我的拍卖，拍卖中：" + json);
                // Parsing happens only when isActiveReturn accepts the reply, so a rejected reply
                // or onFailed leaves the current rows as they are.
                if (JsonUtil.isActiveReturn(json)) {
                    Gson gson = new Gson();

                    MyBidPigeonBean bean = gson.fromJson(json, MyBidPigeonBean.class);
                    // Clearing before addAll replaces the rows instead of appending, so each
                    // reload from onItemChanged shows every entry once.
                    mResultInfoBeen.clear();
                    mResultInfoBeen.addAll(bean.getResult_info());
                    setListAdapter();
                }
            }

            @Override
            public void onFailed(String error) {
                Logger.e("我的拍卖，错误拍卖中：" + error);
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
        HashMap<String, String> para = new HashMap<>();
        para.put("apid", mResultInfoBeen.get(position).getAPID() + "");
        UIHelper.toActivity(getActivity(), PigeonStoreDetailActivity.class, para);
    }

    @Override
    public Object getNetTag() {
        return StoringFragment.class.getSimpleName();
    }
}
