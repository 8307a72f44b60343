/*
 * Builds each list cell in code, as a vertical LinearLayout with a picture over a caption, and
 * fills it through two hooks: getUrl picks the picture Glide loads, and getText picks the caption.
 * The base class reads its items as URL strings with no caption. Subclasses such as
 * ScoreStoreAdapter override both for their own item type.
 */
package com.lorletro.jinjin.pigeonracing.function.main.store.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * List adapter showing one full-width picture per image URL, its height following the picture's
 * proportions. Subclasses over other items say where each item's picture is through getUrl, and
 * may give a caption shown under it through getText.
 */
public class InfoAdapter extends BaseAdapter {

    private List<?> mItems;

    public InfoAdapter(List<?> items) {
        mItems = items;
    }

    /**
     * The base form casts each item to String, so a subclass whose items are anything else must
     * override this.
     */
    protected String getUrl(int position) {
        return (String) mItems.get(position);
    }

    /**
     * null shows no caption.
     */
    protected String getText(int position) {
        return null;
    }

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            holder = new ViewHolder();
            holder.mImgPic = new ImageView(parent.getContext());
            // With width MATCH_PARENT and height WRAP_CONTENT below, adjusting bounds lets the
            // height follow the loaded picture's ratio.
            holder.mImgPic.setAdjustViewBounds(true);
            holder.mTxtText = new TextView(parent.getContext());
            cell.addView(holder.mImgPic, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            cell.addView(holder.mTxtText);
            cell.setTag(holder);
            convertView = cell;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(parent.getContext()).load(getUrl(position)).into(holder.mImgPic);
        String text = getText(position);
        holder.mTxtText.setText(text);
        // Set on every bind because a recycled cell may still show the caption of its last item;
        // GONE also frees the caption's space.
        holder.mTxtText.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return convertView;
    }

    class ViewHolder {
        ImageView mImgPic;
        TextView mTxtText;
    }
}
