// Stand-in for the support library's GravityCompat (used by the served daimajia SwipeLayout): delegates to androidx's.
package android.support.v4.view;

public class GravityCompat {
    public static int getAbsoluteGravity(int gravity, int layoutDirection) { return androidx.core.view.GravityCompat.getAbsoluteGravity(gravity, layoutDirection); }
}
