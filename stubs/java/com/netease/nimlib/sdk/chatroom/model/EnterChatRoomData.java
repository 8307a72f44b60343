// Stand-in for the NetEase IM SDK's chat-room entry request (com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData).
// Independent mode links through given addresses in the real SDK; in process there is nothing to link, so it only
// marks an entry made without the IM login.
package com.netease.nimlib.sdk.chatroom.model;

public class EnterChatRoomData {

    private final String roomId;
    private String nick;
    private String avatar;
    private boolean independentMode;

    public EnterChatRoomData(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isIndependentMode() {
        return independentMode;
    }

    public void setIndependentMode(ChatRoomIndependentCallback callback, String appKey, String account) {
        independentMode = true;
    }
}
