/*
 * Launches the app under Robolectric and renders its whole window into an ARGB bitmap. It writes
 * that bitmap as a PNG and prints the activity's class name.
 */
package prisavex.nudebooth;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prisavex.nudebooth.activity.Steps;

/** Starts the app from its launcher activity and writes what its window draws to target/main-screen.png. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Activity activity = Steps.launch();
		View window = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The relative path resolves against the working directory; if the target folder does not
		// exist, FileOutputStream throws and the test fails.
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + activity.getClass().getName() + "; its window is in target/main-screen.png");
	}
}
