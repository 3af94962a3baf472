/*
 * Lists the conferences stored through SqliteController and acts on the one the user taps. A tap
 * stores that row's map in current_selected_conference. TabClick then views or edits it by passing
 * the map as an extra, deletes it after a confirmation, or dials its number and passcode. Each
 * time the screen is created, SetAlermForConference reads every conference again and schedules an
 * AlarmManager broadcast to CustomBroadCast for each one whose start time is not yet past.
 */
package a.plush.aplusconference;

import a.plush.aplusconference.adupter.ConferenceListAdupter;
import a.plush.aplusconference.database.SqliteController;
import a.plush.aplusconference.other.AllStaticVariable;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

public class  JoinConferenceNow extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener,AdapterView.OnItemSelectedListener{
	
	ImageView backbutton_imgview;
	ListView conference_listview;
	TextView new_txt;
	
	/**
	 * Rows loaded in onCreate; DeleteConference removes from this list and then tells the adapter
	 * to redraw.
	 */
	ArrayList<HashMap<String, String>> listviewArraylist=new ArrayList<HashMap<String,String>>();
	
	ConferenceListAdupter conferenceListAdupter=null;
	
	SqliteController sqliteController=null;
	
	GlobalClass globalClass=null;
	
	/**
	 * An empty map means no conference is selected; TabClick checks this before any action.
	 */
	HashMap<String, String> current_selected_conference=new HashMap<String,String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.join_conference_now);
		
		globalClass=(GlobalClass) getApplicationContext();
		
		backbutton_imgview=(ImageView) findViewById(R.id.backbutton_imgview);
		backbutton_imgview.setOnClickListener(this);
		
		conference_listview=(ListView) findViewById(R.id.conference_listview);
		
		new_txt=(TextView) findViewById(R.id.new_txt);
		new_txt.setOnClickListener(this);
		
		
		sqliteController=new SqliteController(this);
		
		listviewArraylist=sqliteController.getAllConference();
		
		conferenceListAdupter=new ConferenceListAdupter(this,listviewArraylist);
		
		conference_listview.setAdapter(conferenceListAdupter);
		
		conference_listview.setOnItemClickListener(this);
		conference_listview.setOnItemLongClickListener(this);
		conference_listview.setOnItemSelectedListener(this);
		
		
		// Runs on every creation of this screen and queries the database again rather than reusing
		// listviewArraylist.
		SetAlermForConference();
	}

	@Override
	public void onClick(View v) {
		
		Intent intent=new Intent();
		
		switch (v.getId()) {
		case R.id.backbutton_imgview:
			intent.setClass(this, HomeActivity.class);
			startActivity(intent);
			finish();
			break;
			
		case R.id.new_txt:
			intent.setClass(this, AddNewConference.class);
			// Records this screen in GlobalClass before opening AddNewConference.
			globalClass.setActivity(this);
			startActivity(intent);
			finish();
			break;
			
			

		default:
		
			break;
		}
		
		
		
	}
	
	@Override
	public void onBackPressed() {
		
		Intent intent=new Intent();
		// Back always leads to HomeActivity, whichever screen opened this one.
		intent.setClass(this, HomeActivity.class);
		startActivity(intent);
		finish();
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
		
		
		// Long presses do nothing here.
		return false;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		view.setSelected(true);
		// Stores the list's own row map, so DeleteConference can later remove that same entry from
		// the list.
		current_selected_conference=listviewArraylist.get(position);
	}
	
	public void DialogConfirmDelete() {
		
		AlertDialog.Builder aldb = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
		
		aldb.setMessage("Would you like to delete this meeting ?");
		// The confirming answer is on the negative button and is the only one that deletes.
		aldb.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				DeleteConference();
			}
		});		
        aldb.setPositiveButton("No", new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
        aldb.show();
	}
	
	private void DeleteConference()
	{
		// The database row is identified by the id stored in the selected map.
		String id=current_selected_conference.get(AllStaticVariable.ConferenceId);
		sqliteController.deleteConference(id);
		
		// Removal must come before clear(): remove(Object) matches by equality, and once cleared
		// the map would no longer equal the row. Clearing also returns the screen to the
		// no-selection state.
		listviewArraylist.remove(current_selected_conference);
		current_selected_conference.clear();
		conferenceListAdupter.notifyDataSetChanged();
		
	}
	
	public void TabClick(View v)
	{
		
		// True at start-up and again after a delete, so any tab then shows the toast.
		if(current_selected_conference.isEmpty())
		{
			Toast.makeText(this, "Please Select Conference", Toast.LENGTH_SHORT).show();
		}
		else{
			
			Intent intent=new Intent();
			
			switch (v.getId()) {
			case R.id.view_txt:
				
				intent.setClass(this, ViewConference.class);
				// HashMap is Serializable, so the whole row travels as one extra.
				intent.putExtra(AllStaticVariable.CurrentConference, current_selected_conference);
				globalClass.setActivity(this);
				startActivity(intent);
				finish();
				
				break;

			case R.id.edit_txt:
				intent.setClass(this, EditConference.class);
				intent.putExtra(AllStaticVariable.CurrentConference, current_selected_conference);
				globalClass.setActivity(this);
				startActivity(intent);
				finish();
				break;
				
			case R.id.delete_txt:
				DialogConfirmDelete();
				break;
				
				
			case R.id.startcall_txt:
			
				String dialNumber=current_selected_conference.get(AllStaticVariable.DialNumber);
				String passcode=current_selected_conference.get(AllStaticVariable.Passcode);				
				
				// dial the conference number, then the passcode after a wait
				Intent mIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+dialNumber+";"+passcode));
					startActivity(mIntent);  
				
				break;
				


			default:
				break;
			}

		}

		
		
	}
	
	// schedules a broadcast for every stored conference that has not started yet
	public void SetAlermForConference()
	{
		
		
		// This local list hides the field, so the fresh query does not change the rows on screen.
		ArrayList<HashMap<String, String>> listviewArraylist=sqliteController.getAllConference();
		
		if(listviewArraylist.size()>0)
		{
		
			for(int i=0;i<listviewArraylist.size();i++)
			{
				
				HashMap<String, String> confarenceDetails=listviewArraylist.get(i);
				
				String date=confarenceDetails.get(AllStaticVariable.ConferenceDate);
				// The date must be three dash-separated numbers with the year first; a missing
				// part throws ArrayIndexOutOfBoundsException, and a non-number throws
				// NumberFormatException.
				String dateSp[]=date.trim().split("-");
				int year=Integer.valueOf(dateSp[0].trim());
				int month=Integer.valueOf(dateSp[1].trim());
				// Calendar months start at zero, so month 3 becomes 2.
				month-=1;
				int dayFMonth=Integer.valueOf(dateSp[2].trim());
				
				
				
				String time=confarenceDetails.get(AllStaticVariable.ConferenceTime);
				// The AM/PM suffix is dropped for parsing and turns the hour into 0-23, so "02:30 PM"
				// gives hour 14 and minute 30, and "12:07 AM" hour 0.
				String timetake=time.replace("AM", "").replace("PM", "");
				String timeSp[]=timetake.trim().split(":");
				int hour=Integer.parseInt(timeSp[0].trim());
				int minute=Integer.parseInt(timeSp[1].trim());
				if(time.contains("PM"))
					hour=hour%12+12;
				else if(time.contains("AM"))
					hour=hour%12;
				
				 String timeSet = get_AMPM_Time(hour,minute);	
				 
				 Calendar calender = Calendar.getInstance();
				 // set() leaves seconds and milliseconds at their current values, so time1 is not
				 // exact to the minute.
				 calender.set(year, month, dayFMonth, hour, minute);
				 
				 
				 Long time1=calender.getTimeInMillis();
				 
				 // time1 and time2 appear only in the log line below.
				 Long time2=new GregorianCalendar().getTimeInMillis() + 500;
				 // This constructor zeroes seconds and milliseconds, so the alarm targets the
				 // exact start of the minute. For a start of 14:30 checked at 14:30:20, time3 is
				 // already past and no alarm is set.
				 Long time3=new GregorianCalendar(year, month, dayFMonth, hour,minute).getTimeInMillis();
				 long systemtime = System.currentTimeMillis();
				 
				 
				 
				 if(time3>=systemtime){					 
				 Log.d("T!:T@:T#",String.valueOf(time1)+":"+String.valueOf(time2)+":"+String.valueOf(time3));				
				 Intent intent = new Intent(this, CustomBroadCast.class);
				 // Extra "a" carries the start time in milliseconds to the receiver.
				 intent.putExtra("a", time3);
				 // The request code is the conference's id, which gives each conference its own
				 // PendingIntent and alarm. FLAG_UPDATE_CURRENT replaces its extras with the
				 // current start time.
				 int requestCode=Integer.parseInt(confarenceDetails.get(AllStaticVariable.ConferenceId));
				 PendingIntent pendingIntent = PendingIntent.getBroadcast(getBaseContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				 AlarmManager alermmManager=(AlarmManager) getSystemService(Context.ALARM_SERVICE);

				 // RTC uses wall-clock time and does not wake a sleeping device; the broadcast
				 // arrives once the device is awake.
				 alermmManager.set(AlarmManager.RTC, time3, pendingIntent);
				 
				 }
				 
			}
			
			
		}
		
		
		
	}
	/**
	 * Returns only the suffix for a 0-23 hour: 14 gives "PM", 0 gives "AM", 12 gives "PM".
	 */
	private String get_AMPM_Time(int hours, int mins){
		 String timeSet ="AM";
        if (hours > 12) {
            hours -= 12;
            timeSet = "PM";
        } else if (hours == 0) {
            hours += 12;
            timeSet = "AM";
        } else if (hours == 12)
            timeSet = "PM";
        else
            timeSet = "AM";

        String min = "";
        // Minutes below 10 get a leading zero, so 7 becomes "07".
        if (mins < 10)
            min = "0" + mins;
        else
            min = String.valueOf(mins);

        return timeSet;
	}
	

}
