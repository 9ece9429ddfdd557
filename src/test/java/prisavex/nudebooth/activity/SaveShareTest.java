/*
 * Covers the mosaic screen's save and share buttons, with DeviceMediaProvider registered under the
 * MediaStore authority. A save writes a PNG under dcim/nudebooth on external storage, names it in
 * a toast and inserts a media record. A second save deletes the first record. Share saves once,
 * then opens a chooser carrying the saved Uri. A folder that can't be made gives an error title
 * and no record.
 */
package prisavex.nudebooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.util.Collections;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import prisavex.nudebooth.BitmapStore;
import prisavex.nudebooth.R;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {

	/** The mosaic screen as MosaicTask opens it: a green picture with a red mosaic cell over it. */
	private static MosaicActivity mosaicScreen() throws Exception {
		Bitmap preview = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		preview.eraseColor(Color.GREEN);
		Bitmap mosaic = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		// The mosaic is red everywhere except for a transparent pixel at (0,0), so the saved
		// picture is green there and red elsewhere.
		new Canvas(mosaic).drawColor(Color.RED);
		mosaic.setPixel(0, 0, 0);
		BitmapStore.setPreviewBitmap(preview);
		BitmapStore.setMaskBitmap(mosaic);
		return Steps.start(new Intent(RuntimeEnvironment.getApplication(), MosaicActivity.class));
	}

	@Before
	public void deviceMediaProvider() {
		// Registered before each test, so inserts and deletes reach DeviceMediaProvider and the
		// shadow resolver records them.
		Robolectric.setupContentProvider(DeviceMediaProvider.class, MediaStore.AUTHORITY);
	}

	private static ShadowContentResolver resolver() {
		return shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
	}

	private static void save(MosaicActivity activity, int button) throws InterruptedException {
		activity.findViewById(button).performClick();
		Steps.await(() -> !activity.busy);
	}

	@Test
	public void saveWritesPngRecordAndToast() throws Exception {
		MosaicActivity activity = mosaicScreen();
		Set<Thread> drawing = Steps.drawingThreads(activity.mosaicView);
		save(activity, R.id.btnSave);
		// The picture is drawn from the view on the main thread, not on the worker.
		assertEquals(Collections.singleton(Looper.getMainLooper().getThread()), drawing);

		String toast = ShadowToast.getTextOfLatestToast().toString();
		// The name must be eight digits, a dash, six digits, then .png; the pattern escapes each
		// literal dot.
		assertTrue(toast, toast.matches("File has been saved\\.\\. : \\d{8}-\\d{6}\\.png"));
		// Everything after ": " is the file name.
		String name = toast.substring(toast.indexOf(": ") + 2);
		File file = new File(Environment.getExternalStorageDirectory(), "dcim/nudebooth/" + name);
		Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(file));
		Bitmap shown = Bitmap.createBitmap(activity.mosaicView.getWidth(), activity.mosaicView.getHeight(), Bitmap.Config.ARGB_8888);
		activity.mosaicView.draw(new Canvas(shown));
		// sameAs compares size, config and every pixel, so the file must match exactly what the
		// view draws.
		assertTrue(shown.sameAs(saved));
		assertEquals(Color.GREEN, saved.getPixel(0, 0));
		assertEquals(Color.RED, saved.getPixel(20, 20));

		ContentValues record = resolver().getInsertStatements().get(0).getContentValues();
		// The record's _data column must hold the saved file's path.
		assertEquals(file.getPath(), record.getAsString(MediaStore.Images.Media.DATA));
		assertEquals("image/png", record.getAsString(MediaStore.Images.Media.MIME_TYPE));

		// A second save takes the first record's place.
		Uri first = activity.savedImageHolder.savedUri;
		save(activity, R.id.btnSave);
		assertEquals(2, resolver().getInsertStatements().size());
		// The second save adds an insert, and its first delete targets the first record's Uri.
		assertEquals(first, resolver().getDeleteStatements().get(0).getUri());
	}

	@Test
	public void shareSavesThenOffersTheImage() throws Exception {
		MosaicActivity activity = mosaicScreen();
		save(activity, R.id.btnShare);
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		// The shared stream is the saved record's Uri, and the single insert shows that share
		// saved only once.
		assertEquals(activity.savedImageHolder.savedUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(1, resolver().getInsertStatements().size());
	}

	@Test
	public void failedWriteShowsErrorAndRecordsNothing() throws Exception {
		// A file where the folder should go: the folder can't be made.
		File storage = Environment.getExternalStorageDirectory();
		storage.mkdirs();
		// An empty file named dcim makes creating dcim/nudebooth fail.
		new File(storage, "dcim").createNewFile();
		MosaicActivity activity = mosaicScreen();
		save(activity, R.id.btnSave);
		// The error is carried in the dialog title, and no insert took place.
		assertEquals("Saving to PicturesError", shadowOf(activity.progressDialog).getTitle().toString());
		assertTrue(resolver().getInsertStatements().isEmpty());
	}
}
