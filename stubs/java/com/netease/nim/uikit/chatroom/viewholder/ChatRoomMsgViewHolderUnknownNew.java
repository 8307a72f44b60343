// Stand-in for the NetEase IM UI kit's row for other messages, showing their text (com.netease.nim.uikit.chatroom.viewholder.ChatRoomMsgViewHolderUnknownNew).
package com.netease.nim.uikit.chatroom.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class ChatRoomMsgViewHolderUnknownNew extends ChatRoomMsgViewHolderBaseNew {

    public ChatRoomMsgViewHolderUnknownNew(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
}
