/*
 * The outer class carries no data. Only its nested type holds a single label string.
 */
package com.zensatec.win.alliance.bean;

public class PointTypeListBean {

    public static class ConsumePointTypeListBean {

        private String label;

        public String getLabel() {
            return label;
        }
    }
}
