// Stand-in for AllenVersionChecker v2's DownloadBuilder: the update dialog; "立即下载" fetches the file into
// <cacheDir>/AllenVersionPath/ with a progress dialog (installs nothing); a failed download offers the dialog again.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.allenliu.versionchecklib.callback.OnCancelListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {
    private final UIData uiData;
    private boolean forceRedownload;
    private OnCancelListener onCancelListener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setForceRedownload(boolean forceRedownload) {
        this.forceRedownload = forceRedownload;
        return this;
    }

    public DownloadBuilder setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    /**
     * Shows a plain AlertDialog at once on this context, where the real library starts its own
     * version service and dialog activity.
     */
    public void executeMission(Context context) {
        show(context, uiData.content);
    }

    private void show(Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle(uiData.title)
                .setMessage(message)
                .setPositiveButton("立即下载", (d, w) -> download(context))
                .setNegativeButton("取消", (d, w) -> cancel())
                .setOnCancelListener(d -> cancel())
                .show();
    }

    private void cancel() {
        if (onCancelListener != null) onCancelListener.onCancel();
    }

    private void download(Context context) {
        String name = Uri.parse(uiData.downloadUrl).getLastPathSegment();
        File file = new File(new File(context.getCacheDir(), "AllenVersionPath"), name == null ? "update.apk" : name);
        if (file.exists() && !forceRedownload) {
            Toast.makeText(context, "下载完成", Toast.LENGTH_SHORT).show();
            return;
        }
        Call call = new OkHttpClient().newCall(new Request.Builder().url(uiData.downloadUrl).build());
        ProgressDialog progress = new ProgressDialog(context);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setTitle(uiData.title);
        progress.setMessage("正在下载");
        progress.setOnCancelListener(d -> {
            call.cancel();
            cancel();
        });
        progress.show();
        new Thread(() -> {
            boolean ok = false;
            File part = new File(file.getPath() + ".part");
            try (Response response = call.execute()) {
                if (response.isSuccessful()) {
                    file.getParentFile().mkdirs();
                    long total = response.body().contentLength(), read = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            read += n;
                            if (total > 0) {
                                int percent = (int) (read * 100 / total);
                                main.post(() -> progress.setProgress(percent));
                            }
                        }
                    }
                    ok = part.renameTo(file);
                }
            } catch (Exception e) {
                part.delete();
            }
            boolean done = ok;
            main.post(() -> {
                if (call.isCanceled()) return;
                progress.dismiss();
                if (done) Toast.makeText(context, "下载完成", Toast.LENGTH_SHORT).show();
                else show(context, "下载失败，请重试");
            });
        }).start();
    }
}
