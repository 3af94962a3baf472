package a.plush.aplusconference.other;

/**
 * Keys shared by the screens, the intents and SqliteController. SqliteController uses them as
 * column names, so each value is its own name.
 */
public class AllStaticVariable {
	public static final String ConferenceId = "ConferenceId";
	public static final String ConferenceName = "ConferenceName";
	public static final String DialNumber = "DialNumber";
	public static final String Passcode = "Passcode";
	public static final String ConferenceUserType = "ConferenceUserType";
	public static final String ConferenceDate = "ConferenceDate";
	public static final String ConferenceTime = "ConferenceTime";
	public static final String ConferenceDelayTime = "ConferenceDelayTime";
	public static final String ParticipaintId = "ParticipaintId";
	public static final String ParticipaintName = "ParticipaintName";
	public static final String ParticipaintNumber = "ParticipaintNumber";
	public static final String CurrentConference = "CurrentConference";
}
