/*
 * Formats the current local time as a yyyyMMdd-HHmmss string, which is used as the saved image's
 * file name.
 */
package prisavex.nudebooth.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimestampUtil
{
	public static String currentTimestamp()
	{
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd-HHmmss");
		
		return format.format(new Date());
	}
}
