/*
 * Shows the contact screen and marks its own tab as active by turning the contact label white and
 * giving it the hover icon. Back and the back arrow return to HomeActivity and finish this screen.
 * The tab handler opens home or info after recording this activity in GlobalClass, and exit asks
 * for confirmation first.
 */
package a.plush.aplusconference;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ContactPage extends Activity implements View.OnClickListener{
	ImageView backbutton_imgview;
	TextView contact;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contactpage);
		contact =(TextView)findViewById(R.id.contact);
		contact.setTextColor(Color.parseColor("#ffffffff"));
		Drawable top = getResources().getDrawable(R.drawable.contact_hover );
		// Places the hover icon above the label at its intrinsic size, with no icon on the other
		// sides.
		contact.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
		
		backbutton_imgview=(ImageView)findViewById(R.id.backbutton_imgview);
		backbutton_imgview.setOnClickListener(this);
	}
	@Override
	 public void onBackPressed() 
	  {
		   Intent intent=new Intent();
		   intent.setClass(this, HomeActivity.class);
		   startActivity(intent);
		   finish();
	  }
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

		}
	}
	/**
	 * There is no contact case, since this screen is already the contact tab; GlobalClass is
	 * fetched on every call.
	 */
	public void TabClick(View v)
	{
		
		Intent intent=new Intent();
		GlobalClass globalClass=(GlobalClass) getApplicationContext();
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
		case R.id.exit:
			DialogConfirmExit();
			break;
		}
		
	}
    
	public void DialogConfirmExit()
	{ 
		// Yes is the negative button and finishes only this activity; No is the positive button
		// and only dismisses the dialog.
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
	

}
