/*
 * Callback interface that reports a selected item by its int position.
 */
package com.zensatec.win.alliance.listener;

/**
 *Item点击的监听
 */
public interface IOnItemSelectListener {

    void onItemClick(int pos);

}
