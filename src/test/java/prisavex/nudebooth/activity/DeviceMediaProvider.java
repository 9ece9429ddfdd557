package prisavex.nudebooth.activity;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The device's media provider, as far as this app needs it and as it answers an app that targets
 * SDK 23 (legacy storage): a record may name its file (_data) and gets a Uri of its own.
 */
public class DeviceMediaProvider extends ContentProvider {

	/**
	 * Ids go 1, 2, ... in order of insertion, so every record gets a Uri of its own.
	 */
	private int lastId;

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, ++lastId);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Always reports one row deleted, so replacing a saved record goes through.
		return 1;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// No rows are ever returned.
		return null;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
