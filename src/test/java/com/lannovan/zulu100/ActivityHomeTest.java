/*
 * Drives the home screen under Robolectric. The search helper types into the search field and
 * presses Find. The page helper switches the pager and idles the main looper so the page's
 * fragment is made or refreshed, then finds it by the tag FragmentPagerAdapter gives it. A second
 * WordDaoImpl on the same database file checks the stored state directly. The tests cover the
 * recent and favourite lists, the hand-over from a tapped row, removing rows, empty and unknown
 * input, and Back.
 */
package com.lannovan.zulu100;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lannovan.zulu100.activities.ActivityHome;
import com.lannovan.zulu100.activities.ActivityStart;
import com.lannovan.zulu100.database.DatabaseOpenHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityHomeTest {
    private ActivityHome activity;
    private WordDao wordDao;

    @Before
    public void openHome() {
        // Util fields are static and can outlive an earlier test's activity, so a raised flag is
        // cleared before the search page is built.
        Util.wordSelected = false;
        activity = Robolectric.buildActivity(ActivityHome.class).setup().get();
        wordDao = new WordDaoImpl(new DatabaseOpenHelper(activity).getReadWritableDatabase());
    }

    @Test
    public void searchShowsMeaningAndFillsRecentPage() {
        // The spaces and the capital letter check that the text is trimmed and that the lookup
        // ignores case; the stored spelling is what is shown.
        search(" Water ");
        assertEquals("water", text(R.id.wordEnglish));
        assertEquals("amanzi", text(R.id.wordMeaning));
        search("dog");
        ListView recent = page(1);
        // Two searches give two rows. The later one, dog, has the higher recent value and comes
        // first.
        assertEquals(2, recent.getCount());
        assertEquals("dog", rowText(recent, 0, R.id.english));
        assertEquals("inja", rowText(recent, 0, R.id.hindi));
    }

    @Test
    public void favouriteButtonFillsFavouritePage() {
        search("lion");
        activity.findViewById(R.id.btnFavourite).performClick();
        ListView favourites = page(2);
        assertEquals(1, favourites.getCount());
        assertEquals("lion", rowText(favourites, 0, R.id.english));
    }

    @Test
    public void tappedListRowShowsItsWordOnSearchPage() {
        search("dog");
        search("cat");
        ListView recent = page(1);
        // Row 1 is dog because cat was searched last. The assertions expect the row's click to
        // hand dog over and move the pager to page 0.
        recent.getChildAt(1).findViewById(R.id.wordContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Util.viewPager.getCurrentItem());
        assertEquals("dog", text(R.id.wordEnglish));
        assertEquals("inja", text(R.id.wordMeaning));
        assertFalse(Util.wordSelected);
        // Shown again, the word moves to the top of the recent list.
        assertEquals("dog", wordDao.getRecentWords().get(0).getEnglish());
    }

    @Test
    public void removeIconTakesRowOffEachListButKeepsTheWord() {
        search("horse");
        activity.findViewById(R.id.btnFavourite).performClick();
        for (int n = 1; n <= 2; n++) {
            ListView list = page(n);
            // Horse is at position 0 on both pages, and each click must take it off its list at
            // once, without a page switch.
            list.getChildAt(0).findViewById(R.id.remove).performClick();
            assertEquals(0, list.getCount());
        }
        assertTrue(wordDao.getRecentWords().isEmpty());
        assertTrue(wordDao.getFavoriteWords().isEmpty());
        // Leaving both lists only resets columns, so the word is still found.
        assertNotNull(wordDao.findByEnglish("horse"));
    }

    @Test
    public void emptyAndUnknownWordsGiveAMessage() {
        search("  ");
        assertEquals(activity.getString(R.string.empty_word), text(R.id.wordMeaning));
        search("zzz");
        assertEquals(activity.getString(R.string.unknown_word, "zzz"), text(R.id.wordMeaning));
        assertEquals(View.GONE, activity.findViewById(R.id.btnFavourite).getVisibility());
        // Neither input reaches addRecent.
        assertTrue(wordDao.getRecentWords().isEmpty());
    }

    @Test
    public void backOpensStartScreen() {
        activity.onBackPressed();
        assertEquals(ActivityStart.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private void search(String word) {
        ((EditText) activity.findViewById(R.id.searchText)).setText(word);
        activity.findViewById(R.id.btnFind).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ListView page(int n) {
        Util.viewPager.setCurrentItem(n);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentPagerAdapter tags its fragments as android:switcher, then the pager id, then the
        // position, which is how the page's fragment is found.
        return (ListView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + n).getView();
    }

    private static String rowText(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
