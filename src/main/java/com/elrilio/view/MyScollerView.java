/*
 * Slides the inflated login panel in and out by animating this layout's vertical scroll offset
 * with a Scroller. Once the first layout pass has run, the panel's measured height is stored and
 * the content is offset by it, so the panel starts hidden. show and dismiss start the scroller and
 * set the shared isShowing and isMoviening flags. computeScroll then moves the content one frame
 * at a time until the scroller finishes.
 */
package com.elrilio.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.elrilio.bartender.R;

/*
 * 动画效果的登录窗口上拉动画
 */
public class MyScollerView extends LinearLayout {
    private View rootView;
    private Scroller scroller;
    private int viewHeight;// 布局控件总高度
    private boolean isShowing;
    private boolean isMoviening;// 正在移动中
    private View loginView;

    public MyScollerView(Context context) {
        super(context);
        init(context);
    }

    public MyScollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        rootView = inflate(context, R.layout.scroll, this);
        rootView.setBackgroundColor(Color.TRANSPARENT);
        loginView = rootView.findViewById(R.id.in_login);
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // getHeight is zero before layout, so it is read in a posted task; show or dismiss
                // called before this runs animate by 0 pixels.
                viewHeight = loginView.getHeight();
                scrollTo(0, -viewHeight);
            }
        });
    }

    public void show() {
        // Acts as a toggle: when shown and idle it dismisses, and while an animation runs it does
        // nothing.
        if (isShowing && !isMoviening) {
            dismiss();
        } else if (!isShowing && !isMoviening) {
            // Scroll offset runs from -viewHeight to 0 over 600 ms; for a 400-pixel panel that is
            // a 400-pixel slide into place.
            scroller.startScroll(0, -viewHeight, 0, viewHeight, 600);
            invalidate();
            isShowing = true;
            isMoviening = true;
        }
    }

    public void dismiss() {
        if (isShowing && !isMoviening) {
            // Reverse path, from 0 back to -viewHeight, over a slower 800 ms.
            scroller.startScroll(0, 0, 0, -viewHeight, 800);
            rootView.setBackgroundColor(Color.TRANSPARENT);
            invalidate();
            isShowing = false;
            isMoviening = true;
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

        // isMoviening clears only once the scroller finishes, so show and dismiss calls made
        // during either animation are ignored.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            invalidate();
        } else {
            isMoviening = false;
        }
    }
}
