/*
 * Shows the home tab: a list of race and notice entries fetched by HomeLocalManager, plus an image
 * banner built from notices fetched by NewsManager. Both results go through
 * JsonUtil.isActiveReturn, are parsed with Gson into HomeListBean, and are then sorted before
 * display. The list data lives in mResultInfoBeen, which is refilled either by the network
 * callback or by a CommonEvent with id 5. Each refill goes through setLView, which rebuilds the
 * adapter and keeps the scroll position. The fragment binds to HomeService while resumed and
 * unbinds on pause. Tapping a list row or a banner image opens a race or notice screen chosen by
 * the row's NID.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.HotRacingAdapterNew;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.HomeListBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.comparator.HomeComparator;
import com.lorletro.jinjin.pigeonracing.function.main.home.service.HomeService;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivity;
import com.lorletro.jinjin.pigeonracing.function.main.news.NewsManager;
import com.lorletro.jinjin.pigeonracing.function.main.news.NoticeActivity;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.NetWorkUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;
import com.lorletro.jinjin.pigeonracing.widget.FlyBanner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class HomeFragmentNew extends BaseFragment implements AdapterView.OnItemClickListener {

    @Bind(R.id.plst_home)
    PullRefreshListView mPlstHome;
    @Bind(R.id.lyt_more)
    LinearLayout mLytMore;
    @Bind(R.id.fly_home)
    FlyBanner mFlyHome;
    @Bind(R.id.txt_banner)
    TextView mTxtBanner;
    @Bind(R.id.lyt_racing)
    LinearLayout mLytRacing;
    @Bind(R.id.lyt_club)
    LinearLayout mLytClub;
    @Bind(R.id.lyt_notice)
    LinearLayout mLytNotice;
    private HomeLocalManager mHomeLocalManager;
    private NewsManager mNewsManager;
    /**
     * First visible row saved just before the adapter is replaced, so the list can be returned to
     * the same place afterwards.
     */
    private int currentSelectItem;
    /**
     * Pixel offset of that first visible row from the list top, used together with
     * currentSelectItem when restoring the position.
     */
    private int scrollTop;
    /**
     * Shared backing list for the adapter; cleared and refilled in place, so row positions in
     * onItemClick index into it directly.
     */
    private List<HomeListBean.ResultInfoBean> mResultInfoBeen;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_new, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come first, because it creates the managers and the list that initData's
        // requests use.
        initView();
        initData();
        currentSelectItem = 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before binding so the service sees it from its first connection; on the
        // first showing the racing list is requested here as well as in initData.
        HomeService.isRefresh = true;
        initRacing();
        Intent intent = new Intent(getActivity(), HomeService.class);
        // Every bind here is paired with the unbind in onPause, so the connection only lasts while
        // the fragment is resumed.
        getActivity().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    private void initRacing() {
        getRacingInfoNet();
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unbindService(mConnection);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initData() {
        // Offline, the list shows its error view, and tapping it runs initData again, which
        // rechecks the network before fetching.
        if (!NetWorkUtil.getInstance(getActivity()).isNetActive()) {
            ToastUtils.getInstance(getActivity()).showToast("网络异常", false);
            mPlstHome.showErrorView(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.getInstance(getActivity()).showToast("重新加载数据", false);
                    initData();
                }
            });
        } else {
            getRacingInfoNet();
            getNoticeInfoNet();
        }
    }


    private void getNoticeInfoNet() {
        // The result arrives encrypted and is decrypted before parsing; onFailed is empty, so a
        // failed request leaves the banner unchanged.
        mNewsManager.getNoticeListHome("", "4", "1", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("广告：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    HomeListBean bean = new Gson().fromJson(info, HomeListBean.class);
                    setBanner(bean);
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    private void setBanner(final HomeListBean bean) {
        //banner
        if (bean == null) {
            return;
        }
        final List<HomeListBean.ResultInfoBean> list = bean.getResult_info();
        if (list.size() == 0) {
            return;
        }
        // Orders the notices by descending sort value; for example, sort values 1, 3, 2 become 3,
        // 2, 1.
        Collections.sort(list, new Comparator<HomeListBean.ResultInfoBean>() {
            @Override
            public int compare(HomeListBean.ResultInfoBean lhs, HomeListBean.ResultInfoBean rhs) {
                return new Integer(rhs.getSort()).compareTo(new Integer(lhs.getSort()));
            }
        });
        List<String> urls = new ArrayList<>();
        for (HomeListBean.ResultInfoBean rl : list) {
            urls.add(rl.getPicturePath());
        }
        // The banner view may already be unbound when this late callback arrives, and then the
        // images are skipped.
        if (mFlyHome != null) {
            mFlyHome.setImagesUrl(urls);
            mFlyHome.startAutoPlay();
            mFlyHome.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    HashMap<String, String> map = new HashMap<>();
                    if (bean != null) {
                        // The position is looked up in the same sorted list the URLs came from, so
                        // an image opens its own notice.
                        map.put("noticeId", list.get(position).getNID() + "");
                        map.put("type", "1");
                    }
                    UIHelper.toActivity(getActivity(), NoticeActivity.class, map);
                }
            });
        }


    }

    private void initView() {
        mPlstHome.setErrorView(R.layout.error);
        // Pull-to-load and scroll loading are turned off; the list is refreshed only by the
        // network call and by the service event.
        mPlstHome.setScrollLoadEnabled(false);
        mPlstHome.setPullLoadEnabled(false);
        mPlstHome.setHeaderLayout(null);
        mHomeLocalManager = new HomeLocalManager();
        mNewsManager = new NewsManager();
        mResultInfoBeen = new ArrayList<>();
    }

    private void getRacingInfoNet() {
        mHomeLocalManager.getRacingList(getActivity(), 0, 0, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("首页赛事：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    HomeListBean homeListBean = new Gson().fromJson(info, HomeListBean.class);
                    // The list is cleared before the new entries are added, so repeated responses
                    // replace the old rows instead of adding to them.
                    mResultInfoBeen.clear();
                    mResultInfoBeen.addAll(homeListBean.getResult_info());
                    setLView();
                }

            }

            @Override
            public void onFailed(String error) {

            }
        });

    }

    private void setLView() {
        if (mPlstHome == null) {
            return;
        }
        if (mResultInfoBeen.size() == 0) {
            return;
        }
        // This is a process-wide system property and stays set after this method returns.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        try {
            Collections.sort(mResultInfoBeen,new HomeComparator());
        } catch (Exception e) {

        }
        // 记住当前选中的项目
        currentSelectItem = mPlstHome.getRefreshableView().getFirstVisiblePosition();

        // 相对高度
        View itemView = mPlstHome.getRefreshableView().getChildAt(0);
        // An empty list has no first child, so the offset falls back to 0; for example, row 3
        // showing at top -40 is later restored to row 3 at -40.
        scrollTop = (itemView == null ? 0 : itemView.getTop());
        HotRacingAdapterNew stateListAdapter = new HotRacingAdapterNew(getActivity(), mResultInfoBeen);
        // Each rebuild passes the current time as the adapter's base time, so the time values it
        // works from are renewed on every refresh.
        stateListAdapter.setBaseTime(System.currentTimeMillis());
        mPlstHome.setAdapter(stateListAdapter);
        mPlstHome.getRefreshableView().setOnItemClickListener(this);
        stateListAdapter.notifyDataSetChanged();
        mPlstHome.onPullUpRefreshComplete();
        // The saved row and offset are restored after the new adapter is in place, because setting
        // the adapter moves the list back to the top.
        mPlstHome.getRefreshableView().setSelectionFromTop(currentSelectItem, scrollTop);
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        // 在建立起于Service的连接时会调用该方法，目前Android是通过IBind实现的与服务的连接
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

        }

        // 当与Service之间的连接丢失的时候会调用该方法，
        // 这种情况经常发生在Service所在的进程崩溃或者被Kill的时候调用
        // 此方法不会移除与Service的连接，当服务重新启动的时候仍然会调用 onServiceConnected()。
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        // Every event is cast to CommonEvent; only id 5 counts here, and its message is a
        // home-list JSON string handled like a network response.
        CommonEvent commonEvent = (CommonEvent) event;
        if (commonEvent.getId() == 5) {
            HomeListBean homeListBean = new Gson().fromJson(commonEvent.getMsg(), HomeListBean.class);
            mResultInfoBeen.clear();
            mResultInfoBeen.addAll(homeListBean.getResult_info());
            setLView();
            Logger.e("进行了一次首页的刷新");
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows without an NID are races and open the racing center with riId and a picture, using
        // the logo path and falling back to the URL when it is empty; rows with an NID open the
        // notice screen.
        if (mResultInfoBeen.get(position).getNID() == null) {
            HashMap<String, String> map = new HashMap<>();
            if (mResultInfoBeen != null) {
                map.put("riId", mResultInfoBeen.get(position).getRIid() + "");
                if (!TextUtils.isEmpty(mResultInfoBeen.get(position).getLogoPath())) {
                    map.put("pic", mResultInfoBeen.get(position).getLogoPath());
                } else {
                    map.put("pic", mResultInfoBeen.get(position).getURL());
                }
            }
            UIHelper.toActivity(getActivity(), RacingCenterActivity.class, map);
        } else {
            HashMap<String, String> map = new HashMap<>();
            if (mResultInfoBeen != null) {
                map.put("noticeId", mResultInfoBeen.get(position).getNID() + "");
                map.put("type", "1");
            }
            UIHelper.toActivity(getActivity(), NoticeActivity.class, map);
        }

    }

    @OnClick({R.id.lyt_more, R.id.lyt_racing, R.id.lyt_club, R.id.lyt_notice})
    public void onClick(View view) {
        // Only the more layout starts a screen here; the notice id has an empty case, and the
        // racing and club ids match no case, so their clicks do nothing.
        switch (view.getId()) {
            case R.id.lyt_more:
                UIHelper.toActivity(getActivity(), HomeMoreActivity.class);
                break;
            case R.id.lyt_notice:
                break;
        }
    }


}
