// Stand-in for the NetEase IM SDK's chat-room info (com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo).
package com.netease.nimlib.sdk.chatroom.model;

/**
 * Keeps only id and creator; the SDK's ChatRoomInfo also has name and announcement.
 */
public class ChatRoomInfo {

    private final String roomId;
    private final String creator;

    public ChatRoomInfo(String roomId, String creator) {
        this.roomId = roomId;
        this.creator = creator;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getCreator() {
        return creator;
    }
}
