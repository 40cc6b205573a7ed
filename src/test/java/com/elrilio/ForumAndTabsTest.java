/*
 * Drives the forum tab as the staff account and checks reply rows through the list's adapter. Also
 * tests TabViewPagers on its own, built directly on the application context with three plain
 * pages. That test records every page index the control reports and checks which title is red
 * after a tap and after a swipe. The swipe needs an explicit measure and layout first, because the
 * control is never attached to a window.
 */
package com.elrilio;

import android.graphics.Color;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elrilio.bartender.R;
import com.elrilio.control.MainActivity;
import com.elrilio.view.TabViewPagers;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The forum tab and the tab pager control. */
public class ForumAndTabsTest extends AppTestCase {

    /**
     * Builds the row's view fresh from the adapter instead of reading a child on screen, so rows
     * can be checked without any layout pass.
     */
    private static String itemText(ListView list, int position, int id) {
        View item = list.getAdapter().getView(position, null, list);
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void forumListsTheRepliesAndPostsOne() {
        MainActivity main = signIn("东方百货", "李娜", "123456");
        click(main, R.id.boss_forum);
        // The wait covers both the tab screen appearing and its list receiving an adapter.
        waitFor("the replies", () -> tab(main, R.id.listView1) != null
                && ((ListView) tab(main, R.id.listView1)).getAdapter() != null);
        ListView list = (ListView) tab(main, R.id.listView1);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("王经理", itemText(list, 0, R.id.control_discuss_user_name));
        // Floor labels follow list order: row 0 shows 1楼, and the new row 1 shows 2楼.
        assertEquals("1楼", itemText(list, 0, R.id.text_discuss_count));

        ((TextView) tab(main, R.id.editTextContent)).setText("今天客流很好");
        keys(main, R.id.b_send);
        // The list is looked up again on each round, so the check reads whatever ListView the tab
        // shows after the send.
        waitFor("the new reply", () -> ((ListView) tab(main, R.id.listView1)).getAdapter().getCount() == 2);
        ListView updated = (ListView) tab(main, R.id.listView1);
        assertEquals("2楼", itemText(updated, 1, R.id.text_discuss_count));
        assertEquals("李娜", itemText(updated, 1, R.id.control_discuss_user_name));
        assertEquals("今天客流很好", itemText(updated, 1, R.id.control_discuss_content));
        // The post time must be a full date and time to the second, in year-month-day
        // hour:minute:second form.
        assertTrue(itemText(updated, 1, R.id.textViewTime).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        // A successful send empties the input box.
        assertEquals("", tabText(main, R.id.editTextContent));
    }

    @Test
    public void emptyReplyIsRefused() {
        MainActivity main = signIn("东方百货", "李娜", "123456");
        click(main, R.id.boss_forum);
        ((TextView) tab(main, R.id.editTextContent)).setText("   ");
        keys(main, R.id.b_send);
        // A reply made only of spaces counts as empty and is refused with this toast.
        assertEquals("回复内容不能为空", waitForToast());
    }

    @Test
    public void tabsFollowTapsAndSwipes() {
        TabViewPagers tabs = new TabViewPagers(app);
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            pages.add(new View(app));
        }
        // init receives the titles, the page adapter and a total width of 900, which the three
        // titles share.
        tabs.init(null, new String[]{"今日", "本月", "本年"}, new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        }, 900);
        List<Integer> told = new ArrayList<>();
        tabs.setOnPageChangeListeners(told::add);
        LinearLayout top = (LinearLayout) tabs.findViewById(R.id.linear_top);
        ViewPager pager = (ViewPager) tabs.findViewById(R.id.Pager);
        assertEquals(3, top.getChildCount());
        // Each title gets an equal share of the width: 900 / 3 = 300 pixels.
        assertEquals(300, top.getChildAt(0).getLayoutParams().width);
        // The control opens on the middle page, index 1, not on the first.
        assertEquals(1, pager.getCurrentItem());

        top.getChildAt(2).performClick();
        // By the end of the tap the listener has recorded 1 and then 2, and the pager is on page
        // 2.
        assertEquals(Arrays.asList(1, 2), told);
        assertEquals(2, pager.getCurrentItem());
        // The chosen title turns red, and the one it left turns black.
        assertEquals(Color.RED, title(top, 2).getCurrentTextColor());
        assertEquals(Color.BLACK, title(top, 1).getCurrentTextColor());

        // The control is not in a window, so it is measured and laid out by hand at 900 by 600 to
        // give the pager a real size before the drag.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 900, 600);
        // Dragging from x 100 to x 800 moves the content rightwards and brings in the page on the
        // left, so the pager goes back from 2 to 1.
        swipe(pager, 100, 800);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(Color.RED, title(top, 1).getCurrentTextColor());
        assertEquals(Color.BLACK, title(top, 2).getCurrentTextColor());
        // The swipe adds exactly one more report, 1, to the list.
        assertEquals(Arrays.asList(1, 2, 1), told);
    }

    private static TextView title(LinearLayout top, int index) {
        return (TextView) top.getChildAt(index).findViewById(R.id.text_wenben);
    }

    /** A quick drag across the pager from one x to another. */
    private static void swipe(View pager, float fromX, float toX) {
        // Every event shares one down time. The moves come 10 ms apart and the release at 60 ms, a
        // short fast drag, all at y 300, the middle of the 600-pixel height.
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        for (int i = 1; i <= 5; i++) {
            // Five even steps: from 100 to 800, the moves land at 240, 380, 520, 660 and 800.
            float x = fromX + (toX - fromX) * i / 5;
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, 300, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, toX, 300, 0));
    }
}
