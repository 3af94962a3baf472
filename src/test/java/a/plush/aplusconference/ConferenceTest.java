/*
 * Drives the conference screens end to end under Robolectric and checks each step against
 * SqliteController: adding through the form with its date and time pickers, the form's row rules,
 * the list and its tabs, viewing, editing, deleting and dialling. Conferences are either typed
 * into AddNewConference or seeded straight into the database through store, which borrows the
 * shared builders in SqliteControllerTest. Screens that need a selection are reached as a user
 * would, by tapping the first list row and then a tab, and the started intent is handed to the
 * next screen. Navigation is read through ScreensTest's click and started, which take starts off
 * the application's queue.
 */
package a.plush.aplusconference;

import static a.plush.aplusconference.ScreensTest.answer;
import static a.plush.aplusconference.ScreensTest.click;
import static a.plush.aplusconference.ScreensTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.plush.aplusconference.database.SqliteController;
import a.plush.aplusconference.database.SqliteControllerTest;
import a.plush.aplusconference.other.AllStaticVariable;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** Add, list, view, edit, delete and call a stored conference, through the screens and the database. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceTest {

	/**
	 * Built on the test's Robolectric application; the tests read row 0 and expect empty tables,
	 * so they rely on each test starting from an empty database.
	 */
	final SqliteController db = new SqliteController(RuntimeEnvironment.getApplication());

	/**
	 * Sets the text directly, with no key events, so only what the screen reads on save or on the
	 * add button matters.
	 */
	static void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/**
	 * Works for a list row, a form row or a whole window, since it searches below whatever view it
	 * is given.
	 */
	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/** Adds a participant row through the add button and fills it when a row was added. */
	static void addRow(Activity screen, ArrayList<View> rows, String name, String phone) {
		// The add button may refuse to add a row and show a toast instead; comparing the size
		// before and after is how the helper notices, and in that case the given name and phone
		// are dropped.
		int before = rows.size();
		screen.findViewById(R.id.addparticipaint_btn).performClick();
		// rows is the screen's own list, which the click grows, so rows.get(before) is the new row
		// when one was added.
		if (rows.size() > before) {
			((EditText) rows.get(before).findViewById(R.id.name_est)).setText(name);
			((EditText) rows.get(before).findViewById(R.id.phone_edt)).setText(phone);
		}
	}

	/**
	 * Clicks the row's third child, the remove control; the screen takes the row out of both the
	 * layout and rows, so later indexes shift down by one.
	 */
	static void removeRow(ArrayList<View> rows, int index) {
		((ViewGroup) rows.get(index)).getChildAt(2).performClick();
	}

	String store(String name, String... participants) {
		// A null id leaves the key to the database; dial number and passcode are the helper's
		// fixed 5551234 and 987.
		HashMap<String, String> conference = SqliteControllerTest.conference(null, name);
		// Date and time use the form's own formats, unpadded month and a 12-hour clock, as the add
		// test shows the screen writing them.
		conference.put(AllStaticVariable.ConferenceDate, "2027-1-5");
		conference.put(AllStaticVariable.ConferenceTime, "3:30 PM");
		db.insertConference(conference, SqliteControllerTest.people(participants));
		ArrayList<HashMap<String, String>> all = db.getAllConference();
		// Takes the last row as the new one, which holds because the list test shows conferences
		// read back in insertion order.
		return all.get(all.size() - 1).get(AllStaticVariable.ConferenceId);
	}

	/**
	 * Names come in the order getAllParticipaint returns them, so the assertions also check row
	 * order.
	 */
	List<String> participants(String conferenceId) {
		List<String> names = new ArrayList<String>();
		for (HashMap<String, String> person : db.getAllParticipaint(conferenceId)) {
			names.add(person.get(AllStaticVariable.ParticipaintName));
		}
		return names;
	}

	static JoinConferenceNow listWithFirstRowTapped() {
		JoinConferenceNow list = open(JoinConferenceNow.class);
		ListView rows = list.findViewById(R.id.conference_listview);
		// Tapping row 0 selects the first stored conference; the list's tabs refuse to act until a
		// row is selected.
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		return list;
	}

	/** The intent the list's tab starts for the first stored conference. */
	static Intent fromList(int tab) {
		listWithFirstRowTapped().findViewById(tab).performClick();
		// Reads the next queued start from the application, or null if the tab started nothing.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void addStoresTheConferenceAndItsParticipantsThenOpensTheList() {
		AddNewConference add = open(AddNewConference.class);
		type(add, R.id.conference_name_edt, "Weekly");
		type(add, R.id.phoneno_edt, "5551234");
		type(add, R.id.passcode_edt, "987");
		add.findViewById(R.id.date_imgbtn).performClick();
		// The date button opens a DatePickerDialog; the test sets it directly and confirms with
		// the positive button.
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Month is zero-based here, so 2027, 0, 5 is 5 January and is expected back as 2027-1-5.
		date.updateDate(2027, 0, 5);
		date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs what the confirm posted, so the chosen date is in the form before the time dialog
		// opens.
		shadowOf(Looper.getMainLooper()).idle();
		add.findViewById(R.id.time_imgbtn).performClick();
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// 15:30 on the 24-hour picker is expected back as 3:30 PM.
		time.updateTime(15, 30);
		time.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The first add creates a row since none exists yet; the second is accepted because the
		// first is filled.
		addRow(add, add.arrayListView, "Ann", "12345678901");
		addRow(add, add.arrayListView, "Bob", "10987654321");

		assertEquals(".JoinConferenceNow", click(add, R.id.save_btn));
		HashMap<String, String> stored = db.getAllConference().get(0);
		assertEquals("Weekly", stored.get(AllStaticVariable.ConferenceName));
		assertEquals("2027-1-5", stored.get(AllStaticVariable.ConferenceDate));
		assertEquals("3:30 PM", stored.get(AllStaticVariable.ConferenceTime));
		// Fields the form never shows: a conference added here is stored as host with a delay of
		// 0.
		assertEquals("host", stored.get(AllStaticVariable.ConferenceUserType));
		assertEquals("0", stored.get(AllStaticVariable.ConferenceDelayTime));
		assertEquals(Arrays.asList("Ann", "Bob"), participants(stored.get(AllStaticVariable.ConferenceId)));
		// Row index 1 is Bob, so numbers stay paired with their names.
		assertEquals("10987654321", db.getAllParticipaint(stored.get(AllStaticVariable.ConferenceId)).get(1).get(AllStaticVariable.ParticipaintNumber));

		// A fresh list screen reads the stored conference back.
		ListView list = open(JoinConferenceNow.class).findViewById(R.id.conference_listview);
		assertEquals("Weekly", text(list.getChildAt(0), R.id.conference_name_txt));
	}

	@Test
	public void addWithABlankFieldShowsItsToastAndStoresNothing() {
		AddNewConference add = open(AddNewConference.class);
		type(add, R.id.conference_name_edt, "Weekly");
		type(add, R.id.phoneno_edt, "5551234");
		type(add, R.id.passcode_edt, "987");
		// The time stays empty, so the first save stops at the time check while the earlier fields
		// are filled.
		type(add, R.id.date_edt, "2027-1-5");
		assertNull(click(add, R.id.save_btn));
		assertEquals("Please Fill up Conference Time", ShadowToast.getTextOfLatestToast());
		// A lone space counts as blank: once the time is filled, save stops at the passcode
		// instead.
		type(add, R.id.passcode_edt, " ");
		type(add, R.id.time_edt, "3:30 PM");
		assertNull(click(add, R.id.save_btn));
		assertEquals("Please Fill up Participains Passcode", ShadowToast.getTextOfLatestToast());
		// Neither refused save reached the database.
		assertTrue(db.getAllConference().isEmpty());
	}

	@Test
	public void aNewRowWaitsForTheLastOneAndRemoveTakesOutOnlyItsRow() {
		AddNewConference add = open(AddNewConference.class);
		LinearLayout shown = add.findViewById(R.id.addparticipant_relative);
		// With no rows yet, this add succeeds even though it leaves the new row blank.
		addRow(add, add.arrayListView, "", "");
		// Refused because the last row has no name; Bob is dropped by addRow.
		addRow(add, add.arrayListView, "Bob", "10987654321");
		assertEquals("Please Fill Name", ShadowToast.getTextOfLatestToast());
		// findViewById returns the first name field, which is the only row's.
		type(add, R.id.name_est, "Ann");
		addRow(add, add.arrayListView, "Bob", "10987654321");
		// Now refused for the missing phone number; still a single row.
		assertEquals("Please Fill up Phone Number", ShadowToast.getTextOfLatestToast());
		assertEquals(1, shown.getChildCount());
		// A 10-digit number is enough for the next add to go through.
		type(add, R.id.phone_edt, "1234567890");
		addRow(add, add.arrayListView, "Bob", "10987654321");
		addRow(add, add.arrayListView, "Cat", "11987654321");
		assertEquals(3, shown.getChildCount());

		// Removing Bob, the middle row, leaves Ann and Cat, so index 1 now points at Cat.
		removeRow(add.arrayListView, 1);
		assertEquals(2, shown.getChildCount());
		assertEquals("Ann", text(shown.getChildAt(0), R.id.name_est));
		assertEquals("Cat", text(shown.getChildAt(1), R.id.name_est));
		removeRow(add.arrayListView, 1);
		// getText reads the remaining rows back as maps keyed by ParticipaintName; only Ann is
		// left.
		assertEquals(1, add.getText().size());
		assertEquals("Ann", add.getText().get(0).get(AllStaticVariable.ParticipaintName));
	}

	@Test
	public void listShowsEveryConferenceAndItsTabsWaitForASelection() {
		store("Weekly");
		store("Monthly");
		JoinConferenceNow list = open(JoinConferenceNow.class);
		ListView rows = list.findViewById(R.id.conference_listview);
		// One adapter item per stored conference, in insertion order.
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("Monthly", text(rows.getChildAt(1), R.id.conference_name_txt));
		assertEquals("987", text(rows.getChildAt(1), R.id.conference_passcode_txt));
		// With no row tapped, each of the four tabs shows the same toast and starts no screen.
		for (int tab : new int[] { R.id.view_txt, R.id.edit_txt, R.id.delete_txt, R.id.startcall_txt }) {
			assertNull(click(list, tab));
			assertEquals("Please Select Conference", ShadowToast.getTextOfLatestToast());
		}
		// New works without a selection.
		assertEquals(".AddNewConference", click(list, R.id.new_txt));
	}

	@Test
	public void viewShowsTheTappedConferenceAndItsParticipants() {
		store("Weekly", "Ann", "Bob");
		Intent intent = fromList(R.id.view_txt);
		ViewConference view = Robolectric.buildActivity(ViewConference.class, intent).setup().get();
		assertEquals("Weekly", text(view.getWindow().getDecorView(), R.id.conference_name_txt));
		assertEquals("5551234", text(view.getWindow().getDecorView(), R.id.conference_number_txt));
		assertEquals("987", text(view.getWindow().getDecorView(), R.id.conference_passcode_txt));
		assertEquals("2027-1-5", text(view.getWindow().getDecorView(), R.id.conference_date_txt));
		assertEquals("3:30 PM", text(view.getWindow().getDecorView(), R.id.conference_time_txt));
		// Each participant name is preceded by a newline, so two names give three lines with an
		// empty first one.
		assertEquals("\nAnn\nBob", text(view.getWindow().getDecorView(), R.id.conference_member_txt));
		// The view screen's edit tab leads to the edit form.
		assertEquals(".EditConference", click(view, R.id.edit_txt));
	}

	@Test
	public void editFillsTheFormAndSaveStoresTheEditedConferenceAndParticipants() {
		String id = store("Weekly", "Ann", "Bob");
		// Reached as a user would: list, first row, view tab, then the edit tab on the view
		// screen.
		ViewConference view = Robolectric.buildActivity(ViewConference.class, fromList(R.id.view_txt)).setup().get();
		view.findViewById(R.id.edit_txt).performClick();
		Intent intent = shadowOf(view).getNextStartedActivity();
		EditConference edit = Robolectric.buildActivity(EditConference.class, intent).setup().get();
		assertEquals("Weekly", text(edit.getWindow().getDecorView(), R.id.conference_name_edt));
		assertEquals("3:30 PM", text(edit.getWindow().getDecorView(), R.id.time_edt));
		// Both stored participants come back as rows of the form, in stored order.
		assertEquals(2, edit.arrayListView.size());
		assertEquals("Bob", text(edit.arrayListView.get(1), R.id.name_est));

		type(edit, R.id.conference_name_edt, "Monthly");
		// Drops Ann; Cat then gets a 10-digit number and Dan an 11-digit one, and the final list
		// shows both were kept.
		removeRow(edit.arrayListView, 0);
		addRow(edit, edit.arrayListView, "Cat", "1198765432");
		addRow(edit, edit.arrayListView, "Dan", "11987654321");
		// Save keeps the same id, so there is still one conference, and its participants are
		// replaced by the rows on screen.
		assertEquals(".JoinConferenceNow", click(edit, R.id.save_btn));
		assertEquals(1, db.getAllConference().size());
		assertEquals("Monthly", db.getConferenceInfo(id).get(AllStaticVariable.ConferenceName));
		assertEquals(Arrays.asList("Bob", "Cat", "Dan"), participants(id));
	}

	@Test
	public void deleteAsksFirstThenTakesTheConferenceAndItsParticipants() {
		// Pass 0 deletes from the list, pass 1 from the view screen and pass 2 from the edit
		// screen; each pass ends with an empty database, so each starts from one fresh conference.
		for (int from = 0; from < 3; from++) {
			String id = store("Weekly", "Ann");
			// The selection matters on the list pass; the other passes reopen the list inside
			// fromList.
			Activity screen = listWithFirstRowTapped();
			if (from == 1) {
				screen = Robolectric.buildActivity(ViewConference.class, fromList(R.id.view_txt)).setup().get();
			} else if (from == 2) {
				screen = Robolectric.buildActivity(EditConference.class, fromList(R.id.edit_txt)).setup().get();
			}
			screen.findViewById(R.id.delete_txt).performClick();
			assertEquals("Would you like to delete this meeting ?",
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			// No leaves the conference stored.
			answer("No");
			assertEquals(1, db.getAllConference().size());
			screen.findViewById(R.id.delete_txt).performClick();
			answer("Yes");
			// Yes removes the conference and, checked by its id, its participants too.
			assertTrue(db.getAllConference().isEmpty());
			assertTrue(db.getAllParticipaint(id).isEmpty());
			// The list refreshes in place to zero rows, while the view and edit screens start the
			// list.
			if (from == 0) {
				ListView rows = screen.findViewById(R.id.conference_listview);
				assertEquals(0, rows.getAdapter().getCount());
			} else {
				assertEquals(JoinConferenceNow.class.getName(),
						shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
			}
		}
	}

	@Test
	public void startCallDialsTheSelectedConferenceWithItsPasscode() {
		store("Weekly");
		store("Monthly");
		// The same first conference is selected on all three screens.
		Activity[] screens = { listWithFirstRowTapped(),
				Robolectric.buildActivity(ViewConference.class, fromList(R.id.view_txt)).setup().get(),
				Robolectric.buildActivity(EditConference.class, fromList(R.id.edit_txt)).setup().get() };
		for (Activity screen : screens) {
			screen.findViewById(R.id.startcall_txt).performClick();
			Intent dial = shadowOf(screen).getNextStartedActivity();
			assertEquals(Intent.ACTION_CALL, dial.getAction());
			// The URI is tel: followed by the dial number, a semicolon and the passcode.
			assertEquals("tel:5551234;987", dial.getData().toString());
		}
	}
}
