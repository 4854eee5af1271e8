/*
 * Pull-to-refresh container whose child recycler view reports drag offsets to onDrag and finger
 * lift to onRelease. The loading header sits hidden at translationY equal to minus its height and
 * slides toward 0 as the pull grows. A release with the header at exactly 0 sets isLoading and
 * calls the listener. showLoading and hideLoading animate the header with one shared animator. The
 * children with the four layout IDs must exist before onFinishInflate runs.
 */
package androidx.recyclerview.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvera.base.R;

public class SwipeRefreshLayout extends FrameLayout implements SwipeRefreshRecyclerView.OnDragListener {
    private View              loadingView;
    private SwipeRefreshRecyclerView recyclerView;
    private TextView tvLoading;
    private ProgressBar pbLoading;

    /**
     * Created lazily and reused; each run cancels the previous one so two animations never drive
     * translationY at once.
     */
    private ObjectAnimator animator;
    /**
     * Set by a triggered refresh or showLoading and cleared only by hideLoading; while true, drags
     * and releases are ignored.
     */
    private boolean isLoading;
    /**
     * Pull distance, in the same units as dx, at which the header is fully shown.
     */
    private int distanceToLoading=300;
    private OnRefreshListener onRefreshListener;

    public SwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public SwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * Only duration, target and property are fixed here; start and end values are set before each
     * start.
     */
    private void initAnimator(){
        animator=new ObjectAnimator();
        animator.setDuration(150);
        animator.setTarget(loadingView);
        animator.setPropertyName("translationY");
    }

    //显示文字并隐藏进度条，delayMillis后隐藏加载视图，
    public void hideLoading(String text,long delayMillis){
        tvLoading.setText(text);
        pbLoading.setVisibility(GONE);
        // After the delay the header animates away, but the text set above is left in place.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        },delayMillis);
    }



    public void showLoading(String text){
        tvLoading.setText(text);
        showLoading();
    }


    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void onDrag(float dx) {



       // With no listener, pulls never move the header, so no refresh can start.
       if(!isLoading&&onRefreshListener!=null){

           if(dx<0){//向下拉
               // Example: dx=-150 with the default 300 gives progress 0.5; with a 200 px header
               // translationY becomes 0.5*200-200=-100.
               float progress=Math.min(1,Math.abs(dx)/distanceToLoading);
               // At full progress the header is set to exactly 0, which is the value onRelease
               // checks.
               if(progress>=1){
                   tvLoading.setText("松开刷新");
                   loadingView.setTranslationY(0);
               }else {
                   tvLoading.setText("下拉刷新");
                  loadingView.setTranslationY(progress*loadingView.getHeight()-loadingView.getHeight());
               }
           }else {
               // Any non-negative dx puts the header fully out of view.
               loadingView.setTranslationY(-loadingView.getHeight());
           }

       }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        loadingView=findViewById(R.id.SwipeRefreshLayout_loading_view);
        // Posting waits for layout so the measured height is known; at inflate time it would still
        // be 0.
        loadingView.post(new Runnable() {
            @Override
            public void run() {
                loadingView.setTranslationY(-loadingView.getMeasuredHeight());
            }
        });
        recyclerView=findViewById(R.id.SwipeRefreshLayout_recycler_view);
        tvLoading=findViewById(R.id.SwipeRefreshLayout_tv_loading);
        pbLoading=findViewById(R.id.SwipeRefreshLayout_pb_loading);
        // Tints the spinner white.
        pbLoading.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // This layout receives the recycler view's drag and release callbacks from here on.
        recyclerView.setOnDragListener(this);
    }

    @Override
    public void onRelease() {
        if(!isLoading&&onRefreshListener !=null){
            // Exact float equality holds because onDrag sets 0 directly once the pull reaches the
            // threshold.
            if(loadingView.getTranslationY()==0){
                isLoading=true;
                onRefreshListener.onRefresh();
            }else {
                // A partial pull is animated back to the hidden position.
                hideLoading();
            }
        }
    }

    /**
     * Takes effect on the next drag.
     */
    public void setDistanceToLoading(int distanceToLoading) {
        this.distanceToLoading = distanceToLoading;
    }



    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * The flag is set before animating, so drags during the slide-in are ignored; the animation
     * starts from the current offset.
     */
    public void showLoading(){
        pbLoading.setVisibility(VISIBLE);
        isLoading=true;
        if(animator==null)initAnimator();
        else animator.cancel();
        animator.setFloatValues(loadingView.getTranslationY(),0f);
        animator.start();
    }



    /**
     * If the header has no height yet, nothing animates; the post in onFinishInflate sets the
     * initial hidden offset.
     */
    public void hideLoading(){
        pbLoading.setVisibility(GONE);
        isLoading=false;
        if(animator==null)initAnimator();
        else animator.cancel();
        int height=loadingView.getHeight();
        if(height>0){
            animator.setFloatValues(loadingView.getTranslationY(),-height);
            animator.start();
        }

    }


    /**
     * Called once per qualifying release; further pulls stay blocked until hideLoading clears
     * isLoading.
     */
    public interface OnRefreshListener{
        void onRefresh();
    }
}
