/*
 * A text view that uses a font asset named by its XML attribute; the constructors that receive
 * attributes call Util.setTypeface, while the code-only constructor keeps the default typeface.
 */
package com.lannovan.zulu100;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextViewStyle extends AppCompatTextView {
    public MyTextViewStyle(Context context) {
        super(context);
    }

    public MyTextViewStyle(Context context, AttributeSet attrs) {

        super(context, attrs);
        Util.setTypeface(attrs, this);
    }

    public MyTextViewStyle(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        Util.setTypeface(attrs, this);
    }
}
