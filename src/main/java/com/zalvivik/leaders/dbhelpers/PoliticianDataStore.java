package com.zalvivik.leaders.dbhelpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zalvivik.leaders.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * This class communicates between Database and application level
 */
public class PoliticianDataStore {

	// Database fields
	public boolean dbopen = false;
	/**
	 * Null until open(), so every query method needs open() to be called first.
	 */
	private SQLiteDatabase database;

	/**
	 * Projection for isEmpty and getall. pid, party_shortcut and id have no MySqliteHelper
	 * constant, but they must exist in the shipped table or these queries throw.
	 */
	private String[] columns = { "pid" , "name", "house", "state", "constituency",
			"party", "education", "question", "attendence", "ministry", "age",
			"assets", "cases", "party_shortcut", "id" };

	/**
	 * Holds only the politicians added through addUser on this instance.
	 */
	private Vector<Politician> poli;

	public PoliticianDataStore(Context context) {
		// Creating the helper copies or refreshes the database file. The instance is not kept
		// because the connection is static.
		new DatabaseHelper(context);
		poli = new Vector<Politician>();
		Log.e("msg", "Creating MySqliteHelper");
	}

	/**
	 * call this function to open database
	 */
	public void open() {
		// This is the same static connection DatabaseHelper.get uses, so close() here closes it
		// for both.
		database = DatabaseHelper.openDataBase();
		dbopen = true;
		Log.e("msg", "Database Opened");
	}

	// CHECK IF DATABASE IS OPEN
	public boolean isopen() {
		Log.e("msg", "Database IS Opened");
		return database.isOpen();
	}

	/**
	 * call this function to close database
	 */
	public void close() {
		if (database != null)
			database.close();
		
		dbopen = false;
		Log.e("msg", "Database Closed");
	}

	/**
	 * 
	 * takes a Politician object and inserts it to database
	 */
	public void addUser(Politician p) {

		try {

			ContentValues cv = new ContentValues();
			
			cv.put(MySqliteHelper.COLUMN_NAME, p.getName());
			cv.put(MySqliteHelper.COLUMN_HOUSE, p.getHouse());
			cv.put(MySqliteHelper.COLUMN_STATE, p.getState());
			cv.put(MySqliteHelper.COLUMN_CONSTITUENCE, p.getConstituence());
			cv.put(MySqliteHelper.COLUMN_PARTY, p.getParty());
			cv.put(MySqliteHelper.COLUMN_EDUCATION, p.getEducation());
			cv.put(MySqliteHelper.COLUMN_QUESTION, p.getQuestion());
			cv.put(MySqliteHelper.COLUMN_ATTENDENCE, p.getAttendence());
			cv.put(MySqliteHelper.COLUMN_MINISTRY, p.getMinistry());
			cv.put(MySqliteHelper.COLUMN_AGE, p.getAge());
			cv.put(MySqliteHelper.COLUMN_ASSETS, p.getAssets());
			cv.put(MySqliteHelper.COLUMN_CASES, p.getCases());

			// insertOrThrow makes a failed insert skip the vector add. The exception is only
			// logged.
			database.insertOrThrow(MySqliteHelper.TABLE_NAME, null, cv);
			boolean b = poli.add(p);
			Log.e("msg", "Politician Row Added and ||added to vector ::" + b);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * call this function to clear database table
	 */
	public void clear() {
		database.delete(MySqliteHelper.TABLE_NAME, null, null);
		Log.e("msg", "Politician TABLE CLEARED");
	}

	/**
	 * 
	 * takes tablerow id and returns a cursor pointing to the corresponding row
	 */
	public Cursor getrow(int pid) {
		// The caller must close the returned cursor.
		Cursor cursor = database.rawQuery("select * from "
				+ MySqliteHelper.TABLE_NAME + " where pid=?",
				new String[] { "" + pid });
		return cursor;
	}

	/**
	 * 
	 * returns true if table is empty
	 */
	public boolean isEmpty() {
		Cursor cursor = database.query(MySqliteHelper.TABLE_NAME, columns,
				null, null, null, null, null);
		int count = cursor.getCount();
		cursor.close();
		if (count <= 0) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * returns a cursor pointing to all rows in the table
	 */
	public Cursor getall() {
		Cursor cursor = database.query(MySqliteHelper.TABLE_NAME, columns,
				null, null, null, null, MySqliteHelper.COLUMN_NAME);
		return cursor;

	}

	/**
	 * 
	 * @param column
	 *            any column name of the table
	 * 
	 * @param requirment
	 *            its the value that we want to match for in 'column' column
	 * 
	 * @returns a cursor pointing to values that match with 'requirment'
	 *          in 'column' column
	 */
	public Cursor getall(String column, String requirment) {
		Log.e("Column", column);
		Log.e("Requirement", requirment);

		// column is placed into the SQL text, so it must be a real column name. Only the value is
		// bound.
		Cursor cursor = database.rawQuery("select * from "
				+ MySqliteHelper.TABLE_NAME + " where " + column + " = ?"
				+ " ORDER By name ASC", 
				new String[] { requirment });
		return cursor;
	}

	/**
	 * 
	 * @param column
	 *            unused, the range is always applied to the age column
	 * 
	 * @param starting_age
	 *            starting age
	 * 
	 * @param ending_age
	 *            ending age
	 * 
	 * @returns a cursor pointing to values that lie in range starting_age and
	 *          ending age
	 */
	public Cursor getall_ages(String column, int starting_age, int ending_age) {

		// between is inclusive: 30 and 40 match ages 30 through 40.
		Cursor cursor = database.rawQuery("select * from "
				+ MySqliteHelper.TABLE_NAME + " where " + "age" + " between "
				+ starting_age + " and " + ending_age +" order by name", null);
		return cursor;
	}

	/**
	 * 
	 * @param requirment
	 *            column name
	 * 
	 * @return a list containing distinct non-repeating values of that column,
	 *         its basically used for populating drawer listview
	 */
	public List<String> getallcolumns(String requirment) {

		// requirment is placed into the SQL text as a column name and also sets the sort order.
		Cursor cursor = database.rawQuery("SELECT DISTINCT " + requirment
				+ " FROM " + MySqliteHelper.TABLE_NAME + " order by "
				+ requirment, null);

		List<String> ls = new ArrayList<String>();

		int count = cursor.getColumnCount();

		// The query selects one column, so this branch runs. An empty table gives an empty list,
		// not null.
		if (count != 0) {
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				ls.add(cursor.getString(0));
				cursor.moveToNext();
			}
			cursor.close();
			Log.e("msg", "psd,getallcolumns()");
			return ls;
		}
		cursor.close();
		return null;
	}

	public Cursor getvalue(int pid, String column) {

		Cursor cursor = database.rawQuery("select * from "
				+ MySqliteHelper.TABLE_NAME + " where pid=?",
				new String[] { "" + pid });
		return cursor;

	}

	/**
	 * 
	 * gets a value from the table using the table id
	 */
	public Cursor getvaluenew(int pid, String column) {

		// column is placed into the SQL text, and only pid is bound.
		Cursor cursor = database.rawQuery("select " + column + " from "
				+ MySqliteHelper.TABLE_NAME + " where pid=?",
				new String[] { "" + pid });
		return cursor;

	}

	/**
	 * returns one more than the maximum value of the column 'assets'
	 */
	public String gethigh() {
		Cursor cursor = database.rawQuery("select MAX(assets) from "
				+ MySqliteHelper.TABLE_NAME, null);
		cursor.moveToFirst();
		Log.e("In datastore ->MAX assets", "" + cursor.getInt(0));
		// Example: a maximum of 250 returns "251".
		int high = cursor.getInt(0) + 1;
		cursor.close();
		return "" + high;
	}

	/**
	 * creates a new deck, the deck is stored in database
	 * 
	 * @param column
	 * @param column_val
	 */
	public void create_deck(String column, String column_val) {

		ContentValues cv = new ContentValues();
		Log.e("create deck-> column", column);
		Log.e("create deck-> column value", column_val);
		cv.put("column", column);
		cv.put("column_val", column_val);
		// insert returns -1 instead of throwing when it fails, and the id is only logged. The
		// owndeck table with columns column and column_val must exist in the shipped file.
		long insertid = database.insert("owndeck", null, cv);
		Log.e("insertid", "" + insertid);

	}

	/**
	 * get all saved decks
	 * 
	 * @return a cursor pointing to the saved decks
	 */
	public Cursor getdecks() {
		Log.e("msg", "psd.getdecks()");

		Cursor cursor = database.rawQuery("select * from owndeck ",
				new String[] {});

		Log.e("No of deck in db", "" + cursor.getCount());
		return cursor;

	}
	
	
}
