/*
 * Shows a pull-to-refresh list of video entries for the id passed in the host activity's intent,
 * with up to two header links, a keyword search and a download entry. onActivityCreated resets
 * state, reads the id, sets up the list and fetches the header. After that, pull-down and pull-up
 * call the network layer, merge each page into list fields, and point the adapter at the plain or
 * the search list. The isSearch flag is set when search results are shown and cleared when the
 * search box empties; it decides which request a pull sends and which list an item tap reads. Taps
 * on items and on the download link first go through a storage permission request, whose callback,
 * or the return from the settings screen, opens the next screen.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master.fragment.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.master.MasterLocalManager;
import com.lorletro.jinjin.pigeonracing.function.main.master.VideoDeatilActivity1;
import com.lorletro.jinjin.pigeonracing.function.main.master.VideoDownloadListActivity;
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.VideoPigeonListAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.VideoListBean;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.VideoTopListBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewFooterLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;
import net.anumbrella.pullrefresh.Widget.PullRefreshListView;


/**
 * 视频页面
 */

public class VideoFragment extends BaseFragment implements PullRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {
    /**
     * Returned by getNetTag and also passed as the first argument of every request made through
     * mMasterLocalManager.
     */
    public static final String TAG = VideoFragment.class.getSimpleName();
    private MasterLocalManager mMasterLocalManager;
    @Bind(R.id.lyt_video)

    LinearLayout mLytVideo;
    @Bind(R.id.edt_search)
    EditText mEdtSearch;
    @Bind(R.id.img_search)
    ImageView mImgSearch;

    @Bind(R.id.pLst_video)
    PullRefreshListView mPLstVideo;
    @Bind(R.id.txt_video)
    TextView mTxtVideo;
    @Bind(R.id.txt_video2)
    TextView mTxtVideo2;
    @Bind(R.id.txt_download)
    TextView mTxtDownload;
    @Bind(R.id.img_video)
    ImageView mImgVideo;
    @Bind(R.id.img_video1)
    ImageView mImgVideo1;

    /**
     * Plain list paging kept in three parts: Last holds the page just received, Old the rows from
     * full pages already accepted, and Now is what the adapter shows; after a load-more, Now is
     * Old followed by Last.
     */
    private List<VideoListBean.ResultInfoBean> mResultInfoBeenOld;
    private List<VideoListBean.ResultInfoBean> mResultInfoBeenNow;
    private List<VideoListBean.ResultInfoBean> mResultInfoBeenLast;

    /**
     * The same three-part paging state for keyword search results, kept apart so that clearing the
     * search box can show the plain list again without reloading it.
     */
    private List<VideoListBean.ResultInfoBean> mResultInfoBeenSearchNow;
    private List<VideoListBean.ResultInfoBean> mResultInfoBeenSearchLast;
    private List<VideoListBean.ResultInfoBean> mResultInfoBeenSearchOld;

    private VideoPigeonListAdapter mVideoPigeonListAdapter;

    /**
     * Read from the "ciId" extra of the host activity's intent and sent with every header and list
     * request; it stays null if the extra is missing.
     */
    private String cid;
    /**
     * Next page to ask for on pull-up, one counter per mode; each starts at 1 and only moves on
     * when a received page holds at least pageSize rows.
     */
    private int pageIndex;
    private int pageIndexSearch;

    /**
     * Row tapped last, kept because the detail screen opens later from the permission callback or
     * from onActivityResult, not from onItemClick itself.
     */
    private int position;

    /**
     * True while search results are on screen; pull gestures and item taps branch on it.
     */
    private boolean isSearch;
    /**
     * Total reported by the last search response, shown in parentheses in txtSearchCount.
     */
    private String searchCount;
    private VideoTopListBean mVideoTopListBean;


    @Override
    public Object getNetTag() {
        return TAG;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_master_video, container, false);
        // Binding must happen here, before onActivityCreated, because the setup steps there use
        // the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: init creates the lists that the adapter in initView is built on, and
        // initDataFromIntent sets cid before initData and the automatic refresh send it.
        init();
        initDataFromIntent();
        initView();
        initData();
    }

    private void init() {
        // Runs on every onActivityCreated, so a recreated view starts again from page 1 with empty
        // lists and search mode off.
        pageIndex = 1;
        pageIndexSearch = 1;
        isSearch = false;
        mMasterLocalManager = new MasterLocalManager();
        mResultInfoBeenOld = new ArrayList<>();
        mResultInfoBeenNow = new ArrayList<>();
        mResultInfoBeenLast = new ArrayList<>();

        mResultInfoBeenSearchNow = new ArrayList<>();
        mResultInfoBeenSearchLast = new ArrayList<>();
        mResultInfoBeenSearchOld = new ArrayList<>();
    }

    private void initData() {
        // Header request: an active response fills the one or two header links from its
        // result_info list, an inactive one hides the header row, and a failure leaves the header
        // as laid out.
        mMasterLocalManager.getVideoTop(TAG,cid, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // genJsonString turns the raw body into the JSON text that isActiveReturn checks
                // and Gson parses; every success handler in this class opens with these same
                // steps.
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("上部信息："+info);
                if (JsonUtil.isActiveReturn(info)){
                    mVideoTopListBean = new Gson().fromJson(info, VideoTopListBean.class);
                    setTopInfo();
                }else {
                    mLytVideo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    private void setTopInfo() {
        // An empty list hides the header; one item shows only the first link and image; two or
        // more show the first two, and items past the second are not shown.
        if (mVideoTopListBean.getResult_info().size()==0){
            mLytVideo.setVisibility(View.GONE);
        }else {
            mLytVideo.setVisibility(View.VISIBLE);
            if (mVideoTopListBean.getResult_info().size()==1){
                mTxtVideo.setText(mVideoTopListBean.getResult_info().get(0).getName());
                mImgVideo.setVisibility(View.VISIBLE);
                mImgVideo1.setVisibility(View.GONE);
                mTxtVideo.setVisibility(View.VISIBLE);
                mTxtVideo2.setVisibility(View.GONE);
            }else {
                mImgVideo.setVisibility(View.VISIBLE);
                mImgVideo1.setVisibility(View.VISIBLE);
                mTxtVideo.setVisibility(View.VISIBLE);
                mTxtVideo2.setVisibility(View.VISIBLE);
                mTxtVideo.setText(mVideoTopListBean.getResult_info().get(0).getName());
                mTxtVideo2.setText(mVideoTopListBean.getResult_info().get(1).getName());
            }
        }
    }

    private void initDataFromIntent() {
        FragmentActivity activity = getActivity();
        // getActivity() is attached at this point because this runs from onActivityCreated.
        Intent intent = activity.getIntent();
        cid = intent.getStringExtra("ciId");
    }


    private void initView() {
        IndicatorViewHeaderLoadingLayout indicatorViewHeaderLoadingLayout = new IndicatorViewHeaderLoadingLayout(getActivity());
        indicatorViewHeaderLoadingLayout.setIndicatorStyle("BallTrianglePath");
        indicatorViewHeaderLoadingLayout.setIndicatorColor(R.color.app_theme_color);

        IndicatorViewFooterLoadingLayout indicatorViewFooterLoadingLayout = new IndicatorViewFooterLoadingLayout(getActivity());
        indicatorViewFooterLoadingLayout.setIndicatorStyle("BallTrianglePath");
        indicatorViewFooterLoadingLayout.setIndicatorColor(R.color.app_theme_color);
        mPLstVideo.setHeaderLayout(indicatorViewHeaderLoadingLayout);
        // Pull-up loading is on but loading on scroll is off, so the next page is only requested
        // by an explicit pull-up gesture.
        mPLstVideo.setPullLoadEnabled(true);
        mPLstVideo.setScrollLoadEnabled(false);
        mPLstVideo.setFooterLayout(indicatorViewFooterLoadingLayout);
        mPLstVideo.setOnRefreshListener(this);
        // Item taps are listened for on the inner ListView that getRefreshableView returns, and
        // they land in onItemClick.
        mPLstVideo.getRefreshableView().setOnItemClickListener(this);

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied box matters: it leaves search mode, hides the count and puts the
                // plain list back; typing alone sends no request, because searching waits for the
                // search icon.
                if (TextUtils.isEmpty(s)) {
                    isSearch = false;
                    txtSearchCount.setText("");
                    txtSearchCount.setVisibility(View.GONE);
                    setLViewOld();
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The adapter starts on mResultInfoBeenNow, which init must already have created; later
        // calls switch it between the plain and the search Now lists.
        mVideoPigeonListAdapter = new VideoPigeonListAdapter(mResultInfoBeenNow);
        mPLstVideo.setAdapter(mVideoPigeonListAdapter);

        // Starts a pull-down refresh without a user gesture, so the first page loads through
        // onPullDownRefresh.
        mPLstVideo.doAutoPullRefreshing(true, 100);
    }

    private void setLViewOld() {
        // Shows the plain Now list that was kept while searching, so no request is needed; the
        // search lists are left as they are.
        mVideoPigeonListAdapter.setResultInfoBeen(mResultInfoBeenNow);
        mVideoPigeonListAdapter.notifyDataSetChanged();
        mPLstVideo.setHasMoreData(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the failure callbacks that arrive afterwards test mPLstVideo
        // for null before touching it.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.txt_video, R.id.txt_video2, R.id.img_search,R.id.txt_download})
    public void onClick(View view) {
        // The two header links open the URL of result_info item 0 or 1 in an ACTION_VIEW intent,
        // so the system picks the app that handles it; the search icon runs a first-page search,
        // and the download text asks for storage permission first.
        switch (view.getId()) {
            case R.id.txt_video:
                Intent action = new Intent();
                action.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(mVideoTopListBean.getResult_info().get(0).getURL());
                action.setData(content_url);
                startActivity(action);
                break;
            case R.id.txt_video2:
                Intent action1 = new Intent();
                action1.setAction(Intent.ACTION_VIEW);
                Uri content_url1 = Uri.parse(mVideoTopListBean.getResult_info().get(1).getURL());
                action1.setData(content_url1);
                startActivity(action1);
                break;
            case R.id.img_search:
                search();
                break;
            case R.id.txt_download:
                checkDownload();
                break;
            default:
                break;
        }
    }

    /**
     * Shared by both permission requests: requestCode 1000 comes from the download link and 1001
     * from an item tap, and on success each continues to its own screen.
     */
    private PermissionListener listener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。

            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
            if (requestCode == 1000) {
                toDownActivity();
            } else if (requestCode == 1001) {
                toVideoDetailActivity(position);
            }
        }

        // A denial does nothing unless the user chose never to be asked again; then a settings
        // dialog opens, and its result comes back to onActivityResult as 400 for the download link
        // or 401 for an item tap.
        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // 权限申请失败回调。
            if (requestCode == 1000) {

                // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                    // 用默认的提示语。
                    AndPermission.defaultSettingDialog(getActivity(), 400).show();
                }
            } else if (requestCode == 1001) {
                // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                if (AndPermission.hasAlwaysDeniedPermission(getActivity(), deniedPermissions)) {
                    // 用默认的提示语。
                    AndPermission.defaultSettingDialog(getActivity(), 401).show();
                }
            }
        }
    };


    private void toDownActivity() {
        UIHelper.toActivity(getActivity(), VideoDownloadListActivity.class);
    }

    private void checkDownload() {
        // Asks for read and write external storage; when a rationale is due, the library's dialog
        // is shown and it resumes or cancels the request. The result reaches listener with request
        // code 1000.
        AndPermission.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // 这里使用一个Dialog询问用户是否继续授权。
                        // 如果用户继续：rationale.resume()
                        // 如果用户中断：rationale.cancel()。
                        AndPermission.rationaleDialog(getActivity(), rationale).show();
                    }
                })
                .callback(listener).requestCode(1000)
                .start();
    }

    private void search() {
        // The text is used as typed; only an empty box is refused, with a toast saying the search
        // content cannot be empty.
        String trim = mEdtSearch.getText().toString();
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.getInstance(getActivity()).showToast("搜索内容不能为空", false);
        } else {
            // A new search always asks for page 1 and replaces all three search lists with it; a
            // full page moves the next search load-more to page 2. The screen only switches to
            // search results on an active response, and otherwise nothing changes.
            mMasterLocalManager.getVideoList(TAG, cid, "1", "2", trim, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String info = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e("列表信息：" + info);
                    if (JsonUtil.isActiveReturn(info)) {
                        VideoListBean videoListBean = new Gson().fromJson(info, VideoListBean.class);
                        searchCount = videoListBean.getCount();
                        mResultInfoBeenSearchLast.clear();
                        mResultInfoBeenSearchNow.clear();
                        mResultInfoBeenSearchOld.clear();

                        mResultInfoBeenSearchLast.addAll(videoListBean.getResult_info());
                        mResultInfoBeenSearchNow.addAll(videoListBean.getResult_info());
                        mResultInfoBeenSearchOld.addAll(videoListBean.getResult_info());
                        if (mResultInfoBeenSearchLast.size() >= videoListBean.getPageSize()) {
                            pageIndexSearch = 2;
                        }
                        setRacingRefreshSearch();
                    }
                }

                @Override
                public void onFailed(String error) {

                }
            });
        }
    }


    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        // Pull-down reloads page 1 of whichever list is showing.
        if (isSearch) {
            getRefreshSearchList();
        } else {
            getRefreshList();
        }

    }


    private void getRefreshSearchList() {
        String trim = mEdtSearch.getText().toString();
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.getInstance(getActivity()).showToast("搜索内容不能为空", false);
        } else {
            // Same request and list reset as search, but setRacingRefreshSearch runs even for an
            // inactive response, so the pull-down indicator closes either way.
            mMasterLocalManager.getVideoList(TAG, cid, "1", "2", trim, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String info = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e("列表信息：" + info);
                    if (JsonUtil.isActiveReturn(info)) {
                        VideoListBean videoListBean = new Gson().fromJson(info, VideoListBean.class);
                        searchCount = videoListBean.getCount();
                        mResultInfoBeenSearchLast.clear();
                        mResultInfoBeenSearchNow.clear();
                        mResultInfoBeenSearchOld.clear();

                        mResultInfoBeenSearchLast.addAll(videoListBean.getResult_info());
                        mResultInfoBeenSearchNow.addAll(videoListBean.getResult_info());
                        mResultInfoBeenSearchOld.addAll(videoListBean.getResult_info());
                        if (mResultInfoBeenSearchLast.size() >= videoListBean.getPageSize()) {
                            pageIndexSearch = 2;
                        }
                    }
                    setRacingRefreshSearch();
                }

                @Override
                public void onFailed(String error) {
                    // On failure the base class's onNetWorkException gets the error text, the
                    // shown rows stay, and the indicator is closed only if the view still exists.
                    onNetWorkException(error);
                    if (mPLstVideo != null) {
                        mPLstVideo.setHasMoreData(true);
                        mPLstVideo.onPullDownRefreshComplete();
                    }
                }
            });
        }
    }

    private void getRefreshList() {
        // Requests page 1 of the plain list with an empty keyword; an active response replaces
        // Last, Now and Old with that page, and pageIndex becomes 2 only for a full page, for
        // example 10 rows when pageSize is 10.
        mMasterLocalManager.getVideoList(TAG, cid, "1", "1", "", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("列表信息：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    VideoListBean videoListBean = new Gson().fromJson(info, VideoListBean.class);
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenNow.clear();
                    mResultInfoBeenOld.clear();

                    mResultInfoBeenLast.addAll(videoListBean.getResult_info());
                    mResultInfoBeenNow.addAll(videoListBean.getResult_info());
                    mResultInfoBeenOld.addAll(videoListBean.getResult_info());
                    if (mResultInfoBeenLast.size() >= videoListBean.getPageSize()) {
                        pageIndex = 2;
                    }
                }
                setRacingRefresh();
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
                if (mPLstVideo != null) {
                    mPLstVideo.setHasMoreData(true);
                    mPLstVideo.onPullDownRefreshComplete();
                }
            }
        });
    }

    private void setRacingRefresh() {
        // Swaps the adapter's list, allows more data again and closes the pull-down indicator; it
        // runs after every successful response, active or not.
        mVideoPigeonListAdapter.setResultInfoBeen(mResultInfoBeenNow);
        mPLstVideo.setHasMoreData(true);
        mPLstVideo.onPullDownRefreshComplete();
    }

    /**
     * Declared apart from the other bound fields, but the view binder still fills it in bind and
     * clears it in unbind.
     */
    @Bind(R.id.txt_search_count)
    TextView txtSearchCount;

    private void setRacingRefreshSearch() {
        isSearch = true;
        // The count label appears only when the search returned rows, for example "(25)" for a
        // reported count of 25; an empty result hides it.
        if (mResultInfoBeenSearchNow.size() > 0) {
            txtSearchCount.setText("(" + searchCount + ")");
            txtSearchCount.setVisibility(View.VISIBLE);
        } else {
            txtSearchCount.setText("");
            txtSearchCount.setVisibility(View.GONE);
        }
        mVideoPigeonListAdapter.setResultInfoBeen(mResultInfoBeenSearchNow);
        mPLstVideo.setHasMoreData(true);
        mPLstVideo.onPullDownRefreshComplete();
    }


    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        // Pull-up loads the next page of whichever list is showing, using that mode's own page
        // counter.
        if (isSearch) {
            getLoadMoreSearchList();
        } else {
            getLoadMoreList();
        }
    }

    private void getLoadMoreSearchList() {
        String trim = mEdtSearch.getText().toString();
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.getInstance(getActivity()).showToast("搜索内容不能为空", false);
        } else {
            // Same merge rules as getLoadMoreList, applied to the search lists and
            // pageIndexSearch; the trace there holds here too.
            mMasterLocalManager.getVideoList(TAG, cid, pageIndexSearch + "", "2", trim, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String info = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e("列表信息：" + info);
                    if (JsonUtil.isActiveReturn(info)) {
                        VideoListBean videoListBean = new Gson().fromJson(info, VideoListBean.class);
                        searchCount = videoListBean.getCount();
                        mResultInfoBeenSearchLast.clear();
                        mResultInfoBeenSearchLast.addAll(videoListBean.getResult_info());

                        // pageIndexSearch is still 1 only while no full search page has been
                        // accepted, so this response is treated as a fresh first page.
                        if (pageIndexSearch == 1) {
                            mResultInfoBeenSearchLast.clear();
                            mResultInfoBeenSearchOld.clear();
                            mResultInfoBeenSearchNow.clear();

                            mResultInfoBeenSearchLast.addAll(videoListBean.getResult_info());
                            mResultInfoBeenSearchOld.addAll(videoListBean.getResult_info());
                            mResultInfoBeenSearchNow.addAll(videoListBean.getResult_info());
                            if (mResultInfoBeenSearchLast.size() >= videoListBean.getPageSize()) {
                                pageIndexSearch++;
                            }
                        } else {
                            mResultInfoBeenSearchNow.clear();
                            mResultInfoBeenSearchNow.addAll(mResultInfoBeenSearchOld);
                            mResultInfoBeenSearchNow.addAll(mResultInfoBeenSearchLast);
                            Logger.i("刷新页数：" + pageIndex);
                            if (mResultInfoBeenSearchLast.size() == 0) {
                                ToastUtils.getInstance(getActivity()).showToast("没有更多数据", false);
                            } else {
                                if (mResultInfoBeenSearchLast.size() >= videoListBean.getPageSize()) {
                                    pageIndexSearch++;
                                    mResultInfoBeenSearchOld.clear();
                                    mResultInfoBeenSearchOld.addAll(mResultInfoBeenSearchNow);
                                }
                            }
                        }
                    }
                    setRacingMoreSearch();
                }

                @Override
                public void onFailed(String error) {
                    onNetWorkException(error);
                    if (mPLstVideo != null) {
                        mPLstVideo.setHasMoreData(true);
                        mPLstVideo.onPullUpRefreshComplete();
                    }
                }
            });
        }
    }

    private void getLoadMoreList() {
        // Worked example with pageSize 10: after a refresh Old, Now and Last hold 10 rows and
        // pageIndex is 2; page 2 returns 10, so Now becomes 20, pageIndex 3 and Old those 20 rows;
        // page 3 returns 4, so Now is 24, but pageIndex stays 3 and Old stays 20, and the next
        // pull asks for page 3 again and rebuilds Now as 20 plus that page.
        mMasterLocalManager.getVideoList(TAG, cid, pageIndex + "", "1", "", new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String info = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e("列表信息：" + info);
                if (JsonUtil.isActiveReturn(info)) {
                    VideoListBean videoListBean = new Gson().fromJson(info, VideoListBean.class);
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenLast.addAll(videoListBean.getResult_info());

                    // Still at page 1, so the response is handled as the first page and replaces
                    // all three lists, as a refresh would.
                    if (pageIndex == 1) {
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenOld.clear();
                        mResultInfoBeenNow.clear();

                        mResultInfoBeenLast.addAll(videoListBean.getResult_info());
                        mResultInfoBeenOld.addAll(videoListBean.getResult_info());
                        mResultInfoBeenNow.addAll(videoListBean.getResult_info());
                        if (mResultInfoBeenLast.size() >= videoListBean.getPageSize()) {
                            pageIndex++;
                        }
                    } else {
                        // Now is always rebuilt from Old plus the new page rather than appended
                        // to, so asking again for a partial page replaces its earlier rows instead
                        // of adding them twice.
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                        mResultInfoBeenNow.addAll(mResultInfoBeenLast);
                        Logger.i("刷新页数：" + pageIndex);
                        // An empty page leaves Now equal to Old and shows the no-more-data toast;
                        // the footer is still set to allow more data afterwards.
                        if (mResultInfoBeenLast.size() == 0) {
                            ToastUtils.getInstance(getActivity()).showToast("没有更多数据", false);
                        } else {
                            // Only a full page is committed into Old and moves the counter on to
                            // the next page.
                            if (mResultInfoBeenLast.size() >= videoListBean.getPageSize()) {
                                pageIndex++;
                                mResultInfoBeenOld.clear();
                                mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                            }
                        }
                    }
                }
                setRacingMore();
            }

            @Override
            public void onFailed(String error) {
                onNetWorkException(error);
                if (mPLstVideo != null) {
                    mPLstVideo.setHasMoreData(true);
                    mPLstVideo.onPullUpRefreshComplete();
                }
            }
        });
    }


    private void setRacingMore() {
        // Runs after every successful load-more response, active or not, so the pull-up indicator
        // always closes.
        mVideoPigeonListAdapter.setResultInfoBeen(mResultInfoBeenNow);
        mPLstVideo.setHasMoreData(true);
        mPLstVideo.onPullUpRefreshComplete();
    }


    private void setRacingMoreSearch() {
        // Setting isSearch here keeps the fragment in search mode after a search load-more.
        isSearch = true;
        mVideoPigeonListAdapter.setResultInfoBeen(mResultInfoBeenSearchNow);
        mPLstVideo.setHasMoreData(true);
        mPLstVideo.onPullUpRefreshComplete();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Stored in a field because the detail screen only opens once the permission request with
        // code 1001 succeeds.
        this.position = position;
        AndPermission.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // 这里使用一个Dialog询问用户是否继续授权。
                        // 如果用户继续：rationale.resume()
                        // 如果用户中断：rationale.cancel()。
                        AndPermission.rationaleDialog(getActivity(), rationale).show();
                    }
                })
                .callback(listener).requestCode(1001)
                .start();
    }

    private void toVideoDetailActivity(int position) {
        HashMap<String, String> paras = new HashMap<>();
        // Reads the row from the list the adapter is showing, picked by isSearch, and passes five
        // of its fields as string parameters to the detail screen.
        if (isSearch) {
            paras.put("memberNo", mResultInfoBeenSearchNow.get(position).getVIPNumber());
            paras.put("pigeonMaster", mResultInfoBeenSearchNow.get(position).getUserName());
            paras.put("loopNo", mResultInfoBeenSearchNow.get(position).getLoopNo());
            paras.put("featherColor", mResultInfoBeenSearchNow.get(position).getFeatherColor());
            paras.put("location", mResultInfoBeenSearchNow.get(position).getMembershipAssociation());
        } else {
            paras.put("memberNo", mResultInfoBeenNow.get(position).getVIPNumber());
            paras.put("pigeonMaster", mResultInfoBeenNow.get(position).getUserName());
            paras.put("loopNo", mResultInfoBeenNow.get(position).getLoopNo());
            paras.put("featherColor", mResultInfoBeenNow.get(position).getFeatherColor());
            paras.put("location", mResultInfoBeenNow.get(position).getMembershipAssociation());
        }
        UIHelper.toActivity(getActivity(), VideoDeatilActivity1.class, paras);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从设置页返回后重新检查权限
        switch (requestCode) {
            // Return from the settings dialog opened for the download link: READ_EXTERNAL_STORAGE
            // alone is checked again, and only on API 23 and up, where runtime permissions exist;
            // on older versions nothing follows.
            case 400: {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.getInstance(getActivity()).showToast("设置权限失败", false);
                    } else {
                        toDownActivity();
                    }
                }
            }
            break;
            // Same check for the item-tap dialog, reopening the detail screen for the position
            // stored in onItemClick.
            case 401: {
                if (Build.VERSION.SDK_INT >= 23) {
                    if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtils.getInstance(getActivity()).showToast("设置权限失败", false);
                    } else {
                        toVideoDetailActivity(position);
                    }
                }
            }
            break;
        }
    }

}
