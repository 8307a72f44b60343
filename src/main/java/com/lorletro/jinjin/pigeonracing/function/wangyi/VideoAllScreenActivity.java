/*
 * Full-screen activity that joins the NIM chat room for roomId and follows its connection state.
 * enterRoom shows a cancellable progress dialog and sends an enter request carrying the stored
 * account's avatar. On success it caches the member and posts a CommonEvent on PigeonBus so
 * listening UI can refresh. Every outcome passes through onLoginDone, which clears enterRequest
 * and closes the dialog. The observers update the dialog text while connecting, toast network loss
 * or entry errors, and clear the room cache on a kick-out. Back press leaves the room and returns
 * RESULT_OK.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.netease.nim.uikit.cache.NimUserInfoCache;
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
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseActivity2;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;

public class VideoAllScreenActivity extends BaseActivity2 {
    public static final String TAG = VideoAllScreenActivity.class.getSimpleName();
    private String roomId;
    private ChatRoomInfo roomInfo;
    private AbortableFuture<EnterChatRoomResultData> enterRequest;
    /**
     * Reset to false at the start of each enter attempt and set true after success. The UNLOGIN
     * branch reports an error code only after a successful entry, so a failed first entry is
     * reported only by the enter callback.
     */
    private boolean hasEnterSuccess = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView adds content, otherwise the window
        // rejects the feature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_fullscreen);
    }

    private void init() {
        registerObservers(true);
        enterRoom();

    }

    private void enterRoom() {
        // Cancelling aborts only while a request is pending. onLoginDone nulls enterRequest, so a
        // cancel after the response has arrived does nothing. An aborted entry closes the
        // activity.
        DialogMaker.showProgressDialog(this, null, "", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (enterRequest != null) {
                    enterRequest.abort();
                    onLoginDone();
                    finish();
                }
            }
        }).setCanceledOnTouchOutside(false);
        hasEnterSuccess = false;
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        String account = SPUtil.getInstance(this).getInfo("wangyiusername2");
        // An avatar is attached only when an account name is stored under "wangyiusername2";
        // otherwise the room is entered without one.
        if (!TextUtils.isEmpty(account)) {
            data.setAvatar(NimUserInfoCache.getInstance().getUserInfo(account).getAvatar());
        }
        enterRequest = NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1);
        enterRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                onLoginDone();
                roomInfo = result.getRoomInfo();
                ChatRoomMember member = result.getMember();
                // The member gets the room id from the returned room info before it is handed to
                // ChatRoomMemberCache.
                member.setRoomId(roomInfo.getRoomId());
                ChatRoomMemberCache.getInstance().saveMyMember(member);
                initMessageFragment();
                hasEnterSuccess = true;
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // Codes 13003 and 404 get their own messages and any other code is shown raw.
                // Unlike onException, a failure leaves the activity open.
                if (code == 13003) {
                    Toast.makeText(VideoAllScreenActivity.this, "你已被拉入黑名单，不能再进入", Toast.LENGTH_SHORT).show();
                } else if (code == 404) {
                    Toast.makeText(VideoAllScreenActivity.this, "聊天室不存在", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(VideoAllScreenActivity.this, "enter chat room failed, code=" + code, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onException(Throwable exception) {
                onLoginDone();
                Toast.makeText(VideoAllScreenActivity.this, "enter chat room exception, e=" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                Logger.e("加入聊天室抛出异常："+ exception.getMessage());
                finish();
            }
        });
    }

    /**
     * 初始化消息列表
     */
    private void initMessageFragment() {
        //通知刷新界面
        PigeonBus.getPigeonBus().post(new CommonEvent(24, "加入聊天室成功，初始化页面"));
    }

    /**
     * true subscribes and false unsubscribes both observers. Both calls pass the same field
     * instances, which is what lets a later false call remove them.
     */
    private void registerObservers(boolean register) {
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
    }

    Observer<ChatRoomStatusChangeData> onlineStatus = new Observer<ChatRoomStatusChangeData>() {

        @Override
        public void onEvent(ChatRoomStatusChangeData chatRoomStatusChangeData) {
            // The observer receives status changes for any room, so events are filtered by roomId.
            // LOGINED needs no action, and every status for this room is logged.
            if (chatRoomStatusChangeData.roomId.equals(roomId)) {
                if (chatRoomStatusChangeData.status == StatusCode.CONNECTING) {
                    DialogMaker.updateLoadingMessage("连接中...");
                } else if (chatRoomStatusChangeData.status == StatusCode.LOGINING) {
                    DialogMaker.updateLoadingMessage("登录中...");
                } else if (chatRoomStatusChangeData.status == StatusCode.LOGINED) {

                } else if (chatRoomStatusChangeData.status == StatusCode.UNLOGIN) {
                    if (hasEnterSuccess) {
                        int code = NIMClient.getService(ChatRoomService.class).getEnterErrorCode(roomId);
                        Toast.makeText(VideoAllScreenActivity.this, "getEnterErrorCode=" + code, Toast.LENGTH_LONG).show();
                        LogUtil.d(TAG, "chat room enter error code:" + code);
                    }
                } else if (chatRoomStatusChangeData.status == StatusCode.NET_BROKEN) {
                    Toast.makeText(VideoAllScreenActivity.this, "当前网络不可用", Toast.LENGTH_SHORT).show();
                }

                LogUtil.i(TAG, "chat room online status changed to " + chatRoomStatusChangeData.status.name());
            }
        }
    };
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
            // A kick-out only clears the member cache for roomId; the activity stays open.
            Toast.makeText(VideoAllScreenActivity.this, "被踢出聊天室，原因:" + chatRoomKickOutEvent.getReason(), Toast.LENGTH_SHORT).show();
            clearChatRoom();
        }
    };

    private void initDataFromIntent() {
        roomId = getIntent().getStringExtra("roomId");
    }

    @Override
    public void onBackPressed() {
        // The room is exited before its cache is cleared. The result Intent carries no extras, so
        // the caller learns only RESULT_OK.
        logoutChatRoom();
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Runs on every completion path and on cancel, so the dialog never outlives the request and a
     * later cancel finds no request to abort.
     */
    private void onLoginDone() {
        enterRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    /**
     * Returns null until an entry succeeds.
     */
    public ChatRoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void logoutChatRoom() {
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        clearChatRoom();
    }

    public void clearChatRoom() {
        ChatRoomMemberCache.getInstance().clearRoomCache(roomId);
    }
}
