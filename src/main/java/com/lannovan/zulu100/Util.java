/*
 * Holds static app-wide state (word selection, pager, adapter, recent value) and loads typeface
 * assets for text views. A cache keyed by the attribute string keeps each font asset from being
 * created more than once.
 */
package com.lannovan.zulu100;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lannovan.zulu100.activities.ActivityHome;

import java.util.HashMap;
import java.util.Map;

public class Util {

    public static boolean wordSelected;
    public static String selectedWord;
    public static ViewPager viewPager;
    public static ActivityHome.TabPagerAdapter tabPagerAdapter;

    /**
     * The cache lives in static memory for the whole process and is shared by every view.
     */
    public static Map<String, Typeface> typefaceCache = new HashMap<>();

    public static String recent = null;

    public Util() {
    }

    public static void setTypeface(AttributeSet attrs, TextView tv) {
        // In the layout editor preview the view keeps its default typeface.
        if (tv.isInEditMode())
            return;
        Context context = tv.getContext();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyTextViewStyle);
        String typefaceAssetPath = array.getString(R.styleable.MyTextViewStyle_typefaceAsset);
        if (typefaceCache.containsKey(typefaceAssetPath)) {
            tv.setTypeface(typefaceCache.get(typefaceAssetPath));
        }

        else {
            Typeface typeface = null;
            try {
                // The asset path is the fonts-folder string resource followed directly by the
                // attribute value.
                typeface  = Typeface.createFromAsset(tv.getContext().getAssets(), context.getString(R.string.assets_fonts_folder) + typefaceAssetPath);
            }
            catch (Exception e) {
                // After a load failure nothing is cached, so the next view with the same path
                // tries to load it again.
                array.recycle();
                return;
            }
            typefaceCache.put(typefaceAssetPath, typeface);
            tv.setTypeface(typeface);
        }
        array.recycle();
    }

}
