// Stand-in for the NetEase IM SDK's kick-out event (com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent).
package com.netease.nimlib.sdk.chatroom.model;

public class ChatRoomKickOutEvent {

    public enum ChatRoomKickOutReason {
        IM_LOGOUT
    }

    private final ChatRoomKickOutReason reason;

    public ChatRoomKickOutEvent(ChatRoomKickOutReason reason) {
        this.reason = reason;
    }

    public ChatRoomKickOutReason getReason() {
        return reason;
    }
}
