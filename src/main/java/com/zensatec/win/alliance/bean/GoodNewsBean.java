/*
 * Holds a list of message strings, each wrapped in a MsgsBean with one message field.
 */
package com.zensatec.win.alliance.bean;

import java.util.List;

public class GoodNewsBean {

    private List<MsgsBean> msgs;

    public List<MsgsBean> getMsgs() {
        return msgs;
    }

    public static class MsgsBean {

        private String message;

        public String getMessage() {
            return message;
        }
    }
}
