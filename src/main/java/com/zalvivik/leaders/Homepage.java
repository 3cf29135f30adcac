/*
 * Works as the main menu, where each button launches one screen. The view button opens
 * CreateOwnDeck only when external storage is mounted. The mp button opens MainActivity only when
 * connectionDetector reports a connection, and otherwise shows an alert. Back leaves for the
 * launcher instead of returning through the task.
 */
package com.zalvivik.leaders;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalvivik.leaders.dbhelpers.Politician;
import com.zalvivik.leaders.dbhelpers.PoliticianDataStore;
import com.zalvivik.leaders.display.PoliticianProfile;
import com.zalvivik.leaders.display.SearchActivity;
import com.zalvivik.leaders.utils.ConnectionDetector;
import com.torvatia.powerplay.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;

public class Homepage extends Activity {

	Button mp;
	Button view;
	Button deck;
	Button sp;
	Button help;
	Button elections; // elections data link

	PoliticianDataStore psd;
	List<String> list1;
	Intent intent;
	String selected;
	String selected_state = "venky";
	boolean open = false;
	List<String> list;
	Politician politician;
	Workbook workbook;
	File file;
	/**
	 * Refreshed by the mp handler before each launch decision.
	 */
	Boolean isInternetPresent = false;
	ConnectionDetector connectionDetector;
	LinearLayout dynamic;
	Cursor dynamic_cursor;
	String filter_field;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// onCreate inflates the layout for the new configuration and sets its listeners
		recreate();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homepage);
		view = (Button) findViewById(R.id.view);
		mp = (Button) findViewById(R.id.mp);
		elections = (Button) findViewById(R.id.elections2014);
		help = (Button) findViewById(R.id.help);
		psd = new PoliticianDataStore(getApplicationContext());
		list = new ArrayList<String>();
		list1 = new ArrayList<String>();
		deck = (Button) findViewById(R.id.owndeck);
		connectionDetector = new ConnectionDetector(getApplicationContext());

		// The own-deck button goes to SearchActivity. CreateOwnDeck is reached through the view
		// button instead.
		deck.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						SearchActivity.class);
				startActivity(intent);
			}
		});
		

		elections.setOnClickListener(new OnClickListener() {


			
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(getApplicationContext(),
						PoliticianProfile.class);
				// PoliticianProfile receives the page to show under the url extra.
				intent.putExtra("url", "http://elections.example");
				startActivity(intent);
			}
		});

		help.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						HelpPage.class);
				startActivity(intent);

			}
		});

		 view.setOnClickListener(new OnClickListener() {
             @Override
             public void onClick(View v) {
           	  // Environment reports MEDIA_MOUNTED only for storage mounted with read and write
           	  // access. In any other state the tap just writes a log line and nothing opens.
           	  Boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
           	  if(isSDPresent){
           		  Intent intent = new Intent(getApplicationContext(),
                  		CreateOwnDeck.class);
           		 startActivity(intent); 
           	  }else{
           		  Log.e("msg ","SD CARD :"+isSDPresent);
           	  }
        		
             }
		    });

		mp.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Connectivity
				isInternetPresent = connectionDetector.isConnectingToInternet();
				if (isInternetPresent) {
					Intent intent = new Intent(getApplicationContext(),
							MainActivity.class);
					startActivity(intent);
				} else {
					AlertDialog alertDialog = new AlertDialog.Builder(
							Homepage.this).create();
					alertDialog.setTitle("No Internet Connection");
					alertDialog
							.setMessage("You Don't have internet connection.");
					// The empty listener still gives the alert an OK button, and pressing it
					// simply closes the dialog.
					alertDialog.setButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
								}
							});
					alertDialog.show();
				}
			}
		});

	}

	@Override
	public void onBackPressed() {
		// Finishing first and then starting the home category sends the user to the launcher
		// rather than to any activity below this one.
		finish();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);

	}
}
