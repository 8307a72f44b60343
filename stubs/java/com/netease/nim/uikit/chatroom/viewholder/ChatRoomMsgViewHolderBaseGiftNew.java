// Stand-in for the customised NetEase IM UI kit's gift-capable text row (com.netease.nim.uikit.chatroom.viewholder.ChatRoomMsgViewHolderBaseGiftNew).
package com.netease.nim.uikit.chatroom.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.util.Map;

public abstract class ChatRoomMsgViewHolderBaseGiftNew extends ChatRoomMsgViewHolderBaseNew {

    public ChatRoomMsgViewHolderBaseGiftNew(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected abstract void bindContentView();

    /** "<sender> 送出 <gift> x<count>", from the gift message's extension. */
    protected String getGiftDisplayText() {
        Map<String, Object> extension = message.getRemoteExtension();
        return extension.get("nameSend") + " 送出 " + extension.get("nameGift") + " x" + extension.get("countGift");
    }
}
