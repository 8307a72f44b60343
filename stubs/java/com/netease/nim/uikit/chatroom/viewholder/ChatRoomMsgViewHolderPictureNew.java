// Stand-in for the NetEase IM UI kit's image message row; the in-process IM sends no images, so it shows the text (com.netease.nim.uikit.chatroom.viewholder.ChatRoomMsgViewHolderPictureNew).
package com.netease.nim.uikit.chatroom.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class ChatRoomMsgViewHolderPictureNew extends ChatRoomMsgViewHolderBaseNew {

    public ChatRoomMsgViewHolderPictureNew(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
}
