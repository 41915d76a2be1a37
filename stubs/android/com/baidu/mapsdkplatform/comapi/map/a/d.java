// Stand-in for Baidu's internal track listener (comapi.map.a.d) set by c on each TraceOverlay.
package com.baidu.mapsdkplatform.comapi.map.a;

class d implements b {
    d(c owner) {
    }
}
