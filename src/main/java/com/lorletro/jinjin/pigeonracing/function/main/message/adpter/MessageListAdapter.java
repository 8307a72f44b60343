/*
 * Binds the stored messages to Android's built-in two-line list row, with the title above the
 * time. It keeps the caller's list itself rather than a copy, so a caller that changes the list
 * must call notifyDataSetChanged for the rows to follow.
 */
package com.lorletro.jinjin.pigeonracing.function.main.message.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorletro.jinjin.pigeonracing.function.main.message.Message;

import java.util.List;

/**
 * List adapter showing one row per stored push message, with its title and time.
 */
public class MessageListAdapter extends BaseAdapter {

    private Context mContext;
    private List<Message> mMessages;

    public MessageListAdapter(Context context, List<Message> messages) {
        mContext = context;
        mMessages = messages;
    }

    @Override
    public int getCount() {
        return mMessages.size();
    }

    @Override
    public Object getItem(int position) {
        return mMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not follow a message when the list is reordered
        // or shrunk.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when the list offers no recycled row; attachToRoot is false because
            // the ListView adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(mMessages.get(position).getTitle());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(mMessages.get(position).getTime());
        return convertView;
    }
}
