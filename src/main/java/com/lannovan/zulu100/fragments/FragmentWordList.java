/*
 * Shows either the favourite or the recent word list in a plain ListView, chosen by a boolean
 * argument that newInstance sets. Exactly one of the two adapter fields is filled in onCreateView.
 * When the pager brings the page into view, setUserVisibleHint checks which field is non-null to
 * decide which list to read again, so changes made on other pages, such as a search or a new
 * favourite, appear.
 */
package com.lannovan.zulu100.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.lannovan.zulu100.WordDao;
import com.lannovan.zulu100.WordDaoImpl;
import com.lannovan.zulu100.adapter.Adapter_Favourite_Word_List;
import com.lannovan.zulu100.adapter.Adapter_Recent_Word_List;
import com.lannovan.zulu100.database.DatabaseOpenHelper;

/** Pager page 1 (recent words) or 2 (favourite words), read again each time it is shown. */
public class FragmentWordList extends Fragment {
    private static final String FAVOURITE = "favourite";
    private WordDao wordDao;
    private Adapter_Recent_Word_List recentAdapter;
    private Adapter_Favourite_Word_List favouriteAdapter;

    public static FragmentWordList newInstance(boolean favourite) {
        FragmentWordList fragment = new FragmentWordList();
        Bundle args = new Bundle();
        args.putBoolean(FAVOURITE, favourite);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        wordDao = new WordDaoImpl(new DatabaseOpenHelper(getContext()).getReadWritableDatabase());
        ListView list = new ListView(getContext());
        // The arguments come from newInstance; a fragment made any other way has none here.
        if (getArguments().getBoolean(FAVOURITE)) {
            favouriteAdapter = new Adapter_Favourite_Word_List(getContext(), wordDao.getFavoriteWords());
            list.setAdapter(favouriteAdapter);
        } else {
            recentAdapter = new Adapter_Recent_Word_List(getContext(), wordDao.getRecentWords());
            list.setAdapter(recentAdapter);
        }
        return list;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before onCreateView, while wordDao and both adapters are still
        // null. In that case the list is read in onCreateView instead.
        if (!isVisibleToUser || wordDao == null) {
            return;
        }
        if (favouriteAdapter != null) {
            favouriteAdapter.setWordList(wordDao.getFavoriteWords());
        } else {
            recentAdapter.setWordList(wordDao.getRecentWords());
        }
    }
}
