package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** RecyclerView that reports a pull down from its top (negative distance) and the release to its SwipeRefreshLayout. */
public class SwipeRefreshRecyclerView extends RecyclerView {
    private OnDragListener dragListener;
    private float startY = Float.NaN;

    public SwipeRefreshRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SwipeRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDragListener(OnDragListener listener) {
        dragListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (dragListener != null) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (Float.isNaN(startY) && !canScrollVertically(-1)) startY = e.getY();
                    if (!Float.isNaN(startY)) dragListener.onDrag(startY - e.getY());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!Float.isNaN(startY)) dragListener.onRelease();
                    startY = Float.NaN;
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    public interface OnDragListener {
        void onDrag(float dx);

        void onRelease();
    }
}
