// Stand-in for the support library's ViewDragHelper (used by the served daimajia SwipeLayout): delegates to androidx's.
package android.support.v4.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class ViewDragHelper {
    private final androidx.customview.widget.ViewDragHelper helper;

    private ViewDragHelper(ViewGroup parent, Callback cb) {
        helper = androidx.customview.widget.ViewDragHelper.create(parent, new androidx.customview.widget.ViewDragHelper.Callback() {
            public boolean tryCaptureView(View child, int pointerId) { return cb.tryCaptureView(child, pointerId); }
            public int clampViewPositionHorizontal(View child, int left, int dx) { return cb.clampViewPositionHorizontal(child, left, dx); }
            public int clampViewPositionVertical(View child, int top, int dy) { return cb.clampViewPositionVertical(child, top, dy); }
            public int getViewHorizontalDragRange(View child) { return cb.getViewHorizontalDragRange(child); }
            public int getViewVerticalDragRange(View child) { return cb.getViewVerticalDragRange(child); }
            public void onViewReleased(View child, float xvel, float yvel) { cb.onViewReleased(child, xvel, yvel); }
            public void onViewPositionChanged(View child, int left, int top, int dx, int dy) { cb.onViewPositionChanged(child, left, top, dx, dy); }
        });
    }

    public static ViewDragHelper create(ViewGroup parent, Callback cb) {
        return new ViewDragHelper(parent, cb);
    }

    public boolean continueSettling(boolean deferCallbacks) { return helper.continueSettling(deferCallbacks); }
    public float getMinVelocity() { return helper.getMinVelocity(); }
    public void processTouchEvent(MotionEvent ev) { helper.processTouchEvent(ev); }
    public boolean smoothSlideViewTo(View child, int left, int top) { return helper.smoothSlideViewTo(child, left, top); }

    public abstract static class Callback {
        public abstract boolean tryCaptureView(View child, int pointerId);
        public int clampViewPositionHorizontal(View child, int left, int dx) { return 0; }
        public int clampViewPositionVertical(View child, int top, int dy) { return 0; }
        public int getViewHorizontalDragRange(View child) { return 0; }
        public int getViewVerticalDragRange(View child) { return 0; }
        public void onViewReleased(View child, float xvel, float yvel) {}
        public void onViewPositionChanged(View child, int left, int top, int dx, int dy) {}
    }
}
