/*
 * Receives a broadcast carrying a long time under the extra key a and starts
 * LocalNotificationService with that value under the same key.
 */
package a.plush.aplusconference;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CustomBroadCast extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra yields 0, which is forwarded unchanged.
		long time=intent.getLongExtra("a", 0);
		
		// Forward the start time to the notification service
		Intent intentservice = new Intent(context, LocalNotificationService.class);
		intentservice.putExtra("a",time);
		context.startService(intentservice);
	}
	

}
