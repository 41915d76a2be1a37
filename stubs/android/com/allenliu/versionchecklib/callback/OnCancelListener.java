// Stand-in for AllenVersionChecker's callback.OnCancelListener: the user turned the update down.
package com.allenliu.versionchecklib.callback;

public interface OnCancelListener {
    void onCancel();
}
