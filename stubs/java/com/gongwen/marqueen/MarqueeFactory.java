// Stand-in for the marqueen library's MarqueeFactory (com.gongwen.marqueen): builds one item view per
// data element through generateMarqueeItemView, hands them to the MarqueeView it is attached to, and
// reports a click on an item to the OnItemClickListener.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private final List<ViewHolder<T, E>> mHolders = new ArrayList<>();
    private OnItemClickListener<T, E> mOnItemClickListener;
    private MarqueeView mMarqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    public abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        mHolders.clear();
        for (E data : datas) {
            final ViewHolder<T, E> holder = new ViewHolder<>(generateMarqueeItemView(data), data);
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClickListener(holder);
                    }
                }
            });
            mHolders.add(holder);
        }
        if (mMarqueeView != null) {
            mMarqueeView.refresh();
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        mOnItemClickListener = listener;
    }

    void attachTo(MarqueeView marqueeView) {
        mMarqueeView = marqueeView;
    }

    List<ViewHolder<T, E>> getHolders() {
        return mHolders;
    }

    public interface OnItemClickListener<V extends View, E> {
        void onItemClickListener(ViewHolder<V, E> holder);
    }

    public static class ViewHolder<V extends View, E> {
        public final V view;
        public final E data;

        public ViewHolder(V view, E data) {
            this.view = view;
            this.data = data;
        }
    }
}
