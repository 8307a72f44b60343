// Stand-in for the NetEase IM UI kit's chat-room notification row (com.netease.nim.uikit.chatroom.viewholder.ChatRoomMsgViewHolderNotificationNew):
// the name row shows who came in or left.
package com.netease.nim.uikit.chatroom.viewholder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

public class ChatRoomMsgViewHolderNotificationNew extends ChatRoomMsgViewHolderBaseNew {

    public ChatRoomMsgViewHolderNotificationNew(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isShowHeadImage() {
        return false;
    }

    @Override
    protected String getDisplayText() {
        NotificationType type = ((ChatRoomNotificationAttachment) message.getAttachment()).getType();
        return type == NotificationType.ChatRoomMemberIn ? "进入了直播间" : "离开了直播间";
    }
}
