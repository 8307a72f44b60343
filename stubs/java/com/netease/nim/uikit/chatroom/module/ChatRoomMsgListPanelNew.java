// Stand-in for the customised NetEase IM UI kit's newer chat-room message list (com.netease.nim.uikit.chatroom.module.ChatRoomMsgListPanelNew):
// the same list, with every row picked by the app's ChatRoomMsgViewHolderFactoryNew.
package com.netease.nim.uikit.chatroom.module;

import android.content.Context;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class ChatRoomMsgListPanelNew extends ChatRoomMsgListPanel {

    public interface OnIncommingGiftMeaageListener extends ChatRoomMsgListPanel.OnIncommingGiftMeaageListener {
    }

    public interface onInCommingMyNotifyListener extends ChatRoomMsgListPanel.onInCommingMyNotifyListener {
    }

    public ChatRoomMsgListPanelNew(Context context) {
        super(context);
    }

    @Override
    protected BaseMultiItemFetchLoadAdapter newAdapter() {
        return new BaseMultiItemFetchLoadAdapter();
    }
}
