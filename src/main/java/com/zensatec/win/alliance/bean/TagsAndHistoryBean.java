/*
 * Holds two independent lists of plain strings. Either one reads as null when absent, so check
 * each before use.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class TagsAndHistoryBean {

    private List<String> tags;
    private List<String> histories;

    public List<String> getTags() {
        return tags;
    }

    public List<String> getHistories() {
        return histories;
    }
}
