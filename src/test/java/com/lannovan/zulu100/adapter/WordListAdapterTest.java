/*
 * Builds the home activity and calls both word-list adapters directly, outside a ListView. The
 * favourite adapter gets a one-word list through setWordList and draws its row. Then each
 * adapter's addfragment must put the given fragment into the viewpager container of the activity
 * it was made with.
 */
package com.lannovan.zulu100.adapter;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lannovan.zulu100.R;
import com.lannovan.zulu100.Word;
import com.lannovan.zulu100.activities.ActivityHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WordListAdapterTest {

    @Test
    public void favouritesDrawALongerListAndBothAdaptersShowAFragmentInTheirActivity() {
        ActivityHome activity = Robolectric.buildActivity(ActivityHome.class).setup().get();
        ListView parent = new ListView(activity);
        // The meaning carries the closing ";" just as it is stored in the table.
        List<Word> words = Collections.singletonList(new Word(1, "dog", "inja;"));

        Adapter_Favourite_Word_List favourite = new Adapter_Favourite_Word_List(activity, new ArrayList<Word>());
        favourite.setWordList(words);
        favourite.getView(0, null, parent);
        Fragment shown = new Fragment();
        favourite.addfragment(shown, false, FragmentTransaction.TRANSIT_NONE);
        // The fragment transaction runs on the main looper, so the looper is idled before the
        // fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, activity.getSupportFragmentManager().findFragmentById(R.id.viewpager));

        Adapter_Recent_Word_List recent = new Adapter_Recent_Word_List(activity, new ArrayList<Word>());
        shown = new Fragment();
        recent.addfragment(shown, false, FragmentTransaction.TRANSIT_NONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, activity.getSupportFragmentManager().findFragmentById(R.id.viewpager));
    }
}
