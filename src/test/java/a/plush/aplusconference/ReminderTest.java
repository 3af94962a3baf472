/*
 * Checks the reminder chain end to end: opening HomeActivity or JoinConferenceNow schedules alarms
 * from the stored conferences, a fired alarm starts LocalNotificationService with the start time
 * in extra "a", and that service posts the notification. Between screens the first conference is
 * moved an hour later in the database, so each opening must schedule from the time stored at that
 * moment.
 */
package a.plush.aplusconference;

import static a.plush.aplusconference.ScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import a.plush.aplusconference.database.SqliteController;
import a.plush.aplusconference.database.SqliteControllerTest;
import a.plush.aplusconference.other.AllStaticVariable;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

/** Opening the start or the list sets an alarm a conference to come, at its current time; a due alarm posts a notification. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	final Application app = RuntimeEnvironment.getApplication();
	final SqliteController db = new SqliteController(app);

	/** Stores a conference the given number of days from today, as the add screen writes it. */
	long store(int days, String time, int hour, int minute) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, days);
		// The time string doubles as the conference name.
		HashMap<String, String> conference = SqliteControllerTest.conference(null, time);
		conference.put(AllStaticVariable.ConferenceDate,
				day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH));
		conference.put(AllStaticVariable.ConferenceTime, time);
		db.insertConference(conference, SqliteControllerTest.people());
		// The expected trigger in the default time zone at zero seconds, so alarms are expected
		// exactly on the minute.
		return new GregorianCalendar(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH), hour, minute)
				.getTimeInMillis();
	}

	@Test
	public void openingHomeOrTheListSetsOneAlarmPerComingConferenceAndItsNotificationPosts() throws Exception {
		long pm = store(1, "3:30 PM", 15, 30);
		// 12:07 AM is seven minutes past midnight, hour 0.
		long am = store(2, "12:07 AM", 0, 7);
		// Yesterday's conference is past and gets no alarm, hence two alarms per screen.
		store(-1, "9:05 AM", 9, 5);
		AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager alarms = shadowOf(alarmManager);

		Intent started = null;
		// ++hour makes the first edit 4:30 PM and the next 5:30 PM, each 3600000 ms, one hour,
		// after the previous expected trigger.
		int hour = 3;
		for (Class<? extends android.app.Activity> screen : List.of(HomeActivity.class, JoinConferenceNow.class, HomeActivity.class)) {
			// Cancelling first means each opening is counted on its own, not added to the alarms
			// the previous screen set.
			for (ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
				alarmManager.cancel(alarm.operation);
			}
			open(screen);
			List<ScheduledAlarm> set = alarms.getScheduledAlarms();
			assertEquals(screen.getSimpleName(), 2, set.size());
			assertEquals(screen.getSimpleName(), pm, set.get(0).getTriggerAtMs());
			assertEquals(screen.getSimpleName(), am, set.get(1).getTriggerAtMs());

			// Firing the first alarm sends its broadcast, and the idle lets the receiver start the
			// service.
			set.get(0).operation.send();
			shadowOf(Looper.getMainLooper()).idle();
			started = shadowOf(app).getNextStartedService();
			assertEquals(LocalNotificationService.class.getName(), started.getComponent().getClassName());
			assertEquals(screen.getSimpleName(), pm, started.getLongExtra("a", 0));

			// The next screen must carry the edited start time, an hour later.
			HashMap<String, String> edited = db.getAllConference().get(0);
			edited.put(AllStaticVariable.ConferenceTime, ++hour + ":30 PM");
			pm += 3600000;
			// No participants: only the time matters here.
			db.updateConference(edited, SqliteControllerTest.people());
		}

		// Only the last started intent is run, so exactly one notification, whose id is the start
		// time in whole minutes.
		Robolectric.buildService(LocalNotificationService.class, started).create().startCommand(0, 1);
		List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(1, posted.size());
		assertEquals("Conference", shadowOf(posted.get(0)).getContentTitle());
		// Tapping the notification opens the conference list.
		assertEquals(JoinConferenceNow.class.getName(),
				shadowOf(shadowOf(posted.get(0).contentIntent).getSavedIntent()).getIntentClass().getName());
	}
}
