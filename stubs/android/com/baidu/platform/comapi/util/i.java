// Stand-in for Baidu's internal util.i: a Handler whose messages go to a(Message).
package com.baidu.platform.comapi.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class i extends Handler {
    public i(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        a(msg);
    }

    public void a(Message msg) {
    }
}
