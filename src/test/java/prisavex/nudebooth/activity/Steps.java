package prisavex.nudebooth.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Moves through the app's screens the way the system does: by the intents that they start. */
public class Steps {

	/** Starts the activity that the manifest names for the launcher. */
	public static Activity launch() throws Exception {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Throws if no launcher activity is declared; with several, the first one found is taken.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0);
		return start(intent.setClassName(info.activityInfo.packageName, info.activityInfo.name));
	}

	/** Starts the activity that the app asked for last, as the system would. */
	public static <T extends Activity> T next() throws Exception {
		// Taking the intent removes it, so each call moves on by one screen.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null)
			fail("no activity was started");
		return start(intent);
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(Intent intent) throws Exception {
		// Unchecked: a caller that expects another type fails with ClassCastException where the
		// result is assigned.
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// Runs the messages the activity posted while it was being set up.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Runs the main thread's messages until the condition holds, as worker threads finish. */
	static void await(BooleanSupplier condition) throws InterruptedException {
		// At most 1000 rounds: 10 s of looper time, plus about 10 s of real sleep for the worker
		// threads.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
			if (condition.getAsBoolean())
				return;
			Thread.sleep(10);
		}
		fail("timed out");
	}

	/** Gives the view an empty background that notes each thread that draws the view. */
	static Set<Thread> drawingThreads(View view) {
		// Concurrent, since draw may run on any thread, and recording that thread is the point.
		Set<Thread> threads = ConcurrentHashMap.newKeySet();
		view.setBackground(new ColorDrawable(Color.TRANSPARENT) {
			@Override
			public void draw(Canvas canvas) {
				threads.add(Thread.currentThread());
			}
		});
		return threads;
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** A finger drawn from one point to another in a few steps. */
	static void swipe(View view, float x0, float y0, float x1, float y1) {
		touch(view, MotionEvent.ACTION_DOWN, x0, y0);
		// From x 0 to 100 the moves land at 25, 50, 75 and 100.
		for (int i = 1; i <= 4; i++)
			touch(view, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4);
		touch(view, MotionEvent.ACTION_UP, x1, y1);
	}
}
