/*
 * Presses the main screen's camera and gallery buttons and answers each activity-for-result
 * request with an 80x40 green picture. It checks that the rotate screen that follows shows
 * BitmapStore's image at half size. A cancelled pick must start nothing more. The last test swaps
 * in an 8x4 picture and checks that the rotate button turns it clockwise while a progress dialog
 * shows.
 */
package prisavex.nudebooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import prisavex.nudebooth.BitmapStore;
import prisavex.nudebooth.R;

@RunWith(RobolectricTestRunner.class)
public class PickRotateTest {

	private static void writePicture(File file, Bitmap.CompressFormat format) throws Exception {
		Bitmap picture = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.GREEN);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Quality 90 matters only for JPEG; PNG ignores it.
			picture.compress(format, 90, out);
		}
	}

	/** Clicks the main screen's button, answers the request it makes, and returns the next screen, if any. */
	private static RotateActivity pick(int button, String action, int resultCode, boolean gallery) throws Exception {
		Activity main = Steps.launch();
		main.findViewById(button).performClick();
		// The click must have started an activity for result; otherwise this is null and the next
		// line throws.
		IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(action, request.intent.getAction());
		Intent result = new Intent();
		if (gallery) {
			// The gallery result carries a file Uri in the cache folder as its data, as a picker
			// would return it.
			File file = new File(main.getCacheDir(), "picked.png");
			writePicture(file, Bitmap.CompressFormat.PNG);
			result.setData(Uri.fromFile(file));
		} else {
			// The camera gets a content Uri, not the private file's path, and writes through it.
			Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
			// Writing through the resolver goes to whichever provider the app registered for this
			// Uri, as the camera app would.
			assertEquals(ContentResolver.SCHEME_CONTENT, output.getScheme());
			File taken = new File(main.getCacheDir(), "taken.jpg");
			writePicture(taken, Bitmap.CompressFormat.JPEG);
			try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
				Files.copy(taken.toPath(), out);
			}
		}
		// Delivering the result runs the main activity's result handling; a cancel code must start
		// nothing further.
		shadowOf(main).receiveResult(request.intent, resultCode, result);
		if (resultCode != Activity.RESULT_OK)
			return null;
		RotateActivity rotate = Steps.next();
		ImageView image = rotate.findViewById(R.id.rotateImage);
		// assertSame checks that the ImageView holds the very bitmap stored in BitmapStore, not an
		// equal one.
		assertSame(BitmapStore.getImageBitmap(), ((BitmapDrawable) image.getDrawable()).getBitmap());
		return rotate;
	}

	@Test
	public void cameraPictureReachesRotateScreenAtHalfSize() throws Exception {
		pick(R.id.btn_get_camera, MediaStore.ACTION_IMAGE_CAPTURE, Activity.RESULT_OK, false);
		// 80x40 halved gives 40x20.
		assertEquals(40, BitmapStore.getImageBitmap().getWidth());
		assertEquals(20, BitmapStore.getImageBitmap().getHeight());
	}

	@Test
	public void galleryPictureReachesRotateScreenAtHalfSize() throws Exception {
		pick(R.id.btn_get_gallery, Intent.ACTION_PICK, Activity.RESULT_OK, true);
		assertEquals(40, BitmapStore.getImageBitmap().getWidth());
		// A green pixel shows that the decoded content arrived intact, not just the size.
		assertEquals(Color.GREEN, BitmapStore.getImageBitmap().getPixel(10, 10));
	}

	@Test
	public void cancelledPickStaysOnMainScreen() throws Exception {
		assertNull(pick(R.id.btn_get_gallery, Intent.ACTION_PICK, Activity.RESULT_CANCELED, true));
		// The gallery request is the last thing started: no rotate screen after it.
		assertEquals(Intent.ACTION_PICK, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
	}

	@Test
	public void rotateTurnsClockwiseBehindDialog() throws Exception {
		// The picked image only gets the test onto this screen. It is then replaced in
		// BitmapStore, so the turn works on the 8x4 picture.
		RotateActivity rotate = pick(R.id.btn_get_gallery, Intent.ACTION_PICK, Activity.RESULT_OK, true);
		// A red block in the top-left corner, which a clockwise turn puts top-right.
		Bitmap picture = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.BLUE);
		for (int x = 0; x < 2; x++)
			for (int y = 0; y < 2; y++)
				picture.setPixel(x, y, Color.RED);
		BitmapStore.setImageBitmap(picture);

		rotate.findViewById(R.id.btnRotate).performClick();
		// Idling the main looper runs the posted work, so the dialog is showing before the check.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(true, rotate.progressDialog.isShowing());
		Steps.await(() -> !rotate.busy);
		Bitmap turned = BitmapStore.getImageBitmap();
		// A clockwise quarter turn makes 8x4 into 4x8. The red block at x 0..1, y 0..1 moves to x
		// 2..3 on the top rows, so (3,0) is red and (0,0) stays blue.
		assertEquals(4, turned.getWidth());
		assertEquals(8, turned.getHeight());
		assertEquals(Color.RED, turned.getPixel(3, 0));
		assertEquals(Color.BLUE, turned.getPixel(0, 0));
		// The screen must show the turned bitmap itself.
		assertSame(turned, ((BitmapDrawable) ((ImageView) rotate.findViewById(R.id.rotateImage)).getDrawable()).getBitmap());
		assertFalse(rotate.progressDialog.isShowing());
	}
}
