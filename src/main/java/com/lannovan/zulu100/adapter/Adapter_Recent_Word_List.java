/*
 * Shows recently viewed words in the same way as the favourites list: rows with English and Zulu
 * text, alternating colours and a one-time staggered fade-in per newly inflated row. Tapping a row
 * stores the word in shared Util fields and switches the view pager to its first page. The remove
 * icon deletes the word from the recent records through a WordDao opened at construction, then
 * drops it from the list and redraws. The animationStates array must stay at least as long as the
 * list, which the constructor and setWordList ensure.
 */
package com.lannovan.zulu100.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lannovan.zulu100.MyTextViewStyle;
import com.lannovan.zulu100.R;
import com.lannovan.zulu100.Util;
import com.lannovan.zulu100.Word;
import com.lannovan.zulu100.WordDao;
import com.lannovan.zulu100.WordDaoImpl;
import com.lannovan.zulu100.activities.ActivityHome;
import com.lannovan.zulu100.database.DatabaseOpenHelper;

import java.util.List;

public class Adapter_Recent_Word_List extends BaseAdapter{
    private List<Word> wordList;
    private Context context;
    private LayoutInflater layoutInflater;
    private WordDao wordDao ;
    @Override
    public int getCount() {
        return wordList.size();
    }

    @Override
    public Object getItem(int i) {
        return wordList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids shift when a row above is removed.
        return i;
    }

    /**
     * Flags by row position, sized to the list at construction; a removal leaves the length
     * unchanged, so every position left in the list still has a slot.
     */
    boolean[] animationStates;
    public Adapter_Recent_Word_List(Context context, List<Word> wordList) {
        this.context = context;
        this.wordList = wordList;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Opened once and kept for the delete calls from the remove icon.
        wordDao = new WordDaoImpl(new DatabaseOpenHelper(context).getReadWritableDatabase());
        animationStates = new boolean[wordList.size()];
    }

    @Override
    public View getView(final int position,  View convertView,  ViewGroup parent) {
        final Word word = wordList.get(position);
        RecentWordHolder holder;
        if (convertView == null){

            // A holder is built only when a row is inflated; a recycled row gets its holder back
            // from the tag in the else branch.
            convertView = layoutInflater.inflate(R.layout.list_item_recent,null);

            holder = new RecentWordHolder();
            holder.wordContainer = convertView.findViewById(R.id.wordContainer);
            holder.english = convertView.findViewById(R.id.english);
            holder.zulu = convertView.findViewById(R.id.hindi);
            holder.remove = convertView.findViewById(R.id.remove);
            // Fade each row in once, staggered by its position
            if (!animationStates[position]) {
                animationStates[position] = true;
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
                // The delay grows with position, 500 ms per row, so row 2 starts after 1000 ms; a
                // recycled row does not play it.
                animation.setStartOffset(position * 500);
                convertView.startAnimation(animation);
            }

            convertView.setTag(holder);
        } else{
            holder = (RecentWordHolder) convertView.getTag();
        }

        // The listener is replaced on every bind, so it always refers to the word now shown in
        // this row.
        holder.wordContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.selectedWord = word.getEnglish();
                Util.wordSelected= true;
                Util.viewPager.setCurrentItem(0);
            }
        });

        holder.english.setText(word.getEnglish());
        // Drops the last character of getZulu() and then trims. The value must have at least one
        // character.
        holder.zulu.setText(word.getZulu().substring(0,word.getZulu().length() -1 ).trim());

        // Colours are set on every bind, so a reused view takes the shade for its new position:
        // grey for even and white for odd.
        if (position % 2 == 0)
            holder.wordContainer.setBackgroundColor(Color.parseColor("#f7f7f7"));
        else
            holder.wordContainer.setBackgroundColor(Color.parseColor("#ffffff"));
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This removes the word's entry from the recent records in the database, then the
                // list entry at the position captured at bind time; the refresh rebinds rows with
                // updated positions.
                wordDao.deleteRecent(word.getId());
                wordList.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    private static class RecentWordHolder{
        LinearLayout wordContainer;
        MyTextViewStyle english;
        MyTextViewStyle zulu;
        ImageView remove;
    }

    void addfragment(Fragment fragment,
                     boolean addToBackStack, int transition)
    {
        // Works only when the adapter was created with an ActivityHome as its context, because of
        // this cast.
        FragmentTransaction ft = ((ActivityHome) context).getSupportFragmentManager()
                .beginTransaction();

        // The fragment replaces the content of the viewpager container; addToBackStack decides
        // whether back can undo it.
        ft.replace(R.id.viewpager, fragment);

        ft.setTransition(transition);
        if (addToBackStack)
        {
            ft.addToBackStack(null);
        }

        ft.commit();

    }
    /**
     * Swaps in a new list reference and redraws. The animation flags are resized to the new list.
     */
    public void setWordList(List<Word> wordList) {
        this.wordList = wordList;
        // Existing flags are kept up to the new size; any extra slots start false, so those rows
        // fade in when first inflated.
        animationStates = java.util.Arrays.copyOf(animationStates, wordList.size());
        notifyDataSetChanged();
    }
}
