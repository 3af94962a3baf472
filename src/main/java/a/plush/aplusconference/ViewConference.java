/*
 * Shows one saved conference whose details arrive as a map in the launching Intent, lists its
 * participants read through SqliteController, and offers edit, delete and call actions. onCreate
 * finds the views and, when the extra is present, stores the map in current_selected_conference
 * and passes it to FillUpField. FillUpField then looks up participants by the map's conference id.
 * TabClick and DeleteConference read current_selected_conference, so they depend on onCreate
 * having loaded it. The back button, the back key and a confirmed delete each open
 * JoinConferenceNow and finish this screen.
 */
package a.plush.aplusconference;

import a.plush.aplusconference.adupter.ConferenceListAdupter;
import a.plush.aplusconference.database.SqliteController;
import a.plush.aplusconference.other.AllStaticVariable;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ViewConference extends Activity  implements View.OnClickListener,AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener, AdapterView.OnItemSelectedListener{
	ArrayList<HashMap<String, String>> listviewArraylist = new ArrayList<HashMap<String, String>>();
	ImageView backbutton_imgview;
	TextView view_txt;
	ConferenceListAdupter conferenceListAdupter = null;
	SqliteController sqliteController = null;
	GlobalClass globalClass = null;
	
	TextView conference_name_txt;
	TextView conference_number_txt;
	TextView conference_passcode_txt;
	TextView conference_date_txt;
	TextView conference_time_txt;
	TextView conference_duration_txt;
	TextView conference_member_txt;
	
	
	/**
	 * Starts as an empty map, so the tab actions can read from it even when the Intent carries no
	 * conference; in that case every lookup returns null.
	 */
	HashMap<String, String> current_selected_conference = new HashMap<String, String>();

	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_conference);
		
		backbutton_imgview = (ImageView)findViewById(R.id.backbutton_imgview);
		backbutton_imgview.setOnClickListener(this);
		
		
		
		
		// Marks the View tab as the current one by giving it white text and placing the hover
		// drawable above its label.
		view_txt= (TextView)findViewById(R.id.view_txt);
		view_txt.setTextColor(Color.parseColor("#ffffffff"));
		
		Drawable top = getResources().getDrawable(R.drawable.view_hover);
		view_txt.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
		
		
		// This cast requires the application object to be a GlobalClass; TabClick uses it to
		// register this activity before opening the editor.
		globalClass = (GlobalClass)getApplicationContext();
		
		
		sqliteController = new SqliteController(this);
		
		conference_name_txt= (TextView)findViewById(R.id.conference_name_txt);
		conference_number_txt= (TextView)findViewById(R.id.conference_number_txt);
		conference_passcode_txt= (TextView)findViewById(R.id.conference_passcode_txt);
		conference_date_txt= (TextView)findViewById(R.id.conference_date_txt);
		conference_time_txt= (TextView)findViewById(R.id.conference_time_txt);
		conference_duration_txt= (TextView)findViewById(R.id.conference_duration_txt);
		conference_member_txt= (TextView)findViewById(R.id.conference_member_txt);
		
		
		Intent intent = getIntent();
		// Without this extra, the fields keep their layout text and current_selected_conference
		// stays empty.
		if(intent.hasExtra(AllStaticVariable.CurrentConference))
		{
			// This is an unchecked cast, so the extra must have been stored as a HashMap of
			// strings to strings.
			current_selected_conference = (HashMap<String, String>)intent.getExtras().getSerializable(AllStaticVariable.CurrentConference);
			FillUpField(current_selected_conference);
		}
		
		
	}
	
	@Override
	public void onBackPressed() {
		// The back key opens JoinConferenceNow directly instead of returning to whatever was below
		// this activity, then finishes this one.
		Intent joinconferenceIntent = new Intent(this, JoinConferenceNow.class);
		startActivity(joinconferenceIntent);
		finish();
	}
	
	public void FillUpField(HashMap<String, String> selectedConference)
	{
		// Each text comes from the map by its AllStaticVariable key; a missing key gives null,
		// which leaves that field empty.
		conference_duration_txt.setText(selectedConference.get(AllStaticVariable.ConferenceDelayTime));
		conference_name_txt.setText(selectedConference.get(AllStaticVariable.ConferenceName));
		conference_number_txt.setText(selectedConference.get(AllStaticVariable.DialNumber));
		conference_passcode_txt.setText(selectedConference.get(AllStaticVariable.Passcode));
		conference_date_txt.setText(selectedConference.get(AllStaticVariable.ConferenceDate));
		conference_time_txt.setText(selectedConference.get(AllStaticVariable.ConferenceTime));
		
		
		// The id stays a string; getAllParticipaint binds it as a query argument to match the
		// participants' ConferenceId column.
		String conferenceId = selectedConference.get(AllStaticVariable.ConferenceId);
		
		ArrayList<HashMap<String, String>> arHash = sqliteController.getAllParticipaint(conferenceId);
		
		// A newline goes before each name, so participants Ann and Bob give "\nAnn\nBob": a blank
		// first line, then one name per line. No participants leave the text empty.
		String pariciaintNames ="";
		
		for (int i = 0; i < arHash.size(); i++) {
			HashMap<String, String> participant = arHash.get(i);
			String name = participant.get(AllStaticVariable.ParticipaintName);
			pariciaintNames = pariciaintNames+"\n"+name;
		}
		
		conference_member_txt.setText(pariciaintNames);
		
		
	}

	@Override
	public void onClick(View v) {
		// Only the back image is handled; clicks from any other view fall through to the default
		// case and do nothing.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.backbutton_imgview:
			intent.setClass(this, JoinConferenceNow.class);
			startActivity(intent);
			finish();
			break;

		default:
			break;
		}
		
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		view.setSelected(true);
	}
	
	
	/**
	 * Picks an action from the id of the tapped view, and each action works on
	 * current_selected_conference.
	 */
	public void TabClick(View v)
	{
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.edit_txt:
			intent.setClass(this, EditConference.class);
			// Hands the whole map to the editor, registers this activity with globalClass, and
			// finishes this screen.
			intent.putExtra(AllStaticVariable.CurrentConference, current_selected_conference);
			globalClass.setActivity(this);
			startActivity(intent);
			finish();
			break;
		case R.id.delete_txt:
			
			// Deletion waits for the user to confirm in the dialog.
			DialogConfirmDelete();
			
			break;
		case R.id.startcall_txt:
			
			String dialNumber = current_selected_conference.get(AllStaticVariable.DialNumber);
			String passcode = current_selected_conference.get(AllStaticVariable.Passcode);
			
			// Puts the passcode after a semicolon in the tel: URI, so number 5551234 with passcode
			// 987 gives tel:5551234;987. ACTION_CALL dials at once instead of opening the dialer.
			Intent mIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" +dialNumber+";"+passcode));
			startActivity(mIntent);
			
			break;
			
		default:
			break;
		}
	}
	
	
	
	public void DialogConfirmDelete( )
 	{
 		// The "Yes" label sits on the negative button and is the one that deletes; "No" only
 		// closes the dialog.
 		AlertDialog.Builder aldb = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
 		aldb.setMessage("Would you like to delete this meeting ?");
 		aldb.setNegativeButton("Yes", new DialogInterface.OnClickListener()
 		{
 			public void onClick(DialogInterface dialog, int which)
 			{
 				 DeleteConference();
 			}
 		});
 		aldb.setPositiveButton("No", new DialogInterface.OnClickListener()
 		{
 			public void onClick(DialogInterface dialog, int which)
 			{
 				// Do Nothing
 			}
 		});
 		aldb.show();
 	}
	
/**
 * Removes the conference and its participant rows by the id in current_selected_conference, then
 * goes back to JoinConferenceNow.
 */
private void DeleteConference()
	{
		Intent intent = new Intent();
		sqliteController.deleteConference(current_selected_conference.get(AllStaticVariable.ConferenceId));
		intent.setClass(this, JoinConferenceNow.class);
		startActivity(intent);
		finish();
	}
	
	
}
