// Stand-in for the customised NetEase IM UI kit's chat-room message list (com.netease.nim.uikit.chatroom.module.ChatRoomMsgListPanel):
// lists the messages that reach the room after init, hands member in/out notifications and gift
// messages (their remote extension holds "imgGift") to the listeners, and shows text messages in the
// app's ChatRoomMsgViewHolderGift rows.
package com.netease.nim.uikit.chatroom.module;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.netease.nim.uikit.chatroom.viewholder.ChatRoomMsgViewHolderBaseNew;
import com.netease.nim.uikit.chatroom.viewholder.ChatRoomMsgViewHolderGift;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.Map;

public class ChatRoomMsgListPanel implements Observer<ChatRoomMessage> {

    public interface OnIncommingGiftMeaageListener {
        void OnIncommingGiftMeaage(ChatRoomMessage message);
    }

    public interface onInCommingMyNotifyListener {
        void onInCommingMyNotify(ChatRoomMessage message);
    }

    public final RecyclerView listView;
    private final BaseMultiItemFetchLoadAdapter adapter = newAdapter();
    private String roomId;
    private onInCommingMyNotifyListener notifyListener;
    public OnIncommingGiftMeaageListener giftListener;

    public ChatRoomMsgListPanel(Context context) {
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
    }

    protected BaseMultiItemFetchLoadAdapter newAdapter() {
        return new BaseMultiItemFetchLoadAdapter() {
            @Override
            protected Class<? extends ChatRoomMsgViewHolderBaseNew> holderFor(ChatRoomMessage message) {
                return message.getMsgType() == MsgTypeEnum.text ? ChatRoomMsgViewHolderGift.class : super.holderFor(message);
            }
        };
    }

    /** Starts listing roomId's messages; called again, it moves to the given room and listener. */
    public void init(String roomId, onInCommingMyNotifyListener listener) {
        unregister();
        this.roomId = roomId;
        notifyListener = listener;
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(roomId, this, true);
    }

    public void unregister() {
        if (roomId != null) {
            NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(roomId, this, false);
        }
    }

    @Override
    public void onEvent(ChatRoomMessage message) {
        Map<String, Object> extension = message.getRemoteExtension();
        if (message.getAttachment() instanceof ChatRoomNotificationAttachment && notifyListener != null) {
            notifyListener.onInCommingMyNotify(message);
        } else if (extension != null && extension.containsKey("imgGift") && giftListener != null) {
            giftListener.OnIncommingGiftMeaage(message);
        }
        adapter.add(message);
        listView.scrollToPosition(adapter.getItemCount() - 1);
    }
}
