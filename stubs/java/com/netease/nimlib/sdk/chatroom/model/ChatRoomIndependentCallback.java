// Stand-in for the NetEase IM SDK's independent-mode address source (com.netease.nimlib.sdk.chatroom.model.ChatRoomIndependentCallback).
package com.netease.nimlib.sdk.chatroom.model;

import java.util.List;

public interface ChatRoomIndependentCallback {
    List<String> getChatRoomLinkAddresses(String roomId, String account);
}
