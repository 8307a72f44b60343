// Stand-in for the NetEase IM UI kit's row helper (com.netease.nim.uikit.chatroom.viewholder.ChatRoomViewHolderHelper).
package com.netease.nim.uikit.chatroom.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public class ChatRoomViewHolderHelper {

    /** Shows the sender's nick; the stand-in kit has no role icons. */
    public static void setNameTextView(ChatRoomMessage message, TextView nameText, ImageView nameIcon, Context context) {
        nameText.setText(message.getFrom().getNick());
        nameIcon.setVisibility(View.GONE);
    }
}
