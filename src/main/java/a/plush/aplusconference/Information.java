/*
 * Shows a fixed table of keypad codes for conference calls, each row a map that says who may use
 * the code, the moderator or the conference, shown through InfoTableAdupter. infoDetails builds
 * the rows that onCreate displays. The back image goes to HomeActivity, and TabClick moves to the
 * join or contact screen or asks before exiting. Before leaving through a tab, the screen records
 * itself in GlobalClass, and onBackPressed reads that same slot to choose where to return.
 */
package a.plush.aplusconference;

import a.plush.aplusconference.adupter.InfoTableAdupter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class Information extends Activity implements View.OnClickListener{
	
	
	ImageView backbutton_imgview;
	
	ListView information_listview=null;
	/**
	 * Starts empty and is replaced in onCreate by the list that infoDetails returns.
	 */
	ArrayList<HashMap<String, String>> listviewArraylist=new ArrayList<HashMap<String, String>>();	
	
	
	/**
	 * These values are the map keys for every row, so changing one changes the key under which
	 * infoDetails and infoDetails1 store that column.
	 */
	String code="code";
	String dercription="dercription";
	String moderator="moderator";
	String conference="conference";
	
	InfoTableAdupter infoTableAdupter=null;
	
	TextView info;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information);
		
		backbutton_imgview=(ImageView) findViewById(R.id.backbutton_imgview);
		backbutton_imgview.setOnClickListener(this);
		
		// highlight the info tab in the footer
		info=(TextView) findViewById(R.id.info);
		// The colour string is ARGB, so "#ffffffff" is fully opaque white.
		info.setTextColor(Color.parseColor("#ffffffff"));
		Drawable top =this.getResources().getDrawable(R.drawable.info_hover);		
		info.setCompoundDrawablesWithIntrinsicBounds(null,top, null, null);
		
		information_listview=(ListView) findViewById(R.id.information_listview);
		
		// The rows come from infoDetails, in its order: *2, *5, *6, *7, *8, *0.
		listviewArraylist=infoDetails();
		
		// The adapter is created only after the rows exist and receives the list that was just
		// built.
		infoTableAdupter=new InfoTableAdupter(this,listviewArraylist);
		information_listview.setAdapter(infoTableAdupter);
		
	}

	@Override
	public void onClick(View v) {
		
		Intent intent=new Intent();
		
		switch (v.getId()) {
		case R.id.backbutton_imgview:
		// Back starts HomeActivity and finishes this screen instead of returning to whatever
		// opened it.
		intent.setClass(this,HomeActivity.class);
		startActivity(intent);
		finish();
			break;

		default:
			break;
		}
		
		
	}
	
	
	public void TabClick(View v)
	{
		Intent intent = new Intent();
		// The cast requires the application object to be a GlobalClass, or it throws
		// ClassCastException.
		GlobalClass globalClass=(GlobalClass) getApplicationContext();				
		
		switch (v.getId()) {
		case R.id.joinconference_txt:
			intent.setClass(this, HomeActivity.class);
			// Records this screen before leaving so the next screen can navigate back to it.
			globalClass.setActivity(this);
			startActivity(intent);
			finish();
			break;

		case R.id.contact:
		intent.setClass(this, ContactPage.class);
		globalClass.setActivity(this);
		startActivity(intent);
		finish();
			break;

		case R.id.exit:
		// Exit only opens a confirmation; nothing finishes until the user answers.
		DialogConfirmExit();
			break;

		default:
			break;
		}
		
		
	}
	
	public void DialogConfirmExit() {
		
		AlertDialog.Builder aldb = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_LIGHT);
		
		aldb.setMessage("Would you like to exit now?");
		// The confirming answer is on the negative button, and only it finishes the activity; "No"
		// just dismisses the dialog.
		aldb.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
				// Inside the anonymous listener, plain this is the listener, so the outer activity
				// must be named.
				Information.this.finish();
			}
		});
		
        aldb.setPositiveButton("No", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
        aldb.show();
	}
	
	@Override
	public void onBackPressed() {
		// return to the activity that opened this screen
		GlobalClass globalClass=(GlobalClass) getApplicationContext();
		Intent intent=new Intent();
		// Only the class of the stored activity is used: a new instance of that class is started,
		// not the stored object.
		Activity ac=globalClass.getActivity();		
		intent.setClass(this,ac.getClass());						
		startActivity(intent);
		finish();
		
	}

	
/**
 * Builds rows of the same shape with a different code set (*0, *2, *4, *5, *6, *7).
 */
public ArrayList<HashMap<String, String>> infoDetails1(){
	ArrayList<HashMap<String, String>> listviewArraylist1=new ArrayList<HashMap<String,String>>();
	HashMap<String, String> temp1=new HashMap<String, String>();
	temp1.put(code, "*0");
	temp1.put(dercription, "Operator assistance");
	temp1.put(moderator, "YES");
	temp1.put(conference, "YES");
	listviewArraylist1.add(temp1);
	
	// Each row needs a new map, because the list holds references: reusing temp1 would make every
	// entry the same map holding the last values.
	temp1=new HashMap<String, String>();
	temp1.put(code, "*2");
	temp1.put(dercription, "Starts/Stops unattended conference");
	temp1.put(moderator, "YES");
	temp1.put(conference, "NO");
	listviewArraylist1.add(temp1);
	
	temp1=new HashMap<String, String>();
	temp1.put(code, "*4");
	temp1.put(dercription, "Applies volume to individual line");
	temp1.put(moderator, "YES");
	temp1.put(conference, "YES");
	listviewArraylist1.add(temp1);
	
	
	temp1=new HashMap<String, String>();
	temp1.put(code, "*5");
	temp1.put(dercription, "Applies Lecture – all conferees \n except moderators are muted");
	temp1.put(moderator, "YES");
	temp1.put(conference, "No");
	listviewArraylist1.add(temp1);
	
	temp1=new HashMap<String, String>();
	temp1.put(code, "*6");
	temp1.put(dercription, "Mutes the individual line");
	temp1.put(moderator, "YES");
	temp1.put(conference, "YES");
	listviewArraylist1.add(temp1);	
	
	
	temp1=new HashMap<String, String>();
	temp1.put(code, "*7");
	temp1.put(dercription, "Secures the conference – no additional \n parties will be allowed to join");
	temp1.put(moderator, "YES");
	temp1.put(conference, "NO");
	listviewArraylist1.add(temp1);
	
	return  listviewArraylist1;
}


/**
 * Each row is a new map holding the same four keys; the list order is the display order.
 */
public ArrayList<HashMap<String, String>> infoDetails(){
	ArrayList<HashMap<String, String>> listviewArraylist1=new ArrayList<HashMap<String,String>>();
	HashMap<String, String> temp1=new HashMap<String, String>();
	
	temp1.put(code, "*2");
	temp1.put(dercription, "Initiates unattended conference RECORD Function");
	temp1.put(moderator, "YES");
	temp1.put(conference, "NO");
	listviewArraylist1.add(temp1);
	
	
	temp1=new HashMap<String, String>();
	temp1.put(code, "*5");
	temp1.put(dercription, "Applies LECTURE – ALL CONFEREES except the Moderators are MUTED.");
	temp1.put(moderator, "YES");
	temp1.put(conference, "No");
	listviewArraylist1.add(temp1);
	
	temp1=new HashMap<String, String>();
	temp1.put(code, "*6");
	temp1.put(dercription, "MUTES the INDIVIDUAL line");
	temp1.put(moderator, "YES");
	temp1.put(conference, "YES");
	listviewArraylist1.add(temp1);	
	
	
	temp1=new HashMap<String, String>();
	temp1.put(code, "*7");
	temp1.put(dercription, "SECURES the conference…..No additional parties may join.");
	temp1.put(moderator, "YES");
	temp1.put(conference, "NO");
	listviewArraylist1.add(temp1);
	
	
	temp1=new HashMap<String, String>();
	temp1.put(code, "*8");
	temp1.put(dercription, "To hear number of parties on the call");
	temp1.put(moderator, "YES");
	temp1.put(conference, "NO");
	listviewArraylist1.add(temp1);	
	
	temp1=new HashMap<String, String>();
	temp1.put(code, "*0");
	temp1.put(dercription, "Operator assistance");
	temp1.put(moderator, "YES");
	temp1.put(conference, "YES");
	listviewArraylist1.add(temp1);
	
	return listviewArraylist1;
}



}
