// Stand-in for Baidu Map's track.TraceOptions (no setter is called: the trace has the defaults).
package com.baidu.mapapi.map.track;

public class TraceOptions {
    public TraceOverlay getOverlay() {
        return new TraceOverlay();
    }
}
