// Stand-in for Baidu Map's MapPoi (no POIs on this map: never handed out).
package com.baidu.mapapi.map;

public class MapPoi {
}
