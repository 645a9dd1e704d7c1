/*
 * Implements the word store over one SQLite table. Each finder runs a SELECT through the shared
 * query helper, which turns each row into a Word, using the hindi column as the meaning. Each list
 * change is a single UPDATE that only touches the recent or favourite column of one id.
 */
package com.lannovan.zulu100;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Words live in one table: "recent" orders the recent list (0 when the word is not in it) and
 * "favourite" is 1 for a favourite word, so leaving either list keeps the word.
 */
public class WordDaoImpl implements WordDao {
    private final SQLiteDatabase db;

    public WordDaoImpl(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public Word findByEnglish(String english) {
        List<Word> words = query("english = ? COLLATE NOCASE", english);
        return words.isEmpty() ? null : words.get(0);
    }

    @Override
    public void addRecent(int id) {
        // Gives the word one more than the largest recent value in the whole table, so it sorts
        // first in getRecentWords. With every value still 0, the first word added gets 1 and the
        // next gets 2. A word found again also moves up.
        db.execSQL("UPDATE words SET recent = (SELECT MAX(recent) + 1 FROM words) WHERE id = ?", new Object[]{id});
    }

    @Override
    public List<Word> getRecentWords() {
        return query("recent > 0 ORDER BY recent DESC");
    }

    @Override
    public void deleteRecent(int id) {
        db.execSQL("UPDATE words SET recent = 0 WHERE id = ?", new Object[]{id});
    }

    @Override
    public void addToFavorite(int id) {
        db.execSQL("UPDATE words SET favourite = 1 WHERE id = ?", new Object[]{id});
    }

    @Override
    public List<Word> getFavoriteWords() {
        return query("favourite = 1 ORDER BY english");
    }

    @Override
    public void removeFromFavorite(int id) {
        db.execSQL("UPDATE words SET favourite = 0 WHERE id = ?", new Object[]{id});
    }

    private List<Word> query(String where, String... args) {
        List<Word> words = new ArrayList<>();
        // The where text is appended as it stands, so values go through args as ? parameters. The
        // try-with-resources block closes the cursor even when reading fails.
        try (Cursor c = db.rawQuery("SELECT id, english, hindi FROM words WHERE " + where, args)) {
            while (c.moveToNext()) {
                words.add(new Word(c.getInt(0), c.getString(1), c.getString(2)));
            }
        }
        return words;
    }
}
