/*
 * Renders chat room text messages, which the factory always maps to this class, as a gift row or a
 * plain row with no bubble and a head image. A remote extension holding "imgGift" marks a gift.
 * The name row then swaps the avatar and sender name for the gift picture, loaded by Glide from
 * that value, and the body uses getGiftDisplayText instead of getDisplayText. Otherwise the body
 * is styled the same in both cases: black, 6dp left padding, emoji parsed, links clickable.
 */
package com.netease.nim.uikit.chatroom.viewholder;

import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.session.emoji.MoonUtil;

import java.util.Map;

/**
 * 聊天室打赏消息
 */
public class ChatRoomMsgViewHolderGiftNew extends ChatRoomMsgViewHolderBaseGiftNew {

    public ChatRoomMsgViewHolderGiftNew(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isShowHeadImage() {
        return true;
    }

    @Override
    public void setNameTextView() {
        nameContainer.setPadding(ScreenUtil.dip2px(6), 0, 0, 0);
        ChatRoomViewHolderHelper.setNameTextView(message, nameTextView, nameIconView, context);
        //设置打赏的礼物图
        ImageView imgGift=(ImageView) findViewById(R.id.img_gift);
        Map<String, Object> rextension = message.getRemoteExtension();
        // Null, empty or key-less extensions are plain messages. Each branch sets the avatar, name
        // and gift image visibility, so a holder bound earlier to the other kind of message keeps
        // none of that state.
        if(rextension!=null&&rextension.size()>0&&rextension.containsKey("imgGift")){
            imgGift.setVisibility(View.VISIBLE);
            avatarLeft.setVisibility(View.GONE);
            nameTextView.setVisibility(View.GONE);
            Glide.with(context).load(rextension.get("imgGift")).into(imgGift);
            Log.e("gift", "收到礼物消息:"+rextension.get("imgGift"));
        }else{
            avatarLeft.setVisibility(View.VISIBLE);
            nameTextView.setVisibility(View.VISIBLE);
            imgGift.setVisibility(View.GONE);
            Log.e("gift", "收到普通消息");
        }
    }

    @Override
    protected void bindContentView() {
        // 文本内容
        TextView bodyTextView = (TextView) findViewById(R.id.nim_message_item_text_body);
        bodyTextView.setTextColor(Color.BLACK);
        layoutDirection();
        Map<String, Object> rextension = message.getRemoteExtension();
        // Repeats setNameTextView's test, so the gift picture and the gift text always appear
        // together.
        if(rextension!=null&&rextension.size()>0&&rextension.containsKey("imgGift")){
            MoonUtil.identifyFaceExpression(NimUIKit.getContext(), bodyTextView, getGiftDisplayText(), 0);
        }else{
            MoonUtil.identifyFaceExpression(NimUIKit.getContext(), bodyTextView, getDisplayText(), 0);
        }
        bodyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        bodyTextView.setOnLongClickListener(longClickListener);
    }


    private void layoutDirection() {
        // 排列
        TextView bodyTextView = (TextView) findViewById(R.id.nim_message_item_text_body);
        // Same 6dp as the name container's left padding.
        bodyTextView.setPadding(ScreenUtil.dip2px(6), 0, 0, 0);
    }

}
