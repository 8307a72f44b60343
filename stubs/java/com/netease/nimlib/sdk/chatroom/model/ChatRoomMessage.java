// Stand-in for the NetEase IM SDK's chat-room message (com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage).
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.Map;

public class ChatRoomMessage {

    private final String roomId;
    private final MsgTypeEnum msgType;
    private final String content;
    private final MsgAttachment attachment;
    private final Map<String, Object> remoteExtension;
    private ChatRoomMember from;

    public ChatRoomMessage(String roomId, MsgTypeEnum msgType, String content, MsgAttachment attachment,
                           Map<String, Object> remoteExtension) {
        this.roomId = roomId;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.remoteExtension = remoteExtension;
    }

    public String getRoomId() {
        return roomId;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    /** The sender's extension map, unchanged; null when the sender gave none. */
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    /** The member who sent the message, or who came in or left for a notification. */
    public ChatRoomMember getFrom() {
        return from;
    }

    public void setFrom(ChatRoomMember from) {
        this.from = from;
    }
}
