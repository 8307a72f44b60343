/*
 * Hosts the chat-room message panel of a live video room and connects it to gift buying, gift
 * animations and a member counter. Setup waits for event 21, which carries the creator's id.
 * initInfo then configures the child ChatRoomMessageFragment, loads the gift catalogue into mGifts
 * and starts the member count. A gift index picked in the input panel is bought through
 * LiveLocalManager. On success the gift is sent and the cached balance is refreshed. Incoming gift
 * messages go to either an animation dialog or a side view, and join and exit notifications adjust
 * memberCount, which is posted as event 22 on PigeonBus.
 */
package com.lorletro.jinjin.pigeonracing.function.wangyi;

import android.os.Bundle;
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
import java.util.Timer;
import java.util.TimerTask;

public class VideoChatFragmentMaster extends BaseFragment {

  public static final String TAG = VideoChatFragmentMaster.class.getSimpleName();

  /**
   * Read from the hosting activity's intent extra "roomId". Used both to init the message fragment
   * and to fetch members.
   */
  private String roomId;
  /**
   * Seeded by the guest fetch, then moved by one for each join or exit notification. Each change
   * is posted as a string in event 22.
   */
  private long memberCount;
  /**
   * Set only after the member fetch succeeds, even when it returns a null list. Until then join
   * and exit notifications are ignored, since the fetch result would overwrite memberCount anyway.
   */
  private boolean isInit;
  public View rootView = null;
  private ChatRoomMessageFragment messageFragment;
  private LiveLocalManager mLiveLocalManager;
  /**
   * The list order defines the index that the send-gift listener hands to buySendGift.
   */
  private List<Gift> mGifts;
  private GiftAnimationLeftView animationLeftView;
  /**
   * Filled from the event 21 message. While it is empty, buySendGift buys nothing.
   */
  private String creator;
  private AbortableFuture<EnterChatRoomResultData> enterRequest;
  private ChatRoomInfo roomInfo;
  private boolean hasEnterSuccess = false;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_video_chat, container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Binds the shared GiftAnimateDialog to this activity. Its lifecycle is then forwarded from
    // onResume, onPause and onDestroy.
    GiftAnimateDialog.getInstance().onCreate(getActivity());
    // Resets the shared GiftAddHelper before any gift of this room is sent.
    GiftAddHelper.getInstance().clear();
    mGifts = new ArrayList<>();
    mLiveLocalManager = new LiveLocalManager();
    // Looked up in the activity's layout rather than this fragment's. onResume and onPause
    // dereference it, so the activity must contain R.id.gift.
    animationLeftView = (GiftAnimationLeftView) getActivity().findViewById(R.id.gift);
    // Can be null if the child fragment is not attached yet; event 21 handles that case.
    messageFragment = (ChatRoomMessageFragment) getChildFragmentManager().findFragmentById(R.id.f_video_chat);
    roomId = getActivity().getIntent().getStringExtra("roomId");
  }

  @Override
  public void onEventMainThread(Object o) {
    super.onEventMainThread(o);
    // The cast is unchecked, so every object delivered here must be a CommonEvent.
    CommonEvent event = (CommonEvent) o;
    switch (event.getId()) {
      case 21://获取到房间创建者信息
        creator = event.getMsg();
        if (null != messageFragment) {
          initInfo();
        } else {
          // The timer retries once after 50 ms if the child fragment was not yet found; it looks
          // the fragment up again and, if found, initInfo then runs on the timer thread, not the
          // main thread.
          Timer timer = new Timer();
          timer.schedule(new TimerTask() {
            @Override
            public void run() {
              messageFragment = (ChatRoomMessageFragment) getChildFragmentManager().findFragmentById(R.id.f_video_chat);
              if (null != messageFragment) {
                initInfo();
              }
            }
          }, 50);
        }
        break;
    }
  }

  /**
   * initMessageFragment runs first, so the fragment already has its room and listeners before the
   * asynchronous gift list arrives. If the result list is empty, mGifts is left as it was, which
   * is empty on the first call, and is still passed to initGifts.
   */
  private void initInfo() {
    initMessageFragment();
    mLiveLocalManager.getGiftList(TAG, new OkHttpHandler() {
      @Override public void onSucceed(String json) {
        String resultJson = JsonPraserUtil.getInstance().genJsonString(json);
        Logger.e("礼物列表：" + resultJson);
        if (JsonUtil.isActiveReturn(resultJson)) {
          Gson gson = new Gson();
          GiftListBean smsBean = gson.fromJson(resultJson, GiftListBean.class);
          if (smsBean.getResult_info() != null && smsBean.getResult_info().size() > 0) {
            mGifts.clear();
            Gift addGift;
            for (GiftListBean.ResultInfoBean bean : smsBean.getResult_info()) {
              // Each catalogue entry becomes a Gift holding id, name, image path and price; its
              // type is set separately.
              addGift = new Gift(bean.getGBIID(), bean.getName(), bean.getImgPath(), bean.getPrice());
              addGift.setType(bean.getType());
              mGifts.add(addGift);
            }
          }
          messageFragment.initGifts(mGifts);
        }
      }

      @Override public void onFailed(String error) {
        Logger.e("初始化礼物失败");
      }
    });
  }

  /**
   * Starts the member fetch, inits the fragment with the room and the notify listener, and gates
   * both text and gift sending behind a login check. It also shows the cached balance.
   */
  private void initMessageFragment() {
    initMemberCount();
    messageFragment.init(roomId, mOnInCommingMyNotifyListener);
    messageFragment.setOnIncommingGiftMeaageListener(mOnIncommingGiftMeaageListener);
    messageFragment.setOnSendMessageListener(new ChatRoomMessageFragment.onSendMessageListener() {
      // Returning false blocks the message. An empty "uidnew2" preference counts as not logged in
      // and opens the login dialog, whose finish listener posts event 30.
      @Override public boolean onSendMessageCanSend() {
        boolean canSend = false;
        String uid = SPUtil.getInstance(getActivity()).getInfo("uidnew2");
        if (TextUtils.isEmpty(uid)) {
          ToastUtils.getInstance(getActivity()).showToast("请先登录", false);
          LoginDialog.getInstance().showLoginDialog(getActivity(), mOnLoginFinishListener);
        } else {
          canSend = true;
        }
        return canSend;
      }
    });
    // Formatted to two decimals, so "12.5" becomes "12.50". If parsing throws, on null or
    // non-numeric text, the raw string is kept. An empty or null value shows "0".
    String pigeonMoney = SPUtil.getInstance(getActivity()).getInfo("userpigeonmoney2");
    try {
      pigeonMoney = DecimalFormatUtil.getInstance().format("0.00", Double.parseDouble(pigeonMoney));
    } catch (Exception e) {
      Logger.e("格式化鸽币余额出现异常");
    }
    if (TextUtils.isEmpty(pigeonMoney)) {
      messageFragment.setBalance("0");
    } else {
      messageFragment.setBalance(pigeonMoney);
    }
    messageFragment.setOnSendGiftListener(new InputPanel.OnSendGiftListener() {
      @Override public void onSendGift(int which) {
        //点击发送礼物
        String uid = SPUtil.getInstance(getActivity()).getInfo("uidnew2");
        // Same login check as text sending; only a logged-in user reaches buySendGift.
        if (TextUtils.isEmpty(uid)) {
          ToastUtils.getInstance(getActivity()).showToast("请先登录", false);
          LoginDialog.getInstance().showLoginDialog(getActivity(), mOnLoginFinishListener);
        } else {
          buySendGift(which);
        }
      }
    });
  }

  /**
   * which is a position in mGifts, so it must be below the list size or get throws. Nothing is
   * bought when creator is empty, and a network failure shows an error toast.
   */
  private void buySendGift(final int which) {
    Logger.e("赠送了第" + which + "个礼物");
    Logger.e("房间创建者：" + creator);
    Logger.e("礼物赠送者：" + SPUtil.getInstance(getActivity()).getInfo("uidnew2"));
    if (!TextUtils.isEmpty(creator)) {
      // Passes the gift id as a string, then creator, the current uid and the gift price, all
      // taken from the same index.
      mLiveLocalManager.buyGiftList(getActivity(), "" + mGifts.get(which).getId(),
          creator, SPUtil.getInstance(getActivity()).getInfo("uidnew2"), mGifts.get(which).getPrice(), new OkHttpHandler() {
            @Override public void onSucceed(String json) {
              String resultJson = JsonPraserUtil.getInstance().genJsonString(json);
              Logger.e("购买礼物：" + resultJson);
              if (JsonUtil.isActiveReturn(resultJson)) {
                Gson gson = new Gson();
                BuyGiftBean smsBean = gson.fromJson(resultJson, BuyGiftBean.class);
                if (smsBean.getResult_info() != null && smsBean.getResult_info().size() != 0) {
                  // Only the first result entry's code decides the outcome. A code other than "1",
                  // "2" or "3" shows nothing at all.
                  if ("1".equals(smsBean.getResult_info().get(0).getCode())) {
                    //余额不足
                    ToastUtils.getInstance(getActivity()).showToast("余额不足，请先充值", false);
                    UIHelper.toActivity(getActivity(), MyPigeonMoneyActivity.class);
                  } else if ("2".equals(smsBean.getResult_info().get(0).getCode())) {
                    // GiftAddHelper is notified before the gift is sent through the message
                    // fragment. The log between the two reads the gift's count.
                    GiftAddHelper.getInstance().onGiftSend(mGifts.get(which));
                    Logger.e("发送前：" + mGifts.get(which).getCount());
                    messageFragment.sendGift(mGifts.get(which));
                    //购买成功更新余额
                    SPUtil.getInstance(getActivity()).setInfo("userpigeonmoney2", smsBean.getResult_info().get(0).getPigeonMoney());
                    String pigeonMoney = smsBean.getResult_info().get(0).getPigeonMoney();
                    try {
                      pigeonMoney = DecimalFormatUtil.getInstance().format("0.00", Double.parseDouble(pigeonMoney));
                    } catch (Exception e) {
                      Logger.e("格式化鸽币余额出现异常");
                    }
                    if (TextUtils.isEmpty(pigeonMoney)) {
                      messageFragment.setBalance("0");
                    } else {
                      messageFragment.setBalance(pigeonMoney);
                    }
                  } else if ("3".equals(smsBean.getResult_info().get(0).getCode())) {
                    //购买失败
                    ToastUtils.getInstance(getActivity()).showToast("购买失败", false);
                  }
                } else {
                  ToastUtils.getInstance(getActivity()).showToast("购买出现错误", false);
                }
              } else {
                ToastUtils.getInstance(getActivity()).showToast("购买出现错误", false);
              }
            }

            @Override public void onFailed(String error) {
              ToastUtils.getInstance(getActivity()).showToast("购买出现错误", false);
            }
          });
    }
  }

  /**
   * Requests guests from offset 0 with a limit of 1000000 and takes the list size as the count, so
   * only guest members are counted. Failure and exception only log, leaving isInit false so
   * notifications never move the count.
   */
  private void initMemberCount() {
    NIMClient.getService(ChatRoomService.class)
        .fetchRoomMembers(roomId, MemberQueryType.GUEST, 0, 1000000)
        .setCallback(new RequestCallback<List<ChatRoomMember>>() {
          @Override
          public void onSuccess(List<ChatRoomMember> param) {
            if (null != param) {
              Logger.e("初始化成员数量成功：" + param.size());
              memberCount = param.size();
              PigeonBus.getPigeonBus().post(new CommonEvent(22, memberCount + ""));
            } else {
              Logger.e("初始化成员数量成功：集合为空");
            }
            // Reached even for a null list, in which case memberCount keeps its prior value, 0 at
            // first, and nothing is posted.
            isInit = true;
          }

          @Override
          public void onFailed(int code) {
            Logger.e("初始化成员数量失败：" + code);
          }

          @Override
          public void onException(Throwable exception) {
            Logger.e("初始化成员数量抛出异常：" + exception.getMessage());
          }
        });
  }

  /**
   * After login finishes, event 30 is posted on the bus; whoever handles it is outside this
   * fragment.
   */
  private LoginDialog.OnLoginFinishListener mOnLoginFinishListener = new LoginDialog.OnLoginFinishListener() {
    @Override
    public void onLoginFinish() {
      PigeonBus.getPigeonBus().post(new CommonEvent(30, "转成正式用户进入聊天室"));
    }
  };

  private ChatRoomMsgListPanel.OnIncommingGiftMeaageListener mOnIncommingGiftMeaageListener = new ChatRoomMsgListPanel.OnIncommingGiftMeaageListener() {
    @Override
    public void OnIncommingGiftMeaage(ChatRoomMessage msg) {
      // The Gift is filled only when the remote extension has an "imgGift" key. Each field takes
      // the value only if it is a String, otherwise null.
      Gift gift = new Gift();
      Map<String, Object> remoteExtension = msg.getRemoteExtension();
      if (null != remoteExtension && remoteExtension.size() > 0 && remoteExtension.containsKey("imgGift")) {
        gift.setImg(getExtensionString(remoteExtension, "imgGift"));
        gift.setSendNick(getExtensionString(remoteExtension, "nameSend"));
        gift.setSendImg(getExtensionString(remoteExtension, "imgSend"));
        gift.setName(getExtensionString(remoteExtension, "nameGift"));
        gift.setType(getExtensionString(remoteExtension, "imgType"));
        Object countGift = remoteExtension.get("countGift");
        Logger.e("收到礼物个数：" + remoteExtension.get("countGift"));
        // The count is parsed only from a String. A non-numeric value is logged, and the Gift
        // keeps its default count.
        if (countGift instanceof String) {
          try {
            gift.setCount(Integer.parseInt((String) countGift));
          } catch (NumberFormatException e) {
            Logger.e("礼物个数格式错误：" + countGift);
          }
        }
        Logger.e("收到礼物：" + remoteExtension.get("imgGift"));
      }
      // A type that is non-null and neither "0" nor "null" uses the animation dialog. A message
      // without "imgGift" leaves the type null, so an empty Gift goes to animationLeftView.
      if (null != gift.getType() && !"0".equals(gift.getType()) && !"null".equals(gift.getType())) {
        //使用在线礼物
        GiftAnimateDialog.getInstance().showGiftAnimationDialog(gift);
      } else {
        //使用本地礼物
        animationLeftView.onGiftAccept(gift);
      }
    }
  };

  private ChatRoomMsgListPanel.onInCommingMyNotifyListener mOnInCommingMyNotifyListener = new ChatRoomMsgListPanel.onInCommingMyNotifyListener() {
    @Override
    public void onInCommingMyNotify(ChatRoomMessage msg) {
      MsgAttachment attachment = msg.getAttachment();
      if (attachment instanceof ChatRoomNotificationAttachment) {
        ChatRoomNotificationAttachment chatRoomAttchment = (ChatRoomNotificationAttachment) attachment;
        switch (chatRoomAttchment.getType()) {
          // A join adds one only after the initial fetch.
          case ChatRoomMemberIn:
            Logger.e("有成员加入");
            if (isInit) {
              memberCount += 1;
              PigeonBus.getPigeonBus().post(new CommonEvent(22, memberCount + ""));
            }
            break;
          case ChatRoomMemberExit:
            Logger.e("有成员退出");
            // Decrements only while above 1, so notifications never push the count below 1. For
            // example, a count of 1 stays 1 on exit.
            if (isInit && memberCount > 1) {
              memberCount -= 1;
              PigeonBus.getPigeonBus().post(new CommonEvent(22, memberCount + ""));
            }
            break;
        }
      }
    }
  };

  /**
   * Returns the running count kept by the fetch and the join and exit notifications.
   */
  public long getMemberCount() {
    return memberCount;
  }

  /**
   * Returns null both for a missing key and for a non-String value.
   */
  private static String getExtensionString(Map<String, Object> extension, String key) {
    Object value = extension.get(key);
    return value instanceof String ? (String) value : null;
  }


  @Override
  public void onResume() {
    super.onResume();
    // Forwards resume to the side view and the shared dialog, matching the pause calls below.
    animationLeftView.onResume();
    GiftAnimateDialog.getInstance().onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    animationLeftView.onPause();
    GiftAnimateDialog.getInstance().onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Ends the dialog lifecycle that onActivityCreated started with onCreate.
    GiftAnimateDialog.getInstance().onDestory();
  }

  @Override
  public Object getNetTag() {
    // The same TAG is passed to getGiftList, so this tag and the gift request share one
    // identifier.
    return TAG;
  }
}
