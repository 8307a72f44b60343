/*
 * Shows a video room's chat panel and handles the gifts sent and received in that room. Nothing is
 * wired until bus event 21 delivers the room creator's ID. That event sets up the child chat
 * fragment: it fetches the guest count, registers the send, gift and join/exit listeners, shows
 * the stored balance and loads the gift list from the server. Sending a gift checks for a stored
 * login, calls the purchase request, and on result code "2" sends the gift message and stores the
 * new balance. Incoming gifts go to the animation dialog or the side view by type. Join/exit
 * notices adjust the count and post event 22.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.netease.nim.uikit.chatroom.fragment.ChatRoomMessageFragment;
import com.netease.nim.uikit.chatroom.module.ChatRoomMsgListPanel;
import com.netease.nim.uikit.session.gift.Gift;
import com.netease.nim.uikit.session.module.input.InputPanel;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.orhanobut.logger.Logger;
import com.lorletro.jinjin.pigeonracing.R;
import com.lorletro.jinjin.pigeonracing.base.BaseFragment;
import com.lorletro.jinjin.pigeonracing.common.event.CommonEvent;
import com.lorletro.jinjin.pigeonracing.common.event.PigeonBus;
import com.lorletro.jinjin.pigeonracing.common.helper.UIHelper;
import com.lorletro.jinjin.pigeonracing.function.main.mine.MyPigeonMoneyActivity;
import com.lorletro.jinjin.pigeonracing.function.main.mine.dialog.LoginDialog;
import com.lorletro.jinjin.pigeonracing.function.wangyi.bean.BuyGiftBean;
import com.lorletro.jinjin.pigeonracing.function.wangyi.bean.GiftListBean;
import com.lorletro.jinjin.pigeonracing.function.wangyi.helper.GiftAddHelper;
import com.lorletro.jinjin.pigeonracing.net.okhttp1.OkHttpHandler;
import com.lorletro.jinjin.pigeonracing.util.DecimalFormatUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonPraserUtil;
import com.lorletro.jinjin.pigeonracing.util.JsonUtil;
import com.lorletro.jinjin.pigeonracing.util.SPUtil;
import com.lorletro.jinjin.pigeonracing.util.ToastUtils;
import com.lorletro.jinjin.pigeonracing.widget.gift.GiftAnimateDialog;
import com.lorletro.jinjin.pigeonracing.widget.gift.GiftAnimationLeftView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoChatFragment extends BaseFragment {
    public static final String TAG = VideoChatFragment.class.getSimpleName();
    public View rootView = null;
    /**
     * Created in onActivityCreated and used for the gift-list and gift-purchase requests.
     */
    private LiveLocalManager mLiveLocalManager;
    private ChatRoomMessageFragment messageFragment;
    private String roomId;
    /**
     * Looked up in the host activity's views, not this fragment's layout, so onResume and onPause
     * rely on the activity containing R.id.gift.
     */
    private GiftAnimationLeftView animationLeftView;
    /**
     * Set only after the member fetch succeeds, even when it returns a null list. Until then,
     * join/exit notices leave memberCount alone, so it is never counted up from an unfilled 0.
     */
    private boolean isInit; // 房间人数是否已初始化

    // 礼物列表
    private List<Gift> mGifts;

    // 房间创建者ID
    private String creator;

    private ChatRoomInfo roomInfo;

    /**
     * Starts at 0. The guest-list size replaces it, and join/exit notices then step it by one.
     */
    private long memberCount; // 房间人数

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field, so the layout is inflated once per fragment
        // instance and returned on later calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_video_chat, container, false);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both gift singletons are reset here, so state left over from an earlier room is cleared
        // before this one starts.
        GiftAnimateDialog.getInstance().onCreate(getActivity());
        GiftAddHelper.getInstance().clear();
        Logger.e(TAG,"onActivityCreated:新建mGifts");
        mLiveLocalManager = new LiveLocalManager();
        // An existing list is kept rather than replaced, so a reference already passed to
        // messageFragment stays the same object.
        if (mGifts == null) {
            mGifts = new ArrayList<>();
        }
        animationLeftView = (GiftAnimationLeftView) getActivity().findViewById(R.id.gift);
        // 聊天消息列表
        messageFragment =
                (ChatRoomMessageFragment) getChildFragmentManager().findFragmentById(R.id.f_video_chat);
        // Read from the intent extra "roomId". It is null if the extra is missing, and that null
        // is passed on to the member fetch and the message fragment.
        roomId = getActivity().getIntent().getStringExtra("roomId");
    }

    @Override
    public void onEventMainThread(Object event) {
        super.onEventMainThread(event);
        // Every event delivered here must be a CommonEvent, because any other type makes this cast
        // throw.
        CommonEvent commonEvent = (CommonEvent) event;
        // Event 21 carries the creator ID in its message text.
        if (21 == commonEvent.getId()) {
            // 存储房间创建者
            creator = commonEvent.getMsg();
            if (messageFragment != null) {
                initInfo();
            } else {
                // 消息fragment没完成初始化，延迟处理
                // The retry runs on the main thread, because initInfo touches views and shows toasts.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        messageFragment = (ChatRoomMessageFragment) getChildFragmentManager().findFragmentById(R.id.f_video_chat);
                        if (null != messageFragment) {
                            initInfo();
                        }
                    }
                },50);
            }
        }
    }

    /**
     *      初始化界面
     */
    private void initInfo() {
        // Runs before the gift request so the message fragment is initialised before initGifts
        // reaches it.
        initMessageFragment();
        // 获取礼物列表
        mLiveLocalManager.getGiftList(TAG, new OkHttpHandler() {
            @Override
            public void onSucceed(String result) {
                String resultString = JsonPraserUtil.getInstance().genJsonString(result);
                Logger.e(TAG, "礼物列表：" + resultString);
                // The list is replaced only when the server returns at least one gift. An empty
                // result keeps the previous gifts, and those are still passed to initGifts.
                if (JsonUtil.isActiveReturn(resultString)) {
                    GiftListBean listBean = new Gson().fromJson(resultString, GiftListBean.class);

                    if (listBean.getResult_info() != null && listBean.getResult_info().size() > 0) {
                        mGifts.clear();
                        for (GiftListBean.ResultInfoBean resultInfoBean : listBean.getResult_info()) {
                            // Each server entry becomes a Gift built from its ID, name, image path
                            // and price. Its type is set separately and later decides how the gift
                            // animates.
                            Gift mGift = new Gift(resultInfoBean.getGBIID(), resultInfoBean.getName(),
                                    resultInfoBean.getImgPath(), resultInfoBean.getPrice());
                            mGift.setType(resultInfoBean.getType());
                            mGifts.add(mGift);
                        }
                    }

                    messageFragment.initGifts(mGifts);
                }
            }

            @Override
            public void onFailed(String msg) {
                Logger.e("初始化礼物失败");
            }
        });
    }

    /**
     *      初始化聊天消息列表
     */
    private void initMessageFragment() {

        // 初始化房间人员个数
        initMemberCount();

        // Passes the room ID together with the join/exit listener that keeps memberCount current.
        messageFragment.init(roomId, mOnInCommingMyNotifyListener);
        messageFragment.setOnIncommingGiftMeaageListener(mOnIncommingGiftMeaageListener);
        messageFragment.setOnSendMessageListener(new ChatRoomMessageFragment.onSendMessageListener() {
            @Override
            public boolean onSendMessageCanSend() {
                boolean result = false;
                // 判断是否已经登录
                String uid = SPUtil.getInstance(getActivity()).getInfo("uidnew2");
                if (TextUtils.isEmpty(uid)) {
                    ToastUtils.getInstance(getActivity()).showToast("请先登录", false);
                    LoginDialog.getInstance().showLoginDialog(getActivity(), mOnLoginFinishListener);
                } else {
                    result = true;
                }
                return result;
            }
        });
        // The balance is shown with two decimals, for example "12.5" becomes "12.50". If parsing
        // throws, for a null or non-numeric value, the raw string is kept. A null or empty result
        // is shown as "0".
        String conmonBalance = SPUtil.getInstance(getActivity()).getInfo("userpigeonmoney2");
        try {
            conmonBalance = DecimalFormatUtil.getInstance().format("0.00", Double.parseDouble(conmonBalance));
        }catch (Exception e) {
           Logger.e("格式化鸽币余额出现异常");
        }
        if (TextUtils.isEmpty(conmonBalance)) {
            messageFragment.setBalance("0");
        } else {
            messageFragment.setBalance(conmonBalance);
        }
        // Gifts go through the same login check as text messages before any purchase is attempted.
        messageFragment.setOnSendGiftListener(new InputPanel.OnSendGiftListener() {
            @Override
            public void onSendGift(int position) {
                // 判断是否已经登录
                String uid = SPUtil.getInstance(getActivity()).getInfo("uidnew2");
                if (TextUtils.isEmpty(uid)) {
                    ToastUtils.getInstance(getActivity()).showToast("请先登录", false);
                    LoginDialog.getInstance().showLoginDialog(getActivity(), mOnLoginFinishListener);
                } else {
                    buySendGift(position);
                }
            }
        });
    }

    /**
     *      购买赠送礼物
     * @param position 礼物索引
     */
    private void buySendGift(final int position) {
        // The position must be a valid index into mGifts.
        Logger.e("赠送了第" + position + "个礼物");
        Logger.e("房间创建者：" + creator);
        Logger.e("礼物赠送者：" + SPUtil.getInstance(getActivity()).getInfo("uidnew2"));
        if (!TextUtils.isEmpty(creator)) {
            // Sends the gift ID as a string, the creator as receiver, the stored user ID as sender
            // and the gift's price.
            mLiveLocalManager.buyGiftList(getActivity(), mGifts.get(position).getId() + "", creator, SPUtil.getInstance(getActivity()).getInfo("uidnew2"),
                    mGifts.get(position).getPrice(), new OkHttpHandler() {
                        @Override
                        public void onSucceed(String result) {
                            String string = JsonPraserUtil.getInstance().genJsonString(result);
                            Logger.e("购买礼物：" + string);
                            if (JsonUtil.isActiveReturn(string)) {
                                BuyGiftBean buyGiftBean = new Gson().fromJson(string, BuyGiftBean.class);
                                if (buyGiftBean.getResult_info() != null && buyGiftBean.getResult_info().size() != 0) {
                                    // Result codes: "1" means the balance is too low and opens the
                                    // recharge page, "2" means bought, "3" means failed. Any other
                                    // code gets no feedback.
                                    if ("1".equals(buyGiftBean.getResult_info().get(0).getCode())) {
                                        // 余额不足
                                        ToastUtils.getInstance(getActivity()).showToast("余额不足，请先充值",false);
                                        UIHelper.toActivity(getActivity(), MyPigeonMoneyActivity.class);
                                    } else if ("2".equals(buyGiftBean.getResult_info().get(0).getCode())) {
                                        // 发送礼物并更新鸽币余额
                                        GiftAddHelper.getInstance().onGiftSend(mGifts.get(position));
                                        messageFragment.sendGift(mGifts.get(position));
                                        // The unformatted server value is stored, and only the
                                        // displayed copy is formatted, using the same rules as in
                                        // initMessageFragment.
                                        SPUtil.getInstance(getActivity()).setInfo("userpigeonmoney2", buyGiftBean.getResult_info().get(0).getPigeonMoney());
                                        String conmonBalance = buyGiftBean.getResult_info().get(0).getPigeonMoney();
                                        try {
                                            conmonBalance = DecimalFormatUtil.getInstance().format("0.00", Double.parseDouble(conmonBalance));
                                        }catch (Exception e) {
                                            Logger.e("格式化鸽币余额出现异常");
                                        }
                                        if (TextUtils.isEmpty(conmonBalance)) {
                                            messageFragment.setBalance("0");
                                        } else {
                                            messageFragment.setBalance(conmonBalance);
                                        }
                                    } else if ("3".equals(buyGiftBean.getResult_info().get(0).getCode())) {
                                        // 购买失败
                                        ToastUtils.getInstance(getActivity()).showToast("购买失败",false);
                                    }
                                } else {
                                    // A successful reply with no result entries is treated as an
                                    // error.
                                    ToastUtils.getInstance(getActivity()).showToast("购买出现错误",false);
                                }
                            } else {
                                ToastUtils.getInstance(getActivity()).showToast("购买出现错误",false);
                            }
                        }

                        @Override
                        public void onFailed(String msg) {
                            // A failed network request gets the same error toast as a malformed
                            // reply.
                            ToastUtils.getInstance(getActivity()).showToast("购买出现错误",false);
                        }
                    });
        }
    }

    //******************************** 聊天室 **********************************
    private AbortableFuture<EnterChatRoomResultData> enterRequest;
    private boolean hasEnterSuccess = false;

    @Override
    public void onResume() {
        super.onResume();
        // 恢复礼物动画
        animationLeftView.onResume();
        GiftAnimateDialog.getInstance().onResume();
    }

    // 转成正式用户，重新进入聊天室
    private LoginDialog.OnLoginFinishListener mOnLoginFinishListener = new LoginDialog.OnLoginFinishListener() {
        @Override
        public void onLoginFinish() {
            // Posts event 30 so that another subscriber handles entering the chat room again as
            // the logged-in user.
            PigeonBus.getPigeonBus().post(new CommonEvent(30, "转成正式用户进入聊天室"));
        }
    };

    // 收到礼物消息
    private ChatRoomMsgListPanel.OnIncommingGiftMeaageListener mOnIncommingGiftMeaageListener = new ChatRoomMsgListPanel.OnIncommingGiftMeaageListener() {
        @Override
        public void OnIncommingGiftMeaage(ChatRoomMessage message) {
            Gift mGift = new Gift();
            // Gift details come from the message's remote extension. Without an "imgGift" key the
            // Gift stays empty, its type is null, and it goes to the side view.
            Map<String, Object> map = message.getRemoteExtension();
            if (map != null && map.size() > 0 && map.containsKey("imgGift")) {
                mGift.setImg(getStringExtension(map, "imgGift"));
                mGift.setSendNick(getStringExtension(map, "nameSend"));
                mGift.setSendImg(getStringExtension(map, "imgSend"));
                mGift.setName(getStringExtension(map, "nameGift"));
                mGift.setType(getStringExtension(map, "imgType"));
                // The count is trimmed and parsed, so " 3 " gives 3. A non-numeric or non-String
                // value leaves the count unset.
                String giftNum = getStringExtension(map, "countGift");
                Logger.e("收到礼物个数：" + map.get("countGift"));
                if (giftNum != null) {
                    try {
                        mGift.setCount(Integer.parseInt(giftNum.trim()));
                    } catch (NumberFormatException e) {
                        Logger.e("礼物个数格式错误：" + giftNum);
                    }
                }
                Logger.e("收到礼物：" + map.get("imgGift"));
            }
            // A type that is not null, not "0" and not the literal text "null" plays the
            // full-screen animation. For example "2" goes to the dialog, while "0" or a missing
            // type goes to the side view.
            if (mGift.getType() != null && !"0".equals(mGift.getType()) && !"null".equals(mGift.getType())) {
                // 展示动画效果
                GiftAnimateDialog.getInstance().showGiftAnimationDialog(mGift);
            } else {
                animationLeftView.onGiftAccept(mGift);
            }
        }
    };

    // 是否有人加入或退出房间通知
    private ChatRoomMsgListPanel.onInCommingMyNotifyListener mOnInCommingMyNotifyListener = new ChatRoomMsgListPanel.onInCommingMyNotifyListener() {
        @Override
        public void onInCommingMyNotify(ChatRoomMessage message) {
            MsgAttachment attachment = message.getAttachment();
            if (attachment instanceof ChatRoomNotificationAttachment) {
                ChatRoomNotificationAttachment notificationAttachment = (ChatRoomNotificationAttachment) attachment;
                switch (notificationAttachment.getType()) {
                    // The pre-increment updates the field before it is posted, so a count of 5
                    // posts "6".
                    case ChatRoomMemberIn:
                        Logger.e("有成员加入");
                        if (isInit) {
                            PigeonBus.getPigeonBus().post(new CommonEvent(22, "" + ++memberCount));
                        }
                        break;
                    case ChatRoomMemberExit:
                        Logger.e("有成员退出");
                        if (isInit) {
                            // The count never drops below 1 here. At 1, an exit notice changes
                            // nothing and posts no event.
                            if (memberCount > 1) {
                                PigeonBus.getPigeonBus().post(new CommonEvent(22, "" + --memberCount));
                            }
                        }
                        break;
                }
            }
        }
    };

    /**************************一些个辅助方法**********************/
    // 初始化房间内人数
    private void initMemberCount() {
        // Fetches guest-type members starting from 0 with a limit of 1000000, and takes the list
        // size as the count. This runs on every initInfo call.
        NIMClient.getService(ChatRoomService.class).fetchRoomMembers(roomId, MemberQueryType.GUEST, 0, 1000000).setCallback(new RequestCallback<List<ChatRoomMember>>() {
            @Override
            public void onSuccess(List<ChatRoomMember> chatRoomMembers) {
                if (chatRoomMembers != null) {
                    Logger.e("初始化成员数量成功：" + chatRoomMembers.size());
                    memberCount = chatRoomMembers.size();
                    // Event 22 carries the member count as text. Join/exit notices post the same
                    // event.
                    PigeonBus.getPigeonBus().post(new CommonEvent(22, "" + memberCount));
                } else {
                    Logger.e("初始化成员数量成功：集合为空");
                }
                // On failure or exception isInit stays false, so join/exit notices never change
                // the count for this room.
                isInit = true;
            }

            @Override
            public void onFailed(int i) {
                Logger.e("初始化成员数量失败：" + i);
            }

            @Override
            public void onException(Throwable throwable) {
                Logger.e("初始化成员数量抛出异常：" + throwable.getMessage());
            }
        });
    }

    /**
     * Returns the last known count, which is 0 until the member fetch succeeds.
     */
    public long getMemberCount() {
        return memberCount;
    }

    /**
     * Returns null for a missing key or a non-String value, for example a number stored under
     * "countGift".
     */
    private static String getStringExtension(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value instanceof String ? (String) value : null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the same two animations that onResume resumes.
        animationLeftView.onPause();
        GiftAnimateDialog.getInstance().onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the animation singleton's lifecycle, which onActivityCreated started with onCreate.
        GiftAnimateDialog.getInstance().onDestory();
    }


    @Override
    public Object getNetTag() {
        return TAG;
    }
}
