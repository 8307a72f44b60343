/*
 * A row of five clickable dot images inflated from a layout. setPoints marks one dot as selected
 * and setPointSize shows only the first n dots. A click on a dot reports its zero-based index to
 * an optional OnClickPointListener. init fills the image array in the same order as the five ids,
 * so the array index, the id and the reported index always match.
 */
package com.lorletro.jinjin.pigeonracing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorletro.jinjin.pigeonracing.R;

/**
 * 自定义可点击圆点组合。
 */
public class PointView extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    /**
     * Element i is dot i. It is filled once in init and has a fixed length of 5.
     */
    private ImageView[] mPics;
    public PointView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.item_point_guide, this, true);
        // The layout must contain all five ids, because the listener loop below calls a method on
        // every element.
        mPics = new ImageView[5];
        mPics[0] = (ImageView) findViewById(R.id.img_point1);
        mPics[1] = (ImageView) findViewById(R.id.img_point2);
        mPics[2] = (ImageView) findViewById(R.id.img_point3);
        mPics[3] = (ImageView) findViewById(R.id.img_point4);
        mPics[4] = (ImageView) findViewById(R.id.img_point5);
        for (ImageView mPic : mPics) {
            mPic.setOnClickListener(this);
        }

    }

    /**
     * For position 2, dot 2 gets point_select and dots 0, 1, 3 and 4 get point_default. A position
     * outside 0 to 4 leaves every dot on the default image.
     */
    public void setPoints(int position) {

        for (int i = 0; i < mPics.length; i++) {
            if (position == i) {
                mPics[position].setImageResource(R.drawable.point_select);
            } else {
                mPics[i].setImageResource(R.drawable.point_default);
            }
        }

    }

    /**
     * A size of 3 shows dots 0 to 2 and sets dots 3 and 4 to GONE. A size above 5 changes nothing,
     * and a size of 0 hides every dot. The size must not be negative, because the second loop
     * would then start at a negative index.
     */
    public void setPointSize(int size) {
        if (size <= 5) {
            for (int i = 0; i < size; i++) {
                mPics[i].setVisibility(VISIBLE);
            }
            for (int i = size; i < mPics.length; i++) {
                mPics[i].setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each id maps to the index of its slot in mPics. With no listener set, clicks are
        // ignored.
        switch (v.getId()) {
            case R.id.img_point1:

                if (mOnClickPointListener != null) {
                    mOnClickPointListener.OnClickPoint(0);
                }
                break;

            case R.id.img_point2:

                if (mOnClickPointListener != null) {
                    mOnClickPointListener.OnClickPoint(1);
                }
                break;
            case R.id.img_point3:

                if (mOnClickPointListener != null) {
                    mOnClickPointListener.OnClickPoint(2);
                }
                break;
            case R.id.img_point4:

                if (mOnClickPointListener != null) {
                    mOnClickPointListener.OnClickPoint(3);
                }
                break;
            case R.id.img_point5:

                if (mOnClickPointListener != null) {
                    mOnClickPointListener.OnClickPoint(4);
                }
                break;
        }
    }

    public static interface OnClickPointListener {
        public void OnClickPoint(int position);

    }

    /**
     * Null until setOnClickPointListener is called. Passing null turns click reporting off again.
     */
    private OnClickPointListener mOnClickPointListener;

    public void setOnClickPointListener(OnClickPointListener onClickPointListener) {
        mOnClickPointListener = onClickPointListener;


    }
}
