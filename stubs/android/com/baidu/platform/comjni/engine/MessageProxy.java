// Stand-in for Baidu's internal engine.MessageProxy: no engine here sends messages, so no handler is kept.
package com.baidu.platform.comjni.engine;

import com.baidu.platform.comapi.util.i;

public class MessageProxy {
    public static void registerMessageHandler(int what, i handler) {
    }

    public static void unRegisterMessageHandler(int what, i handler) {
    }
}
