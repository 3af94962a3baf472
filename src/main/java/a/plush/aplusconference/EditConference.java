/*
 * Lets the user edit one stored conference. onCreate takes the conference map from the launching
 * intent's CurrentConference extra, and FillUpField copies it into the form and builds one row
 * view per stored participant. save validates the form and writes the fields plus every row back
 * through SqliteController.updateConference. Participant rows live both in the
 * addparticipant_relative container and in arrayListView, and each row and its remove button carry
 * their list position as view id, which removeParticipaintView relies on. Date and time pickers
 * write formatted text into the form, and the tab bar views, deletes or dials the conference.
 */
package a.plush.aplusconference;

import a.plush.aplusconference.adupter.ConferenceListAdupter;
import a.plush.aplusconference.database.SqliteController;
import a.plush.aplusconference.other.AllStaticVariable;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class EditConference extends Activity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		AdapterView.OnItemLongClickListener, AdapterView.OnItemSelectedListener {

	/**
	 * Participant row views in display order; a row's index here equals the id given to the row
	 * and to its remove button, so removal by id finds the matching entry.
	 */
	ArrayList<View> arrayListView = new ArrayList<View>();

	/**
	 * Picker state: showDatePickerDialog sets it to today with a 0-based month, then the date
	 * listener sets the picked date with a 1-based month.
	 */
	int yr;
	int mon;
	int day;

	int hour;
	int minute;
	ImageView backbutton_imgview = null;

	TextView edit_txt = null;
	EditText conference_name_edt = null;
	EditText phoneno_edt = null;
	EditText passcode_edt = null;
	EditText date_edt = null;
	EditText time_edt = null;

	Spinner delay_insec_spinner = null;

	ToggleButton toggleButton1 = null;

	Button addparticipaint_btn = null;
	Button save_btn = null;

	/**
	 * User type saved with the conference: "host" when the toggle is on, "paticipant" when off,
	 * and null until the toggle first changes, since FillUpField does not set the toggle.
	 */
	String hostOrpaticipant = null;

	LinearLayout addparticipant_relative = null;

	HashMap<String, View> hasParticipaint = new HashMap<String, View>();

	ArrayList<HashMap<String, String>> listviewArraylist = new ArrayList<HashMap<String, String>>();

	ConferenceListAdupter conferenceListAdupter = null;

	SqliteController sqliteController = null;

	GlobalClass globalClass = null;

	/**
	 * Id of the conference being edited, copied from the intent map in FillUpField; it stays empty
	 * when the activity starts without the CurrentConference extra, and save passes it as the
	 * ConferenceId to update.
	 */
	String _id = "";

	/**
	 * Values of the conference as it was opened; the view, delete and call tabs read this map
	 * rather than the edited fields, so they use the stored values even after unsaved edits.
	 */
	HashMap<String, String> current_selected_conference = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_conference);

		edit_txt = (TextView) findViewById(R.id.edit_txt);

		edit_txt.setTextColor(Color.parseColor("#ffffffff"));

		Drawable top = getResources().getDrawable(R.drawable.edit_hover);
		edit_txt.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

		// The cast throws ClassCastException unless GlobalClass is the app's Application class.
		globalClass = (GlobalClass) getApplicationContext();
		sqliteController = new SqliteController(this);

		backbutton_imgview = (ImageView) findViewById(R.id.backbutton_imgview);
		backbutton_imgview.setOnClickListener(this);

		conference_name_edt = (EditText) findViewById(R.id.conference_name_edt);
		phoneno_edt = (EditText) findViewById(R.id.phoneno_edt);
		passcode_edt = (EditText) findViewById(R.id.passcode_edt);
		date_edt = (EditText) findViewById(R.id.date_edt);
		time_edt = (EditText) findViewById(R.id.time_edt);
		delay_insec_spinner = (Spinner) findViewById(R.id.delay_insec_spinner);

		toggleButton1 = (ToggleButton) findViewById(R.id.toggleButton1);

		addparticipaint_btn = (Button) findViewById(R.id.addparticipaint_btn);
		save_btn = (Button) findViewById(R.id.save_btn);

		addparticipant_relative = (LinearLayout) findViewById(R.id.addparticipant_relative);

		addparticipaint_btn.setOnClickListener(this);
		save_btn.setOnClickListener(this);

		toggleButton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (isChecked) {
					hostOrpaticipant = "host";
				} else {
					hostOrpaticipant = "paticipant";
				}

			}
		});
		// The form is filled only after every view lookup above, since FillUpField writes into
		// those EditTexts and the participant container.
		Intent intent = getIntent();

		if (intent.hasExtra(AllStaticVariable.CurrentConference)) {
			current_selected_conference = (HashMap<String, String>) intent
					.getExtras().getSerializable(
							AllStaticVariable.CurrentConference);
			FillUpField(current_selected_conference);
		}

	}

	@Override
	public void onBackPressed() {
		// Back returns to JoinConferenceNow and finishes this screen, discarding unsaved edits.
		Intent joinconferenceIntent = new Intent(this, JoinConferenceNow.class);
		startActivity(joinconferenceIntent);
		this.finish();
	}

	/**
	 * Copies the stored text fields into the form, keeps the conference id in _id, and appends a
	 * row for each participant stored under that id, so rows start in database order with ids
	 * 0..n-1. The toggle and delay spinner keep their layout defaults.
	 */
	public void FillUpField(HashMap<String, String> selectedConference) {

		conference_name_edt.setText(selectedConference
				.get(AllStaticVariable.ConferenceName));
		phoneno_edt.setText(selectedConference
				.get(AllStaticVariable.DialNumber));
		passcode_edt.setText(selectedConference
				.get(AllStaticVariable.Passcode));
		date_edt.setText(selectedConference
				.get(AllStaticVariable.ConferenceDate));
		time_edt.setText(selectedConference
				.get(AllStaticVariable.ConferenceTime));

		String conferenceId = selectedConference
				.get(AllStaticVariable.ConferenceId);

		_id = conferenceId;

		ArrayList<HashMap<String, String>> arHash = sqliteController
				.getAllParticipaint(conferenceId);

		// Rows are built without the last-row validation that addParticipaint applies, so stored
		// participants appear even if incomplete.
		for (int i = 0; i < arHash.size(); i++) {

			HashMap<String, String> participant = arHash.get(i);

			String name = participant.get(AllStaticVariable.ParticipaintName);
			String phone = participant.get(AllStaticVariable.ParticipaintNumber);
			ParticipaintInitialize(name, phone);

		}

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();

		switch (v.getId()) {
		case R.id.backbutton_imgview:

			intent.setClass(this, JoinConferenceNow.class);
			startActivity(intent);
			this.finish();

			break;
		case R.id.addparticipaint_btn:
			addParticipaint();

			break;
		case R.id.save_btn:
			save();
			break;

		}

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		view.setSelected(true);
	}

	public void TabClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {

		// Opens ViewConference with the map as opened, not the edited fields, and records this
		// activity in GlobalClass before finishing.
		case R.id.view_txt:

			intent.setClass(this, ViewConference.class);
			intent.putExtra(AllStaticVariable.CurrentConference,
					current_selected_conference);
			globalClass.setActivity(this);
			startActivity(intent);
			this.finish();
			break;

		case R.id.delete_txt:
			DialogConfirmDelete();
			break;

		// Dials at once with ACTION_CALL on a tel URI of the stored number and passcode joined by
		// a semicolon; number 5551234 and passcode 99 give "tel:5551234;99". The screen stays
		// open.
		case R.id.startcall_txt:
			String dialNumber = current_selected_conference
					.get(AllStaticVariable.DialNumber);
			String passcode = current_selected_conference
					.get(AllStaticVariable.Passcode);
			Intent mIntent = new Intent(Intent.ACTION_CALL, Uri
					.parse("tel:" + dialNumber + ";" + passcode));
			startActivity(mIntent);
			break;
		}
	}

	/**
	 * The negative button is labelled "Yes" and runs DeleteConference; the positive "No" button
	 * only dismisses the dialog.
	 */
	public void DialogConfirmDelete() {

		AlertDialog.Builder aldb = new AlertDialog.Builder(this,
				AlertDialog.THEME_HOLO_LIGHT);

		aldb.setMessage("Would you like to delete this meeting ?");

		aldb.setNegativeButton("Yes", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {

				DeleteConference();

			}
		});

		aldb.setPositiveButton("No", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {

			}
		});

		aldb.show();

	}

	/**
	 * Deletes by the id in the map as opened, then returns to JoinConferenceNow and finishes, so
	 * no edits on this screen can follow the delete.
	 */
	private void DeleteConference() {

		Intent intent = new Intent();

		sqliteController.deleteConference(current_selected_conference
				.get(AllStaticVariable.ConferenceId));

		intent.setClass(this, JoinConferenceNow.class);
		startActivity(intent);
		this.finish();

	}

	/**
	 * Appends a row prefilled with the given name and phone, without validation. The new index is
	 * the list size before adding, so with two rows present the new row and its remove button get
	 * id 2. Each row is 75 pixels high with a 3-pixel gap below.
	 */
	public void ParticipaintInitialize(String name, String phone) {

		addparticipant_relative.setVisibility(View.VISIBLE);

		LayoutInflater li = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View view = li.inflate(R.layout.participaintname, null);

		int index = arrayListView.size();
		view.setId(index);

		EditText nameEdt = (EditText) view.findViewById(R.id.name_est);
		EditText phoneEdt = (EditText) view.findViewById(R.id.phone_edt);
		nameEdt.setText(name);
		phoneEdt.setText(phone);

		ImageView img = (ImageView) view.findViewById(R.id.button1);
		img.setId(index);

		img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				removeParticipaintView(v);
			}
		});

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, 75);
		lp.bottomMargin = 3;

		// The list add and container add must stay paired so list positions match container order
		// and the ids set above.
		arrayListView.add(view);

		addparticipant_relative.addView(view, lp);

	}

	/**
	 * Appends an empty row only when the current last row passes CheckPaticipaintField, so only
	 * the final row can be incomplete when rows are added here; with no rows yet, a row is always
	 * added.
	 */
	public void addParticipaint() {
		if (CheckPaticipaintField()) {
			addparticipant_relative.setVisibility(View.VISIBLE);

			LayoutInflater li = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View view = li.inflate(R.layout.participaintname, null);

			int index = arrayListView.size();
			view.setId(index);

			ImageView img = (ImageView) view.findViewById(R.id.button1);
			img.setId(index);

			img.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					removeParticipaintView(v);
				}
			});

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 75);
			lp.bottomMargin = 3;

			arrayListView.add(view);

			addparticipant_relative.addView(view, lp);

		}
	}

	/**
	 * Removes the row whose remove button was tapped. getId() returns an int, so remove(int) drops
	 * the entry at that position. The container is then cleared and every remaining row re-added
	 * in list order with its id reset to its new position: for rows 0, 1, 2, removing 1 leaves the
	 * former rows 0 and 2 numbered 0 and 1.
	 */
	public void removeParticipaintView(View v) {
		arrayListView.remove(v.getId());
		addparticipant_relative.removeAllViews();
		for (int i = 0; i < arrayListView.size(); i++) {

			View view = arrayListView.get(i);

			// Renumber the row and its remove button to the new position
			int viId = view.getId();
			view.setId(i);

			view.findViewById(viId).setId(i);

			addparticipant_relative.addView(view, i);

		}
	}

	/**
	 * Validates only the last row, and an empty list passes. A row passes when its trimmed name is
	 * non-empty and its trimmed number has at least 10 characters.
	 */
	public boolean CheckPaticipaintField() {
		boolean valid = true;
		int indexSize = arrayListView.size();
		if (indexSize != 0) {
			View v = arrayListView.get(indexSize - 1);

			EditText paticipaitnameEdt = (EditText) v.findViewById(R.id.name_est);
			EditText paticipaitNumberEdt = (EditText) v.findViewById(R.id.phone_edt);

			String paricipaitName = paticipaitnameEdt.getText().toString();
			String paricipaitNumber = paticipaitNumberEdt.getText().toString();

			// Example: name "Ann" with number "12345" fails the length check and shows the
			// phone-number toast; any number text of ten or more characters passes, digits or not.
			if (paricipaitName.trim().length() > 0
					&& paricipaitNumber.trim().length() >= 10) {
				valid = true;
			} else {
				// Only the first failing check is reported.
				if (paricipaitName.trim().length() == 0) {
					Toast.makeText(this, "Please Fill Name", Toast.LENGTH_LONG).show();
					valid = false;
				} else if (paricipaitNumber.trim().length() < 10) {
					Toast.makeText(this, "Please Fill up Phone Number",
							Toast.LENGTH_LONG).show();
					valid = false;
				} else {
					Toast.makeText(this, "Please Fill up Blank Field",
							Toast.LENGTH_LONG).show();
					valid = false;
				}
			}

		}
		return valid;
	}

	/**
	 * Opens the picker at today's date, not at the date already in the field; the pick arrives in
	 * dateSetListener_date_from.
	 */
	public void showDatePickerDialog(View v) {
		final Calendar c = Calendar.getInstance();
		yr = c.get(Calendar.YEAR);
		mon = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog datePickerDialog = new DatePickerDialog(this,
				dateSetListener_date_from, yr, mon, day);
		datePickerDialog.show();
	}

	public void showTimePickerDialog(View v) {

		Calendar now = Calendar.getInstance();
		// The false argument shows a 12-hour clock; the listener still receives the hour as 0-23.
		TimePickerDialog timepicker = new TimePickerDialog(this,
				timePickerListener, now.get(Calendar.HOUR_OF_DAY),
				now.get(Calendar.MINUTE), false);

		timepicker.show();
	}

	private TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int selectedHour,
				int selectedMinute) {
			hour = selectedHour;
			minute = selectedMinute;

			time_edt.setText(updateTime(hour, minute));
		}
	};

	/**
	 * Writes year-month-day with the 0-based picker month turned 1-based and no zero padding, so
	 * month 3 and day 7 appear as "3" and "7"; HomeActivity splits this text on "-" when setting
	 * alarms.
	 */
	private DatePickerDialog.OnDateSetListener dateSetListener_date_from = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			yr = year;
			mon = monthOfYear + 1;
			day = dayOfMonth;
			String YYYYmmDD = yr + "-" + mon + "-" + day;
			date_edt.setText(YYYYmmDD);

		}
	};

	/**
	 * Turns a 0-23 hour into 12-hour text with a two-digit minute: 13:05 gives "1:05 PM", 0:30
	 * gives "12:30 AM", 12:00 gives "12:00 PM" and 9:07 gives "9:07 AM". HomeActivity parses this
	 * format back.
	 */
	private String updateTime(int hours, int mins) {

		String timeSet = "";
		if (hours > 12) {
			hours -= 12;
			timeSet = "PM";
		} else if (hours == 0) {
			hours += 12;
			timeSet = "AM";
		} else if (hours == 12){
			timeSet = "PM";
		}else{
			timeSet = "AM";
		}
			

		String minutes = "";
		if (mins < 10)
			minutes = "0" + mins;
		else
			minutes = String.valueOf(mins);

		// Append in a StringBuilder
		String aTime = new StringBuilder().append(hours).append(':')
				.append(minutes).append(" ").append(timeSet).toString();

		return aTime;
	}

	/**
	 * Only if CheckAddNewConferenceField passes does it send the conference map, keyed by _id,
	 * with the participant list from getText to updateConference, then return to
	 * JoinConferenceNow. Time and participant rows are not checked here, so they are saved as
	 * entered.
	 */
	public void save() {

		String conferenceName = conference_name_edt.getText().toString();
		String dial = phoneno_edt.getText().toString();
		String passcode = passcode_edt.getText().toString();
		String date = date_edt.getText().toString();
		String time = time_edt.getText().toString();
		String delaytime = delay_insec_spinner.getSelectedItem().toString();

		boolean saveTrue = CheckAddNewConferenceField();
		if (saveTrue) {

			HashMap<String, String> queryValues = new HashMap<String, String>();

			queryValues.put(AllStaticVariable.ConferenceName, conferenceName);
			queryValues.put(AllStaticVariable.DialNumber, dial);
			queryValues.put(AllStaticVariable.Passcode, passcode);
			queryValues.put(AllStaticVariable.ConferenceDate, date);
			queryValues.put(AllStaticVariable.ConferenceTime, time);
			queryValues.put(AllStaticVariable.ConferenceUserType, hostOrpaticipant);
			queryValues.put(AllStaticVariable.ConferenceDelayTime, delaytime);
			queryValues.put(AllStaticVariable.ConferenceId, _id);

			ArrayList<HashMap<String, String>> tempArray = getText();

			sqliteController.updateConference(queryValues, tempArray);

			Intent intent = new Intent();
			intent.setClass(this, JoinConferenceNow.class);
			globalClass.setActivity(this);
			startActivity(intent);
			this.finish();
		}
	}

	/**
	 * Reads the name and number text of each current row; with no rows the list is empty.
	 */
	ArrayList<HashMap<String, String>> getText() {
		ArrayList<HashMap<String, String>> tempArray = new ArrayList<HashMap<String, String>>();
		// One map per participant row, in row order
		for (int i = 0; i < arrayListView.size(); i++) {
			View view = arrayListView.get(i);
			HashMap<String, String> participaint = new HashMap<String, String>();
			participaint.put(AllStaticVariable.ParticipaintName,
					((EditText) view.findViewById(R.id.name_est)).getText().toString());
			participaint.put(AllStaticVariable.ParticipaintNumber,
					((EditText) view.findViewById(R.id.phone_edt)).getText().toString());
			tempArray.add(participaint);
		}

		return tempArray;

	}

	/**
	 * Requires name, dial number, passcode, date and delay to be non-blank after trimming; time is
	 * not checked. Only the first blank field in that order gets a toast, even if more are blank.
	 */
	public boolean CheckAddNewConferenceField() {
		/* Get Text From Edit Text */

		boolean saveTrue;

		String conferenceName = conference_name_edt.getText().toString();
		String dial = phoneno_edt.getText().toString();
		String passcode = passcode_edt.getText().toString();
		String date = date_edt.getText().toString();
		String delaytime = delay_insec_spinner.getSelectedItem().toString();

		if (conferenceName.trim().length() > 0 && dial.trim().length() > 0
				&& passcode.trim().length() > 0 && date.trim().length() > 0
				&& delaytime.trim().length() > 0) {
			saveTrue = true;
		} else {
			saveTrue = false;
		}

		if (!saveTrue) {

			if (conferenceName.trim().length() == 0) {

				Toast.makeText(this, "Please Fill up Participains Name",
						Toast.LENGTH_SHORT).show();

			} else if (dial.trim().length() == 0) {

				Toast.makeText(this, "Please Fill up Participains Dial Number",
						Toast.LENGTH_SHORT).show();

			} else if (passcode.trim().length() == 0) {

				Toast.makeText(this, "Please Fill up Participains Passcode",
						Toast.LENGTH_SHORT).show();

			} else if (date.trim().length() == 0) {

				Toast.makeText(this, "Please Fill up Conference Date",
						Toast.LENGTH_SHORT).show();

			} else if (delaytime.trim().length() == 0) {

				Toast.makeText(this, "Please Fill up Conference Time",
						Toast.LENGTH_SHORT).show();

			}

		}

		return saveTrue;
	}

}
