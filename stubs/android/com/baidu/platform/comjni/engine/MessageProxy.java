// Stand-in for Baidu's internal engine.MessageProxy: handlers registered per engine message id (no engine sends).
package com.baidu.platform.comjni.engine;

import com.baidu.platform.comapi.util.i;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageProxy {
    private static final Map<Integer, List<i>> HANDLERS = new HashMap<>();

    public static synchronized void registerMessageHandler(int what, i handler) {
        List<i> list = HANDLERS.get(what);
        if (list == null) HANDLERS.put(what, list = new ArrayList<>());
        if (!list.contains(handler)) list.add(handler);
    }

    public static synchronized void unRegisterMessageHandler(int what, i handler) {
        List<i> list = HANDLERS.get(what);
        if (list != null) list.remove(handler);
    }
}
