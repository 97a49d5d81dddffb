package com.android.ecasino.data;

/**
 * One jackpot row as read by Gson; the levels are shown as the server sends them.
 */
public class Jackpot {
    /**
     * Gson fills these by field name, so the names must match the JSON keys; the text keeps the
     * server's format, such as "12 345.67".
     */
    String level1;
    String level2;
    String level3;

    public String getLevel1() {
        return level1;
    }

    public String getLevel2() {
        return level2;
    }

    public String getLevel3() {
        return level3;
    }
}
