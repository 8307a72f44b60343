// Stand-in for the customised NetEase IM UI kit's chat-room fragment (com.netease.nim.uikit.chatroom.fragment.ChatRoomMessageFragment):
// the message list of an already entered room above an input panel that sends text and gifts.
package com.netease.nim.uikit.chatroom.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netease.nim.uikit.chatroom.helper.ChatRoomMemberCache;
import com.netease.nim.uikit.chatroom.module.ChatRoomMsgListPanel;
import com.netease.nim.uikit.session.gift.Gift;
import com.netease.nim.uikit.session.module.input.InputPanel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatRoomMessageFragment extends Fragment {

    public interface onSendMessageListener {
        /** False means the text is not sent. */
        boolean onSendMessageCanSend();
    }

    private String roomId;
    private ChatRoomMsgListPanel listPanel;
    private InputPanel inputPanel;
    private onSendMessageListener sendMessageListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        listPanel = newListPanel(getContext());
        root.addView(listPanel.listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        inputPanel = new InputPanel(getContext());
        inputPanel.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        root.addView(inputPanel.view);
        return root;
    }

    protected ChatRoomMsgListPanel newListPanel(Context context) {
        return new ChatRoomMsgListPanel(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listPanel.unregister();
    }

    public void init(String roomId) {
        init(roomId, null);
    }

    public void init(String roomId, ChatRoomMsgListPanel.onInCommingMyNotifyListener listener) {
        this.roomId = roomId;
        listPanel.init(roomId, listener);
    }

    public void setOnIncommingGiftMeaageListener(ChatRoomMsgListPanel.OnIncommingGiftMeaageListener listener) {
        listPanel.giftListener = listener;
    }

    public void setOnSendMessageListener(onSendMessageListener listener) {
        sendMessageListener = listener;
    }

    public void setOnSendGiftListener(InputPanel.OnSendGiftListener listener) {
        inputPanel.giftListener = listener;
    }

    public void setBalance(String balance) {
        inputPanel.setBalance(balance);
    }

    public void initGifts(List<Gift> gifts) {
        inputPanel.initGifts(gifts);
    }

    /** Sends the gift into the room as a text message whose remote extension carries it, every value a String. */
    public void sendGift(Gift gift) {
        ChatRoomMember me = ChatRoomMemberCache.getInstance().getMyMember(roomId);
        if (me == null) {
            return;
        }
        Map<String, Object> extension = new HashMap<>();
        extension.put("imgGift", gift.getImg());
        extension.put("nameGift", gift.getName());
        extension.put("nameSend", me.getNick());
        extension.put("imgSend", me.getAvatar());
        extension.put("imgType", gift.getType());
        extension.put("countGift", String.valueOf(gift.getCount()));
        NIMClient.getService(ChatRoomService.class).sendMessage(
                new ChatRoomMessage(roomId, MsgTypeEnum.text, "送出 " + gift.getName() + " x" + gift.getCount(), null, extension));
    }

    /** True when the back press only closed the gift row. */
    public boolean onBackPressed() {
        return inputPanel.collapse();
    }

    private void sendText() {
        String text = inputPanel.editText.getText().toString().trim();
        if (text.isEmpty() || sendMessageListener != null && !sendMessageListener.onSendMessageCanSend()) {
            return;
        }
        NIMClient.getService(ChatRoomService.class).sendMessage(new ChatRoomMessage(roomId, MsgTypeEnum.text, text, null, null));
        inputPanel.editText.setText("");
    }
}
