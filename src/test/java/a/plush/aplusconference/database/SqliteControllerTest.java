/*
 * Exercises SqliteController directly, without screens: updating replaces a conference's
 * participants as a whole, deleting removes them with their conference, and reads close their
 * cursors. Its static builders conference and people are shared with the screen tests to seed
 * data.
 */
package a.plush.aplusconference.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import a.plush.aplusconference.other.AllStaticVariable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.ArrayList;
import java.util.HashMap;

/** The rules the conference jobs rest on: update replaces participants, delete takes them along. */
@RunWith(RobolectricTestRunner.class)
public class SqliteControllerTest {

	final SqliteController db = new SqliteController(RuntimeEnvironment.getApplication());

	/**
	 * A null id is used for inserts, where the database picks the key; dial number and passcode
	 * are fixed.
	 */
	public static HashMap<String, String> conference(String id, String name) {
		HashMap<String, String> values = new HashMap<String, String>();
		values.put(AllStaticVariable.ConferenceId, id);
		values.put(AllStaticVariable.ConferenceName, name);
		values.put(AllStaticVariable.DialNumber, "5551234");
		values.put(AllStaticVariable.Passcode, "987");
		return values;
	}

	/**
	 * Each person gets the same 11-digit number; no names gives an empty list.
	 */
	public static ArrayList<HashMap<String, String>> people(String... names) {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		for (String name : names) {
			HashMap<String, String> person = new HashMap<String, String>();
			person.put(AllStaticVariable.ParticipaintName, name);
			person.put(AllStaticVariable.ParticipaintNumber, "12345678901");
			list.add(person);
		}
		return list;
	}

	/**
	 * Puts a ';' after each name, so "Ann;Bob;" also shows order and "" means none.
	 */
	String names(String id) {
		String names = "";
		for (HashMap<String, String> person : db.getAllParticipaint(id)) {
			names += person.get(AllStaticVariable.ParticipaintName) + ";";
		}
		return names;
	}

	@Test
	public void updateReplacesTheParticipantsOnlyOfAStoredConference() {
		db.insertConference(conference(null, "Weekly"), people("Ann", "Bob"));
		String id = db.getAllConference().get(0).get(AllStaticVariable.ConferenceId);

		// update returns the count of conferences changed, here 1.
		assertEquals(1, db.updateConference(conference(id, "Monthly"), people("Cat")));
		assertEquals("Monthly", db.getConferenceInfo(id).get(AllStaticVariable.ConferenceName));
		assertEquals("Cat;", names(id));

		// An empty list clears the participants.
		assertEquals(1, db.updateConference(conference(id, "Monthly"), people()));
		assertEquals("", names(id));

		// An unknown id changes nothing: 0 rows, no participants filed under it and no new
		// conference.
		assertEquals(0, db.updateConference(conference("99", "Other"), people("Dan")));
		assertEquals("", names("99"));
		assertEquals(1, db.getAllConference().size());
	}

	@Test
	public void deleteTakesItsParticipantsAndLeavesTheOtherConferences() {
		db.insertConference(conference(null, "Weekly"), people("Ann"));
		db.insertConference(conference(null, "Monthly"), people("Bob"));
		String first = db.getAllConference().get(0).get(AllStaticVariable.ConferenceId);
		String second = db.getAllConference().get(1).get(AllStaticVariable.ConferenceId);

		// Deleting the first leaves the second and its participant.
		db.deleteConference(first);
		assertEquals(1, db.getAllConference().size());
		assertEquals("Monthly", db.getAllConference().get(0).get(AllStaticVariable.ConferenceName));
		assertEquals("", names(first));
		assertEquals("Bob;", names(second));
		// getConferenceInfo gives an empty map for a deleted id.
		assertTrue(db.getConferenceInfo(first).isEmpty());
	}

	@Test
	public void everyReadClosesItsCursor() {
		db.insertConference(conference(null, "Weekly"), people("Ann"));
		String id = db.getAllConference().get(0).get(AllStaticVariable.ConferenceId);
		db.getConferenceInfo(id);
		names(id);
		// ShadowCloseGuard records reports of objects released without close; the test fails on
		// any that names a Cursor.
		for (Throwable open : ShadowCloseGuard.getErrors()) {
			assertFalse(open.getMessage(), open.getMessage().contains("Cursor"));
		}
	}
}
