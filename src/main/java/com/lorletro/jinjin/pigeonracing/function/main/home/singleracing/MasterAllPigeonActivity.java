/*
 * Lists every pigeon one owner has in a race. Intent extras supply the race id, owner name,
 * ranking cap and an id that is sent on to detail and video screens. onCreate must run its steps
 * in order: extras, then the manager and row list, then the list view and adapter, then the two
 * requests whose callbacks use that adapter. One request returns lucky-prize info for the adapter.
 * The other returns the owner's pigeons, reordered so that ranked ones come first. Tapping a
 * ranked row loads its details into a dialog, which can open the full record, this screen for that
 * owner, or a video screen once storage permission is granted.
 */
package com.lorletro.jinjin.pigeonracing.function.main.home.singleracing;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.home.HomeManager;
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.RacingGuanRecordAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.GuanSaiLuckyPrizeBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingInfoCommentBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.bean.RacingRecordBean;
import com.lorletro.jinjin.pigeonracing.function.main.home.dialog.RacingInfoDialog;
import com.lorletro.jinjin.pigeonracing.function.main.master.VideoDeatilActivityFromRacing;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;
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

public class MasterAllPigeonActivity extends BaseActivity implements PullRefreshBase.OnRefreshListener<ListView>, AdapterView.OnItemClickListener {
    public static final String TAG = MasterAllPigeonActivity.class.getSimpleName();
    @Bind(R.id.img_back)
    ImageView mImgBack;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind (R.id.pLst_racing_center)
    PullRefreshListView mPLstRacingCenter;
    private String riid;
    private String pigeonMaster;
    private String maxRanking;
    private HomeManager mHomeManager;
    /**
     * Stays null until its request succeeds; it reaches the adapter only through setGuanSaiLucky.
     */
    private GuanSaiLuckyPrizeBean mGuanSaiLuckyPrizeBean;//关赛幸运奖信息
    private RacingGuanRecordAdapter adapter;
    /**
     * Rows in display order, with ranked pigeons first. onItemClick indexes this list directly by
     * the clicked position.
     */
    private List<RacingRecordBean.ResultInfoBean> mResultInfoBeenNow;
    /**
     * Set from the dialog's video click and read later in toVideoActivcity, because the permission
     * result arrives in a separate callback.
     */
    private String loopNo;
    /**
     * Created with the activity on the main thread, so the delayed dialog work posted to it runs
     * on that thread.
     */
    private Handler mHandler = new Handler ();
    private String masterCiId;

    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_master_all_pigeon);
        ButterKnife.bind (this);
        initDataFromIntent ();
        init ();
        initView ();
        initData ();
    }

    private void initData () {
        // The count 2 matches the two requests started below; onItemClick passes 1 for its single
        // request.
        onNetWorkBegin (2);
        mHomeManager.getGuaiSaiLuckyPrizeByRiid (TAG, riid, new OkHttpHandler () {
            @Override
            public void onSucceed (String result) {
                // This response is decrypted before the active check, while the pigeon-list
                // response below is decoded through JsonPraserUtil instead.
                String data1 = MyDecrypt.DecryptData (result, "12345678", "12345678");
                Logger.e ("关赛幸运奖信息：" + data1);
                if (JsonUtil.isActiveReturn (data1)) {
                    onNetWorkSuccess ();
                    mGuanSaiLuckyPrizeBean = new Gson ().fromJson (data1, GuanSaiLuckyPrizeBean.class);
                    setGuanSaiLucky ();
                } else onNetWorkError (data1);
            }

            @Override
            public void onFailed (String error) {
                onNetWorkException (error);
                Logger.e ("关赛幸运奖错误信息：" + error);
            }
        });
        mHomeManager.searchRacingRecordCommentMorePigeon (TAG, pigeonMaster, riid, "1", new OkHttpHandler () {
            @Override
            public void onSucceed (String result) {
                String data = JsonPraserUtil.getInstance ().genJsonString (result);
                Logger.e ("鸽主名下所有鸽子" + data);
                if (JsonUtil.isActiveReturn (data)) {
                    onNetWorkSuccess ();
                    RacingRecordBean racingRecordBean = new Gson ().fromJson (data, RacingRecordBean.class);
                    // Both requests run at once and either may finish first. The prize info is
                    // passed to the adapter, and the rows are set on it, in whatever order the
                    // replies arrive.
                    addAll (racingRecordBean);
                    setList ();
                } else onNetWorkError (data);
            }

            @Override
            public void onFailed (String error) {
                onNetWorkException (error);
            }
        });
    }

    /**
     * Splits the rows by whether the ranking text is empty, and keeps server order inside each
     * group. Rankings "3", "", "1", "" for rows A, B, C, D give A, C, B, D, so ranked rows are not
     * sorted by value. A null or empty result returns early and leaves the old rows in place, and
     * setList still runs afterwards.
     */
    private void addAll (RacingRecordBean racingRecordBean) {
        if (racingRecordBean == null || racingRecordBean.getResult_info () == null || racingRecordBean.getResult_info ().size () == 0) {
            return;
        }
        // The list is cleared and refilled in place, so it stays the same object that initView
        // gave to the adapter.
        mResultInfoBeenNow.clear ();
        List<RacingRecordBean.ResultInfoBean> temp1 = new ArrayList<> ();
        List<RacingRecordBean.ResultInfoBean> temp2 = new ArrayList<> ();
        for (RacingRecordBean.ResultInfoBean bean : racingRecordBean.getResult_info ()) {
            if (TextUtils.isEmpty (bean.getRanking ()))
                temp2.add (bean);
            else
                temp1.add (bean);
        }
        mResultInfoBeenNow.addAll (temp1);
        mResultInfoBeenNow.addAll (temp2);
    }

    private void setGuanSaiLucky () {
        // The adapter is built in initView before any request starts, so this check only matters
        // if the order in onCreate changes.
        if (adapter != null) {
            adapter.setGuanSaiLuckyPrizeBean (mGuanSaiLuckyPrizeBean);
        }
    }

    private void setList () {
        // The ranking cap from the intent is passed through unchanged. It is null when this screen
        // was opened from the dialog's all-pigeons action, which sends only riid and pigeonMaster.
        adapter.setResultInfoBeen (mResultInfoBeenNow, maxRanking, 0);
        adapter.notifyDataSetChanged ();
        mPLstRacingCenter.setHasMoreData (true);
    }

    @Override
    public Object getNetTag () {
        return TAG;
    }

    private void init () {
        mHomeManager = new HomeManager ();
        mResultInfoBeenNow = new ArrayList<> ();
    }

    private void initView () {
        IndicatorViewHeaderLoadingLayout refreshingTitleLayout = new IndicatorViewHeaderLoadingLayout (this);
        refreshingTitleLayout.setIndicatorStyle ("BallTrianglePath");
        refreshingTitleLayout.setIndicatorColor (R.color.app_theme_color);
        IndicatorViewFooterLoadingLayout footerLoadingLayout = new IndicatorViewFooterLoadingLayout (this);
        footerLoadingLayout.setIndicatorStyle ("BallTrianglePath");
        footerLoadingLayout.setIndicatorColor (R.color.app_theme_color);
        mPLstRacingCenter.setHeaderLayout (refreshingTitleLayout);
        // Pull-to-refresh, pull-to-load and scroll-to-load are all turned off, so the list is
        // filled only by initData, and the two refresh callbacks below do nothing.
        mPLstRacingCenter.setPullRefreshEnabled (false);
        mPLstRacingCenter.setPullLoadEnabled (false);
        mPLstRacingCenter.setScrollLoadEnabled (false);
        mPLstRacingCenter.setFooterLayout (footerLoadingLayout);
        mPLstRacingCenter.setOnRefreshListener (this);
        mPLstRacingCenter.getRefreshableView ().setOnItemClickListener (this);
        // The adapter wraps the same list that addAll refills, so setList only has to notify it of
        // changes.
        adapter = new RacingGuanRecordAdapter (this, "0", mResultInfoBeenNow);
        mPLstRacingCenter.setAdapter (adapter);
    }

    private void initDataFromIntent () {
        // A missing extra comes back as null and is sent as null in the requests and intents that
        // use it.
        riid = getIntent ().getStringExtra ("riid");
        pigeonMaster = getIntent ().getStringExtra ("pigeonMaster");
        maxRanking = getIntent ().getStringExtra ("maxRanking");
        masterCiId = getIntent ().getStringExtra ("masterCiId");
    }

    @OnClick (R.id.lyt_back)
    public void onClick () {
        finish ();
    }

    @Override
    public void onPullDownRefresh (PullRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onPullUpToRefresh (PullRefreshBase<ListView> refreshView) {
    }

    @Override
    public void onItemClick (AdapterView<?> parent, View view, final int position, long id) {
        // A pigeon with no ranking shows a toast and fetches nothing, so the dialog only ever
        // opens for ranked rows.
        if (TextUtils.isEmpty (mResultInfoBeenNow.get (position).getRanking ())) {
            ToastUtils.getInstance (this).showToast ("未归巢", false);
            return;
        }
        onNetWorkBegin (1);
        // Details are looked up by the row's race and entry ids, together with masterCiId from the
        // intent.
        mHomeManager.getRacingRecordComment (TAG, mResultInfoBeenNow.get (position).getRIid (), mResultInfoBeenNow.get (position).getRCIid (), masterCiId, new OkHttpHandler () {
            @Override
            public void onSucceed (String result) {
                final String dialogData = MyDecrypt.DecryptData (result, "12345678", "12345678");
                Logger.e ("详情信息：" + dialogData);
                if (JsonUtil.isActiveReturn (dialogData)) {
                    // Parsing and showing the dialog wait 500 ms on the main handler, and
                    // onNetWorkSuccess is called only when that delayed task runs. A failed active
                    // check reports an error at once.
                    mHandler.postDelayed (new Runnable () {
                        @Override
                        public void run () {
                            onNetWorkSuccess ();
                            final RacingInfoCommentBean infoCommentBean = new Gson ().fromJson (dialogData, RacingInfoCommentBean.class);
                            // Everything in the dialog comes from the first element of
                            // result_info, except the bet type, which is read from the clicked row
                            // in mResultInfoBeenNow.
                            RacingInfoDialog.getInstance ().showDialogAllEndIsVisible (MasterAllPigeonActivity.this, infoCommentBean, infoCommentBean.getResult_info ().get (0).getIsShow (), mResultInfoBeenNow.get (position).getBetType (), new RacingInfoDialog.OnClickAllInfoListener () {
                                @Override
                                public void onClickAllInfo () {
                                    HashMap<String, String> paras = new HashMap<> ();
                                    paras.put ("riid", infoCommentBean.getResult_info ().get (0).getRIid ());
                                    paras.put ("rciid", infoCommentBean.getResult_info ().get (0).getRCIid ());
                                    paras.put ("ranking", infoCommentBean.getResult_info ().get (0).getRanking ());
                                    paras.put ("rciloopno", infoCommentBean.getResult_info ().get (0).getRCILoopNo ());
                                    paras.put ("master", infoCommentBean.getResult_info ().get (0).getPigeonMaster ());
                                    paras.put ("featherColor", infoCommentBean.getResult_info ().get (0).getFeatherColor ());
                                    paras.put ("location", infoCommentBean.getResult_info ().get (0).getAddress ());
                                    // Seven values from the detail reply are passed as string
                                    // extras to the full record screen.
                                    UIHelper.toActivity (MasterAllPigeonActivity.this, RecordAllActivity.class, paras);
                                }

                                @Override
                                public void onClickVideoListener () {
                                    // The loop number is saved before the permission request so
                                    // that the grant callback can still get it.
                                    loopNo = infoCommentBean.getResult_info ().get (0).getRCILoopNo ();
                                    checkPermission ();
                                }

                                @Override
                                public void onClickAllPigeonListener () {
                                    HashMap<String, String> paras = new HashMap<> ();
                                    paras.put ("riid", infoCommentBean.getResult_info ().get (0).getRIid ());
                                    paras.put ("pigeonMaster", infoCommentBean.getResult_info ().get (0).getPigeonMaster ());
                                    // Opens a new instance of this screen for the detail reply's
                                    // owner. Because only riid and pigeonMaster are sent,
                                    // maxRanking and masterCiId are null in that instance.
                                    UIHelper.toActivity (MasterAllPigeonActivity.this, MasterAllPigeonActivity.class, paras);
                                }
                            });
                        }
                    }, 500);
                } else onNetWorkError (dialogData);
            }

            @Override
            public void onFailed (String error) {
                onNetWorkException (error);
            }
        });
    }

    private void checkPermission () {
        // Asks for both storage read and write permissions. The library calls back with request
        // code 1000, which the listener checks.
        AndPermission.with (this)
                .permission ("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale (new RationaleListener () {
                    @Override
                    public void showRequestPermissionRationale (int requestCode, Rationale rationale) {
                        // Shows the library's explanation dialog when the library asks for a
                        // rationale before asking again.
                        AndPermission.rationaleDialog (MasterAllPigeonActivity.this, rationale).show ();
                    }
                })
                .callback (listener)
                .requestCode (1000)
                .start ();
    }

    /**
     * Handles results for request code 1000 only. A grant opens the video screen; a denial does
     * something only when a permission is permanently denied.
     */
    private PermissionListener listener = new PermissionListener () {
        @Override
        public void onSucceed (int requestCode, List<String> grantedPermissions) {
            if (requestCode == 1000) {
                toVideoActivcity ();
            }
        }

        @Override
        public void onFailed (int requestCode, List<String> deniedPermissions) {
            if (requestCode == 1000) {
                if (AndPermission.hasAlwaysDeniedPermission (MasterAllPigeonActivity.this, deniedPermissions)) {
                    // Opens the library's settings dialog with request code 400. A denial that can
                    // still be asked again does nothing.
                    AndPermission.defaultSettingDialog (MasterAllPigeonActivity.this, 400).show ();
                }
            }
        }
    };

    /**
     * Sends the loop number saved from the last dialog and the masterCiId read from the intent.
     */
    private void toVideoActivcity () {
        HashMap<String, String> paras = new HashMap<> ();
        paras.put ("loopNo", loopNo);
        paras.put ("masterCiId", masterCiId);
        UIHelper.toActivity (this, VideoDeatilActivityFromRacing.class, paras);
    }
}
