/*
 * Small working replacement for the SlidingMenu library (not served by a registry), with only
 * the members MainActivity calls: it wraps an activity's content and puts a menu view beside it.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int SLIDING_CONTENT = 1;

    private int mode = LEFT;
    private int touchModeAbove = TOUCHMODE_FULLSCREEN;
    private int behindOffset;
    private View menu;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchMode) {
        // Stored but never read: this stub handles no touches, whereas the library lets a swipe
        // open the menu.
        this.touchModeAbove = touchMode;
    }

    /** The part of the content that stays visible when the menu is open. */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        if (menu != null) {
            menu.setLayoutParams(menuParams());
        }
    }

    /** Moves the activity's content into this layout and puts this layout in its place. */
    public void attachToActivity(Activity activity, int slideStyle) {
        // slideStyle is ignored and the content is always wrapped; the library wraps the window
        // decor for SLIDING_WINDOW.
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            addView(child);
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The menu lies under the content and stays hidden until shown. */
    public void setMenu(View view) {
        if (menu != null) {
            removeView(menu);
        }
        menu = view;
        menu.setVisibility(GONE);
        addView(menu, 0, menuParams());
    }

    private LayoutParams menuParams() {
        int width = getResources().getDisplayMetrics().widthPixels - behindOffset;
        return new LayoutParams(width, LayoutParams.MATCH_PARENT,
                mode == LEFT ? android.view.Gravity.LEFT : android.view.Gravity.RIGHT);
    }
}
