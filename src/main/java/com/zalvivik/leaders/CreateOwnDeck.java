/*
 * Lets the user filter politicians into a deck, or reopen decks already stored in psd. Choosing a
 * column in the first spinner calls callit. That either opens AgeDialog or fills the second
 * spinner with the column's values. Picking a value calls filterview, which calls create_deck and
 * opens FilterListViewActivity. The check-decks button lists stored decks, and tapping one reopens
 * that list through deckview with the same extras. psd is opened in onCreate, and the handlers
 * reopen it when isopen reports it closed.
 */
package com.zalvivik.leaders;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvivik.leaders.adapters.DeckAdapter;
import com.zalvivik.leaders.dbhelpers.PoliticianDataStore;
import com.zalvivik.leaders.display.AgeDialog;
import com.zalvivik.leaders.display.FilterListViewActivity;
import com.torvatia.powerplay.R;

import java.util.ArrayList;
import java.util.List;

public class CreateOwnDeck extends Activity {

	String filter_field;
	PoliticianDataStore psd;
	List<String> list1;
	Intent intent;
	ListView lv;
	Spinner sp1;
	Spinner sp2;
	String selected;
	Button view1;
	/**
	 * Starts equal to the string that callit's no-op branch tests. Each selection in the first
	 * spinner overwrites it with the chosen label, and filterview later uses it as the column
	 * name.
	 */
	String selected_state = "venky";
	boolean open = false;
	List<String> list;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_owndeck);
		psd = new PoliticianDataStore(getApplicationContext());
		psd.open();
		checkDecksButton = (Button) findViewById(R.id.check_decks);
		view1 = (Button) findViewById(R.id.view1);
		sp1 = (Spinner) findViewById(R.id.deckspinner);
		sp2 = (Spinner) findViewById(R.id.dynamicspinner);
		lv = (ListView) findViewById(R.id.decks);

		// Creating adapter for spinner
		ArrayAdapter<CharSequence> dataAdapter = ArrayAdapter
				.createFromResource(this, R.array.filterarray,
						android.R.layout.simple_spinner_item);
		// Drop down layout style - list view with radio button

		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp1.setAdapter(dataAdapter);
		view1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sends "all" under both keys that deckview and filterview use for a single
				// filter, plus an id of 900.
				Intent intent = new Intent(getApplicationContext(), SwipeEffect.class);
				intent.putExtra("column", "all");
				intent.putExtra("requirment", "all");
				intent.putExtra("id", 900);
				startActivity(intent);
			}
		});

		checkDecksButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (!psd.isopen())
					psd.open();
				// Each click runs a new query and closes the cursor at the end, so the list
				// reflects the decks stored at that moment.
				decksCursor = psd.getdecks();
				decksCursor.moveToFirst();
				List<String> columnValues = new ArrayList<String>();
				final List<String> columnNames = new ArrayList<String>();
				if (decksCursor.getCount() != 0) {
					TextView deck_label = (TextView) findViewById(R.id.deck_label);
					deck_label.setText("Your custom decks");
					int columncount = decksCursor.getCount();

					// keep one entry per deck value
					for (int i = 0; i < columncount; i++) {
						// Rows are deduplicated on column 2 only, and column 1 of the first row
						// with that value is kept at the same index. For example, rows (party, X),
						// (state, X), (state, Y) give values [X, Y] and names [party, state].
						if (!columnValues.contains(decksCursor.getString(2))) {
							columnValues.add(decksCursor.getString(2));
							columnNames.add(decksCursor.getString(1));
							Log.e("msg",
									decksCursor.getString(1) + "->"
											+ decksCursor.getString(2));
						}
						decksCursor.moveToNext();
					}
					String[] array = new String[columnValues.size()];
					String[] deckValues = columnValues.toArray(array);

					// The adapter gets only the values, and the click handler reads the matching
					// name back from columnNames by position.
					DeckAdapter adapter = new DeckAdapter(
							getApplicationContext(), deckValues);
					lv.setAdapter(adapter);
					lv.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,
								int position, long id) {
							Toast.makeText(
									getApplicationContext(),
									columnNames.get(position) + "->"
											+ columnValues.get(position),
									Toast.LENGTH_LONG).show();
							deckview(columnNames.get(position),
									columnValues.get(position));
						}
					});
				} else {
					TextView deck_label = (TextView) findViewById(R.id.deck_label);
					deck_label.setText("You Don't have any custom decks");
				}
				decksCursor.close();
			}

		});
		sp1.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				filter_field = parent.getItemAtPosition(position).toString();
				// On selecting a spinner item
				long item = parent.getItemIdAtPosition(position);
				// ArrayAdapter ids equal positions, so item 0 is the first entry of filterarray.
				// The spinner also reports that entry when it is first laid out.
				selected_state = parent.getItemAtPosition(position).toString();
				callit(selected_state, item);
				Log.e("msg", "Selected Item :" + item);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
	}

	public void callit(String selected_state, long item) {
		// The first entry only hides the second spinner.
		if (item == 0) {
			sp2.setVisibility(View.GONE);

		} else if (selected_state.equals("Age")) {
			sp2.setVisibility(View.GONE);
			Intent intent = new Intent(getApplicationContext(), AgeDialog.class);
			startActivity(intent);

		} else if (selected_state.equals("venky")) {

		} else {
			sp2.setVisibility(View.VISIBLE);
			if (!psd.isopen())
				psd.open();
			// The placeholder goes in at index 0, so position and id 0 in sp2 never stand for a
			// real value. Each column change installs a new adapter and listener.
			list1 = psd.getallcolumns(selected_state);
			list1.add(0, "Select a filter");
			// Creating adapter for spinner
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, list1);
			// Drop down layout style - list view with radio button
			dataAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			sp2.setAdapter(dataAdapter);

			sp2.setOnItemSelectedListener(new OnItemSelectedListener() {
				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					long item = parent.getItemIdAtPosition(position);
					selected = parent.getItemAtPosition(position).toString();
					// sp2 also reports the placeholder when its new adapter is first shown, so
					// only a later real pick reaches filterview.
					if (item == 0) {
						Toast.makeText(getApplicationContext(),
								"Selected default filter", Toast.LENGTH_SHORT)
								.show();

					} else {
						filterview(selected, item);
					}

					Log.e("msg", "Selected Item :" + item);
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
				}

			});
		}
	}

	private void filterview(String column_val, long item) {
		if (item == 0) {
			Toast.makeText(getApplicationContext(),
					"Selected default filter,Choose another",
					Toast.LENGTH_SHORT).show();
		} else {

			Toast.makeText(getApplicationContext(), column_val, Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(getApplicationContext(),
					FilterListViewActivity.class);

			// The column and value pair goes to create_deck before the filtered list opens.
			psd.create_deck(selected_state, column_val);
			intent.putExtra("column", selected_state);
			intent.putExtra("requirment", column_val);
			startActivity(intent);
		}
	}

	/**
	 * Opens the filtered list for a stored deck with the same extras as filterview, without
	 * calling create_deck.
	 */
	public void deckview(String col, String col_val) {

		Intent intent = new Intent(getApplicationContext(),
				FilterListViewActivity.class);
		intent.putExtra("column", col);
		intent.putExtra("requirment", col_val);
		startActivity(intent);
	}

	@Override
	public void onPause() {

		super.onPause();
	}

	Button checkDecksButton;
	Cursor dynamic_cursor;
	LinearLayout dynamic;
	Cursor decksCursor;
}
