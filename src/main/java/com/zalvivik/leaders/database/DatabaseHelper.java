/*
 * Provides the app's SQLite database by copying a prebuilt file out of the installed APK's assets
 * into the app's files directory, and keeps one static connection to it. The constructor fills in
 * the static path and context, then initDB either opens the existing copy or copies it again when
 * the version saved in the default preferences differs from the app's version code. copyDataBase
 * opens the new file first and saves the version after that. The static methods use that one
 * connection, so a DatabaseHelper must be built before openDataBase or get can work.
 */
package com.zalvivik.leaders.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Absolute path of the copied file, set by each constructor; openDataBase reads it, so it is
	 * null until an instance exists.
	 */
	public static String DATABASE_PATH;

	public static final String DB_NAME = "politicians.sqlite";
	
	private static int DB_VERSION=1;
	
	private static final String DB_KEY="db_key";
	
	private SharedPreferences.Editor editor;

	/**
	 * One connection for the whole process; openDataBase reuses it while it is open, and get and
	 * closedatabase act on it.
	 */
	private static SQLiteDatabase sqliteDatabase;

	private static Context myContext;
	

	public DatabaseHelper(Context c) {

		super(c, DB_NAME, null, getVersionCode(c));
		
		// Kept as the version to compare and save; it is -1 if the package lookup fails.
		DB_VERSION=getVersionCode(c);

		myContext = c;

		DATABASE_PATH = myContext.getFilesDir().toString() + "/" + DB_NAME;
		
		sharedPreference = PreferenceManager.getDefaultSharedPreferences(myContext);
		
		
		initDB();
		
	}

		private void initDB(){
			
			if(isDbExists()){
				// A saved 0 and an older app version both lead to a fresh copy; for example, saved
				// 3 with app version 4 replaces the file.
				if(getVersion()!=DB_VERSION){
					
					myContext.deleteDatabase(DATABASE_PATH);
					
					copyDataBase();
					
				}else{
					openDataBase();
				}
				
			}else{
				copyDataBase();
			}

	}

	private int getVersion(){
		
		// no saved version: the database was never copied whole
		return sharedPreference.getInt(DB_KEY, 0);
		
	}
	
	private void saveVersion(){
		
		editor=sharedPreference.edit();
		
		editor.putInt(DB_KEY, DB_VERSION);
		
		editor.commit();
		
	}
	
	private boolean isDbExists() {

		File dbFile = new File(DATABASE_PATH);
		return dbFile.exists();

	}

	public static SQLiteDatabase openDataBase() throws SQLException {
		
		if(sqliteDatabase!=null && sqliteDatabase.isOpen())
			return sqliteDatabase;

		sqliteDatabase = SQLiteDatabase.openDatabase(DATABASE_PATH, null,
				SQLiteDatabase.CREATE_IF_NECESSARY);
		
		
		return sqliteDatabase;

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

	public static int getVersionCode(Context context) {
		int versionCode = -1;
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			versionCode = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// ignored
		}
		return versionCode;
	}

	private SharedPreferences sharedPreference;

	/**
	 * Runs a raw query and returns one array per row, with one key/value entry per column and each
	 * value read with getString; two rows of three columns give a [2][3] array. It returns null
	 * when no row matches or when no connection was ever opened, and it wraps any failure in
	 * SQLException.
	 */
	public synchronized static DictionaryEntry[][] get(String query_str) {

		DictionaryEntry[][] data_arr = null;

		if (sqliteDatabase != null)
			try {
				openDataBase();
				Cursor c = sqliteDatabase.rawQuery(query_str, null);

				if (c.moveToFirst()) {

					DictionaryEntry[] row_obj;
					DictionaryEntry entry;
					String[] columns;
					int index;
					int rowIndex = 0;
					data_arr = new DictionaryEntry[c.getCount()][];
					do {
						columns = c.getColumnNames();

						row_obj = new DictionaryEntry[columns.length];

						for (int i = 0; i < columns.length; i++) {
							entry = new DictionaryEntry();
							entry.key = columns[i];
							index = c.getColumnIndex(entry.key);
							entry.value = c.getString(index);
							row_obj[i] = entry;
						}
						data_arr[rowIndex] = row_obj;
						rowIndex++;
					} while (c.moveToNext());

				}

				c.close();

			} catch (Exception e) {
				e.printStackTrace();
				throw new SQLException(e.toString());
			}

		return data_arr;
	}

	public static synchronized void closedatabase() {

		if (sqliteDatabase != null)
			sqliteDatabase.close();

	}

	public void copyDataBase() {

		try {
			// open the installed APK
			ZipFile zip = new ZipFile(myContext.getPackageCodePath());
			ZipEntry zipen = zip.getEntry("assets/" + DB_NAME);

			InputStream is = zip.getInputStream(zipen);

			// Writes to the files directory under DB_NAME, which is the same file DATABASE_PATH
			// points to.
			OutputStream os = myContext.openFileOutput(DB_NAME,
					Context.MODE_WORLD_READABLE);

			byte[] buffer = new byte[4096];
			int length;

			while (true) {
				length = is.read(buffer);

				// read returns -1 at the end of the entry.
				if (length < 0)
					break;

				os.write(buffer, 0, length);
			}

			is.close();
			os.close();
			zip.close();

			openDataBase();

			// only a whole copy is current
			saveVersion();

		} catch (Exception err) {
			// The error is only printed; since no version was saved, the next initDB copies the
			// file again.
			err.printStackTrace();
		}
	}

}
