/*
 * Sends a POST through one shared OkHttp client and reports the outcome to an
 * onNormalRequestListener as an OkGo Response. post builds the request body from HttpParams and
 * enqueues the call. Both background callbacks, and a URL that cannot be parsed, end in deliver.
 * deliver dismisses the optional loading dialog, then calls onSuccess or onError. Which of the two
 * runs depends only on whether the Response carries an exception.
 */
package com.zensatec.win.alliance.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zensatec.win.alliance.listener.onNormalRequestListener;
import com.zensatec.win.alliance.view.LoadingDialog;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST requests to the shop server: form fields, or multipart when files are given. The answer
 * reaches the listener on the main thread.
 */
public class OkGoUtils {
    /**
     * All requests share this client, so connections and threads are pooled. Connecting gives up
     * after 15 s, and reading or writing after 30 s.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public static void normalRequest(String url, HttpParams params, onNormalRequestListener listener) {
        post(url, params, listener, null);
    }

    /** The same request, with the loading dialog shown over the screen while it runs. */
    public static void progressRequest(String url, Context context, HttpParams params, onNormalRequestListener listener) {
        LoadingDialog dialog = null;
        // The dialog needs a live Activity window; with an application context or a finishing
        // screen it is skipped.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = LoadingDialog.getInstance(context);
            try {
                dialog.show();
            } catch (RuntimeException e) {
                // show can throw when the window is gone; the request still goes out, just without
                // the dialog.
                dialog = null;
            }
        }
        // getInstance reuses one dialog per screen, so two concurrent requests on the same screen
        // share it, and the first one to finish hides it.
        post(url, params, listener, dialog);
    }

    private static void post(String url, HttpParams params, final onNormalRequestListener listener, final LoadingDialog dialog) {
        Request request;
        try {
            // url throws IllegalArgumentException for a malformed URL. That error is delivered
            // like any other, so the listener still gets its one callback.
            request = new Request.Builder().url(url).post(body(params)).build();
        } catch (IllegalArgumentException e) {
            deliver(listener, dialog, null, null, e);
            return;
        }
        // enqueue runs these callbacks on OkHttp's own threads, which is why deliver moves the
        // work to the main looper.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, dialog, null, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    String text = response.body() == null ? "" : response.body().string();
                    // A non-2xx status becomes an error, but the body text is still passed, so
                    // onError can read the server's reply. For example, 404 with message Not Found
                    // becomes "HTTP 404 Not Found".
                    IOException error = response.isSuccessful() ? null
                            : new IOException("HTTP " + response.code() + " " + response.message());
                    deliver(listener, dialog, text, response.message(), error);
                } catch (IOException e) {
                    // Reading the body failed partway, so no body text is delivered.
                    deliver(listener, dialog, null, response.message(), e);
                } finally {
                    // Closing on every path returns the connection to the pool.
                    response.close();
                }
            }
        });
    }

    private static RequestBody body(HttpParams params) {
        // A null params sends an empty form body.
        if (params == null) params = new HttpParams();
        // Without files the body is URL-encoded form data. Each value of a multi-valued key
        // becomes its own field: ids with 1 and 2 sends ids=1&ids=2.
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String value : e.getValue()) form.add(e.getKey(), value);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            for (String value : e.getValue()) multipart.addFormDataPart(e.getKey(), value);
        }
        for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
            for (File file : e.getValue()) {
                // The part type is guessed from the file name: photo.jpg gives image/jpeg, and an
                // unknown extension falls back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                // The file is read when the body is written during the call, so it must still
                // exist then.
                multipart.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return multipart.build();
    }

    private static void deliver(final onNormalRequestListener listener, final LoadingDialog dialog,
                                String body, String message, Exception error) {
        // The Response is filled on the calling thread; only the dialog and listener work is
        // posted to the main looper.
        final Response<String> response = new Response<>();
        response.setBody(body);
        response.setMessage(message);
        response.setException(error);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The dialog is dismissed before the listener runs, even when there is no
                // listener.
                if (dialog != null && dialog.isShowing()) {
                    try {
                        dialog.dismiss();
                    } catch (RuntimeException ignored) {
                        // the screen that showed it is gone
                    }
                }
                if (listener == null) return;
                if (response.getException() == null) {
                    listener.onSuccess(response);
                } else {
                    listener.onError(response);
                }
            }
        });
    }
}
