// Stand-in for the support library's ViewCompat (used by the served daimajia SwipeLayout): delegates to androidx's.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static int getLayoutDirection(View view) { return androidx.core.view.ViewCompat.getLayoutDirection(view); }
    public static void postInvalidateOnAnimation(View view) { androidx.core.view.ViewCompat.postInvalidateOnAnimation(view); }
}
