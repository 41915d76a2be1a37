/*
 * Upload callbacks: onStart, onUploadProgress with a Progress, onSuccess and onError each with a
 * String response, and onFinish.
 */
package com.zensatec.win.alliance.listener;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

public interface onUploadFileListener {
    void onStart();

    void onUploadProgress(Progress progress);

    void onSuccess(Response<String> response);

    void onError(Response<String> response);

    void onFinish();
}
