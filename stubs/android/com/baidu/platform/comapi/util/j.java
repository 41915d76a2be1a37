// Stand-in for Baidu's internal util.j: the SDK's background worker.
package com.baidu.platform.comapi.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class j {
    private static ExecutorService worker;

    public static synchronized ExecutorService b() {
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "baidu-worker");
                t.setDaemon(true);
                return t;
            });
        }
        return worker;
    }
}
