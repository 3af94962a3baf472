/*
 * Binds a list of conference maps to list rows, showing each entry's name, dial number and
 * passcode under the AllStaticVariable keys. The list passed in is stored as given, not copied, so
 * getCount and getView read whatever it holds when they are called. getView inflates a row only
 * when no recycled view is offered. It caches that row's text views in a ViewHolder kept as the
 * view's tag.
 */
package a.plush.aplusconference.adupter;

import a.plush.aplusconference.R;
import a.plush.aplusconference.other.AllStaticVariable;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ConferenceListAdupter extends BaseAdapter {

	private Activity activity;
	
	
	ArrayList<HashMap<String, String>> listviewArraylist ;
	
	/**
	 * Each instance keeps the inflater of its own activity.
	 */
	private LayoutInflater inflater = null;

	public ConferenceListAdupter(Activity hostActivity, ArrayList<HashMap<String, String>> data) {
		activity = hostActivity;
		listviewArraylist = data;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return listviewArraylist.size();
	}

	public Object getItem(int position) {
		// Returns the position, not the map, so a caller wanting the data must index the list
		// itself.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	String number = "number";
	String passcode = "passcode";
	

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		
		// Reads the row before the reuse check; position must be below getCount.
		HashMap<String, String> rowData = listviewArraylist.get(position);
		
		ViewHolder holder; 

		// A null convertView means there is no recycled row. Otherwise the view's tag is read back
		// as its ViewHolder, so every row inflated here must get that tag.
		if (convertView == null) {

			vi = inflater.inflate(R.layout.conference_list_row, null);

			holder = new ViewHolder();

			holder.conference_name_txt = (TextView) vi.findViewById(R.id.conference_name_txt);
			holder.conference_number_txt = (TextView) vi.findViewById(R.id.conference_number_txt);
			holder.conference_passcode_txt = (TextView) vi.findViewById(R.id.conference_passcode_txt);
			
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}
		
		// Every bound field is set again on each call, so a recycled row never keeps text from its
		// earlier position.
		holder.conference_name_txt.setText(rowData.get(AllStaticVariable.ConferenceName));
		holder.conference_number_txt.setText(rowData.get(AllStaticVariable.DialNumber));
		holder.conference_passcode_txt.setText(rowData.get(AllStaticVariable.Passcode));
		
		
		
		return vi;

	}
	
	

	public static class ViewHolder {

		public TextView conference_name_txt;
		public TextView conference_number_txt;
		public TextView conference_passcode_txt;
		
		

	}

}
