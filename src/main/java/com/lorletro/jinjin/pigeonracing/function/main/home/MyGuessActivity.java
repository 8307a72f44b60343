/*
 * Shows the current user's bet list for the bgid passed in the intent, in a pull-to-refresh list
 * that pages through results from HomeLocalManager.getUserBet. onCreate reads the intent first,
 * then builds the manager, user id, lists and adapter, then sets up the list view, which starts an
 * automatic first refresh. Pull-down reloads page one and pull-up appends the next page. Three
 * lists share the paging state: Old holds the rows of completed full pages, Last holds the latest
 * response, and Now backs the adapter and is rebuilt as Old plus Last.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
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
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.MyGuessListAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.MyGuessListBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewFooterLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle.IndicatorViewHeaderLoadingLayout;
import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;
import net.anumbrella.pullrefresh.Widget.PullRefreshListView;

public class MyGuessActivity extends BaseActivity implements PullRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {
    public static final String TAG = MyGuessActivity.class.getSimpleName();

    private HomeLocalManager mHomeLocalManager;
    private MyGuessListAdapter mMyGuessListAdapter;
    /**
     * Page to request next; it advances only when a response returns at least pageSize rows, so a
     * short last page is requested again on the next pull-up.
     */
    private int pageIndex;
    private String uid;
    private String bgid;
    /**
     * Rows of all pages known to be full; Now is rebuilt from this base so that re-requesting a
     * partial page never duplicates rows.
     */
    private List<MyGuessListBean.ResultInfoBean> mResultInfoBeenOld;
    private List<MyGuessListBean.ResultInfoBean> mResultInfoBeenLast;
    /**
     * This same instance is handed to the adapter in init, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<MyGuessListBean.ResultInfoBean> mResultInfoBeenNow;

    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.txt_user)
    TextView mTxtUser;
    @Bind(R.id.txt_count)
    TextView mTxtCount;
    @Bind(R.id.txt_tel)
    TextView mTxtTel;
    @Bind(R.id.pLst_guess_mine)
    PullRefreshListView mPLstGuessMine;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind so the annotated views can be found.
        setRootView(R.layout.activity_guess_mine);
        ButterKnife.bind(this);

        // Order matters: init creates the lists and adapter that initView attaches to the list
        // view, and bgid must be set before initView's automatic refresh sends a request.
        initDataFromIntent();
        init();
        initView();
    }

    private void initView() {

        IndicatorViewHeaderLoadingLayout headerLotas = new IndicatorViewHeaderLoadingLayout(this);

        headerLotas.setIndicatorStyle("BallTrianglePath");
        headerLotas.setIndicatorColor(R.color.app_theme_color);
        IndicatorViewFooterLoadingLayout footerLotas = new IndicatorViewFooterLoadingLayout(this);
        footerLotas.setIndicatorStyle("BallTrianglePath");
        footerLotas.setIndicatorColor(R.color.app_theme_color);
        mPLstGuessMine.setHeaderLayout(headerLotas);
        // Pull-up loading is on but loading on scroll is off, so the next page is fetched only by
        // an explicit pull-up gesture.
        mPLstGuessMine.setPullLoadEnabled(true);
        mPLstGuessMine.setScrollLoadEnabled(false);
        mPLstGuessMine.setFooterLayout(footerLotas);

        mPLstGuessMine.setOnRefreshListener(this);

        mPLstGuessMine.getRefreshableView().setOnItemClickListener(this);
        mPLstGuessMine.setAdapter(mMyGuessListAdapter);

        // Starts a pull-down refresh after 100 ms, which calls onPullDownRefresh and loads page
        // one without any user action.
        mPLstGuessMine.doAutoPullRefreshing(true, 100L);
    }

    private void init() {
        mHomeLocalManager = new HomeLocalManager();
        pageIndex = 1;
        // uid is read from shared preferences under the key uidnew2 and is passed to every
        // getUserBet call.
        uid = SPUtil.getInstance(this).getInfo("uidnew2");

        mResultInfoBeenOld = new ArrayList<>();
        mResultInfoBeenLast = new ArrayList<>();
        mResultInfoBeenNow = new ArrayList<>();
        mMyGuessListAdapter = new MyGuessListAdapter(this, mResultInfoBeenNow);
    }

    private void initDataFromIntent() {
        bgid = getIntent().getStringExtra("bgid");
    }

    @OnClick(R.id.lyt_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onPullDownRefresh(PullRefreshBase<ListView> refreshView) {
        // The page number is reset to one so a refresh always discards earlier pages.
        pageIndex = 1;
        mHomeLocalManager.getUserBet(TAG, bgid, pageIndex, uid, new OkHttpHandler() {
            @Override
            public void onSucceed(String str) {
                String retString = JsonPraserUtil.getInstance().genJsonString(str);
                Logger.e("我的竞猜列表信息：" + retString);
                // If isActiveReturn rejects the response, the lists keep their old rows and only
                // the refresh indicator is stopped.
                if (JsonUtil.isActiveReturn(retString)) {

                    MyGuessListBean listBean = new Gson().fromJson(retString, MyGuessListBean.class);
                    // All three lists restart from this single page.
                    mResultInfoBeenLast.clear();
                    mResultInfoBeenNow.clear();
                    mResultInfoBeenOld.clear();
                    mResultInfoBeenLast.addAll(listBean.getResult_info());
                    mResultInfoBeenNow.addAll(listBean.getResult_info());
                    mResultInfoBeenOld.addAll(listBean.getResult_info());
                    // A full page means more may follow. With pageSize 10, a reply of 10 rows
                    // moves pageIndex to 2, while 7 rows keep it at 1, so a later pull-up asks for
                    // page 1 again.
                    if (mResultInfoBeenLast.size() >= listBean.getPageSize()) {
                        pageIndex++;
                    }
                    mMyGuessListAdapter.setResultInfoBeen(mResultInfoBeenNow);
                }

                // This runs on every success path, so the header indicator always stops.
                mPLstGuessMine.onPullDownRefreshComplete();
            }

            @Override
            public void onFailed(String str) {
                onNetWorkException(str);
                // The field is checked because unbind sets the binder's view fields to null.
                if (mPLstGuessMine != null)
                    mPLstGuessMine.onPullDownRefreshComplete();
            }
        });
    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase<ListView> refreshView) {
        mHomeLocalManager.getUserBet(TAG, bgid, pageIndex, uid, new OkHttpHandler() {
            @Override
            public void onSucceed(String str) {
                String retString = JsonPraserUtil.getInstance().genJsonString(str);
                Logger.e("我的竞猜列表信息：" + retString);
                if (JsonUtil.isActiveReturn(retString)) {
                    // pageIndex is still 1 when the first page came back short or empty, so this
                    // pull-up repeats the full first-page load.
                    if (pageIndex == 1) {
                        MyGuessListBean listBean = new Gson().fromJson(retString, MyGuessListBean.class);
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenOld.clear();
                        mResultInfoBeenLast.addAll(listBean.getResult_info());
                        mResultInfoBeenNow.addAll(listBean.getResult_info());
                        mResultInfoBeenOld.addAll(listBean.getResult_info());
                        if (mResultInfoBeenLast.size() >= listBean.getPageSize()) {
                            pageIndex++;
                        }
                        mMyGuessListAdapter.setResultInfoBeen(mResultInfoBeenNow);
                    } else {
                        MyGuessListBean listBean = new Gson().fromJson(retString, MyGuessListBean.class);
                        mResultInfoBeenLast.clear();
                        mResultInfoBeenLast.addAll(listBean.getResult_info());
                        // rebuild the shown list from the completed pages plus the page just loaded
                        mResultInfoBeenNow.clear();
                        mResultInfoBeenNow.addAll(mResultInfoBeenOld);
                        mResultInfoBeenNow.addAll(mResultInfoBeenLast);

                        // Old grows only when the new page is full. With pageSize 10, Old has 10
                        // rows and page 2 returns 4, so Now shows 14 and pageIndex stays 2. The
                        // next pull-up asks for page 2 again; if it returns 10, Now becomes 20,
                        // Old copies those 20 and pageIndex becomes 3.
                        if (mResultInfoBeenLast.size() >= listBean.getPageSize()) {
                            pageIndex++;
                            mResultInfoBeenOld.clear();
                            mResultInfoBeenOld.addAll(mResultInfoBeenNow);
                        }
                        mMyGuessListAdapter.setResultInfoBeen(mResultInfoBeenNow);
                    }

                }
                // Stops the footer indicator whether or not the response was accepted.
                mPLstGuessMine.onPullUpRefreshComplete();
            }

            @Override
            public void onFailed(String str) {
                onNetWorkException(str);
                if (mPLstGuessMine != null)
                    mPLstGuessMine.onPullUpRefreshComplete();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public Object getNetTag() {
        return TAG;
    }
}
