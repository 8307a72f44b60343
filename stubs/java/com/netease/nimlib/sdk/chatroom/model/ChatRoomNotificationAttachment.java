// Stand-in for the NetEase IM SDK's chat-room notification (com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment).
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

/**
 * Keeps only the type; the SDK's version also names operator and targets.
 */
public class ChatRoomNotificationAttachment implements MsgAttachment {

    private final NotificationType type;

    public ChatRoomNotificationAttachment(NotificationType type) {
        this.type = type;
    }

    public NotificationType getType() {
        return type;
    }
}
