/*
 * Creates words.db at version 1. On the first open, SQLiteOpenHelper calls onCreate, which makes
 * the table and inserts one row per line of words.txt from the assets, split at the tab into the
 * english and hindi columns. Ids come from INTEGER PRIMARY KEY, so in the fresh table they count
 * up in file order. Recent and favourite both start at 0.
 */
package com.lannovan.zulu100.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/** Makes the words table on first open and fills it from the assets' tab-separated word list. */
public class DatabaseOpenHelper extends SQLiteOpenHelper {
    private final Context context;

    public DatabaseOpenHelper(Context context) {
        super(context, "words.db", null, 1);
        this.context = context;
    }

    /**
     * Returns the same as getWritableDatabase. Each caller shown builds a new helper and takes its
     * database through this.
     */
    public SQLiteDatabase getReadWritableDatabase() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE words (id INTEGER PRIMARY KEY, english TEXT NOT NULL, hindi TEXT NOT NULL,"
                + " recent INTEGER NOT NULL DEFAULT 0, favourite INTEGER NOT NULL DEFAULT 0)");
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                context.getAssets().open("words.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                // Each line needs exactly one tab, since execSQL binds the split parts to the two
                // ? marks in order; a line such as dog, tab, "inja;" gives the two values.
                String[] pair = line.split("\t");
                db.execSQL("INSERT INTO words (english, hindi) VALUES (?, ?)", pair);
            }
        } catch (IOException e) {
            // The unchecked exception leaves onCreate, so the first open does not complete.
            throw new IllegalStateException("words.txt is missing from the assets", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
