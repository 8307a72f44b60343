// Stand-in for the NetEase IM SDK's chat-room observers (com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver).
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ObserverList;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;

import java.util.HashMap;
import java.util.Map;

public class ChatRoomServiceObserver {

    final ObserverList<ChatRoomStatusChangeData> online = new ObserverList<>();
    final ObserverList<ChatRoomKickOutEvent> kickOut = new ObserverList<>();
    private final Map<String, ObserverList<ChatRoomMessage>> incoming = new HashMap<>();

    public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
        online.register(observer, register);
    }

    public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
        kickOut.register(observer, register);
    }

    /** Observes the messages that reach the room roomId, the client's own included. */
    public void observeReceiveMessage(String roomId, Observer<ChatRoomMessage> observer, boolean register) {
        // Unlike the NetEase SDK, which takes no room id and passes lists of messages, observers
        // here are kept per room and get one message each.
        incoming(roomId).register(observer, register);
    }

    void deliver(ChatRoomMessage message) {
        incoming(message.getRoomId()).post(message);
    }

    private synchronized ObserverList<ChatRoomMessage> incoming(String roomId) {
        ObserverList<ChatRoomMessage> list = incoming.get(roomId);
        if (list == null) {
            list = new ObserverList<>();
            incoming.put(roomId, list);
        }
        return list;
    }
}
