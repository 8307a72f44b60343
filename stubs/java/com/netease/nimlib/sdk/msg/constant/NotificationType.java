// Stand-in for the NetEase IM SDK's notification types (com.netease.nimlib.sdk.msg.constant.NotificationType).
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    ChatRoomMemberIn, ChatRoomMemberExit
}
