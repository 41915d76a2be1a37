// Stand-in for Baidu's internal comapi.map.d: the base map of a map view (nothing in it here).
package com.baidu.mapsdkplatform.comapi.map;

public class d {
}
