/*
 * Reports a permission result: onGranted, or onDenied with the denied permission names.
 */
package com.zensatec.win.alliance.listener;

import java.util.List;

/**
 *
 * 权限监听
 */

public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> deniedPermission);
}
