/*
 * Draws an animated trace on a map view. A constructor attaches one overlay object to either a
 * surface view or a texture view. a() registers the inner main-looper handler for two native
 * message ids, and a(TraceOptions) hands an overlay to a background task. c(TraceOverlay) turns
 * the overlay's points and style into drawing options. Native progress and position messages reach
 * the handler, which forwards them to the listener set through a(TraceAnimationListener); c()
 * undoes the registration, detaches the overlay, drops the listener and marks the instance
 * released, which d() reports.
 */
package com.baidu.mapsdkplatform.comapi.map.a;

import android.os.Looper;
import android.os.Message;

import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.map.MapSurfaceView;
import com.baidu.platform.comapi.map.MapTextureView;
import com.baidu.platform.comapi.map.ag;
import com.baidu.platform.comapi.map.ap;
import com.baidu.platform.comapi.map.ar;
import com.baidu.platform.comapi.util.i;
import com.baidu.platform.comapi.util.j;
import com.baidu.platform.comjni.engine.MessageProxy;

import java.util.ArrayList;
import java.util.List;

public class c {

    // 1: MapSurfaceView, 2: MapTextureView
    private int c = 1;

    com.baidu.mapsdkplatform.comapi.map.a.a a;

    com.baidu.mapsdkplatform.comapi.map.d b;

    private MapSurfaceView g;

    private MapTextureView h;

    private b f;

    private a e = new a();

    private TraceAnimationListener d;

    /**
     * Volatile so that d() called from another thread sees the release done by c(); nothing ever
     * sets it back to false.
     */
    private volatile boolean i = false;

    public c(MapSurfaceView surfaceView) {
        // A null view leaves a and b null, so the later drawing and clearing methods return early.
        if (surfaceView == null) {
            return;
        }

        this.a = new com.baidu.mapsdkplatform.comapi.map.a.a();
        this.g = surfaceView;
        this.b = surfaceView.getBaseMap();
        surfaceView.addOverlay(this.a);
        this.a.SetOverlayShow(true);
        this.c = 1;
    }

    public c(MapTextureView textureView) {
        if (textureView == null) {
            return;
        }

        this.a = new com.baidu.mapsdkplatform.comapi.map.a.a();
        this.h = textureView;
        this.b = textureView.getBaseMap();
        textureView.addOverlay(this.a);
        this.a.SetOverlayShow(true);
        this.c = 2;
    }

    // 65302: animation progress / finish, 65303: position update
    public void a() {
        // Must run before a(TraceOptions), because that copies f into each overlay's mListener,
        // which would otherwise be null.
        f = new d(this);
        MessageProxy.registerMessageHandler(65302, e);
        MessageProxy.registerMessageHandler(65303, e);
    }

    public TraceOverlay a(TraceOptions options) {
        if (options == null) {
            return null;
        }
        TraceOverlay traceOverlay = options.getOverlay();
        traceOverlay.mListener = f;
        // The task runs on the executor from j.b(), so the overlay is returned before that work
        // has run.
        j.b().execute(new e(this, traceOverlay));
        return traceOverlay;
    }

    private boolean a(TraceOverlay traceOverlay) {
        if (traceOverlay == null || a == null) {
            return false;
        }

        c();
        return false;
    }

    public void b() {
        if (this.a == null) {
            return;
        }

        this.a.clear();
        this.a.a();
    }

    final void b(TraceOverlay traceOverlay) {
        if (traceOverlay == null || a == null) {
            return;
        }
        this.a.clear();
        j.b().execute(new f(this, traceOverlay));
    }

    /**
     * 绘制轨迹
     *
     * @param overlay 轨迹覆盖物
     */
    final void c(TraceOverlay overlay) {

        if (a == null || overlay == null) {
            return;
        }
        boolean animatedflag = overlay.isAnimate();

        // The animation settings are handed over before the drawing options are built.
        a.a(animatedflag,
                overlay.getAnimationTime(),
                overlay.getAnimationDuration(),
                overlay.getAnimationType());

        // New options are built on every call from the overlay's current points, color, width and
        // track-move flag.
        ag trackOverlayOptions = new ag(new ap()
                .a(0xFF0EFF96)
                .b(14));
        trackOverlayOptions.a(d(overlay));
        trackOverlayOptions.a(new ar()
                .d(1032)
                .a(overlay.getColor())
                .b(overlay.getWidth()));
        trackOverlayOptions.c = overlay.isTrackMove();
        a.a(trackOverlayOptions);
    }
    private List<GeoPoint> d(TraceOverlay overlay) {
        if (overlay == null || overlay.getPoints() == null) {
            return null;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        List<GeoPoint> pts = new ArrayList<GeoPoint>();
        // Each point is converted with CoordUtil.ll2mc in list order, so the path keeps the
        // caller's order; a null point list passes null on instead of an empty list.
        for (LatLng ll : overlay.getPoints()) {
            pts.add(CoordUtil.ll2mc(ll));
            builder.include(ll);
        }

        return pts;
    }

    public void c() {
        MessageProxy.unRegisterMessageHandler(65302,
                e);
        MessageProxy.unRegisterMessageHandler(65303, e);
        // Only the view type recorded by the constructor is detached; if that view was null,
        // neither branch runs.
        if (c == 1 && g != null) {
            g.removeOverlay(a);
        } else if (c == 2 && h != null) {
            h.removeOverlay(a);
        }
        // With the listener cleared, handler messages still queued after release do nothing.
        if (d != null) {
            d = null;
        }

        i = true;
    }

    public boolean d() {
        return i;
    }

    public void a(TraceAnimationListener animationListener) {
        this.d = animationListener;
    }

    /**
     * Receives both registered message ids and forwards them to the outer listener d, doing
     * nothing while d is null.
     */
    private class a extends i {

        a() {
            super(Looper.getMainLooper());
        }

        @Override
        public void a(Message msg) {
            if (msg.what == 65302) {
                // Progress is reported only for arg1 from 1 to 1000, divided by ten with integer
                // division, so 455 gives 45 and 1000 gives 100; finish is a separate check on arg2
                // == 1 and can come in the same message.
                if (msg.arg1 > 0 && msg.arg1 <= 1000) {
                    if (c.this.d != null) {
                        c.this.d
                                .onTraceAnimationUpdate(msg.arg1 / 10);
                    }
                }
                if (msg.arg2 == 1 && c.this.d != null) {
                    c.this.d.onTraceAnimationFinish();
                }
            } else if (msg.what == 65303) {
                if (c.this.d != null) {
                    LatLng latLng = CoordUtil
                            .mc2ll(new GeoPoint(msg.arg2 / 100.0f, msg.arg1 / 100.0f));
                    c.this.d.onTraceUpdatePosition(latLng);
                }
            }
        }
    }

}
