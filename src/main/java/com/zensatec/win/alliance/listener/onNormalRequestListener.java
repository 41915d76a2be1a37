/*
 * Callbacks that receive an OkGo String response, split into success and error.
 */
package com.zensatec.win.alliance.listener;

import com.lzy.okgo.model.Response;

public interface onNormalRequestListener {
    void onSuccess(Response<String> response);

    void onError(Response<String> response);
}
