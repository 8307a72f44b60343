// Stand-in for the NetEase IM UI kit's robot message row; the in-process IM sends none (com.netease.nim.uikit.chatroom.viewholder.ChatRoomMsgViewHolderRobotNew).
package com.netease.nim.uikit.chatroom.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class ChatRoomMsgViewHolderRobotNew extends ChatRoomMsgViewHolderBaseNew {

    public ChatRoomMsgViewHolderRobotNew(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
}
