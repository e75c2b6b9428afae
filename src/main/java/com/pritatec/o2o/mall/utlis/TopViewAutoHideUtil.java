/*
 * Shows or hides a scroll-to-top view as a ListView scrolls. The static entry point creates a new
 * private tool for each call. The tool keeps the list, the target view and the context, and
 * installs its own scroll listener on the list, replacing any listener set earlier. Direction
 * tracking in onScroll runs only while a finger drags the list. When scrolling settles, the idle
 * handler shows the view at the bottom end and hides it at the top.
 */
package com.pritatec.o2o.mall.utlis;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class TopViewAutoHideUtil {

    public static void applyListViewAutoHide(Context context, ListView listView, View toTop) {
        ListViewAutoHideTool tool = new ListViewAutoHideTool();
        tool.applyAutoHide(context, listView, toTop);

    }

    /**
     * Each call to applyListViewAutoHide gets its own instance, so the flag and last position
     * below are never shared between lists.
     */
    private static class ListViewAutoHideTool {
        ListView listView;
        View toTop;
        Context context;
        /**
         * True only from a touch-scroll until the next fling or idle state, so fling motion does
         * not change visibility.
         */
        private boolean scrollFlag = false;
        /**
         * First visible index seen at the last direction change while dragging; starts at 0.
         */
        private int lastVisibleItemPosition = 0;

        public ListViewAutoHideTool() {
        }

        public void applyAutoHide(Context context, ListView listView, View toTop) {
            this.listView = listView;
            this.toTop = toTop;
            this.context = context;
            // ListView keeps one scroll listener, so this replaces whatever listener the caller
            // had installed.
            listView.setOnScrollListener(onScrollListener);
        }

         AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        // When every item fits on screen, both this test and the next one hold,
                        // and the later GONE wins.
                        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
                            // 处理上拉到底部
                            toTop.setVisibility(View.VISIBLE);
                        }
                        if (listView.getFirstVisiblePosition() == 0) {
                            // 处理下拉到头部
                            toTop.setVisibility(View.GONE);
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    case SCROLL_STATE_FLING:
                        scrollFlag = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!scrollFlag) {
                    return;
                }
                // Example: dragging from first item 3 to 5 shows the view; dragging back from 5 to
                // 2 leaves it shown, and only reaching index 0 hides it.
                if (firstVisibleItem > lastVisibleItemPosition) {
                    // 上滑
                    toTop.setVisibility(View.VISIBLE);
                } else if (firstVisibleItem < lastVisibleItemPosition) {
                    // 下滑
                    if (firstVisibleItem < 1) {
                        toTop.setVisibility(View.GONE);
                    }
                } else {
                    // An unchanged first index leaves lastVisibleItemPosition as it was.
                    return;
                }
                lastVisibleItemPosition = firstVisibleItem;
            }
        };


    }


}
