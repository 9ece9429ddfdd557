/*
 * Exercises the launcher screen. It swipes through the tutorial ViewFlow and checks the page image
 * and the CircleFlowIndicator after each swipe. It then relaunches until the more-apps dialog
 * appears and tries its neutral and negative buttons. Pages are told apart by one pixel of their
 * placeholder image; the indicator is read by rendering it to a bitmap and sampling circle
 * centres.
 */
package prisavex.nudebooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

import prisavex.nudebooth.R;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/** The colour of the tutorial page's placeholder, read from the page's image. */
	private static int pageColor(ViewFlow flow) {
		ImageView page = (ImageView) flow.getChildAt(0).findViewById(R.id.imgView);
		// Sampling (20,20) needs the page bitmap to be at least 21 pixels on each side, and the
		// cast needs the drawable to be a BitmapDrawable.
		return ((BitmapDrawable) page.getDrawable()).getBitmap().getPixel(20, 20);
	}

	/** The indicator's pixel at the centre of the given page's circle: filled only for the current page. */
	private static int circle(CircleFlowIndicator indicator, int page) {
		Bitmap bitmap = Bitmap.createBitmap(indicator.getWidth(), indicator.getHeight(), Bitmap.Config.ARGB_8888);
		indicator.draw(new Canvas(bitmap));
		// Circles are taken to be 16 pixels apart, with centres 8 pixels in from the padding; page
		// 1 is sampled at paddingLeft + 24, paddingTop + 8.
		return bitmap.getPixel(indicator.getPaddingLeft() + page * 16 + 8, indicator.getPaddingTop() + 8);
	}

	@Test
	public void tutorialPagesFollowSwipes() throws Exception {
		Activity main = Steps.launch();
		ViewFlow flow = main.findViewById(R.id.viewflow);
		CircleFlowIndicator indicator = main.findViewById(R.id.viewflowindic);
		int first = pageColor(flow);
		assertEquals(0xFF1565C0, first);
		assertEquals(0xFFFFFFFF, circle(indicator, 0));
		// An unfilled circle is transparent at its centre, pixel value 0.
		assertEquals(0, circle(indicator, 1));

		// Right to left: the next page, and the indicator fills its second circle.
		Steps.swipe(flow, 250, 100, 50, 100);
		assertEquals(0xFF2E7D32, pageColor(flow));
		assertEquals(0, circle(indicator, 0));
		assertEquals(0xFFFFFFFF, circle(indicator, 1));

		// Left to right goes back; a swipe before the first page stays there.
		Steps.swipe(flow, 50, 100, 250, 100);
		// This second backward swipe starts on the first page and must leave it there.
		Steps.swipe(flow, 50, 100, 250, 100);
		assertEquals(first, pageColor(flow));
		// Six forward swipes from the first page are expected to end on the page whose placeholder
		// shows the colour checked below.
		for (int i = 0; i < 6; i++)
			Steps.swipe(flow, 250, 100, 50, 100);
		assertEquals(0xFF00695C, pageColor(flow));
	}

	/** Launches until the one-in-five "more apps" dialog shows. */
	private static AlertDialog launchUntilDialog() throws Exception {
		// A hundred launches make it very unlikely that the random dialog never shows. Comparing
		// with the dialog seen before each launch skips one left over from an earlier launch.
		for (int i = 0; i < 100; i++) {
			AlertDialog before = (AlertDialog) ShadowDialog.getLatestDialog();
			Steps.launch();
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			if (dialog != before && dialog.isShowing())
				return dialog;
		}
		throw new AssertionError("the dialog never showed");
	}

	@Test
	public void moreAppsDialog() throws Exception {
		AlertDialog dialog = launchUntilDialog();
		// The neutral button only closes the dialog; no activity starts.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		dialog = launchUntilDialog();
		// The negative button, labelled for the store, starts a view Intent whose Uri uses the
		// market scheme.
		assertEquals("Play store", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market", store.getData().getScheme());
	}
}
