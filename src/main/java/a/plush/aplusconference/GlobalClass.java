/*
 * Application subclass that keeps the last activity passed to setActivity and its local class name
 * for later reads.
 */
package a.plush.aplusconference;

import android.app.Activity;
import android.app.Application;

public class GlobalClass extends Application{
	
	private Activity current_activity = null;
	private String current_activity_name = null;
	
	public void setActivity(Activity activity) {
		current_activity = activity;
		current_activity_name = activity.getLocalClassName();
	}
	
	public Activity getActivity(){
		return current_activity;
	}
	
	public String getactivityname(){
		return current_activity_name;
	}

}
