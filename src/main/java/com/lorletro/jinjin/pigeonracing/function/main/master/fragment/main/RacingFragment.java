/*
 * Shows a paged, pull-to-refresh list of races for the club whose id the host activity passes in
 * the "ciId" intent extra. Pull-down calls getListInfoRefresh, which always requests page 1, and
 * pull-up calls getListInfoMore, which requests pageIndex. Both decrypt the reply, parse it with
 * Gson into MasterRacingBean and rebuild mResultInfoBeenNow, the single list object the adapter
 * shows. Three lists share the paging state: Last holds the latest page, Old the rows accepted so
 * far, and Now is Old plus Last. Tapping a row fetches that race's live info and opens
 * RacingCenterActivity or RacingCenterActivityLive.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeLocalManager;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.LiveListBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.singleracing.RacingCenterActivityLive;
import com.lorletro.jinjin.pigeonracing.function.main.master.MasterManager;
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.MasterRacingAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.MasterRacingBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewFooterLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;
import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class RacingFragment extends BaseFragment implements PullRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {
    public static final String TAG = RacingFragment.class.getSimpleName();
    @Bind(R.id.pLst_racing)
    PullRefreshListView mPLstRacing;
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;

    private MasterRacingAdapter mMasterRacingAdapter;
    /**
     * Read once in initDataFromIntent and sent with every list request.
     */
    private String ciid;// 当前赛鸽会id

    /**
     * Rows of the most recent reply only; both loaders overwrite it on each success.
     */
    private List<MasterRacingBean.ResultInfoBean> mResultInfoBeenLast; // 当前返回的列表数据
    /**
     * Rows that later pages are appended to; it grows only when a full page arrives, so a short
     * page can be fetched again without duplicating rows.
     */
    private List<MasterRacingBean.ResultInfoBean> mResultInfoBeenOld; // 上次刷新到Adapter的数据
    /**
     * Handed to the adapter at creation and again on every setRacings call; it is cleared and
     * refilled, never replaced, so the adapter and fragment keep seeing the same list.
     */
    private List<MasterRacingBean.ResultInfoBean> mResultInfoBeenNow; // 当前刷新到ListView的数据
    private MasterRacingBean mMasterRacingBean; // 赛事列表

    private MasterManager mMasterManager;
    private HomeLocalManager mHomeLocalManager;
    
    /**
     * Page number the next pull-up requests; it moves past a page only when that page came back
     * full.
     */
    private int pageIndex;// 页面下标
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_master_racing,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: the club id must be read, and the lists created by init, before initView
        // builds the adapter from mResultInfoBeenNow.
        initDataFromIntent();
        init();
        initView();

    }

    private void initView() {
        IndicatorViewHeaderLoadingLayout headerLoadingLayout = new IndicatorViewHeaderLoadingLayout(getActivity());
        headerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        headerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        IndicatorViewFooterLoadingLayout footerLoadingLayout = new IndicatorViewFooterLoadingLayout(getActivity());
        footerLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        footerLoadingLayout.setIndicatorStyle("BallTrianglePath");
        mPLstRacing.setHeaderLayout(headerLoadingLayout);
        // Pull-up loading is enabled while scroll loading is disabled, so further pages load only
        // when the user pulls up, which reaches onPullUpToRefresh.
        mPLstRacing.setPullLoadEnabled(true);
        mPLstRacing.setScrollLoadEnabled(false);
        mPLstRacing.setFooterLayout(footerLoadingLayout);
        mPLstRacing.setOnRefreshListener(this);
        mPLstRacing.getRefreshableView().setOnItemClickListener(this);
        // The fragment makes no other first request, so the initial list load comes through this
        // refresh and the listener set above.
        mPLstRacing.doAutoPullRefreshing(true, 100);
        mPLstRacing.setEmptyInfo("暂无赛事");
        // Runs after init, so the adapter receives an empty but non-null list.
        setRacing();
    }

    private void setRacing() {
        mMasterRacingAdapter = new MasterRacingAdapter(getActivity(), mResultInfoBeenNow);
        mPLstRacing.setAdapter(mMasterRacingAdapter);
    }

    private void init() {
        // Starts at 1 so a pull-up before any refresh is handled as a first page by
        // getListInfoMore.
        pageIndex = 1;
        mMasterManager = new MasterManager();
        mHomeLocalManager = new HomeLocalManager();
        mResultInfoBeenLast = new ArrayList<>();
        mResultInfoBeenOld = new ArrayList<>();
        mResultInfoBeenNow = new ArrayList<>();
    }

    private void initDataFromIntent() {
        Intent intent = getActivity().getIntent();
        // ciid stays null if the host activity's intent has no "ciId" extra.
        ciid = intent.getStringExtra("ciId");
    }

    /**
     * 下拉刷新
     *
     */
    private void setRacingRefresh() {
        // setHasMoreData(true) keeps pull-up available after every refresh, even when the first
        // page was short.
        mMasterRacingAdapter.setRacings(mResultInfoBeenNow);
        mPLstRacing.setHasMoreData(true);
        mPLstRacing.onPullDownRefreshComplete();
    }

    /**
     * Same as setRacingRefresh but ends the pull-up animation instead of the pull-down one.
     */
    private void setRacingMore() {
        mMasterRacingAdapter.setRacings(mResultInfoBeenNow);
        mPLstRacing.setHasMoreData(true);
        mPLstRacing.onPullUpRefreshComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        getListInfoRefresh();
    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        getListInfoMore();
    }

    /**
     * 获取赛事列表
     *
     */
    private void getListInfoMore() {
        // Requests page pageIndex with "100" as the page-size argument; whether a page counts as
        // full is judged against getPageSize from the reply, not against this string.
        mMasterManager.getMasterRacingList(TAG, ciid, pageIndex + "", "100", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // The reply is decrypted before it is logged or checked.
                String resultData = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("比赛：" + resultData);
                if (JsonUtil.isActiveReturn(resultData)) {
                    Gson gson = new Gson();
                    mMasterRacingBean = gson.fromJson(resultData, MasterRacingBean.class);

                    // 添加到当前列表
                    mResultInfoBeenLast.clear();
                    // Last always ends up holding just this reply's rows, in both branches below.
                    mResultInfoBeenLast.addAll(mMasterRacingBean.getResult_info());

                    // pageIndex 1 means nothing has been accepted yet, so all three lists are
                    // reset to this page.
                    if (pageIndex == 1) {

                        mResultInfoBeenLast.clear();
                        mResultInfoBeenOld.clear();
                        mResultInfoBeenNow.clear();

                        mResultInfoBeenLast.addAll(mMasterRacingBean.getResult_info());
                        mResultInfoBeenOld.addAll(mMasterRacingBean.getResult_info());
                        mResultInfoBeenNow.addAll(mMasterRacingBean.getResult_info());
                        // 判断页码增加
                        if (mResultInfoBeenLast.size() >= mMasterRacingBean.getPageSize()) {
                            // Example: a reply with pageSize 100 and 100 rows moves pageIndex to
                            // 2; 60 rows leaves it at 1, so the next pull-up asks for page 1
                            // again.
                            pageIndex++;
                        }
                    } else {
                        // Now is rebuilt as Old plus this page rather than appended to. Example:
                        // Old holds 100 rows and page 2 returns 40, so Now has 140; a repeat
                        // pull-up on page 2 rebuilds 100 plus the new page instead of adding
                        // another 40.
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                        mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                        Logger.i("刷新页数：" + pageIndex);
                        // An empty page leaves Now equal to Old and only shows a toast, since
                        // has-more stays true.
                        if (mResultInfoBeenLast.size() == 0) {
                            ToastUtils.getInstance(getActivity()).showToast("没有更多数据", false);
                        } else if (mResultInfoBeenLast.size() >= mMasterRacingBean.getPageSize()) {
                            // A full page is accepted: Old takes all of Now, so the next page is
                            // appended after it.
                            pageIndex++;
                            mResultInfoBeenOld.clear();
                            mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                        }
                    }
                    // Reached from both branches; it pushes Now to the adapter and closes the
                    // footer.
                    setRacingMore();
                } else {
                    onNetWorkError(resultData);
                    // The callback can arrive after onDestroyView has unbound the views, which
                    // sets this field to null.
                    if (mPLstRacing != null) {
                        mPLstRacing.setHasMoreData(true);
                        mPLstRacing.onPullUpRefreshComplete();
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                onNetWorkException(message);
                if (mPLstRacing != null) {
                    mPLstRacing.setHasMoreData(true);
                    mPLstRacing.onPullUpRefreshComplete();
                }
            }
        });
    }

    private void getListInfoRefresh() {
        // Always asks for page 1, so a pull-down discards any pages loaded earlier.
        mMasterManager.getMasterRacingList(TAG, ciid, 1 + "", "100", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String resultData = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("比赛：" + resultData);
                if (JsonUtil.isActiveReturn(resultData)) {
                    Gson gson = new Gson();
                    mMasterRacingBean = gson.fromJson(resultData, MasterRacingBean.class);
                    // 本次刷新数据
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenNow.clear();
                    mResultInfoBeenOld.clear();
                    // All three lists hold the same first page, so Old is ready to be the base for
                    // the next pull-up.
                    mResultInfoBeenLast.addAll(mMasterRacingBean.getResult_info()); // 当前数据
                    mResultInfoBeenNow.addAll(mMasterRacingBean.getResult_info());
                    mResultInfoBeenOld.addAll(mMasterRacingBean.getResult_info()); // old需要记录
                    // 为加载更多准备
                    if (mResultInfoBeenLast.size() >= mMasterRacingBean.getPageSize()) {
                        // Example: 100 rows with pageSize 100 sets pageIndex to 2; 30 rows sets it
                        // to 1, so a pull-up re-requests page 1 and replaces the lists.
                        pageIndex = 2;
                    } else {
                        pageIndex = 1;
                    }
                    // Closes the header on success; the failure paths below close it only while
                    // the view is still bound.
                    setRacingRefresh();
                } else {
                    onNetWorkError(resultData);
                    if (mPLstRacing != null) {
                        mPLstRacing.setHasMoreData(true);
                        mPLstRacing.onPullDownRefreshComplete();
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                onNetWorkException(message);
                if (mPLstRacing != null) {
                    mPLstRacing.setHasMoreData(true);
                    mPLstRacing.onPullDownRefreshComplete();
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        toRacingCenterActivity(position);
    }

    private void toRacingCenterActivity(final int position) {
        // Starts the base class's network state before the lookup; success, error and failure each
        // report back through the matching base method.
        onNetWorkBegin(1);
        // position is taken straight from the click and used as an index into mResultInfoBeenNow
        // here and in the callback.
        mHomeLocalManager.getVideoInfoByRid(TAG, mResultInfoBeenNow.get(position).getRIid()+"", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // This reply is passed through JsonPraserUtil instead of MyDecrypt before parsing.
                result = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("赛事相关的直播信息:"+result);
                if (JsonUtil.isActiveReturn(result)) {
                    onNetWorkSuccess();
                    Gson gson = new Gson();
                    LiveListBean racingVideoInfoBean = gson.fromJson(result, LiveListBean.class);
                    HashMap<String, String> data = new HashMap<String, String>();
                    if(mResultInfoBeenNow!=null){
                        // No live entry for the race opens the plain race center with the race id,
                        // logo, chat room and group ids.
                        if(racingVideoInfoBean.getResult_info()==null||racingVideoInfoBean.getResult_info().size()==0){
                            data.put("riId", mResultInfoBeenNow.get(position).getRIid() + "");
                            if (!TextUtils.isEmpty(mResultInfoBeenNow.get(position).getLogoPath()))
                            {
                                data.put("pic", mResultInfoBeenNow.get(position).getLogoPath()); // 赛事logo先用后台，不行用直播logo
                            } else {
                                data.put("pic", mResultInfoBeenNow.get(position).getURL()); // 赛事logo先用后台，不行用直播logo
                            }
                            data.put("HXChatroomID", mResultInfoBeenNow.get(position).getHXChatroomID());
                            data.put("HXGroupID", mResultInfoBeenNow.get(position).getHX_GroupID());
                            data.put("isLastPosition", "yes");
                            UIHelper.toActivity(getActivity(),RacingCenterActivity.class,data);
                        } else{
                            // Only the first live entry is checked; an empty RID or "0" is handled
                            // as no live stream, the same as the branch above.
                            if (TextUtils.isEmpty(racingVideoInfoBean.getResult_info().get(0).getRID()) ||
                                    "0".equals(racingVideoInfoBean.getResult_info().get(0).getRID())) {
                                data.put("riId", mResultInfoBeenNow.get(position).getRIid() + "");
                                if (!TextUtils.isEmpty(mResultInfoBeenNow.get(position).getLogoPath()))
                                {
                                    data.put("pic", mResultInfoBeenNow.get(position).getLogoPath()); // 赛事logo先用后台，不行用直播logo
                                } else {
                                    data.put("pic", mResultInfoBeenNow.get(position).getURL()); // 赛事logo先用后台，不行用直播logo
                                }
                                data.put("HXChatroomID", mResultInfoBeenNow.get(position).getHXChatroomID());
                                data.put("HXGroupID", mResultInfoBeenNow.get(position).getHX_GroupID());
                                data.put("isLastPosition", "yes");
                                UIHelper.toActivity(getActivity(),RacingCenterActivity.class,data);
                            } else{
                                // Otherwise the live race center opens with the same extras plus
                                // room id, pull URL and status from the first live entry.
                                data.put("riId", mResultInfoBeenNow.get(position).getRIid() + "");
                                if (!TextUtils.isEmpty(mResultInfoBeenNow.get(position).getLogoPath()))
                                {
                                    data.put("pic", mResultInfoBeenNow.get(position).getLogoPath()); // 赛事logo先用后台，不行用直播logo
                                } else {
                                    data.put("pic", mResultInfoBeenNow.get(position).getURL()); // 赛事logo先用后台，不行用直播logo
                                }
                                data.put("HXChatroomID", mResultInfoBeenNow.get(position).getHXChatroomID());
                                data.put("HXGroupID", mResultInfoBeenNow.get(position).getHX_GroupID());
                                // Every branch sets "isLastPosition" to "yes" and picks "pic" as
                                // the logo path when non-empty, else the row's URL.
                                data.put("roomId", racingVideoInfoBean.getResult_info().get(0).getChatroomID()); // 聊天室id
                                data.put("pullUrl", racingVideoInfoBean.getResult_info().get(0).getRtmpPullUrl()); // 视频拉流地址
                                data.put("status", racingVideoInfoBean.getResult_info().get(0).getStatus() + "");
                                data.put("isLastPosition", "yes");
                                UIHelper.toActivity(getActivity(),RacingCenterActivityLive.class,data);
                            }
                        }
                    }
                } else {
                    onNetWorkError(result);
                }
            }

            @Override
            public void onFailed(String message) {
                onNetWorkException(message);
            }
        });
    }

    @Override
    public Object getNetTag() {
        // Same TAG that this class passes with each request to MasterManager and HomeLocalManager.
        return TAG;
    }

}
