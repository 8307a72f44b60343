package com.lorletro.jinjin.pigeonracing.function.main.master.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;

/**
 * List adapter showing one row per downloaded video file, with its file name.
 */
public class VideoDownloadAdapter extends BaseAdapter {

    private File[] mFiles;

    public VideoDownloadAdapter(File[] files) {
        mFiles = files;
    }

    /**
     * Swaps the shown files (e.g. for search results) and refreshes the list.
     */
    public void setFiles(File[] files) {
        mFiles = files;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFiles.length;
    }

    @Override
    public Object getItem(int position) {
        return mFiles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(mFiles[position].getName());
        return convertView;
    }
}
