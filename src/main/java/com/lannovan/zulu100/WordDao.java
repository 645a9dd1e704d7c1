package com.lannovan.zulu100;

import java.util.List;

public interface WordDao {
    /** The word with this English text, ignoring case, or null. */
    Word findByEnglish(String english);

    /** Puts the word at the top of the recent list. */
    void addRecent(int id);

    /**
     * Most recently added first.
     */
    List<Word> getRecentWords();

    void deleteRecent(int id);

    void addToFavorite(int id);

    /**
     * In English alphabetical order.
     */
    List<Word> getFavoriteWords();

    void removeFromFavorite(int id);
}
