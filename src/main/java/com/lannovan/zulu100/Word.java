package com.lannovan.zulu100;

/** An English word and its Zulu meaning, which is stored with a closing ";". */
public class Word {
    private final int id;
    private final String english;
    private final String hindi;

    public Word(int id, String english, String hindi) {
        this.id = id;
        this.english = english;
        this.hindi = hindi;
    }

    public int getId() {
        return id;
    }

    public String getEnglish() {
        return english;
    }

    public String getHindi() {
        return hindi;
    }
}
