/*
 * Wraps an existing title bar view so that screens can set its title, reach its back icon, show or
 * hide it, and append buttons at runtime. The constructor asks the shared binder for the bar's
 * title view, back view and container, and keeps them. The two add methods build a view, size it,
 * and append it to the end of that container, so buttons appear in the order they were added.
 */
package widget;

import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.velvera.base.R;
import com.velvera.base.viewbind.ViewBinders;
import com.velvera.base.viewbind.TitleBarBinder;

public class TitleBar2 {
    private TextView titleText;
    private View root;
    private LinearLayout container;
    private ImageView icon;
    public TitleBar2(View root){
        this.root=root;
        // The bound result is cast to TitleBarBinder, so the root passed in must be a view the
        // title bar binder can bind, or the cast fails.
        TitleBarBinder titleBar = (TitleBarBinder) ViewBinders.getInstance().getTitleBarViewBinder().bind(root);
        titleText = titleBar.getTitleView();
        icon = titleBar.getBackView();
        container = titleBar.getRootView();
    }
    public ImageView getBackView() {
        return icon;
    }

    public View getRoot() {
        return root;
    }

    public LinearLayout getContainer() {
        return container;
    }

    public void show(){
        root.setVisibility(View.VISIBLE);
    }

    public void hide(){
        // GONE also frees the bar's layout space, unlike INVISIBLE, so content below moves up.
        root.setVisibility(View.GONE);
    }

    public TextView getTitleText() {
        return titleText;
    }
    public View addImageButton(@DrawableRes int res, @ColorInt int colorInt, int space, View.OnClickListener listener){
        ImageView imageView = new ImageView(root.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(res);
        imageView.setOnClickListener(listener);
        // A colour of 0 means no tint is applied and the image keeps its own colours.
        if (colorInt!=0){
            imageView.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN);
        }
        int itemWidth = root.getResources().getDimensionPixelSize(R.dimen.dp48);
        // The slot is a fixed 48dp wide, and the horizontal padding leaves about space pixels for
        // the image; at 3x density the slot is 144px, so space 72 gives 36px padding on each side.
        int padding=(itemWidth-space)/2;
        imageView.setPadding(padding,0,padding,0);
        container.addView(imageView,new LinearLayout.LayoutParams(itemWidth,LinearLayout.LayoutParams.MATCH_PARENT));
        return imageView;
    }
    public View addTextButton(CharSequence text,@ColorInt int colorInt,int textSize, View.OnClickListener listener){
        TextView textView = new TextView(root.getContext());
        textView.setGravity(Gravity.CENTER);
        // The int is widened to float and read as scaled pixels (sp), not raw pixels.
        textView.setTextSize(textSize);
        textView.setText(text);
        textView.setTextColor(colorInt);
        int padding = root.getResources().getDimensionPixelSize(R.dimen.dp8);
        textView.setPadding(padding,0,padding,0);
        textView.setOnClickListener(listener);
       // The text button is as wide as its text plus 8dp padding on each side, and as tall as the
       // container.
       container.addView(textView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT));
        return textView;
    }
}
