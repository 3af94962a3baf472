/*
 * Home screen whose buttons and tabs open other activities and finish this one, while back or the
 * exit tab asks before closing the whole task. Each time it is created it reads all stored
 * conferences and sets an alarm for each whose start time has not passed, delivering a broadcast
 * to CustomBroadCast at that moment.
 */
package a.plush.aplusconference;

import a.plush.aplusconference.database.SqliteController;
import a.plush.aplusconference.other.AllStaticVariable;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

public class HomeActivity extends Activity implements View.OnClickListener{
	
	Button add_new_coference = null;
	Button join_new_conference = null;
	Button modify_conference = null;
	ImageView backbutton_imgview = null;
	TextView joinconference_txt = null;
	TextView joinconference_txt_home = null;
	
	SqliteController sqliteController = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);
		getWindow().setWindowAnimations(0);
		
		sqliteController = new SqliteController(this);
		
		add_new_coference = (Button) findViewById(R.id.add_new_coference);
		join_new_conference = (Button)findViewById(R.id.join_new_conference);
		modify_conference = (Button) findViewById(R.id.modify_conference);
		
		joinconference_txt = (TextView) findViewById(R.id.joinconference_txt);
		joinconference_txt_home  = (TextView) findViewById(R.id.joinconference_txt_home);
		
		
		
		add_new_coference.setOnClickListener(this);
		join_new_conference.setOnClickListener(this);
		modify_conference.setOnClickListener(this);
		
		backbutton_imgview = (ImageView) findViewById(R.id.backbutton_imgview);
		backbutton_imgview.setOnClickListener(this);
		
		// With the back arrow hidden, the exit prompt is reached through the exit tab or the
		// device back key.
		backbutton_imgview.setVisibility(View.GONE);
		joinconference_txt.setVisibility(View.GONE);
		joinconference_txt_home.setVisibility(View.VISIBLE);
		// Runs on every creation, including TabClick's restarts; because an equal PendingIntent
		// with the same request code replaces the earlier alarm, repeats do not stack alarms.
		SetAlermForConference();
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.backbutton_imgview:
			DialogConfirmExit();
			break;
			
		case R.id.add_new_coference:
			Intent addconferenceIntent = new Intent(this,AddNewConference.class);
			startActivity(addconferenceIntent);
			this.finish();
			break;
			
		case R.id.join_new_conference:
			Intent joinconferenceIntent = new Intent(this,JoinConferenceNow.class);
			startActivity(joinconferenceIntent);
			this.finish();
			break;
			
		case R.id.modify_conference:
			Intent modifyconferenceIntent = new Intent(this,CallNow.class);
			startActivity(modifyconferenceIntent);
			this.finish();
			break;
			
		}
		
	}
		
	public void TabClick(View v){
		Intent intent = new Intent();
		GlobalClass globalClass = (GlobalClass) getApplicationContext();
		switch (v.getId()) {
		// Both home tabs start a fresh HomeActivity and finish this one, which reruns onCreate and
		// the alarm scheduling.
		case R.id.joinconference_txt:
			
			intent.setClass(this,HomeActivity.class);
			globalClass.setActivity(this);
			startActivity(intent);
			this.finish();
			
			break;
			
		case R.id.joinconference_txt_home:
			
			intent.setClass(this,HomeActivity.class);
			globalClass.setActivity(this);
			startActivity(intent);
			this.finish();
			
			break;
			
		case R.id.info:
			
			intent.setClass(this, Information.class);
			globalClass.setActivity(this);
			startActivity(intent);
			this.finish();
			
			break;
			
		case R.id.contact:
			
			intent.setClass(this, ContactPage.class);
			globalClass.setActivity(this);
			startActivity(intent);
			this.finish();
			
			break;
			
		case R.id.exit:
			DialogConfirmExit();
			break;
		}
		
	}
	
	public void DialogConfirmExit(){

		AlertDialog.Builder aldb = new AlertDialog.Builder(this,
				AlertDialog.THEME_HOLO_LIGHT);

		aldb.setMessage("Would you like to exit now?");

		aldb.setNegativeButton("Yes", new DialogInterface.OnClickListener() {

			@SuppressLint("NewApi")
			public void onClick(DialogInterface dialog, int which) {

			// Finishes this activity and every activity below it in the same task; the call needs
			// API 16, and the annotation silences the lint check for that.
			HomeActivity.this.finishAffinity();
				

			}
		});

		aldb.setPositiveButton("No", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				
			}
		});

		aldb.show();
		
	}
	
	
	
	/**
	 * Parses each conference's date as year-month-day split on "-" and its time as hour:minute
	 * with an AM/PM marker. Any exception, such as a null date, a non-numeric part or a
	 * non-integer ConferenceId, is caught outside the loop, so conferences after the failing one
	 * get no alarm on this run.
	 */
	public void SetAlermForConference(){
		
		ArrayList<HashMap<String, String>> listviewArraylist = sqliteController.getAllConference();
		
try{
			
	if(listviewArraylist.size()>0){
		
	
		for(int i = 0 ; i < listviewArraylist.size();  i++){
			
			HashMap<String, String> confarenceDetails = listviewArraylist.get(i);

			String date = confarenceDetails.get(AllStaticVariable.ConferenceDate);
			
			String dateSp[] = date.trim().split("-");
			
			int year = Integer.valueOf(dateSp[0].trim());
			int month = Integer.valueOf(dateSp[1].trim());
			int dayFMonth = Integer.valueOf(dateSp[2].trim());
			// Calendar months are 0-based while the stored month is 1-based, so a stored 3 becomes
			// 2.
			month = month - 1;
			
			String time = confarenceDetails.get(AllStaticVariable.ConferenceTime);
			
			// The time is stored as the picker's 12-hour text, such as "3:30 PM": the marker is
			// dropped for parsing and turns the hour into 0-23.
			String timetake = time.replace("AM", "").replace("PM", "");
			String timeSp[] = timetake.trim().split(":");
			
			int hour = Integer.valueOf(timeSp[0].trim());
			
			int minute = Integer.valueOf(timeSp[1].trim());
			if(time.contains("PM"))
				hour = hour % 12 + 12;
			else if(time.contains("AM"))
				hour = hour % 12;
			
			String timename = get_AMPM_Time(hour, minute);
			
			
			
			Calendar calender = Calendar.getInstance();
			calender.set(year, month, dayFMonth, hour, minute);

	        
	        
	        Long time1 = calender.getTimeInMillis();
			
			
				Long time2 = new GregorianCalendar().getTimeInMillis()+500;
				
				
				  // Start time with seconds and milliseconds at zero; this, not the logged time1
				  // or time2, is compared with now and used as the trigger.
				  Long time3 = new GregorianCalendar(year,month, dayFMonth, hour, minute).getTimeInMillis();
				  
				  long systemtime = System.currentTimeMillis();
				  
				  
				  
				  // Only schedule conferences that have not started yet
				  if(time3 >= systemtime){
				
				
				Log.d("T!:T@:T#",  String.valueOf(time1) + ":" + String.valueOf(time2) + ":" + String.valueOf(time3));
				Intent intent = new Intent(this, CustomBroadCast.class);
               
				// The broadcast carries the start time in milliseconds under extra "a".
				intent.putExtra("a", time3);
				// Create a PendingIntent to be triggered when the alarm goes off. Its request code
				// is the conference's id, so each conference keeps an alarm of its own, and
				// FLAG_UPDATE_CURRENT gives it the current start time.
				int requestCode = Integer.parseInt(confarenceDetails.get(AllStaticVariable.ConferenceId));
				final PendingIntent pendingIntent = PendingIntent.getBroadcast(this.getBaseContext(), requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				AlarmManager alermmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
				// RTC fires by wall-clock time but does not wake a sleeping device; delivery waits
				// until it wakes.
				alermmManager.set(AlarmManager.RTC, time3, pendingIntent);
				  }
			
			
			
		}
		
	}
	
}catch(Exception e){
	e.printStackTrace();
}
	}
	
	/**
	 * Returns only the marker for a 0-23 hour: 15 gives "PM", 12 gives "PM", 0 gives "AM", 9 gives
	 * "AM".
	 */
	private String get_AMPM_Time(int hours, int mins) {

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
		
		return timeSet;
	}
	

	@Override
	public void onBackPressed() {
		// Back opens the exit prompt instead of finishing.
		DialogConfirmExit();
	}
	
}
