/*
 * Holds two strings that are fixed at construction, since there are no setters, and read back
 * through getFirst and getSecond.
 */
package com.velrara.squaremaker.mag.res.mag;

public class StringPair {

    private String first;
    private String second;

    public StringPair(String firstStr, String secondStr) {
        this.first = firstStr;
        this.second = secondStr;
    }

    public String getFirst() {
        return this.first;
    }

    public String getSecond() {
        return this.second;
    }

}
