/*
 * Download callbacks: onStart, onDownloadProgress with an OkGo Progress, onSuccess and onError
 * each with a File response, and onFinish.
 */
package com.zensatec.win.alliance.listener;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.io.File;

public interface onDownloadFileListener {
    void onStart();

    void onDownloadProgress(Progress progress);

    void onSuccess(Response<File> response);

    void onError(Response<File> response);

    void onFinish();
}
