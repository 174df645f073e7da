/*
 * Keeps two ListViews scrolled together. A scroll listener on each list copies that list's first
 * visible position, and the top offset of its first child, onto the other list. Rows are matched
 * by index, so alignment holds only when both adapters give rows in the same order with the same
 * heights. Each call replaces any scroll listener already set on either list.
 */
package com.yc.gloryfitpro.fie;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 使两个listview同步滑动
 * 
 */
public class ListViewUtil {
	
	public static void setListViewOnTouchAndScrollListener(final ListView listView1, final ListView listView2) {

		listView2.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// A fling is not aligned here.
				if (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
					// The first child is the topmost visible row. Its top is zero or negative when
					// the row is partly scrolled off, and null means the list shows no rows.
					View subView = view.getChildAt(0);
					if (subView != null) {
						int subViewTop = subView.getTop();
						View pinnedView = listView1.getChildAt(0);
						if (pinnedView == null) {
							return;
						}
						int self_pinnedSectionListView_Top = pinnedView.getTop();
						int firstVisibleItem = view.getFirstVisiblePosition();
						// Only listView1 is moved here, to listView2's first visible position and
						// offset.
						if (subViewTop != self_pinnedSectionListView_Top) {
							listView1.setSelectionFromTop(firstVisibleItem, subViewTop);
						}
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				View subView = view.getChildAt(0);
				if (subView != null) {
					int subViewTop = subView.getTop();
					View pinnedView = listView1.getChildAt(0);
					if (pinnedView == null) {
						return;
					}
					int self_pinnedSectionListView_Top = pinnedView.getTop();
					// 偏差在7像素以内时不重新对齐
					if (self_pinnedSectionListView_Top - 7 < subViewTop && subViewTop < 7 + self_pinnedSectionListView_Top) {

					} else {
						listView1.setSelectionFromTop(firstVisibleItem, subViewTop);
						listView2.setSelectionFromTop(firstVisibleItem, subViewTop);
					}
				}
			}
		});
		
		listView1.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
					View subView = view.getChildAt(0);
					if (subView != null) {
						int subViewTop = subView.getTop();
						View pinnedView = listView2.getChildAt(0);
						if (pinnedView == null) {
							return;
						}
						int self_pinnedSectionListView_Top = pinnedView.getTop();
						int firstVisibleItem = view.getFirstVisiblePosition();
						if (subViewTop != self_pinnedSectionListView_Top) {
							listView1.setSelectionFromTop(firstVisibleItem, subViewTop);
							listView2.setSelectionFromTop(firstVisibleItem, subViewTop);
						}
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				View subView = view.getChildAt(0);
				if (subView != null) {
					int subViewTop = subView.getTop();
					// Unlike listView2's listener, this one has no tolerance: every scroll event
					// on listView1 forces both lists to its position.
					listView1.setSelectionFromTop(firstVisibleItem, subViewTop);
					listView2.setSelectionFromTop(firstVisibleItem, subViewTop);
				}

			}
		});
	}
}
