/*
 * Caps the size of a text view's compound drawables using two optional XML dimensions, the maximum
 * width and maximum height, while keeping each drawable's aspect ratio. Every constructor passes
 * to init, which reads both limits and recycles the attribute array. Only when a limit is positive
 * does init shrink the drawables that inflation already set. The new bounds take effect through a
 * final setCompoundDrawables call, and resizing runs only from init.
 */
package com.lannovan.zulu100;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextViewDrawableSizeStyle extends AppCompatTextView {

    /**
     * Maximum drawable width and height in pixels; zero or -1 leaves that side unlimited.
     */
    private int mDrawableWidth;
    private int mDrawableHeight;

    public MyTextViewDrawableSizeStyle(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public MyTextViewDrawableSizeStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public MyTextViewDrawableSizeStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public MyTextViewDrawableSizeStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTextViewDrawableSizeStyle, defStyleAttr, defStyleRes);
        try {
            // -1 marks an absent attribute, and only positive values act as limits.
            mDrawableWidth = a.getDimensionPixelSize(R.styleable.MyTextViewDrawableSizeStyle_drawableMaxWidth, -1);
            mDrawableHeight = a.getDimensionPixelSize(R.styleable.MyTextViewDrawableSizeStyle_drawableMaxHeight, -1);
        } finally {
            a.recycle();
        }
        // With neither limit positive, the drawables keep the bounds they already have.
        if (mDrawableWidth > 0 || mDrawableHeight > 0) {
            initCompoundDrawableSize();
        }
    }

    private void initCompoundDrawableSize() {
        // The array holds left, top, right and bottom, in that order, so a null entry means no
        // drawable on that side.
        Drawable[] drawables = getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                Rect bounds = drawable.copyBounds();
                // The ratio is height over width, so a 200x100 drawable gives 0.5; a width cap of
                // 50 then yields 50x25.
                float ratio = (float) bounds.height() / bounds.width();

                float w = bounds.width();
                float h = bounds.height();

                if (mDrawableWidth > 0 && w > mDrawableWidth) {
                    w = mDrawableWidth;
                    h = w * ratio;
                }
                // The height cap is checked after the width cap, so both can apply: from 50x25, a
                // height cap of 20 gives h=20 and w=20/0.5=40.
                if (mDrawableHeight > 0 && h > mDrawableHeight) {
                    h = mDrawableHeight;
                    w = h / ratio;
                }

                // The left and top edges stay fixed, and the rounded size sets the right and
                // bottom edges.
                bounds.right = bounds.left + Math.round(w);
                bounds.bottom = bounds.top + Math.round(h);

                drawable.setBounds(bounds);
            }
        }
        // Setting the same drawables again makes the view use their new bounds for layout.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
