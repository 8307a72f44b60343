/*
 * Shows the detail page of the organiser whose id arrives in the "ciId" intent extra, and lets a
 * logged-in user follow or unfollow it. onCreate binds the views, reads the id and creates the two
 * managers, then initData starts two independent requests: a follow-status check when a stored uid
 * exists, and the organiser detail fetch. Their callbacks fill the header, the text fields and the
 * follow button. isLogin and isFocus hold the state that focus() reads to pick between sending the
 * user to log in, following and unfollowing. onRestart runs initData again, so a user back from
 * the login screen is seen as logged in. onDestroy hands the activity to OkHttpUtil.cancelCall and
 * cancels the follow-status request.
 */
package com.lorletro.jinjin.pigeonracing.function.main.master;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.lorletro.jinjin.pigeonracing.function.main.master.bean.MasterInfoBeanNew;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MineManager;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.FocusBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.IsFocusBean;
import com.lorletro.jinjin.pigeonracing.glide.GlideRoundTransform;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

public class MasterDetailInfoActivity extends BaseActivity {

  @Bind(R.id.txt_title)
  TextView mTxtTitle;
  @Bind(R.id.img_back)
  ImageView mImgBack;
  @Bind(R.id.lyt_back)
  LinearLayout mLytBack;
  @Bind(R.id.img_club)
  ImageView mImgClub;
  @Bind(R.id.txt_club)
  TextView mTxtClub;
  @Bind(R.id.txt_focus)
  TextView mTxtFocus;
  @Bind(R.id.img_focus_mine)
  ImageView mImgFocusMine;
  @Bind(R.id.txt_focus_mine)
  TextView mTxtFocusMine;
  @Bind(R.id.lyt_focus)
  LinearLayout mLytFocus;
  @Bind(R.id.rlt_login)
  RelativeLayout mRltLogin;
  @Bind(R.id.txt_info)
  TextView mTxtInfo;
  @Bind(R.id.txt_phone)
  TextView mTxtPhone;
  @Bind(R.id.txt_fax)
  TextView mTxtFax;
  @Bind(R.id.txt_net)
  TextView mTxtNet;
  @Bind(R.id.txt_qiu)
  TextView mTxtQiu;
  @Bind(R.id.txt_chun)
  TextView mTxtChun;
  @Bind(R.id.txt_time)
  TextView mTxtTime;
  @Bind(R.id.txt_area)
  TextView mTxtArea;
  @Bind(R.id.txt_count_ok)
  TextView mTxtCountOk;
  @Bind(R.id.txt_count_limit)
  TextView mTxtCountLimit;
  @Bind(R.id.txt_location)
  TextView mTxtLocation;
  private MasterLocalManager mMasterLocalManager;
  /**
   * Organiser id taken from the intent and sent with every request; getStringExtra gives null when
   * the extra is absent.
   */
  private String ciId;
  /**
   * User id read in initData; an empty value is the only sign of being logged out on this screen.
   */
  private String uid;
  private MineManager mMineManager;
  /**
   * Set in initData from whether uid is empty and read only by focus(). initData runs when the
   * activity is created and again each time it restarts.
   */
  private boolean isLogin;
  /**
   * Set by checkIsFocus and by the follow/unfollow success callbacks, and always changed together
   * with the button text and icon so the next tap sends the opposite request.
   */
  private boolean isFocus;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setRootView(R.layout.activity_master_detail_info);
    // Views must be bound before initData, because both its logged-out branch and the request
    // callbacks write to them.
    ButterKnife.bind(this);
    // Order matters: ciId must be read and init must create the managers before initData uses
    // them.
    initDataFromIntent();
    init();
    initData();
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // A user sent to the login screen from focus() comes back here.
    initData();
  }

  /**
   * 网络数据
   */
  private void initData() {
    uid =
      SPUtil.getInstance(MasterDetailInfoActivity.this)
        .getInfo("uidnew2");

    if (TextUtils.isEmpty(uid)) {
      isLogin = false;
    } else {
      isLogin = true;
    }
    // When logged in, the follow button is shown but its label and icon stay as in the layout
    // until the follow-status response arrives.
    if (!TextUtils.isEmpty(uid)) {
      isLogin = true;
      mLytFocus.setVisibility(View.VISIBLE);
      //如果已经登录
      mMineManager.isFocus(uid, ciId, new OkHttpHandler() {
        @Override
        public void onSucceed(String result) {
          // The follow-status response is decrypted first and only parsed when
          // JsonUtil.isActiveReturn accepts the decrypted text; otherwise the button keeps its
          // layout default.
          String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
          Logger.e("是否关注：" + info);
          if (JsonUtil.isActiveReturn(info)) {
            IsFocusBean focusBean = new Gson()
              .fromJson(info, IsFocusBean.class);
            checkIsFocus(focusBean);
          }

        }

        @Override
        public void onFailed(String error) {

        }
      });
    } else {
      //未登录
      isLogin = false;
      // Logged out shows the same not-followed text and plus icon as an unfollowed organiser, so a
      // tap still reaches focus(), which routes to login.
      mLytFocus.setVisibility(View.VISIBLE);
      mTxtFocusMine.setText("未关注");
      Glide.with(MasterDetailInfoActivity.this)
        .load(R.mipmap.focus_jia)
        .into(mImgFocusMine);
    }
    //获取主办方详情
    mMasterLocalManager
      .getMasterDetail(this, ciId, new OkHttpHandler() {
        @Override
        public void onSucceed(String result) {
          // Unlike the follow calls, the detail response goes through JsonPraserUtil instead of
          // MyDecrypt before parsing.
          String info = JsonPraserUtil.getInstance().genJsonString(result);
          Logger.e("主办方详情：" + info);
          if (JsonUtil.isActiveReturn(info)) {
            MasterInfoBeanNew beanNew = new Gson()
              .fromJson(info, MasterInfoBeanNew.class);
            //赋值
            setInfo(beanNew);
          }

        }

        @Override
        public void onFailed(String error) {

        }
      });
  }

  /**
   * 主办方信息数据赋值
   */
  private void setInfo(MasterInfoBeanNew beanNew) {
    // Returns without touching any view when there is no record; only the first element of
    // result_info is displayed.
    if (beanNew == null || beanNew.getResult_info() == null || beanNew.getResult_info().isEmpty()) {
      return;
    }
    Glide.with(MasterDetailInfoActivity.this)
      .load(beanNew.getResult_info().get(0).getLogoPath())
      .apply(new RequestOptions().transform(new GlideRoundTransform(MasterDetailInfoActivity.this, 5)))
      .into(mImgClub);
    //关注量
    mTxtFocus.setText(beanNew.getResult_info().get(0).getAttentionAmount() + "粉丝");
    mTxtClub.setText(beanNew.getResult_info().get(0).getCIClubName());
    mTxtInfo.setText(beanNew.getResult_info().get(0).getIntroduction());
    mTxtPhone.setText(beanNew.getResult_info().get(0).getPhone());
    mTxtFax.setText(beanNew.getResult_info().get(0).getFax());
    mTxtNet.setText(beanNew.getResult_info().get(0).getURL());
    //类型 2.只显示春 3.只显示秋 4.春秋都显示
    if ("2".equals(beanNew.getResult_info().get(0).getCIShedTypeID())) {
      mTxtChun.setVisibility(View.VISIBLE);
      mTxtQiu.setVisibility(View.GONE);
    } else if ("3".equals(beanNew.getResult_info().get(0).getCIShedTypeID())) {
      mTxtChun.setVisibility(View.GONE);
      mTxtQiu.setVisibility(View.VISIBLE);
    } else if ("4".equals(beanNew.getResult_info().get(0).getCIShedTypeID())) {
      mTxtChun.setVisibility(View.VISIBLE);
      mTxtQiu.setVisibility(View.VISIBLE);
    }
    //监赛组织
    mTxtTime.setText(beanNew.getResult_info().get(0).getMonitoringUnit());
    //区会
    mTxtArea.setText(beanNew.getResult_info().get(0).getArea());
    //机棚良好容量
    mTxtCountOk.setText(beanNew.getResult_info().get(0).getAccommodateAmount());
    //地址
    mTxtLocation.setText(beanNew.getResult_info().get(0).getAddress());
  }

  private void checkIsFocus(IsFocusBean focusBean) {
    // An empty result list means not followed; e.g. result_info [] gives "未关注" with the plus icon
    // and isFocus false.
    if (focusBean != null && focusBean.getResult_info().size() == 0) {
      //没有关注
      isFocus = false;
      mTxtFocusMine.setText("未关注");
      Glide.with(MasterDetailInfoActivity.this)
        .load(R.mipmap.focus_jia)
        .into(mImgFocusMine);
    } else {
      //已关注
      isFocus = true;
      mTxtFocusMine.setText("已关注");
      Glide.with(MasterDetailInfoActivity.this)
        .load(R.mipmap.focus_dui)
        .into(mImgFocusMine);
    }
  }

  private void initDataFromIntent() {
    ciId = getIntent().getStringExtra("ciId");
  }

  private void init() {
    mMasterLocalManager = new MasterLocalManager();
    mMineManager = new MineManager();
    isLogin = false;
    isFocus = false;
  }

  @OnClick({R.id.lyt_back, R.id.lyt_focus})
  public void onClick(View view) {
    // Both ids are wired to this method by the view binder.
    switch (view.getId()) {
      case R.id.lyt_back:
        finish();
        break;
      case R.id.lyt_focus:
        focus();
        break;
    }
  }

  /**
   * 关注
   * 1.未登录-去登录
   * 2.已登录-关注或取消关注
   */
  private void focus() {
    if (!isLogin) {
      //未登录
      ToastUtils.getInstance(MasterDetailInfoActivity.this).showToast("请先登录", false);
      UIHelper.toActivity(MasterDetailInfoActivity.this, Login1Activity.class);
    } else {
      // isLogin is already true on this branch, so the choice depends only on isFocus.
      if (isLogin && !isFocus) {
        //已登录未关注
        mMineManager.focus(uid, ciId, new OkHttpHandler() {
          @Override
          public void onSucceed(String result) {
            String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
            Logger.e("加关注：" + info);
            if (JsonUtil.isActiveReturn(info)) {
              FocusBean bean = new Gson().fromJson(info, FocusBean.class);
              // Success requires a non-empty result list whose first entry's error field equals
              // exactly "Success"; anything else shows the failure toast and leaves isFocus and
              // the button unchanged.
              if (bean != null
                && bean.getResult_info().size() > 0
                && "Success".equals(bean.getResult_info().get(0).getError())) {
                ToastUtils.getInstance(MasterDetailInfoActivity.this).showToast("关注成功", false);
                isFocus = true;
                mTxtFocusMine.setText("已关注");
                Glide.with(MasterDetailInfoActivity.this)
                  .load(R.mipmap.focus_dui)
                  .into(mImgFocusMine);
              } else {
                ToastUtils.getInstance(MasterDetailInfoActivity.this).showToast("关注失败", false);
              }
            }

          }

          @Override
          public void onFailed(String error) {

          }
        });

      } else {
        //已登录已关注
        mMineManager.unFocus(uid, ciId, new OkHttpHandler() {
          @Override
          public void onSucceed(String result) {
            String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
            Logger.e("取消关注：" + info);
            if (JsonUtil.isActiveReturn(info)) {
              FocusBean bean = new Gson().fromJson(info, FocusBean.class);
              // Same success test as following; only on a match does isFocus go back to false and
              // the button to the plus icon.
              if (bean != null
                && bean.getResult_info().size() > 0
                && "Success".equals(bean.getResult_info().get(0).getError())) {
                ToastUtils.getInstance(MasterDetailInfoActivity.this).showToast("取消关注成功", false);
                isFocus = false;
                mTxtFocusMine.setText("未关注");
                Glide.with(MasterDetailInfoActivity.this)
                  .load(R.mipmap.focus_jia)
                  .into(mImgFocusMine);
              } else {
                ToastUtils.getInstance(MasterDetailInfoActivity.this).showToast("取消关注失败", false);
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
    // getMasterDetail was given this activity as an argument, and the same object is passed here
    // when the screen is destroyed.
    OkHttpUtil.getInstance().cancelCall(this);
    // The follow-status request has no tag, so it is cancelled through its own call.
    mMineManager.cancelIsFocus();
  }
}
