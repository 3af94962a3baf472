/*
 * Binds a list of string maps to table rows with four cells: code, description, moderator and
 * conference. Each cell is read from its row map by a literal key held in a field. As in the other
 * list adapter, the list is kept as given and read on every call. Rows are inflated only when none
 * is recycled, and a ViewHolder tag holds their text views.
 */
package a.plush.aplusconference.adupter;

import a.plush.aplusconference.R;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class InfoTableAdupter extends BaseAdapter {

	private Activity activity;
	
	
	 ArrayList<HashMap<String, String>> listviewArraylist ;
	
	/**
	 * Each instance keeps the inflater of its own activity.
	 */
	private LayoutInflater inflater = null;

	public InfoTableAdupter(Activity hostActivity, ArrayList<HashMap<String, String>> data) {
		activity = hostActivity;
		listviewArraylist = data;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return listviewArraylist.size();
	}

	public Object getItem(int position) {
		// Returns the position rather than the row map; callers must index the list themselves.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Row maps must use exactly these keys, spelling included; a missing key leaves that cell
	 * empty.
	 */
	String code = "code";
	String dercription = "dercription";
	String moderator = "moderator";
	String conference = "conference";
	

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		
		HashMap<String, String> rowData = listviewArraylist.get(position);
		
		ViewHolder holder; 

		// Inflates a new row only when none is offered for reuse; a reused view must carry the
		// ViewHolder tag set below.
		if (convertView == null) {

			vi = inflater.inflate(R.layout.info_table_row_data, null);

			holder = new ViewHolder();

			holder.code_txt = (TextView) vi.findViewById(R.id.code_txt);
			holder.description_txt = (TextView) vi.findViewById(R.id.description_txt);
			holder.moderator_txt = (TextView) vi.findViewById(R.id.moderator_txt);
			holder.conference_txt = (TextView) vi.findViewById(R.id.conference_txt);
			
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}
		
		// All four cells are overwritten on each call, so a recycled row shows only the current
		// row's data.
		holder.code_txt.setText(rowData.get(code));
		holder.description_txt.setText(rowData.get(dercription));
		holder.moderator_txt.setText(rowData.get(moderator));
		holder.conference_txt.setText(rowData.get(conference));
		
		
		return vi;

	}
	
	

	public static class ViewHolder {

		public TextView code_txt;
		public TextView description_txt;
		public TextView moderator_txt;
		public TextView conference_txt;

	}

}
