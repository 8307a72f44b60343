/*
 * Backs an Android list or grid with a list of items and turns each item into one text row by
 * asking the subclass for its text. setItems replaces the whole list and tells the view to redraw.
 */
package com.lorletro.jinjin.pigeonracing.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * List or grid adapter showing one line of text per item; subclasses say which text.
 */
public abstract class TextListAdapter<T> extends BaseAdapter {

    /**
     * Held as given, not copied; a null list makes getCount and getView throw once the view asks
     * for rows.
     */
    private List<T> mItems;

    public TextListAdapter(List<T> items) {
        mItems = items;
    }

    /**
     * Swaps the shown items and refreshes the list.
     */
    protected void setItems(List<T> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    protected abstract String text(T item);

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id does not follow its item across setItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(text(mItems.get(position)));
        return convertView;
    }
}
