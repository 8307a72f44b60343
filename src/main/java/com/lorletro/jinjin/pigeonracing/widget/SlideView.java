/*
 * Draws a vertical column of index entries (by default one leading character, then A to Z) centred
 * in the view, and maps touches along it back to an entry. onDraw lays out the entries and stores
 * the total column height in a field that onTouchEvent then reuses to turn a touch Y into an
 * index. The touched index is kept in choose and highlighted on the next draw. It is also shown in
 * an optional TextView and passed to a listener, and lifting or cancelling the touch clears it.
 */
package com.lorletro.jinjin.pigeonracing.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SlideView extends View {

    private Context mContext;
    private Paint mPaint;


    private List<String> info;
    /**
     * Index of the highlighted entry, or -1 for none; set by touch and reset on UP or CANCEL.
     */
    private int choose;
    private float childHeight;

    private OnTouchListener mListener;
    private TextView mTxtDialog;
    /**
     * Total column height in pixels, written only by onDraw and read by onTouchEvent, so it is 0
     * until the first draw and the touch mapping uses the size from the last draw.
     */
    private float height;

    public void setTxtDialog(TextView txtDialog) {
        this.mTxtDialog = txtDialog;
    }

    public SlideView(Context context) {
        this(context, null);
    }

    public SlideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initInfo();

        choose = -1;
        mPaint = new Paint();
    }

    private void initInfo() {
        info = new ArrayList<>();
        info.add("热");
        info.add("A");
        info.add("B");
        info.add("C");
        info.add("D");
        info.add("E");
        info.add("F");
        info.add("G");
        info.add("H");
        info.add("I");
        info.add("J");
        info.add("K");
        info.add("L");
        info.add("M");
        info.add("N");
        info.add("O");
        info.add("P");
        info.add("Q");
        info.add("R");
        info.add("S");
        info.add("T");
        info.add("U");
        info.add("V");
        info.add("W");
        info.add("X");
        info.add("Y");
        info.add("Z");
    }

    /**
     * Replaces the entries and requests a redraw, so the column is laid out again for the new
     * size.
     */
    public void setInfo(List<String> info) {
        this.info = info;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < info.size(); i++) {
            childHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
            height = childHeight * info.size();

            // Text is 14sp inside a 16sp slot in the normal colour; only the chosen entry is
            // switched to bold and the highlight colour.
            mPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
            mPaint.setColor(Color.parseColor("#8b8c8e"));
            if (i == choose) {
                mPaint.setFakeBoldText(true);
                mPaint.setColor(Color.parseColor("#f06260"));
            }

            float childX = getWidth() / 2 - mPaint.measureText(info.get(i)) / 2;
            // Baselines sit at the bottom of each slot, with the column centred vertically.
            // Example: slot 20px, 27 entries, height 540, view 600 gives offset 30, entry 0 at 50
            // and the last entry at 570.
            float childY = (getHeight() - height) / 2 + childHeight * (i + 1);


            canvas.drawText(info.get(i), childX, childY, mPaint);
            // Clears bold and colour so the next entry starts from defaults; the text size is set
            // again at the top of each pass.
            mPaint.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the touch to an entry by its fraction of the column: with offset 30, column 540 and
        // 27 entries, y=75 gives 45/540*27 = 2.25, so index 2. The cast truncates toward zero, so
        // a touch up to one slot above the column still yields 0.
        int pointIndex = (int) ((event.getY() - (getHeight() - height) / 2) / height * info.size());
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (mTxtDialog != null) {
                mTxtDialog.setVisibility(INVISIBLE);
            }
            invalidate();

        } else if (pointIndex >= 0 && pointIndex < info.size()) {

            // The listener fires on every in-range DOWN or MOVE event, even when the index is
            // unchanged, and only when a dialog TextView has been set.
            if (mTxtDialog != null) {
                mTxtDialog.setText(info.get(pointIndex));
                if (mListener != null) {
                    mListener.OnTouch(info.get(pointIndex));
                }

                mTxtDialog.setVisibility(VISIBLE);
            }
            choose = pointIndex;
            invalidate();
        }
        // Returning true for every event keeps this view receiving the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }

    /**
     * Overloads View.setOnTouchListener with this class's own listener type rather than replacing
     * the standard touch listener.
     */
    public void setOnTouchListener(OnTouchListener listener) {
        mListener = listener;
    }

    public interface OnTouchListener {
        void OnTouch(String letter);
    }
}
