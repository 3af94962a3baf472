/*
 * Lets the user dial a conference directly: once the name, dial number and passcode are all
 * filled, it starts an ACTION_CALL intent whose tel URI carries the number followed by the
 * passcode. Nothing is written to the database on this path. Navigation follows the other screens:
 * back and the tab handlers start another activity and finish this one, except exit, which ends
 * the whole process at once.
 */
package a.plush.aplusconference;

import a.plush.aplusconference.database.SqliteController;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class CallNow extends Activity implements View.OnClickListener{
	ImageView backbutton_imgview;
	EditText conference_name_edt,phoneno_edt,passcode_edt;
	Button save_btn;
	ArrayList<View> arrayListView=new ArrayList<View>();
	HashMap<String, View> hasParticipaint=new HashMap<String, View>(); 
	String hostOrpaticipant="host";

	SqliteController sqliteController =null;
	 ArrayList<HashMap<String,String>> participaintArray=new ArrayList<HashMap<String,String>>();
    GlobalClass globalClass=null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.callnow_conference);
		globalClass=(GlobalClass) getApplicationContext();
		backbutton_imgview=(ImageView)findViewById(R.id.backbutton_imgview);
		backbutton_imgview.setOnClickListener(this);
		
		conference_name_edt=(EditText)findViewById(R.id.conference_name_edt);
		phoneno_edt=(EditText)findViewById(R.id.phoneno_edt);
		passcode_edt=(EditText)findViewById(R.id.passcode_edt);

		
		save_btn=(Button)findViewById(R.id.save_btn);
		
		

		
		save_btn.setOnClickListener(this);
		
		sqliteController=new SqliteController(CallNow.this);
		
		
	
	}

	/**
	 * The save button places the call here rather than saving. The join and modify cases relaunch
	 * CallNow and finish this instance, which clears the typed fields.
	 */
	@Override
	public void onClick(View v) {
		Intent intent=new Intent();
		switch(v.getId())
		{
		case R.id.backbutton_imgview:
			intent.setClass(this, HomeActivity.class);
			startActivity(intent);
			finish();
			break;
			

		case R.id.save_btn:
			
		CallNow();
		
		break;
		case R.id.join_new_conference:
			Intent joinconferenceIntent=new Intent(this,CallNow.class);
			startActivity(joinconferenceIntent);
			finish();
			break;
		case R.id.modify_conference:
			Intent modifyconferenceIntent=new Intent(this,CallNow.class);
			startActivity(modifyconferenceIntent);
			finish();
			break;
		}
	}
	/**
	 * Back goes to HomeActivity and finishes, the same as the back arrow.
	 */
	@Override
	  public void onBackPressed() 
	  {
		   Intent intent=new Intent();
		   intent.setClass(this, HomeActivity.class);
		   startActivity(intent);
		   finish();
	  }
	/**
	 * Navigation cases record this activity in GlobalClass before switching; ids that are not
	 * listed do nothing.
	 */
	public void TabClick(View v)
	{
		
		Intent intent=new Intent();
		switch(v.getId())
		{
		case R.id.joinconference_txt:
			intent.setClass(this, HomeActivity.class);
			globalClass.setActivity(this);
			startActivity(intent);
			finish();
			break;
		case R.id.info:
			intent.setClass(this, Information.class);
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
			// Exit ends the whole process at once, with no confirmation dialog, unlike the exit on
			// the other screens.
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
			
			break;
		}
		
	}

	
	/**
	 * Same newest-row rule as AddNewConference: a non-blank name and a trimmed number of at least
	 * 10 characters; it returns true when arrayListView is empty.
	 */
	public boolean CheckPaticipaintField()
	{
		boolean valid=true;
		int indexSize=arrayListView.size();
		if(indexSize!=0)
		{
			View v = arrayListView.get(indexSize-1);
		    EditText paticipaitnameEdt = (EditText)v.findViewById(R.id.name_est);
            EditText paticipaitNumberEdt = (EditText)v.findViewById(R.id.phone_edt);
			
			   String paricipaitName = paticipaitnameEdt.getText().toString();
               String paricipaitNumber = paticipaitNumberEdt.getText().toString();
              if(paricipaitName.trim().length()==0 || paricipaitNumber.trim().length()<10)
              {
            	   valid=false;
            	   if(paricipaitName.trim().length()==0)	            		  
            		   Toast.makeText(this, "Please Fill Name", Toast.LENGTH_LONG).show();
            	   else if(paricipaitNumber.trim().length()<10)
            		   Toast.makeText(this, "Please Fill up Phone Number", Toast.LENGTH_LONG).show();
            	   else
            		   Toast.makeText(this, "Please Fill up Blank Field", Toast.LENGTH_LONG).show();
              }
		}
		
		return valid;
	}
	
	
	/**
	 * Validates the three fields, then dials. Example: dial 100 and passcode 42 give tel:100;42.
	 * ACTION_CALL dials without asking the user and needs the CALL_PHONE permission; without it,
	 * startActivity throws a SecurityException.
	 */
	public void CallNow()
	{
 	   String dial=phoneno_edt.getText().toString();
 	   String passcode=passcode_edt.getText().toString();

 	   boolean saveTrue=CheckAddNewConferenceField();
 	   if(saveTrue)
 	   {
 		  // Dial the number, then send the passcode after the ';' wait separator
 		  Intent mIntent = new Intent(Intent.ACTION_CALL, 
 				  Uri.parse("tel:"+dial+";"+passcode));
 				startActivity(mIntent);
 	   }
	}
      /**
       * The name must be filled even though only the dial number and passcode go into the call
       * URI. The toast names the first blank field, checked in the order name, dial, passcode.
       */
      public boolean CheckAddNewConferenceField(){
    	   
    	   
    	   String conferenceName=conference_name_edt.getText().toString();
    	   String dial=phoneno_edt.getText().toString();
    	   String passcode=passcode_edt.getText().toString();

    	   
    		boolean saveTrue=true;
    		
    		if( conferenceName.trim().length()> 0 && dial.trim().length()> 0 && passcode.trim().length()> 0 )
    		{
    			saveTrue=true;
    		}
    		else
    		{
    			saveTrue=false;
    			
    		}
    		
    		if(!saveTrue)
    		{
    			
    			if( conferenceName.trim().length()== 0)
    			{
    				Toast.makeText(this, "Please Fill up Participains Name", Toast.LENGTH_SHORT).show();
    				
    			}
    			else if( dial.trim().length()== 0)
    			{
    				Toast.makeText(this, "Please Fill up Participains Dial Number", Toast.LENGTH_SHORT).show();
    				
    			}
    			else if( passcode.trim().length()== 0)
    			{
    				Toast.makeText(this, "Please Fill up Participains Passcode", Toast.LENGTH_SHORT).show();
    				
    			}
    			
    		}
    		return saveTrue;
       }
}
