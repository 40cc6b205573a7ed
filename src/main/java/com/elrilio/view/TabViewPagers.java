/*
 * A row of tab titles above a ViewPager. init builds one clickable header per title, each tabWidth
 * wide, then attaches the adapter and a page-change listener. Tab clicks and page swipes both end
 * in setCurrentPage. It colours the chosen title red and the rest black, then either moves the
 * pager or, if the pager is already on that page, notifies the registered OnPageChangeListeners.
 * init must run before any selection, because textViews is created there.
 */
package com.elrilio.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrilio.bartender.R;

public class TabViewPagers extends LinearLayout {

    protected TextView[] textViews;
    protected LinearLayout layout_top;
    protected ViewPager pager;
    protected ImageView view;
    protected TextView textView;
    protected ImageView image_pic;
    protected Context context;
    protected LayoutInflater inflater;// 用于构造子布局
    protected int tabWidth;// 表头宽度

    /*
     * 定义一个监听接口OnPageChangeListeners
     */
    public interface OnPageChangeListeners {
        void pageChange(int pageIndex);
    }

    /**
     * Public, so it can be assigned directly, which skips the initial selection done by
     * setOnPageChangeListeners.
     */
    public OnPageChangeListeners listeners = null;

    /**
     * Forwards swipes into setCurrentPage; scroll position and scroll state events are ignored.
     */
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int pageID) {
            setCurrentPage(pageID);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    public TabViewPagers(Context context) {
        super(context);
        this.context = context;
        inflate(context, R.layout.tabviewpagers, this);
        pager = findViewById(R.id.Pager);
        layout_top = findViewById(R.id.linear_top);
    }

    public TabViewPagers(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, R.layout.tabviewpagers, this);
        pager = findViewById(R.id.Pager);
        layout_top = findViewById(R.id.linear_top);
    }

    public void init(int[] pics, String[] str, PagerAdapter adapter, int ParentWidth) {
        textViews = new TextView[str.length];
        inflater = LayoutInflater.from(context);
        // Splits the parent width evenly by integer division: 1080 px over 4 titles gives 270 px
        // each, and any remainder is left unused. An empty title array throws ArithmeticException
        // here.
        tabWidth = ParentWidth / str.length;
        /*
         * 添加头部tab项 头部tab设置 导入表头小布局文件，循环添加
         */
        for (int i = 0; i < str.length; i++) {
            // Inflated with no parent, so the layout params set below are what size the tab inside
            // layout_top.
            LinearLayout linearlayout_tab = (LinearLayout) inflater.inflate(
                    R.layout.table_top, null);
            textViews[i] = linearlayout_tab
                    .findViewById(R.id.text_wenben);
            textViews[i].setText(str[i]);// 为textView设定名称
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    tabWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            linearlayout_tab.setLayoutParams(params);
            linearlayout_tab.setGravity(Gravity.CENTER);
            layout_top.addView(linearlayout_tab);
            linearlayout_tab.setOnClickListener(new TabClick(i));
        }
        // The first title starts red to match the pager's first page.
        textViews[0].setTextColor(Color.RED);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(listener);
    }

    private void setCurrentPage(int tabID) {
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setTextColor(Color.BLACK);
        }
        // A tabID outside 0 to length-1 throws ArrayIndexOutOfBoundsException here, after every
        // title has already turned black.
        textViews[tabID].setTextColor(Color.RED);
        if (pager.getCurrentItem() != tabID) {
            // 切换页面会回调onPageSelected，由它通知监听器
            pager.setCurrentItem(tabID);
            return;
        }
        // 未设置监听器时不回调
        if (listeners != null) {
            listeners.pageChange(tabID);
        }
    }

    /*
     * 自定义监听切换事件
     */
    public void setOnPageChangeListeners(OnPageChangeListeners listeners) {
        this.listeners = listeners;
        // Selecting index 1 right after registering calls the listener at once only if the pager
        // is already on page 1. Otherwise the pager moves and the callback arrives through
        // onPageSelected. This needs at least two titles.
        setCurrentPage(1);// 默认选中下标为1的页
    }

    private class TabClick implements View.OnClickListener {
        private int tabId;

        public TabClick(int tabId) {
            this.tabId = tabId;
        }

        @Override
        public void onClick(View v) {
            setCurrentPage(tabId);
        }
    }

}
