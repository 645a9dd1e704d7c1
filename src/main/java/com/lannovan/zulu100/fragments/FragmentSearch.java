/*
 * Looks up a typed or handed-over English word and shows its meaning. Both the Find button and
 * showSelectedWord feed show. Show asks the WordDao for the word, moves a found word to the top of
 * the recent list, and keeps it in shown so the favourite button can mark it. The hand-over works
 * through static fields of Util: a caller sets selectedWord and raises wordSelected. This fragment
 * takes the word when its view is built or when the pager makes it visible, and it clears the flag
 * so the word is shown once.
 */
package com.lannovan.zulu100.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lannovan.zulu100.R;
import com.lannovan.zulu100.Util;
import com.lannovan.zulu100.Word;
import com.lannovan.zulu100.WordDao;
import com.lannovan.zulu100.WordDaoImpl;
import com.lannovan.zulu100.database.DatabaseOpenHelper;

/**
 * Pager page 0: finds the Zulu meaning of a typed English word, or of the word a list row hands
 * over through Util.selectedWord and Util.wordSelected.
 */
public class FragmentSearch extends Fragment {
    private WordDao wordDao;
    private EditText searchText;
    private TextView wordEnglish;
    private TextView wordMeaning;
    private Button btnFavourite;
    /**
     * The word on screen, or null after an empty or unknown search. The favourite button is
     * visible only while this is set, so its click always has a word.
     */
    private Word shown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        wordDao = new WordDaoImpl(new DatabaseOpenHelper(getContext()).getReadWritableDatabase());
        searchText = view.findViewById(R.id.searchText);
        wordEnglish = view.findViewById(R.id.wordEnglish);
        wordMeaning = view.findViewById(R.id.wordMeaning);
        btnFavourite = view.findViewById(R.id.btnFavourite);
        view.findViewById(R.id.btnFind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(searchText.getText().toString().trim());
            }
        });
        btnFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wordDao.addToFavorite(shown.getId());
                Toast.makeText(getContext(), R.string.favourite_added, Toast.LENGTH_SHORT).show();
            }
        });
        showSelectedWord();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before onCreateView, while searchText is still null; the
        // hand-over then waits for onCreateView.
        if (isVisibleToUser && searchText != null) {
            showSelectedWord();
        }
    }

    private void showSelectedWord() {
        if (Util.wordSelected) {
            // Cleared first so that a later visibility change does not show, and record again, the
            // same word.
            Util.wordSelected = false;
            searchText.setText(Util.selectedWord);
            show(Util.selectedWord);
        }
    }

    private void show(String english) {
        // Empty text skips the database and is shown as the empty_word message.
        shown = english.isEmpty() ? null : wordDao.findByEnglish(english);
        btnFavourite.setVisibility(shown == null ? View.GONE : View.VISIBLE);
        if (shown == null) {
            wordEnglish.setText("");
            wordMeaning.setText(english.isEmpty() ? getString(R.string.empty_word) : getString(R.string.unknown_word, english));
            return;
        }
        // Every found word is recorded, including one shown again, which moves it back to the top.
        wordDao.addRecent(shown.getId());
        wordEnglish.setText(shown.getEnglish());
        // The stored meaning ends with ";", which is not shown.
        wordMeaning.setText(shown.getZulu().substring(0, shown.getZulu().length() - 1).trim());
    }
}
