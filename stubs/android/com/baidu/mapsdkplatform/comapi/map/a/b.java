// Stand-in for Baidu's internal track listener type (comapi.map.a.b): the type of TraceOverlay.mListener.
package com.baidu.mapsdkplatform.comapi.map.a;

public interface b {
}
