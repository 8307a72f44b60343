// Stand-in for the NetEase IM UI kit's live-room state (com.netease.nim.uikit.chatroom.LiveInfo).
package com.netease.nim.uikit.chatroom;

public class LiveInfo {

    /** Nick of the live room's host, set by the app on entering. */
    public static String ENTERING_LIVE_ROOM_NAME;
}
