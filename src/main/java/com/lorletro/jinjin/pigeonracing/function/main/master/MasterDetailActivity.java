/*
 * Shows an organizer's detail screen. On create it reads ciId, HXGroupID and type from the intent,
 * requests the organizer's base info to fill the name, follower count, phone, logo and background,
 * and builds five tabs kept in sync with a LazyViewPager. On every resume it reads the stored uid
 * to set isLogin and, when a uid exists, asks the server whether this user follows the organizer.
 * Tapping the focus row either sends the user to login or toggles follow and unfollow. Each server
 * reply is decrypted, checked with JsonUtil.isActiveReturn and parsed with Gson before isFocus,
 * the label and the icon change.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.login.Login1Activity;
import com.lorletro.jinjin.pigeonracing.function.main.master.adapter.MasterTabAdapter;
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.MasterBaseInfoBean;
import com.lorletro.jinjin.pigeonracing.function.main.master.fragment.LiveFragment;
import com.lorletro.jinjin.pigeonracing.function.main.master.fragment.NoticeFragment;
import com.lorletro.jinjin.pigeonracing.function.main.master.fragment.main.AlbumFragment;
import com.lorletro.jinjin.pigeonracing.function.main.master.fragment.main.RacingFragment;
import com.lorletro.jinjin.pigeonracing.function.main.master.fragment.main.VideoFragment;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MineManager;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.FocusBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.IsFocusBean;
import com.lorletro.jinjin.pigeonracing.glide.GlideRoundTransform;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;
import com.lorletro.jinjin.pigeonracing.widget.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：主办方详情
 */

public class MasterDetailActivity extends BaseActivity {

    /**
     * The same value tags the base-info request and is returned by getNetTag.
     */
    public static final String TAG = MasterDetailActivity.class.getSimpleName();// 网络请求名称

    /**
     * These fields are filled by the view binder through direct assignment, which is why they are
     * package-visible rather than private.
     */
    @Bind(R.id.img_back_master)
    ImageView mImgBackMaster;
    @Bind(R.id.img_pic_master)
    ImageView mImgPicMaster;
    @Bind(R.id.txt_name)
    TextView mTxtName;
    @Bind(R.id.txt_focus_num)
    TextView mTxtFocusNum;
    @Bind(R.id.lyt_back)
    LinearLayout mLytBack;
    @Bind(R.id.img_focus_mine)
    ImageView mImgFocusMine;
    @Bind(R.id.txt_focus_mine)
    TextView mTxtFocusMine;
    @Bind(R.id.lyt_focus)
    LinearLayout mLytFocus;
    @Bind(R.id.txt_tel)
    TextView mTxtTel;
    @Bind(R.id.tab_master)
    TabLayout mTabMaster;
    @Bind(R.id.vp_master)
    LazyViewPager mVpMaster;

    /**
     * Organizer key sent with the base-info, follow-status, follow and unfollow requests.
     */
    private String ciId;// 主办方id

    private MasterManager mMasterManager;// 发起处理数据
    private MineManager mMineManager;

    private String HXGroupID;// 聊天群id
    private String uid;// 用户id
    /**
     * Only the value "1" has an effect: initTab then opens the video tab at index 4.
     */
    private String type;// 跳转类型（1：显示视频页）

    /**
     * isLogin and isFocus are written by initData, checkIsFocus and the follow callbacks, and read
     * by focus() to choose the action. isFocus stays false until the follow-status reply arrives,
     * so a tap before then sends a follow request.
     */
    private boolean isLogin;// 是否登录
    private boolean isFocus;// 是否已关注


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required views would not be
        // found.
        setRootView(R.layout.activity_master_detail);
        ButterKnife.bind(this);

        // The order matters. init creates mMasterManager, which setBaseInfo inside
        // initDataFromIntent uses. initTab reads type, which is set by initDataFromIntent.
        init();// 初始化工具类
        initDataFromIntent();// 获取传递数据
        initView();// 初始化view
        initTab();// 初始化tab
    }

    private void initTab() {
        // The list order defines the page indexes: 0 notice, 1 racing, 2 live, 3 album, 4 video.
        // It must match the order of the tab titles added below.
        List<Fragment> fragments = new ArrayList<>();
        NoticeFragment noticeFragment = new NoticeFragment();
        fragments.add(noticeFragment);

        RacingFragment racingFragment = new RacingFragment();
        fragments.add(racingFragment);

        LiveFragment liveFragment = new LiveFragment();
        fragments.add(liveFragment);

        AlbumFragment albumFragment = new AlbumFragment();
        fragments.add(albumFragment);

        VideoFragment videoFragment = new VideoFragment();
        fragments.add(videoFragment);

        MasterTabAdapter adapter = new MasterTabAdapter(getSupportFragmentManager(),fragments);
        mVpMaster.setAdapter(adapter);

        // Fixed mode with fill gravity splits the bar width equally among the five tabs instead of
        // scrolling.
        mTabMaster.setTabMode(TabLayout.MODE_FIXED);
        mTabMaster.setTabGravity(TabLayout.GRAVITY_FILL);

        // The tabs are added by hand rather than taken from the adapter, so their count and order
        // must be kept in step with the fragments list.
        mTabMaster.addTab(mTabMaster.newTab().setText("公告"));
        mTabMaster.addTab(mTabMaster.newTab().setText("赛事"));
        mTabMaster.addTab(mTabMaster.newTab().setText("直播"));
        mTabMaster.addTab(mTabMaster.newTab().setText("相册"));
        mTabMaster.addTab(mTabMaster.newTab().setText("视频"));

        // Selecting a tab moves the pager to the same index, and the pager listener below selects
        // the tab for a swiped page. The loop ends because selecting an already selected tab only
        // reaches the empty onTabReselected.
        mTabMaster.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mVpMaster.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mVpMaster.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabMaster.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The tab listener is already registered, so selecting tab 4 here also moves the pager to
        // the video page.
        if ("1".equals(type)) {
            mTabMaster.getTabAt(4).select();// 视频
        }
    }

    @Override
    protected void onResume() {
        // Running the check on every resume refreshes the login state and follow status when the
        // user returns, for example from the login screen.
        super.onResume();

        // 检测是否登录
        initData();
    }

    private void initData() {
        // An empty or missing stored uid means the user is not logged in.
        uid = SPUtil.getInstance(this).getInfo("uidnew2");
        if (TextUtils.isEmpty(uid)) {
            isLogin = false;
        } else {
            isLogin = true;
        }

        if (!TextUtils.isEmpty(uid)) {
            // 已经登录
            isLogin = true;

            // The focus row is shown in both branches. Only the follow status shown differs.
            mLytFocus.setVisibility(View.VISIBLE);

            // 检测是否关注
            mMineManager.isFocus(uid, ciId, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    // The reply is decrypted first. Only a reply that JsonUtil.isActiveReturn
                    // accepts is parsed and applied.
                    String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                    Logger.e("是否关注：" + info);

                    if (JsonUtil.isActiveReturn(info)) {

                        IsFocusBean focusBean = new Gson().fromJson(info, IsFocusBean.class);

                        checkIsFocus(focusBean);// 判断是否有关注 true：已关注；false：未关注
                    }
                }

                @Override
                public void onFailed(String error) {

                }
            });

        } else {
            isLogin = false;

            // A logged-out user always sees the not-followed label and plus icon.
            mLytFocus.setVisibility(View.VISIBLE);
            mTxtFocusMine.setText("未关注");
            Glide.with(this).load(R.mipmap.focus_jia)
                    .into(mImgFocusMine);
        }
    }

    // 判断是否有关注 true：已关注；false：未关注
    private void checkIsFocus(IsFocusBean focusBean) {
        // An empty result_info list means not followed; for example, [] gives "未关注" with
        // focus_jia. A list with one entry gives "已关注" with focus_dui.
        if (focusBean != null && focusBean.getResult_info().size() == 0) {
            // 未关注
            isFocus = false;
            mTxtFocusMine.setText("未关注");
            Glide.with(this).load(R.mipmap.focus_jia)
                    .into(mImgFocusMine);
        } else {
            isFocus = true;
            mTxtFocusMine.setText("已关注");
            Glide.with(this).load(R.mipmap.focus_dui)
                    .into(mImgFocusMine);
        }
    }

    /**
     * 初始化工具类
     */
    private void init() {
        // Both managers must exist before initDataFromIntent and onResume start their requests.
        mMasterManager = new MasterManager();
        mMineManager = new MineManager();

        isLogin = false;
        isFocus = false;
    }

    /**
     * 初始化View
     */
    private void initView() {
        // FIT_XY stretches whichever follow icon is loaded to the full bounds of the view.
        mImgFocusMine.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    private void initDataFromIntent() {
        ciId = getIntent().getStringExtra("ciId");
        HXGroupID = getIntent().getStringExtra("HXGroupID");
        type = getIntent().getStringExtra("type");

        // 设置主办方信息
        setBaseInfo();
    }

    private void setBaseInfo() {
        // The request is tagged with TAG, the same value getNetTag reports for this screen.
        mMasterManager.getMasterInfoById(TAG, ciId, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                // A reply that fails the isActiveReturn check is dropped, leaving the layout's
                // default views in place.
                String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                Logger.e("主办方信息：" + info);

                if (JsonUtil.isActiveReturn(info)) {
                    MasterBaseInfoBean baseInfoBean = new Gson().fromJson(info, MasterBaseInfoBean.class);
                    setBaseInfo1(baseInfoBean);
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    private void setBaseInfo1(MasterBaseInfoBean baseInfoBean) {
        // Only the first record is used. An empty list leaves the name, count, phone and images
        // untouched.
        if (baseInfoBean != null && baseInfoBean.getResult_info().size() != 0) {

            // 名字
            mTxtName.setText(baseInfoBean.getResult_info().get(0).getCIClubName());

            // 关注人数
            String focus = baseInfoBean.getResult_info().get(0).getAttentionAmount();
            // An empty count shows the label alone, "关注人数：". A count of 25 shows "关注人数：25". The
            // phone line below follows the same pattern.
            if (TextUtils.isEmpty(focus)) {
                mTxtFocusNum.setText("关注人数：");
            } else {
                mTxtFocusNum.setText("关注人数：" + focus);
            }

            // 电话
            String phone = baseInfoBean.getResult_info().get(0).getPhone();
            if (TextUtils.isEmpty(phone)) {
                mTxtTel.setText("电话：");
            } else {
                mTxtTel.setText("电话：" + phone);
            }

            // 图片
            String pic = baseInfoBean.getResult_info().get(0).getLogoPath();
            // The logo gets rounded corners through GlideRoundTransform with the argument 10, and
            // falls back to icon_default if loading fails.
            Glide.with(this)
                    .load(pic)
                    .apply(new RequestOptions()
                            .transform(new GlideRoundTransform(this,10))
                            .error(R.mipmap.icon_default))
                    .into(mImgPicMaster);

            // background
            Glide.with(this)
                    .load(baseInfoBean.getResult_info().get(0).getBackgroundImagePath())
                    .apply(new RequestOptions()
                            .transform(new GlideRoundTransform(this,10))
                            .placeholder(R.mipmap.back_master)
                            .error(R.mipmap.back_master))
                    .into(mImgBackMaster);

        }
    }

    /**
     * The back and focus rows both route here, called through the binder's debounced listeners.
     */
    @OnClick({R.id.lyt_back, R.id.lyt_focus})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lyt_back:

                finish();

                break;

            case R.id.lyt_focus:

                // 关注管理
                focus();

                break;
        }
    }

    private void focus() {
        if (!isLogin) {
            ToastUtils.getInstance(this).showToast("请先登录", false);
            // Going to login does not change isLogin here. The onResume check after returning
            // picks up the new uid.
            UIHelper.toActivity(this, Login1Activity.class);
        } else {
            // isLogin is always true in this branch, so only isFocus decides between follow and
            // unfollow.
            if (isLogin && !isFocus) {

                // 关注
                mMineManager.focus(uid, ciId, new OkHttpHandler() {
                    @Override
                    public void onSucceed(String result) {
                        String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                        Logger.e("加关注：" + info);

                        if (JsonUtil.isActiveReturn(info)) {
                            FocusBean bean = new Gson().fromJson(info, FocusBean.class);

                            // Success needs a non-empty list whose first entry's error field
                            // equals "Success". Any other parsed reply shows the failure toast,
                            // and a reply rejected by isActiveReturn shows nothing.
                            if (bean != null && bean.getResult_info().size() > 0 &&
                                    "Success".equals(bean.getResult_info().get(0).getError())) {
                                // 关注成功
                                ToastUtils.getInstance(MasterDetailActivity.this).showToast("关注成功", false);
                                // Setting isFocus makes the next tap on the row send an unfollow
                                // request.
                                isFocus = true;
                                mTxtFocusMine.setText("已关注");
                                Glide.with(MasterDetailActivity.this)
                                        .load(R.mipmap.focus_dui)
                                        .into(mImgFocusMine);
                            } else {
                                // 关注失败
                                ToastUtils.getInstance(MasterDetailActivity.this).showToast("关注失败", false);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String error) {

                    }
                });

            } else {

                // 取消关注
                mMineManager.unFocus(uid, ciId, new OkHttpHandler() {
                    @Override
                    public void onSucceed(String result) {
                        String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                        Logger.e("取消关注：" + info);

                        if (JsonUtil.isActiveReturn(info)) {

                            FocusBean bean = new Gson().fromJson(info, FocusBean.class);

                            if (bean != null && bean.getResult_info().size() > 0 &&
                                    "Success".equals(bean.getResult_info().get(0).getError())) {
                                // 取消关注成功
                                ToastUtils.getInstance(MasterDetailActivity.this).showToast("取消关注成功", false);
                                // Clearing isFocus makes the next tap send a follow request again.
                                isFocus = false;
                                mTxtFocusMine.setText("未关注");
                                Glide.with(MasterDetailActivity.this)
                                        .load(R.mipmap.focus_jia)
                                        .into(mImgFocusMine);
                            } else {
                                // 取消关注失败
                                ToastUtils.getInstance(MasterDetailActivity.this).showToast("取消关注失败", false);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String error) {

                    }
                });

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMineManager.cancelIsFocus();
    }

    @Override
    public Object getNetTag() {
        return TAG;
    }
}
