// Stand-in for the NetEase IM UI kit's chat-room message row (com.netease.nim.uikit.chatroom.viewholder.ChatRoomMsgViewHolderBaseNew):
// the base of every row the adapter shows. It inflates R.layout.nim_chat_room_item, and on each bind
// sets the message, the avatar, the name row and the content; by default the content is the text.
package com.netease.nim.uikit.chatroom.viewholder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.emoji.MoonUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

/**
 * In the kit this row is a generic recycler-view holder; in this stub it is a plain class that the
 * stub adapter wraps in its own Row.
 */
public abstract class ChatRoomMsgViewHolderBaseNew {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected View view;
    protected Context context;
    protected ChatRoomMessage message;
    protected View nameContainer;
    protected TextView nameTextView;
    protected ImageView nameIconView;
    protected ImageView avatarLeft;

    /** Long press copies the message text. */
    protected View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, ((TextView) v).getText()));
            return true;
        }
    };

    public ChatRoomMsgViewHolderBaseNew(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    public View inflate(ViewGroup parent) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_chat_room_item, parent, false);
        context = view.getContext();
        nameContainer = view.findViewById(R.id.nim_name_container);
        nameTextView = view.findViewById(R.id.nim_name_text);
        nameIconView = view.findViewById(R.id.nim_name_icon);
        avatarLeft = view.findViewById(R.id.nim_avatar_left);
        return view;
    }

    public void bind(ChatRoomMessage message) {
        this.message = message;
        context = view.getContext();
        avatarLeft.setVisibility(isShowHeadImage() ? View.VISIBLE : View.GONE);
        Glide.with(context).load(message.getFrom().getAvatar()).into(avatarLeft);
        findViewById(R.id.nim_message_item_text_body)
                .setBackgroundResource(isShowBubble() ? android.R.drawable.dialog_holo_light_frame : 0);
        setNameTextView();
        bindContentView();
    }

    protected boolean isShowBubble() {
        return true;
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    protected void setNameTextView() {
        ChatRoomViewHolderHelper.setNameTextView(message, nameTextView, nameIconView, context);
    }

    /**
     * In the kit each subclass supplies its own content layout and binding; this stub gives every
     * row a default of the message text in the shared text body.
     */
    protected void bindContentView() {
        MoonUtil.identifyFaceExpression(context, findViewById(R.id.nim_message_item_text_body), getDisplayText(), 0);
    }

    protected View findViewById(int id) {
        return view.findViewById(id);
    }

    protected String getDisplayText() {
        return message.getContent();
    }
}
