/*
 * Shows the home racing screen: a list of races under a header that holds an image banner, a
 * scrolling marquee of upcoming races and two links to further screens. Butter Knife binds the
 * list in onCreateView. onActivityCreated then builds the header, managers and adapter in initView
 * and starts the marquee and banner requests, and onResume reloads the race list. Each request
 * callback parses the reply, fills its view and reports the outcome to the base class through
 * onNetWorkSuccess, onNetWorkError or onNetWorkException. Taps on race rows and on banner items
 * that carry a race id first ask the server for live-video info, then open either the plain or the
 * live racing center; other banner items and notice rows open a notice or another fixed screen.
 * The race list in mResultInfoBeen is filled by network replies and also replaced by bus events.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.gongwen.marqueen.MarqueeFactory;
import com.gongwen.marqueen.MarqueeView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.HotRacingAdapterNew;
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.RacingForwardMF;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.HomeListBean;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.LiveListBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.comparator.HomeComparator;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivityLive;
import com.lorletro.jinjin.pigeonracing.function.main.master.MasterDetailActivity;
import com.lorletro.jinjin.pigeonracing.function.main.news.NewsManager;
import com.lorletro.jinjin.pigeonracing.function.main.news.NoticeActivity;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;
import com.lorletro.jinjin.pigeonracing.widget.FlyBanner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

/**
 * 首页赛鸽
 */
public class HomeFragmentNew1 extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Tags the race-list and notice requests, and getNetTag returns the same string.
     */
    public static final String TAG = HomeFragmentNew1.class.getSimpleName();
    @Bind(R.id.plst_home)
    PullRefreshListView mPlstHome;
    private HomeLocalManager mHomeLocalManager;
    private FlyBanner mFlyHome;
    /**
     * Race rows shown in the list. The adapter is built on this same list object, so the loaders
     * clear and refill it in place instead of assigning a new list.
     */
    private List<HomeListBean.ResultInfoBean> mResultInfoBeen;
    private HotRacingAdapterNew adapter;
    private NewsManager mNewsManager;
    private int currentSelectItem;
    private LinearLayout mLytMore;
    private MarqueeView mMvForward;
    private LinearLayout mLytForward;
    /**
     * Created in getRacingForwardNet before its request goes out, so setMarquee finds it set when
     * the reply arrives.
     */
    private MarqueeFactory<RelativeLayout, HomeListBean.ResultInfoBean> factory;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_new, container, false);
        // Fills mPlstHome through the generated binder. initView, called later from
        // onActivityCreated, needs that field to be non-null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the marquee each time the fragment becomes visible. mMvForward is already set
        // because onActivityCreated runs initView before onStart.
        mMvForward.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the marquee animation while the fragment is not visible.
        mMvForward.stopFlipping();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come first, because it creates mHomeLocalManager and mNewsManager, which
        // the requests started by initData use.
        initView();
        initData();
        currentSelectItem = 0;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the race list is fetched again whenever
        // the user comes back to this screen.
        getRacingInfoNet();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets mPlstHome to null. setLView checks for this, so a reply that arrives afterwards
        // does not touch the released list.
        ButterKnife.unbind(this);
    }

    /**
     * 初始化请求操作
     */
    private void initData() {
        // The count 3 equals the number of requests started between here and the first onResume:
        // the forward list, the banner notices and the race list.
        onNetWorkBegin(3);
        getRacingForwardNet();
        getNoticeInfoNet();
    }

    /**
     * 获取赛事预告
     */
    private void getRacingForwardNet() {
        // A new factory is made on each call. setMarquee hands it to the marquee view and fills it
        // with the reply.
        factory = new RacingForwardMF(getActivity());
        mHomeLocalManager.getRacingList(TAG, 2, 0, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // The reply is turned into JSON text before the active-return check, and only a
                // reply that passes is parsed into HomeListBean.
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("首页赛事预告：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    HomeListBean bean = new Gson().fromJson(info, HomeListBean.class);
                    setMarquee(bean);
                    onNetWorkSuccess();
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

    private void setMarquee(HomeListBean bean) {
        // An empty forward list hides the whole forward row in the header, but the factory is
        // still given the empty list below.
        if (bean.getResult_info().size() == 0) {
            mLytForward.setVisibility(View.GONE);
        } else {
            mLytForward.setVisibility(View.VISIBLE);
        }
        mMvForward.setMarqueeFactory(factory);
        factory.setData(bean.getResult_info());
        // Tapping any marquee item opens the full upcoming-races screen, whichever item it was.
        factory.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<RelativeLayout, HomeListBean.ResultInfoBean>() {
            @Override
            public void onItemClickListener(MarqueeFactory.ViewHolder<RelativeLayout, HomeListBean.ResultInfoBean> holder) {
                UIHelper.toActivity(getActivity(), HomeMoreForwardRacingActivity.class);
            }
        });
        mMvForward.setAnimInAndOut(R.anim.bottom_in, R.anim.top_out);
        // Starts flipping as soon as data is set, since onStart may already have run before this
        // reply arrived.
        mMvForward.startFlipping();
    }


    /**
     * 获取广告
     */
    private void getNoticeInfoNet() {
        mNewsManager.getNoticeListHome(TAG, "4", "1", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // Unlike the other replies, this one goes through MyDecrypt.DecryptData with fixed
                // parameters instead of JsonPraserUtil, and then gets the same active-return
                // check.
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("广告：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    HomeListBean bean = new Gson().fromJson(info, HomeListBean.class);
                    setBanner(bean);
                    onNetWorkSuccess();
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

    /**
     * Does nothing for a null bean or an empty list. Otherwise it sorts the items, loads their
     * picture paths into the banner and routes each click by the tapped item.
     */
    private void setBanner(final HomeListBean bean) {
        if (bean != null) {
            final List<HomeListBean.ResultInfoBean> list = bean.getResult_info();
            if (list.size() != 0) {
                // Sorts by sort value, largest first: sort values 1, 3, 2 come out as 3, 2, 1.
                Collections.sort(list, new Comparator<HomeListBean.ResultInfoBean>() {
                    @Override
                    public int compare(HomeListBean.ResultInfoBean lhs, HomeListBean.ResultInfoBean rhs) {
                        return new Integer(rhs.getSort()).compareTo(new Integer(lhs.getSort()));
                    }
                });
                // urls keeps the sorted order, so a click position from the banner indexes the
                // same item in list.
                List<String> urls = new ArrayList<>();
                for (HomeListBean.ResultInfoBean rl : list) {
                    urls.add(rl.getPicturePath());
                }
                // mFlyHome is set in initView, which runs before this request is started.
                if (mFlyHome != null) {
                    mFlyHome.setImagesUrl(urls);
                    mFlyHome.startAutoPlay();
                    mFlyHome.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (bean != null) {
                                // An item with no race id (empty or "0") is routed by its notice
                                // id. Otherwise its race id goes to the live-info lookup.
                                if ("0".equals(list.get(position).getRID()) || TextUtils.isEmpty(list.get(position).getRID())) {
                                    // Three particular notice ids have fixed destinations: a
                                    // master detail screen with preset parameters, or one of two
                                    // fixed web pages opened in a browser through ACTION_VIEW.
                                    if ("2474".equals(list.get(position).getNID())) {
                                        HashMap<String, String> map = new HashMap<String, String>();
                                        map.put("ciId", "680");
                                        map.put("HXGroupID", "15824708501505");
                                        map.put("type", "1");
                                        UIHelper.toActivity(getActivity(), MasterDetailActivity.class, map);
                                    } else if ("2529".equals(list.get(position).getNID())) {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse("http://h5.example/H5System/Club/DouYuTV1.html");
                                        intent.setData(content_url);
                                        startActivity(intent);
                                    } else if ("2530".equals(list.get(position).getNID())) {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse("http://h5.example/H5System/Club/DouYuTV2.html");
                                        intent.setData(content_url);
                                        startActivity(intent);
                                    } else {
                                        // Any other notice id opens NoticeActivity for that
                                        // notice.
                                        HashMap<String, String> map = new HashMap<String, String>();
                                        map.put("noticeId", "" + list.get(position).getNID());
                                        map.put("type", "1");
                                        UIHelper.toActivity(getActivity(), NoticeActivity.class, map);
                                    }
                                } else {
                                    toRacingCenterActivityBanner(list.get(position).getRID());
                                }
                            }
                        }
                    });
                }
            }

        }
    }

    /**
     * 列表显示
     */
    private void initView() {
        // The header is inflated with a null parent and added as the list's header view. This
        // shifts every data row down by one position, which is why onItemClick subtracts one.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.home_head, null);
        mFlyHome = (FlyBanner) headView.findViewById(R.id.fly_home);
        mLytMore = (LinearLayout) headView.findViewById(R.id.lyt_more);
        mLytMore.setOnClickListener(this);
        mLytForward = (LinearLayout) headView.findViewById(R.id.lyt_forward);
        mLytForward.setOnClickListener(this);
        mMvForward = (MarqueeView) headView.findViewById(R.id.marqueeView_home);
        mPlstHome.getRefreshableView().addHeaderView(headView);
        mPlstHome.setErrorView(R.layout.error);
        // Both scroll loading and pull loading are turned off. The rows come only from
        // getRacingInfoNet and from bus events.
        mPlstHome.setScrollLoadEnabled(false);
        mPlstHome.setPullLoadEnabled(false);
        mPlstHome.setHeaderLayout(null);
        mHomeLocalManager = new HomeLocalManager();
        mNewsManager = new NewsManager();
        mResultInfoBeen = new ArrayList<>();
        // The adapter receives the mResultInfoBeen object itself.
        adapter = new HotRacingAdapterNew(getActivity(), mResultInfoBeen);
        mPlstHome.setAdapter(adapter);
    }

    /**
     * 获取赛事内容
     */
    private void getRacingInfoNet() {
        mHomeLocalManager.getRacingList(TAG, 0, 0, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("首页赛事：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    HomeListBean bean = new Gson().fromJson(info, HomeListBean.class);
                    // Clears and refills the shared list instead of replacing it, so it stays the
                    // same object that was given to the adapter.
                    mResultInfoBeen.clear();
                    mResultInfoBeen.addAll(bean.getResult_info());
                    setLView();
                    onNetWorkSuccess();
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


    /**
     * 排序并刷新列表数据
     */
    private void setLView() {
        // Does nothing once the list is unbound after onDestroyView, or when there are no rows. An
        // empty result is therefore neither sorted nor pushed to the adapter.
        if (mPlstHome != null && mResultInfoBeen.size() != 0) {
            // Asks Collections.sort to use the legacy merge sort, which does not reject a
            // comparator that breaks the ordering contract. The catch below still keeps any sort
            // exception from reaching the caller.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            try {
                Collections.sort(mResultInfoBeen, new HomeComparator());
            } catch (Exception e) {
                // 排序失败时保持原顺序
            }
            adapter.setRacings(mResultInfoBeen);
            // Each refresh hands the adapter the current wall-clock time in milliseconds as its
            // base time.
            adapter.setBaseTime(System.currentTimeMillis());
            // Row taps are handled only after the first non-empty load reaches this point.
            mPlstHome.getRefreshableView().setOnItemClickListener(this);
        }

    }


    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        // Expects every event delivered here to be a CommonEvent; the cast fails for any other
        // type.
        CommonEvent event1 = (CommonEvent) event;
        // Id 5 carries a race list as JSON in its message and reloads the rows as a network reply
        // does, but without the active-return check. Id 10 scrolls the list back to the top. Other
        // ids are ignored.
        if (event1.getId() == 5) {
            HomeListBean bean = new Gson().fromJson(event1.getMsg(), HomeListBean.class);
            mResultInfoBeen.clear();
            mResultInfoBeen.addAll(bean.getResult_info());
            Logger.e("进行了一次首页的刷新");
            setLView();
        } else if (event1.getId() == 10) {
            mPlstHome.getRefreshableView().setSelection(0);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //先获取这个视频对应的状态
        //去请求赛事ID 对应的房间号信息
        if (position < 1) {
            return;
        }
        // Rows without a notice id are races and go through the live-info lookup. Rows with a
        // notice id open that notice.
        if (mResultInfoBeen.get(position - 1).getNID() == null) {
            toRacingCenterActivity(position);
        } else {
            HashMap<String, String> map = new HashMap<>();
            if (mResultInfoBeen != null) {
                map.put("noticeId", mResultInfoBeen.get(position - 1).getNID() + "");
                map.put("type", "1");
            }
            UIHelper.toActivity(getActivity(), NoticeActivity.class, map);
        }
    }

    /**
     * Looks up live info for the banner's race id. With no live entry, or a first entry whose RID
     * is empty or "0", it opens RacingCenterActivity with just riId. Otherwise it opens
     * RacingCenterActivityLive with the room id, pull address and status of the first entry.
     */
    private void toRacingCenterActivityBanner(final String rid) {
        onNetWorkBegin(1);
        mHomeLocalManager.getVideoInfoByRid(getActivity(), rid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("赛事相关的直播信息:" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    onNetWorkSuccess();
                    LiveListBean bean = new Gson().fromJson(info, LiveListBean.class);
                    HashMap<String, String> map = new HashMap<>();
                    // Only the first entry of the reply is examined, and a null or empty result
                    // list counts as having no live video.
                    if (bean.getResult_info() == null || bean.getResult_info().size() == 0) {
                        map.put("riId", rid + "");
                        UIHelper.toActivity(getActivity(), RacingCenterActivity.class, map);
                    } else {
                        if (TextUtils.isEmpty(bean.getResult_info().get(0).getRID()) || "0".equals(bean.getResult_info().get(0).getRID())) {
                            map.put("riId", rid);
                            UIHelper.toActivity(getActivity(), RacingCenterActivity.class, map);
                        } else {
                            map.put("riId", rid);
                            map.put("roomId", bean.getResult_info().get(0).getChatroomID());
                            map.put("pullUrl", bean.getResult_info().get(0).getRtmpPullUrl());
                            map.put("status", bean.getResult_info().get(0).getStatus() + "");
                            UIHelper.toActivity(getActivity(), RacingCenterActivityLive.class, map);
                        }
                    }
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

    /**
     * Makes the same choice as toRacingCenterActivityBanner, but the race id comes from the tapped
     * row's RIid. Every branch also passes a pic extra: the row's logo path when it is non-empty,
     * otherwise its URL.
     */
    private void toRacingCenterActivity(final int position) {
        onNetWorkBegin(1);
        // position is the list position, so position-1 is the row index, as in onItemClick.
        mHomeLocalManager.getVideoInfoByRid(getActivity(), mResultInfoBeen.get(position - 1).getRIid() + "", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("赛事相关的直播信息:" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    onNetWorkSuccess();
                    LiveListBean bean = new Gson().fromJson(info, LiveListBean.class);
                    HashMap<String, String> map = new HashMap<>();
                    if (mResultInfoBeen != null) {
                        if (bean.getResult_info() == null || bean.getResult_info().size() == 0) {
                            map.put("riId", mResultInfoBeen.get(position - 1).getRIid() + "");
                            // Example: a row with an empty logo path and a URL set sends that URL
                            // as pic.
                            if (!TextUtils.isEmpty(mResultInfoBeen.get(position - 1).getLogoPath())) {
                                map.put("pic", mResultInfoBeen.get(position - 1).getLogoPath());
                            } else {
                                map.put("pic", mResultInfoBeen.get(position - 1).getURL());
                            }
                            UIHelper.toActivity(getActivity(), RacingCenterActivity.class, map);
                        } else {
                            if (TextUtils.isEmpty(bean.getResult_info().get(0).getRID()) || "0".equals(bean.getResult_info().get(0).getRID())) {
                                map.put("riId", mResultInfoBeen.get(position - 1).getRIid() + "");
                                if (!TextUtils.isEmpty(mResultInfoBeen.get(position - 1).getLogoPath())) {
                                    map.put("pic", mResultInfoBeen.get(position - 1).getLogoPath());
                                } else {
                                    map.put("pic", mResultInfoBeen.get(position - 1).getURL());
                                }
                                UIHelper.toActivity(getActivity(), RacingCenterActivity.class, map);
                            } else {
                                map.put("riId", mResultInfoBeen.get(position - 1).getRIid() + "");
                                if (!TextUtils.isEmpty(mResultInfoBeen.get(position - 1).getLogoPath())) {
                                    map.put("pic", mResultInfoBeen.get(position - 1).getLogoPath());
                                } else {
                                    map.put("pic", mResultInfoBeen.get(position - 1).getURL());
                                }
                                map.put("roomId", bean.getResult_info().get(0).getChatroomID());
                                map.put("pullUrl", bean.getResult_info().get(0).getRtmpPullUrl());
                                map.put("status", bean.getResult_info().get(0).getStatus() + "");
                                UIHelper.toActivity(getActivity(), RacingCenterActivityLive.class, map);
                            }
                        }
                    }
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


    @Override
    public void onClick(View v) {
        // The more link opens HomeMoreActivity. The forward row and the marquee both open the
        // upcoming-races screen.
        switch (v.getId()) {
            case R.id.lyt_more:
                UIHelper.toActivity(getActivity(), HomeMoreActivity.class);
                break;
            case R.id.lyt_forward:
                UIHelper.toActivity(getActivity(), HomeMoreForwardRacingActivity.class);
                break;
            case R.id.marqueeView_home:
                UIHelper.toActivity(getActivity(), HomeMoreForwardRacingActivity.class);
                break;
        }
    }

    @Override
    public Object getNetTag() {
        // Returns the same string as TAG.
        return HomeFragmentNew1.class.getSimpleName();
    }

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
}
