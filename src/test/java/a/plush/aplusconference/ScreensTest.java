/*
 * Covers navigation outside the conference data: the launcher, Home's buttons, the footer tabs,
 * the information list of codes, the back and remove words reached by real touches, the exit
 * dialog and the Call now form. It also holds the helpers the other tests import: open builds a
 * screen from an explicit intent, click and started report which screen a click led to, and answer
 * picks a dialog button by its label.
 */
package a.plush.aplusconference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The start, the footer tabs, the dial-pad codes, the contact screen, the back and remove words, exit and Call now. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * setup takes the screen through create, start and resume, so its views are ready to click.
	 */
	static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
	}

	/** Clicks the view and returns the screen it started, or null. */
	static String click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return started();
	}

	/** Runs what the click posted and returns the screen it started, or null. */
	static String started() {
		// Idling first runs work the click posted to the main thread, so starts made from a
		// handler are also seen.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// getShortClassName gives names relative to the package, hence expected values such as
		// .HomeActivity; each call takes one start off the application's queue.
		return next == null ? null : next.getComponent().getShortClassName();
	}

	/** Answers the open dialog: "Yes" sits on the negative button, "No" on the positive. */
	static AlertDialog answer(String label) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		int which = label.equals("Yes") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_POSITIVE;
		// Checks the label before clicking, so a swapped pair of buttons fails here instead of
		// acting on the wrong answer.
		assertEquals(label, dialog.getButton(which).getText().toString());
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void launcherOpensHomeWhoseButtonsOpenTheirScreens() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The manifest's launcher entry must point at HomeActivity.
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
		assertTrue(home.getApplication() instanceof GlobalClass);
		for (int tab : new int[] { R.id.joinconference_txt_home, R.id.info, R.id.contact, R.id.exit }) {
			assertEquals(View.VISIBLE, home.findViewById(tab).getVisibility());
		}
		// Each later button is tried on a fresh Home, since the click before may have moved away.
		assertEquals(".AddNewConference", click(home, R.id.add_new_coference));
		assertEquals(".JoinConferenceNow", click(open(HomeActivity.class), R.id.join_new_conference));
		assertEquals(".CallNow", click(open(HomeActivity.class), R.id.modify_conference));
	}

	@Test
	public void informationListsTheCodesAndBackReturnsToTheScreenThatOpenedIt() {
		ContactPage contact = open(ContactPage.class);
		// Info on the contact screen leads to Information.
		assertEquals(".Information", click(contact, R.id.info));
		Information info = open(Information.class);
		// The tab of the current screen is drawn in white.
		assertEquals(Color.WHITE, ((TextView) info.findViewById(R.id.info)).getCurrentTextColor());
		ListView list = info.findViewById(R.id.information_listview);
		// Six codes; the first row's code is *2, marked YES for the moderator.
		assertEquals(6, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("*2", ((TextView) row.findViewById(R.id.code_txt)).getText().toString());
		assertEquals("YES", ((TextView) row.findViewById(R.id.moderator_txt)).getText().toString());
		// Back from Information is expected to start ContactPage.
		info.onBackPressed();
		assertEquals(ContactPage.class.getName(),
				shadowOf(info).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void footerTabsMoveBetweenHomeInfoAndContact() {
		HomeActivity home = open(HomeActivity.class);
		assertEquals(".ContactPage", click(home, R.id.contact));
		ContactPage contact = open(ContactPage.class);
		assertEquals(Color.WHITE, ((TextView) contact.findViewById(R.id.contact)).getCurrentTextColor());
		// Index 1 of the compound drawables is the top one, so the selected tab also shows an icon
		// above its text.
		assertNotNull(((TextView) contact.findViewById(R.id.contact)).getCompoundDrawables()[1]);
		assertEquals(".HomeActivity", click(contact, R.id.joinconference_txt));
		assertEquals(".Information", click(open(HomeActivity.class), R.id.info));
		assertEquals(".ContactPage", click(open(Information.class), R.id.contact));
		assertEquals(".HomeActivity", click(open(ContactPage.class), R.id.backbutton_imgview));
	}

	/** Taps the middle of the view's word through the window, as a finger would. */
	static void tapWord(View root, String word) {
		// Idles before measuring so pending layout work has run.
		shadowOf(Looper.getMainLooper()).idle();
		ArrayList<View> found = new ArrayList<View>();
		root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		View label = found.get(0);
		// Scrolls the word into view; a word outside the window would not be reached by the touch.
		label.requestRectangleOnScreen(new Rect(0, 0, label.getWidth(), label.getHeight()), true);
		shadowOf(Looper.getMainLooper()).idle();
		int[] at = new int[2];
		label.getLocationInWindow(at);
		// The centre of the label in window coordinates, the point the touch is sent to.
		float x = at[0] + label.getWidth() / 2f, y = at[1] + label.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		// Sent to the root view, so the tap goes through normal hit testing and lands on whatever
		// view covers that point, not necessarily the label itself.
		root.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		root.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void tapsOnTheWordsBackAndRemoveReachTheirButtons() {
		ArrayList<View> shown = new ArrayList<View>();
		// Home shows no Back word at all.
		open(HomeActivity.class).getWindow().getDecorView().findViewsWithText(shown, "Back", View.FIND_VIEWS_WITH_TEXT);
		assertTrue(shown.isEmpty());

		ContactPage contact = open(ContactPage.class);
		tapWord(contact.getWindow().getDecorView(), "Back");
		// Contact's Back leads to Home.
		assertEquals(".HomeActivity", started());

		AddNewConference add = open(AddNewConference.class);
		add.findViewById(R.id.addparticipaint_btn).performClick();
		// Remove on the only row takes it out.
		tapWord(add.arrayListView.get(0), "Remove");
		assertEquals(0, add.arrayListView.size());
	}

	@Test
	public void exitAsksFirstAndYesClosesTheScreen() {
		// The same exit dialog is expected on four screens.
		Activity[] screens = { open(HomeActivity.class), open(ContactPage.class), open(Information.class), open(AddNewConference.class) };
		for (Activity screen : screens) {
			click(screen, R.id.exit);
			assertEquals("Would you like to exit now?",
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			answer("No");
			// No leaves the screen running; Yes then finishes it.
			assertFalse(screen.isFinishing());
			click(screen, R.id.exit);
			answer("Yes");
			assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
		}
	}

	@Test
	public void callNowDialsTheNumberWithThePasscodeAndRefusesABlankField() {
		CallNow call = open(CallNow.class);
		((EditText) call.findViewById(R.id.conference_name_edt)).setText("Weekly");
		((EditText) call.findViewById(R.id.phoneno_edt)).setText("5551234");
		// Name and number filled, passcode empty: refused with a toast and no dial.
		call.findViewById(R.id.save_btn).performClick();
		assertEquals("Please Fill up Participains Passcode", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(call).getNextStartedActivity());

		((EditText) call.findViewById(R.id.passcode_edt)).setText("987");
		call.findViewById(R.id.save_btn).performClick();
		Intent dial = shadowOf(call).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		// With the passcode the form dials tel:, the number, a semicolon and the passcode.
		assertEquals("tel:5551234;987", dial.getData().toString());
	}
}
