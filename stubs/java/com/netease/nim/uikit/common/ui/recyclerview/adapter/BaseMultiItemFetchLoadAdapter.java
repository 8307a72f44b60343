// Stand-in for the NetEase IM UI kit's multi-type list adapter (com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter):
// one row type per view-holder class, the holders made through their (BaseMultiItemFetchLoadAdapter)
// constructor. By default ChatRoomMsgViewHolderFactoryNew picks each message's holder.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.chatroom.viewholder.ChatRoomMsgViewHolderBaseNew;
import com.netease.nim.uikit.chatroom.viewholder.ChatRoomMsgViewHolderFactoryNew;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * In the kit this adapter is abstract, generic over item and holder types, and fetches older and
 * loads newer items; this stub is concrete, holds only chat-room messages and does no paging.
 */
public class BaseMultiItemFetchLoadAdapter extends RecyclerView.Adapter<BaseMultiItemFetchLoadAdapter.Row> {

    static class Row extends RecyclerView.ViewHolder {
        final ChatRoomMsgViewHolderBaseNew holder;

        Row(ChatRoomMsgViewHolderBaseNew holder, View view) {
            super(view);
            this.holder = holder;
        }
    }

    private final List<ChatRoomMessage> messages = new ArrayList<>();
    private final List<Class<? extends ChatRoomMsgViewHolderBaseNew>> types = new ArrayList<>();

    protected Class<? extends ChatRoomMsgViewHolderBaseNew> holderFor(ChatRoomMessage message) {
        return ChatRoomMsgViewHolderFactoryNew.getViewHolderByType(message);
    }

    public void add(ChatRoomMessage message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends ChatRoomMsgViewHolderBaseNew> type = holderFor(messages.get(position));
        if (!types.contains(type)) {
            types.add(type);
        }
        return types.indexOf(type);
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            ChatRoomMsgViewHolderBaseNew holder = types.get(viewType)
                    .getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            return new Row(holder, holder.inflate(parent));
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        row.holder.bind(messages.get(position));
    }
}
