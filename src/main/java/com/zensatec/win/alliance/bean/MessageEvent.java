/*
 * Pairs an int type with an untyped content object. A receiver has to check type before casting
 * content, and content may be null.
 */
package com.zensatec.win.alliance.bean;

public class MessageEvent {

    private int type;
    private Object content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
