// Stand-in for the NetEase IM SDK's member query kinds (com.netease.nimlib.sdk.chatroom.constant.MemberQueryType).
package com.netease.nimlib.sdk.chatroom.constant;

public enum MemberQueryType {
    NORMAL, GUEST
}
