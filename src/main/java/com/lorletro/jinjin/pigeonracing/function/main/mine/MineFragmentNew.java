/*
 * Shows the user's profile panel and sends taps on its entries to other screens. On every resume,
 * initData reads the stored UID. With no UID it shows logged-out placeholders; otherwise it fires
 * two requests. The decrypted user record fills the name, pigeon-money, margin and avatar views
 * and is written back to SPUtil, and the video record decides whether the live icon appears.
 * flushMsgCount counts unread Message rows in the local LitePal store, and onClick dispatches by
 * view ID, with most targets opening LoginDialog when the stored UID is null.
 */
package com.lorletro.jinjin.pigeonracing.function.main.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.login.bean.LoginBean;
import com.lorletro.jinjin.pigeonracing.function.login.manager.LoginManager;
import com.lorletro.jinjin.pigeonracing.function.main.master.PigeonStateActivity;
import com.lorletro.jinjin.pigeonracing.function.main.message.Message;
import com.lorletro.jinjin.pigeonracing.function.main.message.MessageActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.account.MineInfoActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.MyVideoInfoBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.bean.UserInfoBean;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.LoginDialog;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.ShareDialog;
import com.lorletro.jinjin.pigeonracing.function.main.store.util.StorePriceUtil;
import com.lorletro.jinjin.pigeonracing.function.wangyi.MineLiveSettingActivity;
import com.lorletro.jinjin.pigeonracing.glide.GlideCircleTransform;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.DecimalFormatUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.util.code.MyDecrypt;

import java.util.HashMap;

import org.litepal.crud.DataSupport;

public class MineFragmentNew extends BaseFragment {


    /**
     * Both requests in initData are tagged with this value, and getNetTag returns the same string.
     */
    public static final String TAG = MineFragmentNew.class.getSimpleName();

    private LoginBean mLoginBean;

    /**
     * The bound view fields are package-private because the generated binder assigns them
     * directly. They hold null after onDestroyView.
     */
    @Bind(R.id.img_header)
    ImageView mImgHeader;
    @Bind(R.id.txt_user)
    TextView mTxtUser;
    @Bind(R.id.txt_phone)
    TextView mTxtPhone;
    @Bind(R.id.rlt_login)
    RelativeLayout mRltLogin;
    @Bind(R.id.lyt_focus)
    LinearLayout mLytFocus;
    @Bind(R.id.lyt_msg)
    LinearLayout mLytMsg;
    @Bind(R.id.lyt_pigeon)
    LinearLayout mLytPigeon;
    @Bind(R.id.lyt_loop_no)
    LinearLayout mLytLoopNo;
    @Bind(R.id.lyt_reward)
    LinearLayout mLytReward;
    @Bind(R.id.lyt_share)
    LinearLayout mLytShare;
    @Bind(R.id.lyt_about_mine)
    LinearLayout mLytAboutMine;
    @Bind(R.id.txt_msg_count)
    TextView mTxtMsgCount;
    @Bind(R.id.txt_score)
    TextView mTxtScore;
    @Bind(R.id.lyt_score)
    LinearLayout mLytScore;
    @Bind(R.id.lyt_score_store)
    LinearLayout mLytScoreStore;
    @Bind(R.id.lyt_store)
    LinearLayout mLytStore;
    @Bind(R.id.lyt_promise)
    LinearLayout mLytPromise;
    @Bind(R.id.img_right)
    ImageView mImgRight;
    @Bind(R.id.img_wx)
    ImageView mImgWx;
    @Bind(R.id.img_live)
    ImageView mImgLive;

    /**
     * Replaced on each accepted user-info response. setInfo, setLocationInfo and
     * toScoreStoreActivity read it.
     */
    private UserInfoBean mUserInfoBean;
    private MineManager mMineManager;
    private MineLocalManager mMineLocalManager;
    /**
     * Replaced on each accepted video-info response. toLiveActivity reads its first entry.
     */
    private MyVideoInfoBean mMyVideoInfoBean;
    private LoginManager mLoginManager;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_mine_new, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The managers are created here. onActivityCreated runs before onResume, so they already
        // exist when onResume calls initData.
        init();
    }

    @Override
    public void onEventMainThread(Object event) {
        // The cast requires every event delivered to this fragment to be a CommonEvent. Id 9
        // refreshes only the unread badge, and id 14 resets the header to the logged-out look.
        CommonEvent commonEvent = (CommonEvent) event;
        if (commonEvent.getId() == 9) {
            flushMsgCount();
        }else if (commonEvent.getId() == 14){
            flushMineInfo();
        }
    }

    /**
     * Repeats the logged-out branch of initData but leaves the stored UID untouched. The next
     * resume still requests data if a UID remains in SPUtil.
     */
    private void flushMineInfo() {
        mTxtUser.setText("点击登录");
        mTxtPhone.setText("鸽币");
        mTxtScore.setText("保证金");
        mImgWx.setVisibility(View.GONE);
        mImgLive.setVisibility(View.GONE);
        Glide.with(this)
                .load(R.mipmap.head_default_1)
                .apply(new RequestOptions().transform(new GlideCircleTransform(getActivity())))
                .into(mImgHeader);
    }

    private void init() {
        mMineManager = new MineManager();
        mLoginManager = new LoginManager();
        mMineLocalManager = new MineLocalManager();
    }

    private void initData() {

        // "uidnew2" is the login key that every click handler checks and that setLocationInfo
        // writes back.
        String uid = SPUtil.getInstance(getActivity()).getInfo("uidnew2");

        // Both null and empty count as logged out here, whereas the click handlers test only for
        // null.
        if (TextUtils.isEmpty(uid)) {
            mTxtUser.setText("点击登录");
            mTxtPhone.setText("鸽币");
            mTxtScore.setText("保证金");
            mImgWx.setVisibility(View.GONE);
            mImgLive.setVisibility(View.GONE);
            Glide.with(this)
                    .load(R.mipmap.head_default_1)
                    .apply(new RequestOptions().transform(new GlideCircleTransform(getActivity())))
                    .into(mImgHeader);
        } else {
            // The WeChat icon is hidden in both branches; nothing in this class makes it visible.
            mImgWx.setVisibility(View.GONE);
            onNetWorkBegin(2);
            // The two requests run independently, so their responses can arrive in either order,
            // and each success path calls onNetWorkSuccess separately.
            mMineManager.getUserInfo(TAG, uid, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {

                    // The user-info response is decrypted with fixed literal arguments before the
                    // JSON check. The video-info response below is decoded with JsonPraserUtil
                    // instead.
                    String info = MyDecrypt.DecryptData(result, "12345678", "12345678");
                    Logger.e("我的信息");
                    // Only a response accepted by JsonUtil.isActiveReturn is parsed; any other
                    // decoded text goes to onNetWorkError.
                    if (JsonUtil.isActiveReturn(info)) {
                        mUserInfoBean = new Gson().fromJson(info, UserInfoBean.class);
                        setInfo();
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
            mMineLocalManager.getMyVideoInfoByUID(TAG, uid, new OkHttpHandler() {
                @Override
                public void onSucceed(String result) {
                    String info = JsonPraserUtil.getInstance().genJsonString(result);
                    Logger.e("我的视频信息："+info);
                    if (JsonUtil.isActiveReturn(info)) {
                        // Success is reported before parsing, so it is signalled even when the
                        // live icon ends up hidden.
                        onNetWorkSuccess();
                        mMyVideoInfoBean = new Gson().fromJson(info, MyVideoInfoBean.class);
                        if (mMyVideoInfoBean != null && mMyVideoInfoBean.getResult_info() != null) {
                            // An empty list or a null first entry hides the live icon, and the
                            // return skips the chat-room test that would otherwise call
                            // getChatroomID on null.
                            if (mMyVideoInfoBean.getResult_info().size() == 0 || mMyVideoInfoBean.getResult_info().get(0) == null){
                                mImgLive.setVisibility(View.GONE);
                                return;
                            }
                            // The live icon appears only for a chat-room ID that is non-empty and
                            // not "0". For example, "17" shows it, while "0" or "" hides it.
                            if ( !TextUtils.isEmpty(mMyVideoInfoBean.getResult_info().get(0).getChatroomID()) && !"0".equals(mMyVideoInfoBean.getResult_info().get(0).getChatroomID())) {
                                mImgLive.setVisibility(View.VISIBLE);
                            } else {
                                mImgLive.setVisibility(View.GONE);
                            }
                        } else {
                            mImgLive.setVisibility(View.GONE);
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
    }

    private void setInfo() {
        // A missing or empty result list leaves the views and stored values as they were.
        if (mUserInfoBean.getResult_info() == null || mUserInfoBean.getResult_info().size() == 0) {
            return;
        }
        // Only the first entry of the result list is used.
        String userName = mUserInfoBean.getResult_info().get(0).getNickName();
        String uid = mUserInfoBean.getResult_info().get(0).getUID();
        String score = mUserInfoBean.getResult_info().get(0).getIntegral();
        String bb = mUserInfoBean.getResult_info().get(0).getPigeonMoney();
        String icon = mUserInfoBean.getResult_info().get(0).getImg();
        String promise = mUserInfoBean.getResult_info().get(0).getMargin();

        // A response can arrive after ButterKnife.unbind has nulled the fields. Only mTxtUser is
        // tested, on the basis that the text views are bound and cleared together.
        if (mTxtUser != null) {
            mTxtUser.setText(userName);
            mTxtScore.setText("保证金：" + StorePriceUtil.getInstance().genPriceNormal(promise));
            // If parsing fails, the raw value is shown unformatted. "abc" throws
            // NumberFormatException and displays as is, and a null value throws
            // NullPointerException and displays as "null".
            try{
                bb = DecimalFormatUtil.getInstance().format("0", Double.parseDouble(bb));
            }catch (Exception e){}
            mTxtPhone.setText("鸽币：" + bb);
        }

        // A null icon keeps whatever image is already shown. Otherwise the default head image is
        // the placeholder while loading and the fallback on error.
        if (icon != null && mImgHeader != null) {
            mImgHeader.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this)
                    .load(icon)
                    .apply(new RequestOptions()
                            .transform(new GlideCircleTransform(getActivity()))
                            .placeholder(R.mipmap.head_default_1)
                            .error(R.mipmap.head_default_1))
                    .into(mImgHeader);
        }
        // Stores the integral right away; setLocationInfo then writes the same key again along
        // with the rest.
        SPUtil.getInstance(getActivity()).setInfo("userscore2",mUserInfoBean.getResult_info().get(0).getIntegral());
        setLocationInfo();
    }

    private void setLocationInfo(){
        // The null test matters only for other callers; setInfo has already checked both the bean
        // and the list.
        if (mUserInfoBean == null || mUserInfoBean.getResult_info().size() == 0 ){
            return;
        }
        // Writes the UID from the response back under the key that initData read it from.
        SPUtil.getInstance(getActivity()).setInfo("uidnew2",mUserInfoBean.getResult_info().get(0).getUID());
        SPUtil.getInstance(getActivity()).setInfo("usernamenew2",mUserInfoBean.getResult_info().get(0).getUserAccount());
        // The stored password is overwritten with an empty string each time the profile is
        // refreshed.
        SPUtil.getInstance(getActivity()).setInfo("userpwdnew2", "");
        SPUtil.getInstance(getActivity()).setInfo("usericonnew2",mUserInfoBean.getResult_info().get(0).getImg());

        SPUtil.getInstance(getActivity()).setInfo("usernicknamenew2",mUserInfoBean.getResult_info().get(0).getNickName());
        SPUtil.getInstance(getActivity()).setInfo("userscore2",mUserInfoBean.getResult_info().get(0).getIntegral());
        // The margin is stored already formatted by StorePriceUtil, not as the raw server value.
        SPUtil.getInstance(getActivity()).setInfo("userpromise2", StorePriceUtil.getInstance().genPriceNormal(mUserInfoBean.getResult_info().get(0).getMargin()));
        SPUtil.getInstance(getActivity()).setInfo("userpigeonmoney2", mUserInfoBean.getResult_info().get(0).getPigeonMoney());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from login, profile or store screens reloads the
        // panel and the badge.
        initData();
        flushMsgCount();
    }

    private void flushMsgCount() {
        // Counts LitePal Message rows whose isRead column equals "0", meaning not yet read.
        int count = DataSupport.where("isRead = ?", "0").count(Message.class);
        Logger.e("未读消息的数量：" + count);
        // A count of 150 shows "99+", a count of 5 shows "5", and a count of 0 hides the badge.
        if (count > 99) {
            mTxtMsgCount.setText("99+");
            mTxtMsgCount.setVisibility(View.VISIBLE);
        } else if (count == 0) {
            mTxtMsgCount.setText(count + "");
            mTxtMsgCount.setVisibility(View.GONE);
        } else {
            mTxtMsgCount.setText(count + "");
            mTxtMsgCount.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, which is what the null checks in setInfo rely on.
        ButterKnife.unbind(this);
    }

    /**
     * This ID list must match the listeners in the binder, which forwards all fourteen IDs to this
     * method.
     */
    @OnClick({R.id.lyt_focus, R.id.rlt_login, R.id.lyt_pigeon, R.id.lyt_share, R.id.lyt_reward, R.id.lyt_msg, R.id.lyt_loop_no, R.id.lyt_about_mine, R.id.lyt_score,R.id.lyt_score_store,R.id.lyt_promise,R.id.lyt_store,R.id.img_wx,R.id.img_live})
    public void onClick(View view) {
        // img_wx appears in the ID list but has no case, so a tap on it falls through the switch.
        switch (view.getId()) {
            case R.id.lyt_focus:
                focus();
                break;
            case R.id.rlt_login:
                loginOrInfo();
                break;
            case R.id.lyt_pigeon:
                toSateActivity();
                break;
            case R.id.lyt_share:
                share();
                break;
            case R.id.lyt_reward:
                UIHelper.toActivity(getActivity(), RewardActivity.class);
                break;
            case R.id.lyt_msg:
                toMessageActivity();
                break;
            case R.id.lyt_loop_no:
                toSearchLoopNoActivity();
                break;
            case R.id.lyt_store:
                toMyStoreActivity();
                break;
            case R.id.lyt_promise:
                toPromiseActivity();
                break;
            case R.id.lyt_score:
                toScoreActivity();
                break;
            case R.id.lyt_score_store:
                toScoreStoreActivity();
                break;
            case R.id.lyt_about_mine:
                toAboutUsActivity();
                break;
            case R.id.img_live:
                toLiveActivity();
                break;
        }
    }

    /**
     * Relies on mImgLive being visible only after initData has seen a first video entry with a
     * usable chat-room ID, so mMyVideoInfoBean and entry 0 exist when this runs.
     */
    private void toLiveActivity() {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("roomId",mMyVideoInfoBean.getResult_info().get(0).getChatroomID());
        paras.put("pushUrl",mMyVideoInfoBean.getResult_info().get(0).getPushUrl());
        paras.put("roomName",mMyVideoInfoBean.getResult_info().get(0).getRoomName());
        paras.put("cid",mMyVideoInfoBean.getResult_info().get(0).getCID());
        paras.put("nCid",mMyVideoInfoBean.getResult_info().get(0).getN_CID());
        UIHelper.toActivity(getActivity(), MineLiveSettingActivity.class, paras);
    }

    private void toPromiseActivity() {
        // Only a null UID counts as logged out here; an empty stored UID goes through to the
        // screen. The same test appears in the other UID-gated handlers.
        String uid = SPUtil.getInstance(getActivity()).getInfo("uidnew2");
        Logger.e("跳转UID----------》" + uid);
        if (uid == null) {
            ToastUtils.getInstance(getActivity()).showToast("请先登录", false);
            LoginDialog.getInstance().showLoginDialog(getActivity(), mOnLoginFinishListener);
        } else {
            HashMap<String, String> paras = new HashMap<>();
            paras.put("uid", uid);
            UIHelper.toActivity(getActivity(), MyStorePromiseActivity.class, paras);
        }
    }

    private void toMyStoreActivity() {
        String uid = SPUtil.getInstance(getActivity()).getInfo("uidnew2");
        Logger.e("跳转UID----------》" + uid);
        if (uid == null) {
            ToastUtils.getInstance(getActivity()).showToast("请先登录", false);
            LoginDialog.getInstance().showLoginDialog(getActivity(), mOnLoginFinishListener);
        } else {
            HashMap<String, String> paras = new HashMap<>();
            paras.put("uid", uid);
            UIHelper.toActivity(getActivity(), MyStorePigeonActivity.class, paras);
        }
    }

    private void toScoreStoreActivity() {
        String uid = SPUtil.getInstance(getActivity()).getInfo("uidnew2");
        Logger.e("跳转UID----------》" + uid);
        // Logged-out users still reach the score store, just without parameters.
        if (uid == null) {
            UIHelper.toActivity(getActivity(), ScoreStoreActivity.class);
        } else {
            HashMap<String, String> paras = new HashMap<>();
            paras.put("uid", uid);
            // The score is added only when user info has loaded; otherwise only the uid is passed.
            if (mUserInfoBean != null && mUserInfoBean.getResult_info() != null && mUserInfoBean.getResult_info().size() > 0) {
                paras.put("score",mUserInfoBean.getResult_info().get(0).getIntegral());
            }
            UIHelper.toActivity(getActivity(), ScoreStoreActivity.class,paras);
        }
    }

    private void toScoreActivity() {
        String uid = SPUtil.getInstance(getActivity()).getInfo("uidnew2");
        Logger.e("跳转UID----------》" + uid);
        if (uid == null) {
            ToastUtils.getInstance(getActivity()).showToast("请先登录", false);
            LoginDialog.getInstance().showLoginDialog(getActivity(), mOnLoginFinishListener);
        } else {
            HashMap<String, String> paras = new HashMap<>();
            paras.put("uid", uid);
            UIHelper.toActivity(getActivity(), MyPigeonMoneyActivity.class, paras);
        }
    }

    private void toSearchLoopNoActivity() {
        String uid = SPUtil.getInstance(getActivity()).getInfo("uidnew2");
        if (uid == null) {
            ToastUtils.getInstance(getActivity()).showToast("请先登录", false);
            LoginDialog.getInstance().showLoginDialog(getActivity(), mOnLoginFinishListener);
        } else {
            UIHelper.toActivity(getActivity(), SearchLoopNoActivity.class);
        }
    }

    private void toAboutUsActivity() {
        UIHelper.toActivity(getActivity(), AboutUsActivity.class);
    }


    private void toMessageActivity() {
        UIHelper.toActivity(getActivity(), MessageActivity.class);
    }

    private void toSateActivity() {
        String uid = SPUtil.getInstance(getActivity()).getInfo("uidnew2");
        if (uid == null) {
            ToastUtils.getInstance(getActivity()).showToast("请先登录", false);
            LoginDialog.getInstance().showLoginDialog(getActivity(), mOnLoginFinishListener);
        } else {
            HashMap<String, String> paras = new HashMap<>();
            paras.put("uid", uid);
            UIHelper.toActivity(getActivity(), PigeonStateActivity.class, paras);
        }
    }


    private void share() {
        String uid = SPUtil.getInstance(getActivity()).getInfo("uidnew2");
        String url = "http://203.0.113.10:8082/Share/app_share.html";
        // When logged in, the UID is appended as an id query parameter to the shared link.
        if (!TextUtils.isEmpty(uid)) {
            url = "http://203.0.113.10:8082/Share/app_share.html?id=" + uid;
        }
        ShareDialog.getInstance().showShareDialog(getActivity(), "赛鸽助手，关爱中国鸽友", "赛鸽助手，带您体验不一样的赛鸽新体验", url,"http://203.0.113.10:8082/images/logo.png");
    }

    private void focus() {
        String uid = SPUtil.getInstance(getActivity()).getInfo("uidnew2");
        // Unlike the other gated handlers, this one and loginOrInfo open the login dialog without
        // a toast first.
        if (uid == null) {
            LoginDialog.getInstance().showLoginDialog(getActivity(), mOnLoginFinishListener);
        }else {
            UIHelper.toActivity(getActivity(), FocusActivity.class);
        }
    }

    private void loginOrInfo() {
        String uid = SPUtil.getInstance(getActivity()).getInfo("uidnew2");
        if (uid == null) {
            LoginDialog.getInstance().showLoginDialog(getActivity(), mOnLoginFinishListener);
        }else {
            UIHelper.toActivity(getActivity(), MineInfoActivity.class);
        }
    }

    @Override
    public Object getNetTag() {
        // Returns the same string as TAG, which initData uses to tag both of its requests.
        return MineFragmentNew.class.getSimpleName();
    }

    /**
     * The field initializer runs when the fragment is constructed, so the listener exists before
     * any click can pass it to LoginDialog. When a login finishes, initData reloads the panel for
     * the new UID.
     */
    private LoginDialog.OnLoginFinishListener mOnLoginFinishListener = new LoginDialog.OnLoginFinishListener() {
        @Override
        public void onLoginFinish() {
            Logger.e("登陆完成回调");
            initData();
        }
    };

}
