// Stand-in for the customised NetEase IM UI kit's gift-capable text row of the older message list
// (com.netease.nim.uikit.chatroom.viewholder.ChatRoomMsgViewHolderBaseGift); the same as the newer one.
package com.netease.nim.uikit.chatroom.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public abstract class ChatRoomMsgViewHolderBaseGift extends ChatRoomMsgViewHolderBaseGiftNew {

    public ChatRoomMsgViewHolderBaseGift(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
}
