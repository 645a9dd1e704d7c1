package com.lannovan.zulu100;

/** An English word and its Zulu meaning, which is stored with a closing ";". */
public class Word {
    private final int id;
    private final String english;
    /**
     * Read from the table's hindi column by WordDaoImpl.
     */
    private final String zulu;

    public Word(int id, String english, String zulu) {
        this.id = id;
        this.english = english;
        this.zulu = zulu;
    }

    public int getId() {
        return id;
    }

    public String getEnglish() {
        return english;
    }

    public String getZulu() {
        return zulu;
    }
}
