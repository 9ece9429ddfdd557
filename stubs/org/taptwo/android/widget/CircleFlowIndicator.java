/*
 * Replacement for the android-viewflow library's CircleFlowIndicator, which no registry here
 * serves. Written from this app's callers: one circle per page of a ViewFlow, the current one filled.
 */
package org.taptwo.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleFlowIndicator extends View {

	/**
	 * Fixed at 4 px and white, while the library's indicator reads its radius and colours from
	 * layout attributes.
	 */
	private static final int RADIUS = 4;
	private static final int SPACING = 4 * RADIUS;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int current;
	private int count;

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Called by ViewFlow on every page change. */
	void setPage(int current, int count) {
		this.current = current;
		this.count = count;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(
				resolveSize(count * SPACING + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(SPACING + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setColor(Color.WHITE);
		for (int i = 0; i < count; i++) {
			paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawCircle(getPaddingLeft() + i * SPACING + SPACING / 2f,
					getPaddingTop() + SPACING / 2f, RADIUS, paint);
		}
	}
}
