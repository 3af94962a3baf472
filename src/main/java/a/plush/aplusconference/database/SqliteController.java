/*
 * Stores conferences and their participants in a two-table SQLite database and converts rows to
 * and from string maps keyed by AllStaticVariable names. Participants are tied to a conference
 * only by the value in their conference-id column. Insert, update and delete each write both
 * tables, and getAllParticipaint reads that tie back. The read methods take columns by position,
 * so they depend on the column order set in onCreate. Changing the schema version drops both
 * tables and recreates them empty.
 */
package a.plush.aplusconference.database;

import a.plush.aplusconference.other.AllStaticVariable;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class SqliteController extends SQLiteOpenHelper {

	private static final String LOGCAT = null;
	
	
	
	public SqliteController(Context applicationcontext ) {
		// The file name and version 1 are fixed; raising the version runs onUpgrade, which throws
		// away all stored data.
		super(applicationcontext, "conferencedb_v1.db", null, 1);
		
		Log.d(LOGCAT, "Created");
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Drops both tables before creating them, so creation starts from an empty schema even if
		// tables with these names already exist.
		String query1;
		query1 = "DROP TABLE IF EXISTS ConferenceTBL";
		db.execSQL(query1);
		String paticipaintQuery1 = "DROP TABLE IF EXISTS ParticipaintTBL";
		db.execSQL(paticipaintQuery1);
		
		
		
		String query;
		// Column order matters: getConferenceInfo and getAllConference read by index, with
		// ConferenceId at 0, the name at 1 and so on through the delay time at 7.
		query = "CREATE TABLE ConferenceTBL "
					+ "( ConferenceId INTEGER PRIMARY KEY, "
					+ AllStaticVariable.ConferenceName +" TEXT,"
					+ AllStaticVariable.DialNumber +" TEXT,"
					+ AllStaticVariable.Passcode +" TEXT,"
					+ AllStaticVariable.ConferenceUserType +" TEXT,"
					+ AllStaticVariable.ConferenceDate +" TEXT,"
					+ AllStaticVariable.ConferenceTime +" TEXT,"
					+ AllStaticVariable.ConferenceDelayTime +" TEXT)";
		
		
		String paticipaintQuery;
		// There is no foreign key, so the link to ConferenceTBL exists only through the ids the
		// insert and update methods write here.
		paticipaintQuery = "CREATE TABLE ParticipaintTBL "
				+ "( ParticipaintId INTEGER PRIMARY KEY, "
				+ AllStaticVariable.ConferenceId +" INTEGER,"
				+ AllStaticVariable.ParticipaintName +" TEXT,"
				+ AllStaticVariable.ParticipaintNumber +" TEXT)";
		
		
		db.execSQL(query);
		db.execSQL(paticipaintQuery);
		
		Log.d(LOGCAT,"ConferenceTBL Created");
		

	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		String query;
		query = "DROP TABLE IF EXISTS ConferenceTBL";
		database.execSQL(query);
		
		String paticipaintQuery = "DROP TABLE IF EXISTS ParticipaintTBL";
		database.execSQL(paticipaintQuery);
		
		// onCreate drops the tables again before creating them, which is harmless because they are
		// already gone.
		onCreate(database);

	}

	public void insertConference(HashMap<String, String> queryValues, ArrayList<HashMap<String, String>> participaintValuesArray) {
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(AllStaticVariable.ConferenceName, queryValues.get(AllStaticVariable.ConferenceName));
		values.put(AllStaticVariable.DialNumber, queryValues.get(AllStaticVariable.DialNumber));
		values.put(AllStaticVariable.Passcode, queryValues.get(AllStaticVariable.Passcode));
		values.put(AllStaticVariable.ConferenceDate, queryValues.get(AllStaticVariable.ConferenceDate));
		values.put(AllStaticVariable.ConferenceTime, queryValues.get(AllStaticVariable.ConferenceTime));
		values.put(AllStaticVariable.ConferenceUserType, queryValues.get(AllStaticVariable.ConferenceUserType));
		values.put(AllStaticVariable.ConferenceDelayTime, queryValues.get(AllStaticVariable.ConferenceDelayTime));
		
		// Inserting Row
		long ConferenceId = database.insert("ConferenceTBL", null, values);
		
		// If the conference row fails to insert, no participant rows are written.
		if(ConferenceId!=-1)
		{
			// An id above Integer.MAX_VALUE would wrap in this narrowing cast.
			int ConferenceIdInt = (int)ConferenceId;
			
			// Every participant gets the new conference id; an empty list stores the conference
			// with no participants.
			for (int i = 0; i < participaintValuesArray.size(); i++) {
				
				HashMap<String, String> participaintValues = participaintValuesArray.get(i);
				
				ContentValues participaint = new ContentValues();
				participaint.put(AllStaticVariable.ConferenceId, ConferenceIdInt);
				participaint.put(AllStaticVariable.ParticipaintName, participaintValues.get(AllStaticVariable.ParticipaintName));
				participaint.put(AllStaticVariable.ParticipaintNumber, participaintValues.get(AllStaticVariable.ParticipaintNumber));
				
				database.insert("ParticipaintTBL", null, participaint);
				
			}
		}
		database.close();
	}
	
	
	
	
	
	/**
	 * Returns the number of conference rows changed. Participants are replaced only when that
	 * count is above zero, so an unknown id changes nothing and returns 0.
	 */
	public int updateConference(HashMap<String, String> queryValues, ArrayList<HashMap<String, String>> participaintValuesArray) {
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(AllStaticVariable.ConferenceName, queryValues.get(AllStaticVariable.ConferenceName));
		values.put(AllStaticVariable.DialNumber, queryValues.get(AllStaticVariable.DialNumber));
		values.put(AllStaticVariable.Passcode, queryValues.get(AllStaticVariable.Passcode));
		values.put(AllStaticVariable.ConferenceUserType, queryValues.get(AllStaticVariable.ConferenceUserType));
		values.put(AllStaticVariable.ConferenceDate, queryValues.get(AllStaticVariable.ConferenceDate));
		values.put(AllStaticVariable.ConferenceTime, queryValues.get(AllStaticVariable.ConferenceTime));
		values.put(AllStaticVariable.ConferenceDelayTime, queryValues.get(AllStaticVariable.ConferenceDelayTime));
		
		// queryValues must carry the id under AllStaticVariable.ConferenceId. All seven fields are
		// overwritten, and a key absent from the map is written as NULL.
		int upadateRow = database.update("ConferenceTBL", values, "ConferenceId = ?", new String[] { queryValues.get(AllStaticVariable.ConferenceId) });
		
		if(upadateRow>0)
		{
			// Old participant rows are deleted and the given list is inserted in their place, so
			// an empty list leaves the conference with no participants.
			String deleteQueryParticipaint = "DELETE FROM ParticipaintTBL where ConferenceId=?";
			Log.d("query", deleteQueryParticipaint);
			
			
			database.execSQL(deleteQueryParticipaint, new Object[] { String.valueOf(queryValues.get(AllStaticVariable.ConferenceId)) });
			
			for (int i = 0; i < participaintValuesArray.size(); i++) {
				
				HashMap<String, String> participaintValues = participaintValuesArray.get(i);
				
				ContentValues participaint = new ContentValues();
				// The id is stored as the map's text; SQLite's INTEGER column affinity turns
				// numeric text such as "12" into the integer 12.
				participaint.put(AllStaticVariable.ConferenceId, queryValues.get(AllStaticVariable.ConferenceId));
				participaint.put(AllStaticVariable.ParticipaintName, participaintValues.get(AllStaticVariable.ParticipaintName));
				participaint.put(AllStaticVariable.ParticipaintNumber, participaintValues.get(AllStaticVariable.ParticipaintNumber));
				
				database.insert("ParticipaintTBL", null, participaint);
				
			}
		}
		
		
		
		return upadateRow;
		
	}

	
	/**
	 * Deletes the conference row first, then its participant rows; an id that matches nothing runs
	 * both statements with no effect.
	 */
	public void deleteConference(String id) {
		Log.d(LOGCAT ,"delete");
		SQLiteDatabase database = this.getWritableDatabase();
		String deleteQuery = "DELETE FROM ConferenceTBL where ConferenceId=?";
		Log.d("query", deleteQuery);
		database.execSQL(deleteQuery, new Object[] { String.valueOf(id) });
		
		String deleteQueryParticipaint = "DELETE FROM ParticipaintTBL where ConferenceId=?";
		Log.d("query", deleteQueryParticipaint);
		database.execSQL(deleteQueryParticipaint, new Object[] { String.valueOf(id) });
	}
	
	
	/**
	 * Returns an empty map when no row matches. The id itself is not put into the result. Since
	 * ConferenceId is the primary key, at most one row matches, so the loop runs at most once.
	 */
	public HashMap<String, String> getConferenceInfo(String id) {
		HashMap<String, String> wordList = new HashMap<String, String>();
		SQLiteDatabase database = this.getReadableDatabase();
		String selectQuery = "SELECT * FROM ConferenceTBL where ConferenceId=?";
		
		Cursor cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(id) });
		
		if (cursor.moveToFirst()) {
			do {
				wordList.put(AllStaticVariable.ConferenceName, cursor.getString(1));
				wordList.put(AllStaticVariable.DialNumber, cursor.getString(2));
				wordList.put(AllStaticVariable.Passcode, cursor.getString(3));
				wordList.put(AllStaticVariable.ConferenceUserType, cursor.getString(4));
				wordList.put(AllStaticVariable.ConferenceDate, cursor.getString(5));
				wordList.put(AllStaticVariable.ConferenceTime, cursor.getString(6));
				wordList.put(AllStaticVariable.ConferenceDelayTime, cursor.getString(7));
			} while (cursor.moveToNext());
		}  
		cursor.close();
		return wordList;
		  
		
	}
	
	
	/**
	 * Returns one map per conference row in the order the query yields them, or an empty list when
	 * there are none.
	 */
	public ArrayList<HashMap<String, String>> getAllConference() {
		ArrayList<HashMap<String, String>> wordList;
		wordList = new ArrayList<HashMap<String, String>>();
		String selectQuery = "SELECT * FROM ConferenceTBL";

		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				
				// Column 0 is the integer key; getString returns it as text, so "3" is what
				// ViewConference later passes back as the id.
				map.put(AllStaticVariable.ConferenceId, cursor.getString(0));
				map.put(AllStaticVariable.ConferenceName, cursor.getString(1));
				map.put(AllStaticVariable.DialNumber, cursor.getString(2));
				map.put(AllStaticVariable.Passcode, cursor.getString(3));
				map.put(AllStaticVariable.ConferenceUserType, cursor.getString(4));
				map.put(AllStaticVariable.ConferenceDate, cursor.getString(5));
				map.put(AllStaticVariable.ConferenceTime, cursor.getString(6));
				map.put(AllStaticVariable.ConferenceDelayTime, cursor.getString(7));

				wordList.add(map);

			} while (cursor.moveToNext());
		}  
		cursor.close();
		return wordList;
	}
	
	
	
	/**
	 * Indices follow the ParticipaintTBL order: 0 the participant id, 1 the conference id, 2 the
	 * name and 3 the number. No match gives an empty list.
	 */
	public ArrayList<HashMap<String, String>> getAllParticipaint(String id) {
		ArrayList<HashMap<String, String>> wordList;
		wordList = new ArrayList<HashMap<String, String>>();
		String selectQuery = "SELECT * FROM ParticipaintTBL where ConferenceId=?";

		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(id) });

		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> map = new HashMap<String, String>();
				
				map.put(AllStaticVariable.ParticipaintId, cursor.getString(0));
				map.put(AllStaticVariable.ConferenceId, cursor.getString(1));
				map.put(AllStaticVariable.ParticipaintName, cursor.getString(2));
				map.put(AllStaticVariable.ParticipaintNumber, cursor.getString(3));
				
				
				wordList.add(map);

			} while (cursor.moveToNext());
		} 
		cursor.close();
		return wordList;
	}
	

}
