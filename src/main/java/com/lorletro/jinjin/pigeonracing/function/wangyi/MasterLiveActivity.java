/*
 * Runs the host's live room screen: onCreate binds the views, reads roomId from the launching
 * intent, builds two tabbed pages, registers chat-room status and kick-out observers, and then
 * enters the room. Entry shows a cancelable progress dialog. A user with no stored uid first
 * fetches a link address over HTTP and enters in independent mode, while other users enter at
 * once. enterRequest, hasEnterSuccess and roomInfo are shared by the entry callbacks, the
 * observers, and the back and bus-event handlers. Logging out exits the room and clears its member
 * cache; it happens on back press and on bus event 30, which then re-enters.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.SimpleCallback;
import com.netease.nim.uikit.chatroom.LiveInfo;
import com.netease.nim.uikit.chatroom.fragment.ChatRoomMessageFragment;
import com.netease.nim.uikit.chatroom.helper.ChatRoomMemberCache;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomIndependentCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.function.main.home.adapter.RacingTabAdapter;
import com.lorletro.jinjin.pigeonracing.function.wangyi.bean.LiveAddressBean;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 房主的直播间
 */
public class MasterLiveActivity extends BaseActivity {

    // constant
    public static final String TAG = MasterLiveActivity.class.getSimpleName();
    /**
     * Set once in onCreate from the intent extra "roomId"; every service call, observer filter and
     * cache clear is keyed on it.
     */
    private String roomId; // 聊天室id

    /**
     * Null until enterRoomNow succeeds, so getRoomInfo returns null before then.
     */
    private ChatRoomInfo roomInfo; // 聊天室信息
    /**
     * Reset to false at the start of each enterRoom call and set to true only in the entry success
     * callback.
     */
    private boolean hasEnterSuccess = false; // 是否已经进入过房间，只有进入过，monitor所有房间时，才监听登陆错误回调

    private ChatRoomMessageFragment messageFragment;
    //新的聊天室
    private LiveLocalManager mLiveLocalManager;

    /**
     * The pending entry call. It is non-null only between enterRoomNow and onLoginDone, which lets
     * the dialog's cancel listener tell whether there is anything to abort.
     */
    private AbortableFuture<EnterChatRoomResultData> enterRequest;

    @Bind(R.id.tab_live)
    TabLayout mTabLive;
    @Bind(R.id.vp_live)
    ViewPager mVpLive;
    //视频界面
    private VideoChatFragmentMaster mVideoChatFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // init must run before initRoom because enterRoom uses mLiveLocalManager, and roomId must
        // be read before initRoom because both entry and the member fetch use it. initTab creates
        // mVideoChatFragment, which getMemberCount relies on.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_master);
        ButterKnife.bind(this);

        init();
        roomId = getIntent().getStringExtra("roomId");

        initTab();
        initRoom();
    }

    private void init() {
        mLiveLocalManager = new LiveLocalManager();
    }

    private void initRoom(){
        // The observers are registered before entering, so connecting and logging-in status
        // changes can update the progress dialog that enterRoom opens.
        registerObservers(true);
        enterRoom();
    }

    private void enterRoom() {
        // Cancelling the dialog aborts an in-flight entry and closes the screen. If enterRequest
        // is already null, because entry finished or the guest address fetch has not returned,
        // cancelling only dismisses the dialog.
        DialogMaker.showProgressDialog(this, null, "", true, new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if (enterRequest != null) {
                    enterRequest.abort();

                    // onLoginDone nulls enterRequest and dismisses the dialog before finish closes
                    // the screen.
                    onLoginDone();
                    finish();
                }
            }
        }).setCanceledOnTouchOutside(false);

        // 进入房间
        hasEnterSuccess = false;

        // The same EnterChatRoomData is captured by the guest-path callback below, so the nick,
        // avatar and independent-mode settings made there go into the request that enterRoomNow
        // sends.
        final EnterChatRoomData data = new EnterChatRoomData(roomId);
        //获取进入聊天室的头像
        String wangyiusername2 = SPUtil.getInstance(this).getInfo("wangyiusername2");
        // The avatar comes from the cached user info for the stored account name; if the name is
        // empty or not cached, no avatar is set here.
        if(!TextUtils.isEmpty(wangyiusername2)){
            NimUserInfo wyUserInfo = NimUserInfoCache.getInstance().getUserInfo(wangyiusername2);
            if(wyUserInfo != null){
                data.setAvatar(wyUserInfo.getAvatar());
            }
        }

        String uid = SPUtil.getInstance(this).getInfo("uidnew2");
        // An empty stored uid selects the guest path: nick and avatar are overwritten with fixed
        // values and entry waits for the address request. A failed request closes the dialog with
        // a message, and the room is not entered.
        if(TextUtils.isEmpty(uid)){
            //获取地址
            data.setNick("游客");
            data.setAvatar("avatar");
            final List<String> addresses = new ArrayList<>();
            //先获取地址,获取地址后进行进入房间
            mLiveLocalManager.getChatRoomAddress(this, roomId, new OkHttpHandler() {
                @Override
                public void onFailed(String fail) {
                    onLoginDone();
                    Toast.makeText(MasterLiveActivity.this, "获取聊天室地址失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSucceed(String response) {
                    String jsonRecordList =  JsonPraserUtil.getInstance().genJsonString(response);
                    // Removes the colon from every "addr:" in the JSON text before Gson parses it,
                    // e.g. "addr:" becomes "addr".
                    jsonRecordList = jsonRecordList.replace("addr:", "addr");
                    Logger.e("获取聊天室地址："+jsonRecordList);
                    if(JsonUtil.isActiveReturn(jsonRecordList)){
                        LiveAddressBean model = new Gson().fromJson(jsonRecordList, LiveAddressBean.class);
                        // Only the first result_info entry is read. Entry goes ahead only when its
                        // code is "200"; otherwise nothing happens and the dialog stays open.
                        if("200".equals(model.getResult_info().get(0).getCode())){
                            addresses.add(model.getResult_info().get(0).getAddr());
                            if(addresses.size() > 0){
                                // Independent mode makes the SDK link through the fetched address;
                                // the callback returns the same one-element list for any room and
                                // account.
                                data.setIndependentMode(new ChatRoomIndependentCallback() {
                                    @Override
                                    public List<String> getChatRoomLinkAddresses(String chatRoomId, String account) {
                                        return addresses;
                                    }
                                }, null, null);
                                enterRoomNow(data);
                            }
                        }
                    }
                }
            });
        }else{

            //进入房间
            enterRoomNow(data);
        }

    }

    // Runs after entry succeeds and asks for a single NORMAL member. That member's nick is stored
    // in the static LiveInfo.ENTERING_LIVE_ROOM_NAME for other code to read.
    private void fetchRoomName() {
        NIMClient.getService(ChatRoomService.class).fetchRoomMembers(roomId, MemberQueryType.NORMAL,0,1)
                .setCallback(new RequestCallback<List<ChatRoomMember>>() {
                    @Override
                    public void onSuccess(List<ChatRoomMember> param) {
                        if(param != null && !param.isEmpty()){
                            ChatRoomMember chatRoomMember = param.get(0);
                            LiveInfo.ENTERING_LIVE_ROOM_NAME = chatRoomMember.getNick();
                            Logger.e("初始化房主的信息111："+chatRoomMember.getNick());
                        }else{
                            Logger.e("初始化成员数量成功：集合为空");
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        Logger.e("初始化成员数量失败："+code );
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Logger.e("初始化成员数量抛出异常："+exception.getMessage());
                    }
                });
    }

    //立刻进入房间
    private void enterRoomNow(EnterChatRoomData data){
        // Storing the future lets the progress dialog's cancel listener abort it while it is
        // pending.
        enterRequest = NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1);
        enterRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                // Every outcome calls onLoginDone first, so the dialog closes and enterRequest is
                // cleared whether entry succeeds, fails or throws.
                onLoginDone();
                initMessageFragment(result.getRoomInfo().getCreator());

                // Broadcasts the room creator's account on PigeonBus as event 21 for subscribers
                // elsewhere.
                PigeonBus.getPigeonBus().post(new CommonEvent(21, result.getRoomInfo().getCreator()));

                roomInfo = result.getRoomInfo();
                ChatRoomMember member = result.getMember();
                // The member is tagged with the room id before it is cached as this user's own
                // member entry.
                member.setRoomId(roomInfo.getRoomId());
                ChatRoomMemberCache.getInstance().saveMyMember(member);

                // From here on, UNLOGIN status changes are reported with the code from
                // getEnterErrorCode.
                hasEnterSuccess = true;
                fetchRoomName();
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // Failures map 13003 and 404 to specific messages and show the raw code for
                // anything else. Unlike the exception path, a failure keeps the screen open.
                if (code == 13003) {
                    Toast.makeText(MasterLiveActivity.this, "你已被拉入黑名单，不能再进入", Toast.LENGTH_SHORT).show();
                } else if (code == 404) {
                    Toast.makeText(MasterLiveActivity.this, "聊天室不存在", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MasterLiveActivity.this, "enter chat room failed, code=" + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                onLoginDone();
                Toast.makeText(MasterLiveActivity.this, "enter chat room exception, e=" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    //初始化消息Fragment
    private void initMessageFragment(final String creater) {

        // Only looks up the creator through the member cache and logs the nick; no fragment is
        // created here.
        ChatRoomMemberCache.getInstance().fetchMember(roomId, creater, new SimpleCallback<ChatRoomMember>() {
            @Override
            public void onResult(boolean success, final ChatRoomMember result) {

                if(result != null){
                    Logger.e("初始化房主的信息："+result.getNick());
                }
            }
        });
    }

    /**
     * The same flag is passed to both observer calls, so the two are always added or removed
     * together.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
    }

    Observer<ChatRoomStatusChangeData> onlineStatus = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData chatRoomStatusChangeData) {
            // Status changes for other rooms are ignored. Only this room's status updates the
            // dialog text or shows a toast, and every change for it is logged.
            if (chatRoomStatusChangeData.roomId.equals(roomId)) {
                if (chatRoomStatusChangeData.status == StatusCode.CONNECTING) {
                    DialogMaker.updateLoadingMessage("连接中...");
                } else if (chatRoomStatusChangeData.status == StatusCode.LOGINING) {
                    DialogMaker.updateLoadingMessage("登录中...");
                } else if (chatRoomStatusChangeData.status == StatusCode.LOGINED) {
                    // 已登录，无需处理
                } else if (chatRoomStatusChangeData.status == StatusCode.UNLOGIN) {
                    // Errors are reported only after a successful entry, so failures during the
                    // first entry are left to enterRoomNow's own callbacks.
                    if (hasEnterSuccess) {
                        int code = NIMClient.getService(ChatRoomService.class).getEnterErrorCode(roomId);
                        Toast.makeText(MasterLiveActivity.this, "getEnterErrorCode=" + code, Toast.LENGTH_LONG).show();
                        LogUtil.d(TAG, "chat room enter error code:" + code);
                    }
                } else if (chatRoomStatusChangeData.status == StatusCode.NET_BROKEN) {
                    Toast.makeText(MasterLiveActivity.this, "当前网络不可用", Toast.LENGTH_SHORT).show();
                }

                LogUtil.i(TAG, "chat room online status changed to " + chatRoomStatusChangeData.status.name());
            }
        }
    };


    // 被踢出聊天室通知
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
            Toast.makeText(MasterLiveActivity.this, "被踢出聊天室，原因:" + chatRoomKickOutEvent.getReason(), Toast.LENGTH_SHORT).show();
            // Only the member cache is cleared; the activity stays open.
            clearChatRoom();
        }
    };

    /**
     * Called from the cancel listener and from every entry callback; clearing enterRequest marks
     * that no entry is pending.
     */
    private void onLoginDone() {
        enterRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    public ChatRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public String getRoomId() { return roomId; }

    public void clearChatRoom() {

        ChatRoomMemberCache.getInstance().clearRoomCache(roomId);
    }

    /**
     * Exits the room on the service before dropping the cached members for roomId.
     */
    public void logoutChatRoom() {

        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        clearChatRoom();
    }

    @Override
    public void onBackPressed() {
        // The message fragment gets the first chance to consume the back press. The room is exited
        // even when the fragment consumes it, so any back press logs out.
        if (messageFragment == null || !messageFragment.onBackPressed()) {
            super.onBackPressed();
        }
        // 点击退出直播
        logoutChatRoom();
    }

    @Override
    protected void onDestroy() {
        registerObservers(false);
        super.onDestroy();
    }

    public long getMemberCount() {
        // Delegates to the video chat tab created in initTab, so it must not be called before
        // onCreate has run.
        return mVideoChatFragment.getMemberCount();
    }


    /*********************TAB 切换**********************/
    private void initTab(){
        // Page order matters: index 0 is the video chat page and index 1 is the host page,
        // matching the two tab titles.
        List<Fragment> mFragments = new ArrayList<>();

        mVideoChatFragment = new VideoChatFragmentMaster();
        mFragments.add(mVideoChatFragment);
        mFragments.add(new LiveMasterFragment());

        RacingTabAdapter mAdapter = new RacingTabAdapter(getSupportFragmentManager(),mFragments);
        mVpLive.setAdapter(mAdapter);
        mTabLive.setTabMode(TabLayout.MODE_FIXED);
        mTabLive.setTabGravity(TabLayout.GRAVITY_FILL);

        mTabLive.addTab(mTabLive.newTab().setText("聊天"));
        mTabLive.addTab(mTabLive.newTab().setText("主播"));
        //绑定viewpager和tab
        mTabLive.setupWithViewPager(mVpLive);
        // setupWithViewPager rebuilds the tabs from the adapter, so the titles are set again on
        // the resulting tabs.
        mTabLive.getTabAt(0).setText("聊天");
        mTabLive.getTabAt(1).setText("主播");
    }

    @Override
    public void onEventMainThread(Object object) {
        super.onEventMainThread(object);

        // Bus objects are read as CommonEvent, and only id 30 is acted on here.
        CommonEvent event = (CommonEvent) object;

        // 退出聊天室后重新进入
        if(event.getId() == 30){
            // Exits and clears the cache first, then runs the full entry again, which resets
            // hasEnterSuccess and reopens the progress dialog.
            logoutChatRoom();
            enterRoom();
        }
    }
}
