/*
 * Offers autocomplete search over every politician name in the data store and opens the result
 * screen for a name that matches exactly. An empty entry shows a toast, and an unknown name shows
 * a warning dialog.
 */
package com.zalvivik.leaders.display;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import com.zalvivik.leaders.dbhelpers.PoliticianDataStore;
import com.torvatia.powerplay.R;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends Activity {
	AutoCompleteTextView searchInput;
	Button searchButton;
	PoliticianDataStore psd;

	List<String> politicianNames = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_politician);
		searchButton = (Button) findViewById(R.id.search_btn);

		searchInput = (AutoCompleteTextView) findViewById(R.id.autosearch);

		psd = new PoliticianDataStore(getApplicationContext());
		psd.open();
		
		// Loaded once, this list serves both as the autocomplete suggestions and as the set the
		// search button checks against.
		politicianNames = psd.getallcolumns("name");
		
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,
				politicianNames.toArray(new String[politicianNames.size()]));

		// A threshold of 1 starts suggesting after the first typed character.
		searchInput.setThreshold(1);
		searchInput.setAdapter(arrayAdapter);

		searchButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String politician = searchInput.getText().toString();
				if(politician.length() == 0 ){
					Toast.makeText(getApplicationContext(), "Enter Name", Toast.LENGTH_SHORT).show();
				}
				else{
				// List.contains compares with equals, so the typed text must match a stored name
				// exactly, including case and any surrounding spaces.
				if (politicianNames.contains(politician)) {
					Intent it = new Intent(getApplicationContext(),SearchResultAcitivity.class);
					it.putExtra("name", politician);
					startActivity(it);
				} else {

					show_warning();
				}}

			}
		});

	}

	public void show_warning() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setTitle("Warning");

		alertDialogBuilder.setMessage("No Such Politician Exists").setCancelable(false)
				.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						// Confirming finishes SearchActivity itself, not only the dialog. Because
						// the builder set cancelable to false, Back cannot dismiss the warning.
						finish();
						
					}
				});

		AlertDialog alertDialog = alertDialogBuilder.create();

		alertDialog.show();
	}
}
