// Stand-in for Baidu Map's BaiduMap: no tiles; a layer placing marker ImageViews and the InfoWindow at their points
// (spherical Mercator). A marker click calls OnMarkerClickListener, a tap elsewhere onMapClick(point).
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.mapapi.model.CoordUtil;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        void onMapPoiClick(MapPoi poi);
    }

    final Layer layer;
    private View infoView;
    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 12;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;

    BaiduMap(Context context) {
        layer = new Layer(context);
    }

    public void clear() {
        layer.removeAllViews();
        infoView = null;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Marker marker = options.build();
        ImageView view = new ImageView(layer.getContext());
        if (marker.icon != null) view.setImageResource(marker.icon.resId);
        view.setContentDescription(marker.title);
        view.setOnClickListener(v -> {
            if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
        });
        layer.addView(view, new At(marker.position, 0));
        return marker;
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        if (window.view.getParent() != null) ((ViewGroup) window.view.getParent()).removeView(window.view);
        infoView = window.view;
        layer.addView(infoView, new At(window.position, window.yOffset));
    }

    public void hideInfoWindow() {
        if (infoView != null) layer.removeView(infoView);
        infoView = null;
    }

    /**
     * Jumps to the new target and zoom at once; the real map animates the change.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update.status.target != null) target = update.status.target;
        if (!Float.isNaN(update.status.zoom)) zoom = update.status.zoom;
        layer.requestLayout();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    private static class At extends ViewGroup.LayoutParams {
        final LatLng point;
        final int yOffset;

        At(LatLng point, int yOffset) {
            super(WRAP_CONTENT, WRAP_CONTENT);
            this.point = point;
            this.yOffset = yOffset;
        }
    }

    class Layer extends ViewGroup {
        Layer(Context context) {
            super(context);
            setBackgroundColor(0xFFEDEAE2);
        }

        private double scale() {
            return 256 * Math.pow(2, zoom) * getResources().getDisplayMetrics().density / (2 * Math.PI * 6378137);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            measureChildren(widthSpec, heightSpec);
            super.onMeasure(widthSpec, heightSpec);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            GeoPoint c = CoordUtil.ll2mc(target);
            double s = scale();
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                At at = (At) v.getLayoutParams();
                GeoPoint p = CoordUtil.ll2mc(at.point);
                int x = (int) ((r - l) / 2 + (p.getLongitudeE6() - c.getLongitudeE6()) * s) - v.getMeasuredWidth() / 2;
                int y = (int) ((b - t) / 2 - (p.getLatitudeE6() - c.getLatitudeE6()) * s) - v.getMeasuredHeight() + at.yOffset;
                v.layout(x, y, x + v.getMeasuredWidth(), y + v.getMeasuredHeight());
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            // Any release counts as a tap, even after a drag, and onMapPoiClick is never called,
            // whereas the real map pans on a drag and reports taps on points of interest.
            if (e.getAction() == MotionEvent.ACTION_UP && mapClickListener != null) {
                GeoPoint c = CoordUtil.ll2mc(target);
                double s = scale();
                mapClickListener.onMapClick(CoordUtil.mc2ll(new GeoPoint(c.getLatitudeE6() - (e.getY() - getHeight() / 2) / s,
                        c.getLongitudeE6() + (e.getX() - getWidth() / 2) / s)));
            }
            return true;
        }
    }
}
