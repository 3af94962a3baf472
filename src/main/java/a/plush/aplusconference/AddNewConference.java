/*
 * Collects a new conference's details and a growing list of participant rows, validates them, and
 * stores them through SqliteController before opening JoinConferenceNow. Date and time come from
 * picker dialogs whose listeners write formatted text into date_edt and time_edt. Participant rows
 * are inflated into addparticipant_relative and tracked in arrayListView, and each row's position
 * there must equal its view id, because removal uses that id as the list index. save runs
 * CheckAddNewConferenceField before anything is read from the rows or written to the database. The
 * back button, the back arrow and the tab handlers all leave by starting another activity and
 * finishing this one.
 */
package a.plush.aplusconference;

import a.plush.aplusconference.database.SqliteController;
import a.plush.aplusconference.other.AllStaticVariable;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class AddNewConference extends Activity implements View.OnClickListener{
	ImageView backbutton_imgview;
	EditText conference_name_edt,phoneno_edt,passcode_edt,date_edt,time_edt;
	Spinner delay_insec_spinner;
	ToggleButton toggleButton1;
	Button addparticipaint_btn,save_btn;
	/**
	 * Set twice: showDatePickerDialog stores today's date here with a zero-based month, then the
	 * date listener overwrites it with the picked date and a one-based month.
	 */
	int yr, mon, day;
	/**
	 * Last picked time as a 24-hour hour (0 to 23) and a minute; only timePickerListener sets
	 * these.
	 */
	int hour, minute;
	   /**
	    * Unpadded hour:minute text of the last pick, for example 9:5 for 09:05; save reads the
	    * displayed time_edt text through a local of the same name instead.
	    */
	   String time = "0-0";
	/**
	 * Participant row views in screen order; each row's id and its remove icon's id equal its
	 * index in this list, which removeParticipaintView relies on.
	 */
	ArrayList<View> arrayListView=new ArrayList<View>();
	HashMap<String, View> hasParticipaint=new HashMap<String, View>(); 
	/**
	 * Role saved as ConferenceUserType: it starts as host and follows the toggle, host when
	 * checked and paticipant when unchecked.
	 */
	String hostOrpaticipant="host";
	LinearLayout addparticipant_relative;
	SqliteController sqliteController =null;
	 ArrayList<HashMap<String,String>> participaintArray=new ArrayList<HashMap<String,String>>();
    GlobalClass globalClass=null;
	/**
	 * Binds the form views and registers this activity as the click handler for the back arrow,
	 * the add-participant button and the save button only; the role toggle gets its own listener.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addnew_conference);
		globalClass=(GlobalClass) getApplicationContext();
		backbutton_imgview=(ImageView)findViewById(R.id.backbutton_imgview);
		backbutton_imgview.setOnClickListener(this);
		
		conference_name_edt=(EditText)findViewById(R.id.conference_name_edt);
		phoneno_edt=(EditText)findViewById(R.id.phoneno_edt);
		passcode_edt=(EditText)findViewById(R.id.passcode_edt);
		
		date_edt=(EditText)findViewById(R.id.date_edt);
		time_edt=(EditText)findViewById(R.id.time_edt);
		delay_insec_spinner=(Spinner)findViewById(R.id.delay_insec_spinner);
		
		toggleButton1=(ToggleButton)findViewById(R.id.toggleButton1);
		addparticipaint_btn=(Button)findViewById(R.id.addparticipaint_btn);
		save_btn=(Button)findViewById(R.id.save_btn);
		
		addparticipant_relative=(LinearLayout)findViewById(R.id.addparticipant_relative);
		
		addparticipaint_btn.setOnClickListener(this);
		save_btn.setOnClickListener(this);
		
		sqliteController=new SqliteController(AddNewConference.this);
		
		toggleButton1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			 public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			 {
			 if(isChecked)
				 hostOrpaticipant="host";
			 else
				 hostOrpaticipant="paticipant";
			 }
			
	 });
		
	
	}

	/**
	 * Dispatches on the clicked view's id. The join and modify cases both start a fresh
	 * AddNewConference and finish this one, so any typed fields and participant rows are lost.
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
			
		case R.id.addparticipaint_btn:
			addParticipaint();
			break;
		case R.id.save_btn:
			
		save();
		
		break;
		case R.id.join_new_conference:
			Intent joinconferenceIntent=new Intent(this,AddNewConference.class);
			startActivity(joinconferenceIntent);
			finish();
			break;
		case R.id.modify_conference:
			Intent modifyconferenceIntent=new Intent(this,AddNewConference.class);
			startActivity(modifyconferenceIntent);
			finish();
			break;
		}
	}
	/**
	 * Back returns to HomeActivity explicitly and finishes this screen, instead of relying on the
	 * default back behaviour.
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
	 * Tab handler: each navigation case records this activity in GlobalClass before starting the
	 * target and finishing, while exit only asks for confirmation. Any other id does nothing.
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
			DialogConfirmExit();
			break;
		}
		
	}
	public void DialogConfirmExit()
	{
		// Yes is bound to the negative button and No to the positive one; Yes finishes only this
		// activity, and No just dismisses the dialog.
		AlertDialog.Builder	aldb=new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
		aldb.setMessage("Would you like to exit now?");
		aldb.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
				
			}
		});
		aldb.setPositiveButton("No", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		aldb.show();
		
		
	}
	/**
	 * Adds a row only when the newest existing row passes CheckPaticipaintField, so the first row
	 * is always allowed and an incomplete row blocks adding more.
	 */
	public void addParticipaint()
	{
		if(CheckPaticipaintField())
		{
			addparticipant_relative.setVisibility(View.VISIBLE);
		
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view=inflater.inflate(R.layout.participaintname, null);
        // The new row's index is the list size before adding; for example, with two rows it gets
        // 2. The row and its remove icon both take this id so that a click can find the list
        // position.
        int index=arrayListView.size();
		view.setId(index);
		ImageView img = (ImageView) view.findViewById(R.id.button1);
		img.setId(index);
		
		img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				removeParticipaintView(v);
				
			}
		});
		// Each row is full width and a fixed 75 pixels tall, with a 3-pixel gap below.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 
                75);
        
        lp.bottomMargin=3;
        arrayListView.add(view);
        addparticipant_relative.addView(view,lp);
		}
		
	}
	
	
	/**
	 * Removes the row whose list index is the clicked icon's id, then rebuilds the container from
	 * the list. Example: removing id 1 from rows 0, 1 and 2 moves the old row 2 to position 1, so
	 * it and its icon are renumbered to 1.
	 */
	public void removeParticipaintView(View v)
	{
		
		// getId returns an int, so remove(int) is chosen and the row is removed by position, not
		// by object.
		arrayListView.remove(v.getId());
		addparticipant_relative.removeAllViews();
		// Re-add the remaining rows and renumber their ids to match list positions
		for(int i=0;i<arrayListView.size();i++)
		{
			View view=arrayListView.get(i);
			int viId=view.getId();
			view.setId(i);
			View imgview=view.findViewById(viId);
			imgview.setId(i);
			addparticipant_relative.addView(view,i);
		}
	}
	
	/**
	 * Checks only the newest row: the name must be non-blank and the trimmed number at least 10
	 * characters, so a 9-digit number fails. With no rows it returns true. It shows one toast
	 * naming the first field that fails.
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
	   * Opens a date picker preset to today; the chosen date arrives in dateSetListener_date_from.
	   */
	  public void showDatePickerDialog(View v) {
		    final Calendar c = Calendar.getInstance();

		    yr = c.get(Calendar.YEAR);
		    mon = c.get(Calendar.MONTH);
		    day = c.get(Calendar.DAY_OF_MONTH);
		    DatePickerDialog datePickerDialog = new DatePickerDialog(this,dateSetListener_date_from, 
		     yr, mon, day);
		    datePickerDialog.show();
		  }

	  private DatePickerDialog.OnDateSetListener dateSetListener_date_from = 
			    new DatePickerDialog.OnDateSetListener() {
			       public void onDateSet(DatePicker view, int year, int monthOfYear,
			                 int dayOfMonth) {
			      yr = year;
			      // DatePicker months are zero-based, so index 0 is stored as 1. The text is not
			      // zero-padded: day 7 in month index 2 ends in -3-7.
			      mon = monthOfYear+1;
			      day = dayOfMonth;
			      String YYYYmmDD=yr+"-"+mon+"-"+day;
			      date_edt.setText(YYYYmmDD);
		             }
	};


	  public void showTimePickerDialog(View v)
	  
	  {
		  final Calendar now = Calendar.getInstance();
		  // Passing false selects the 12-hour picker layout, which matches the AM/PM text that
		  // updateTime produces.
		  TimePickerDialog timepicker = new TimePickerDialog( this, timePickerListener,
		    now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false );
		  timepicker.show();
	  }
	  
	  private TimePickerDialog.OnTimeSetListener timePickerListener = 
		      new TimePickerDialog.OnTimeSetListener()
		      
		      {
		       public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
		          hour = hourOfDay;
		          minute = minutes;
		          // hour and minute keep the raw 24-hour values, while the field shows the 12-hour
		          // form.
		          time=hour+":"+minute;
		       
		     	  time_edt.setText(updateTime(hour,minute));
		       }
		       };
		 

	       /**
	        * Converts a 24-hour time to 12-hour text with AM or PM and a two-digit minute; hours
	        * are not padded. Traces: 13 and 5 give 1:05 PM; 0 and 30 give 12:30 AM; 12 and 0 give
	        * 12:00 PM; 9 and 45 give 9:45 AM.
	        */
	       private String updateTime(int hours, int mins) {
		          
		         String timeSet = "";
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
	        * Reads the form and, only if CheckAddNewConferenceField passes, inserts the conference
	        * with its participant rows and moves to JoinConferenceNow. If validation fails, the
	        * screen stays open with a toast already shown.
	        */
	       public void save()
	       {
	    	   String conferenceName=conference_name_edt.getText().toString();
	    	   String dial=phoneno_edt.getText().toString();
	    	   String passcode=passcode_edt.getText().toString();
	    	   String date=date_edt.getText().toString();
	    	   // Stores the displayed 12-hour text, such as 1:05 PM, not the unpadded time field.
	    	   String time=time_edt.getText().toString();
	    	   String delaytime=delay_insec_spinner.getSelectedItem().toString();
	    	   
	    	   boolean saveTrue=CheckAddNewConferenceField();
	    	   if(saveTrue)
	    	   {
	    		   
	    	
	    		   HashMap<String, String> queryValues=new HashMap<String, String>();
	    		   queryValues.put(AllStaticVariable.ConferenceName,conferenceName);
	    		   queryValues.put(AllStaticVariable.DialNumber,dial);
	    		   queryValues.put(AllStaticVariable.Passcode,passcode);
	    		   queryValues.put(AllStaticVariable.ConferenceDate,date);
	    		   queryValues.put(AllStaticVariable.ConferenceTime,time);
	    		   queryValues.put(AllStaticVariable.ConferenceUserType,hostOrpaticipant);
	    		   queryValues.put(AllStaticVariable.ConferenceDelayTime,delaytime);
	    		   // Rows are read at save time, so edits made after a row was added are included.
	    		   ArrayList<HashMap<String, String>> tempArray=getText();
	    		   sqliteController.insertConference(queryValues,tempArray);
	    		 Intent intent=new Intent();
	    		  	intent.setClass(this, JoinConferenceNow.class);
	    		  	// Records this activity in GlobalClass before leaving, as the tab handlers do.
	    		  	globalClass.setActivity(this);
	    			startActivity(intent);
	    			finish();
	    		   
	    	   }
	    	   
	       }
	       /**
	        * Reads the name and phone text of every row into maps keyed by ParticipaintName and
	        * ParticipaintNumber; with no rows it returns an empty list, and the conference is
	        * still inserted.
	        */
	       ArrayList<HashMap<String, String>> getText()
	       {
	    	   
	    	   ArrayList<HashMap<String, String>> tempArray=new ArrayList<HashMap<String, String>>();
	    	   // One map per participant row, in row order
	    	   for(int i=0;i<arrayListView.size();i++)
	    	   {
	    		   View view=arrayListView.get(i);
	    		   HashMap<String, String> participaint=new HashMap<String, String>();
	    		   participaint.put(AllStaticVariable.ParticipaintName,((EditText)view.findViewById(R.id.name_est)).getText().toString());
	    		   participaint.put(AllStaticVariable.ParticipaintNumber,((EditText)view.findViewById(R.id.phone_edt)).getText().toString());
	    		   tempArray.add(participaint);
	    	   }
	    	 
	    	   return tempArray;
	       }
	       /**
	        * Returns true only when all six values are non-blank after trimming. Otherwise it
	        * toasts the first blank value among name, dial, passcode, date and time, in that
	        * order; a blank delay value alone returns false with no toast.
	        */
	       public boolean CheckAddNewConferenceField(){
	    	   
	    	   
	    	   String conferenceName=conference_name_edt.getText().toString();
	    	   String dial=phoneno_edt.getText().toString();
	    	   String passcode=passcode_edt.getText().toString();
	    	   String date=date_edt.getText().toString();
	    	   String time=time_edt.getText().toString();
	    	   String delaytime=delay_insec_spinner.getSelectedItem().toString();
	    	   
	    		boolean saveTrue=true;
	    		
	    		if( conferenceName.trim().length()> 0 && dial.trim().length()> 0 && passcode.trim().length()> 0 && date.trim().length()> 0 && time.trim().length()> 0  &&  delaytime.trim().length()> 0)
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
	    			else if(date.trim().length()== 0)
	    			{
	    				Toast.makeText(this, "Please Fill up Conference Date", Toast.LENGTH_SHORT).show();
	    				
	    			}
	    			else if(time.trim().length()== 0)
	    			{
	    				Toast.makeText(this, "Please Fill up Conference Time", Toast.LENGTH_SHORT).show();
	    				
	    			}
	    			
	    		}
	    		return saveTrue;
	       }
	
}
