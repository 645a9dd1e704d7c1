/*
 * Checks two TextView subclasses built from attribute sets. MyTextViewStyle loads the font named
 * by the typefaceAsset attribute and keeps it in Util.typefaceCache. MyTextViewDrawableSizeStyle
 * scales compound drawables down to drawableMaxWidth and drawableMaxHeight.
 */
package com.lannovan.zulu100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextViewStyleTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void assetFontIsLoadedOnceAndAMissingOneKeepsTheDefault() {
        // The cache is static, so it is cleared to make the first construction the one that loads
        // the file.
        Util.typefaceCache.clear();
        MyTextViewStyle first = new MyTextViewStyle(context, font("DejaVuSans.ttf"));
        assertNotNull(Util.typefaceCache.get("DejaVuSans.ttf"));
        assertSame(Util.typefaceCache.get("DejaVuSans.ttf"), first.getTypeface());
        // A second view with the same font must get the same Typeface object, which shows the file
        // is not read again.
        assertSame(first.getTypeface(), new MyTextViewStyle(context, font("DejaVuSans.ttf")).getTypeface());

        MyTextViewStyle missing = new MyTextViewStyle(context, font("Missing.ttf"));
        // A font that fails to load leaves the plain TextView's typeface and adds no cache entry.
        assertEquals(new MyTextViewStyle(context).getTypeface(), missing.getTypeface());
        assertFalse(Util.typefaceCache.containsKey("Missing.ttf"));
    }

    @Test
    public void drawablesShrinkToTheLimitsKeepingTheirRatio() {
        // The 40 by 20 follows from the 200 by 100 icon. The height limit of 20 gives a factor of
        // 0.2, while the width limit of 50 alone would give 0.25, so the smaller factor wins and
        // the ratio is kept.
        assertEquals(new Rect(0, 0, 40, 20), leftDrawableBounds(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.drawableMaxWidth, "50px").addAttribute(R.attr.drawableMaxHeight, "20px")));
        assertEquals(new Rect(0, 0, 200, 100), leftDrawableBounds(Robolectric.buildAttributeSet()));
        // A selector hands new bounds on to its current drawable only when setBounds sees a change.
        Drawable star = new MyTextViewDrawableSizeStyle(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.drawableLeft, "@android:drawable/btn_star")
                .addAttribute(R.attr.drawableMaxWidth, "10px").build()).getCompoundDrawables()[0];
        assertEquals(10, star.getBounds().width());
        // The current state's drawable must carry the same bounds as the selector.
        assertEquals(star.getBounds(), star.getCurrent().getBounds());
    }

    private static AttributeSet font(String name) {
        return Robolectric.buildAttributeSet().addAttribute(R.attr.typefaceAsset, name).build();
    }

    private Rect leftDrawableBounds(org.robolectric.android.AttributeSetBuilder attrs) {
        AttributeSet set = attrs.addAttribute(android.R.attr.drawableLeft, "@drawable/ic_remove").build();
        return new MyTextViewDrawableSizeStyle(context, set).getCompoundDrawables()[0].getBounds();
    }
}
