/*
 * Replacement for the android-viewflow library's ViewFlow, which no registry here serves.
 * Written from this app's callers: it shows an adapter's views one page at a time, a horizontal
 * swipe moves to the next or previous page, and a CircleFlowIndicator follows the current page.
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class ViewFlow extends FrameLayout {

	private Adapter adapter;
	private CircleFlowIndicator indicator;
	private int current;
	private float downX;

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(Adapter adapter, int position) {
		this.adapter = adapter;
		setSelection(position);
	}

	public void setFlowIndicator(CircleFlowIndicator indicator) {
		this.indicator = indicator;
		indicator.setPage(current, adapter == null ? 0 : adapter.getCount());
	}

	private void setSelection(int position) {
		current = position;
		View old = getChildCount() > 0 ? getChildAt(0) : null;
		removeAllViews();
		addView(adapter.getView(position, old, this));
		if (indicator != null)
			indicator.setPage(position, adapter.getCount());
	}

	/** Lays the current page out again for the new configuration; the page stays. */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		requestLayout();
	}

	/**
	 * Pages switch only on release past the touch slop, while the library's ViewFlow scrolls with
	 * the finger and snaps.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null)
			return false;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float dx = event.getX() - downX;
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			if (dx < -slop && current < adapter.getCount() - 1)
				setSelection(current + 1);
			else if (dx > slop && current > 0)
				setSelection(current - 1);
		}
		return true;
	}
}
