/*
 * An EditText with a clear button. The right compound drawable, taken from the layout or a default
 * resource, shows only while the text is non-empty, and a touch inside its area empties the field.
 * A text watcher toggles the drawable on every change and forwards the new text to an optional
 * OnTextChangeListener. init saves the left and right drawables before hiding the right one,
 * because setDrawableRightVisible rebuilds the slots from those saved fields.
 */
package com.lorletro.jinjin.pigeonracing.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.lorletro.jinjin.pigeonracing.R;

public class EditView extends EditText {
    private Drawable mDrawableLeft;
    private Drawable mDrawableRight;
    private boolean isVisible;

    public EditView(final Context context) {
        this(context, null);
    }

    public EditView(final Context context, final AttributeSet attrs) {

        // Passing editTextStyle keeps the platform's EditText styling when the view is inflated
        // from XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must come first because the watcher added by event reads mDrawableRight. Any text
        // set from XML during the super constructor fires no watcher, so the button stays hidden
        // until the next edit.
        init();
        event();
    }

    private void event() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty string or null hides the button, and any other text shows it.
                setDrawableRightVisible(!TextUtils.isEmpty(s));

                invalidate();

                if (onTextChangeListener != null) {

                    onTextChangeListener.onTextChange(s);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private OnTextChangeListener onTextChangeListener;


    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.onTextChangeListener = onTextChangeListener;
    }

    private void init() {
        mDrawableLeft = getCompoundDrawables()[0];
        // Index 2 is the right slot, in left, top, right, bottom order. Top and bottom drawables
        // are not kept and are cleared by setDrawableRightVisible.
        mDrawableRight = getCompoundDrawables()[2];
        if (mDrawableRight == null) {
            mDrawableRight = getResources().getDrawable(R.mipmap.nickname_cancel);
        }

        setDrawableRightVisible(false);


    }


    /**
     * Intrinsic bounds are used, so the drawables need no setBounds call. isVisible records the
     * state that onTouchEvent reads.
     */
    public void setDrawableRightVisible(boolean visible) {
        // mDrawableLeft holds the layout's left drawable, so the left slot is kept.
        setCompoundDrawablesWithIntrinsicBounds(mDrawableLeft, null, visible ? mDrawableRight : null, null);
        isVisible = visible;
        invalidate();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean touchable = isVisible;
        // The non-short-circuit OR lets the block run for every ACTION_UP, and for every action
        // while the button is visible.
        if ((event.getAction() == MotionEvent.ACTION_UP) | touchable) {
            float x = event.getX();

            // The hit zone is the saved drawable's width just inside the right padding. With width
            // 300, right padding 10 and a 40-pixel drawable, x from 250 to 290 clears the text.
            int realRightStart = (getWidth() - getPaddingRight() - mDrawableRight.getIntrinsicWidth());


            if (x >= realRightStart && x <= (getWidth() - getPaddingRight())) {
                setText("");
                cancelLongPress();
            }
        }
        // The event still goes to EditText, so focus and cursor handling carry on after a clear.
        return super.onTouchEvent(event);
    }


    public interface OnTextChangeListener {
        public void onTextChange(CharSequence s);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        mDrawableLeft = null;
        mDrawableRight = null;
    }
}
