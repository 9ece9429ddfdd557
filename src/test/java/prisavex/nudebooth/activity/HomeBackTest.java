/*
 * For each screen after the main one, checks two buttons. Home must start the main activity with
 * FLAG_ACTIVITY_CLEAR_TOP, and the back button must finish that screen.
 */
package prisavex.nudebooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prisavex.nudebooth.BitmapStore;
import prisavex.nudebooth.R;

@RunWith(RobolectricTestRunner.class)
public class HomeBackTest {

	@Test
	public void everyStepGoesHomeOrOneStepBack() throws Exception {
		// Puts a small image in BitmapStore so that screens which read it on start have a bitmap.
		BitmapStore.setImageBitmap(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
		Class<?>[] steps = { RotateActivity.class, ColorPickActivity.class, DrawActivity.class, MosaicActivity.class };
		// backs matches steps by index; the last three screens share the same back button id.
		int[] backs = { R.id.btnRotatePrev, R.id.btnColorPrev, R.id.btnColorPrev, R.id.btnColorPrev };
		for (int i = 0; i < steps.length; i++) {
			Activity step = Steps.start(new Intent(RuntimeEnvironment.getApplication(), steps[i]));
			step.findViewById(R.id.btnHome).performClick();
			Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
			// Testing the flag bit rather than equality lets other flags be set; the class name
			// labels which step failed.
			assertTrue(steps[i].getName(), (home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

			// Home must leave the step open; only the back button finishes it.
			assertFalse(step.isFinishing());
			step.findViewById(backs[i]).performClick();
			assertTrue(steps[i].getName(), step.isFinishing());
		}
	}
}
