// Stand-in for the customised NetEase IM UI kit's newer chat-room fragment (com.netease.nim.uikit.chatroom.fragment.ChatRoomMessageFragmentNew):
// the same fragment, listing through ChatRoomMsgListPanelNew.
package com.netease.nim.uikit.chatroom.fragment;

import android.content.Context;

import com.netease.nim.uikit.chatroom.module.ChatRoomMsgListPanel;
import com.netease.nim.uikit.chatroom.module.ChatRoomMsgListPanelNew;

public class ChatRoomMessageFragmentNew extends ChatRoomMessageFragment {

    @Override
    protected ChatRoomMsgListPanel newListPanel(Context context) {
        return new ChatRoomMsgListPanelNew(context);
    }
}
