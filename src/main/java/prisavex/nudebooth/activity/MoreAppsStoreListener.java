/*
 * Handles a dialog button by starting a view Intent for a market: Uri, which sends the user to
 * whatever store app answers that scheme.
 */
package prisavex.nudebooth.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class MoreAppsStoreListener implements DialogInterface.OnClickListener
{
	final MainActivity activity;
	
	
	MoreAppsStoreListener(MainActivity activity)
	{
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Opens the store's list of the maker's apps.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:prisavex"));
		activity.startActivity(intent);
	}
}
