package a.plush.aplusconference;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by CustomBroadCast when a conference's alarm goes off. Posts a notification that the
 * conference is starting, with an id taken from the start time in the long extra "a", then stops.
 */
public class LocalNotificationService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		long time = intent.getLongExtra("a", 0);
		int notificationId = (int) (time / 60000);

		Intent listIntent = new Intent(this, JoinConferenceNow.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, listIntent, 0);

		Notification notification = new Notification.Builder(this)
				.setSmallIcon(R.drawable.logo_noti)
				.setContentTitle(getString(R.string.app_name))
				.setContentText("Your conference is starting now")
				.setContentIntent(pendingIntent)
				.setAutoCancel(true)
				.build();

		NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(notificationId, notification);

		stopSelf(startId);
		return START_NOT_STICKY;
	}
}
