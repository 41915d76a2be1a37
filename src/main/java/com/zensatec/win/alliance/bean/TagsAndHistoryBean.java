package com.zensatec.win.alliance.bean;

import java.util.List;

public class TagsAndHistoryBean {

    private List<String> tags;
    private List<String> histories;

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getHistories() {
        return histories;
    }

    public void setHistories(List<String> histories) {
        this.histories = histories;
    }
}
