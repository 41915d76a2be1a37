/*
 * Holds a list of time-slot entries, each with a label, a value and a state, all as strings.
 * Nothing here interprets the state.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class SeckillTimeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String label;
        private String value;
        private String state;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public String getState() {
            return state;
        }
    }
}
