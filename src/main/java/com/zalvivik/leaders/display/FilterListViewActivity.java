/*
 * Lists politicians that match a column/value pair received through the launching Intent. onCreate
 * picks one of three store queries by column. It copies each row's name, constituency and image
 * into parallel arrays and hands them to PoliticianAdapter. Tapping a row forwards the same filter
 * and the tapped position to SwipeEffect.
 */
package com.zalvivik.leaders.display;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvivik.leaders.SwipeEffect;
import com.zalvivik.leaders.adapters.PoliticianAdapter;
import com.zalvivik.leaders.dbhelpers.PoliticianDataStore;
import com.zalvivik.leaders.utils.Images;
import com.torvatia.powerplay.R;

public class FilterListViewActivity extends Activity {
	TextView queryView ;
	String column;
	String requirment;
	private Cursor cursor;
	private Cursor cunew;
	PoliticianDataStore psd;
	String[] politicians;
	String[] constituency;
	int[] imag;
	int position1 ;
	ListView listView;
	TextView tvcount;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_layout);
		psd = new PoliticianDataStore(getApplicationContext());
		queryView = (TextView)findViewById(R.id.list_query);
		listView = (ListView) findViewById(R.id.list);
		tvcount = (TextView)findViewById(R.id.list_query_count);
		Images im = new Images();
		imag = im.getimages();

		psd.open();

		Intent it = getIntent();
		column = it.getStringExtra("column");
		requirment = it.getStringExtra("requirment");
		// For "age" the value is a "min-max" string such as "30-50", split into 30 and 50 for a
		// range query. The pair "all"/"all" loads every row, and any other column is matched
		// against the value directly.
		if(column.equals("age")){
		Log.e("msg", "Age selection");	
		String[] parts= requirment.split("-");
		int age1 = Integer.parseInt(parts[0]);
		int age2 = Integer.parseInt(parts[1]);
		
		cursor = psd.getall_ages(column,age1,age2);}
		else if(column.equals("all") && requirment.equals("all")){
			cursor = psd.getall();
		}
		else cursor = psd.getall(column, requirment);
		int count = cursor.getCount();
		
		cursor.moveToFirst();
		politicians = new String[cursor.getCount()];
		constituency = new String[cursor.getCount()];
		int[] image_ids = new int[cursor.getCount()];
		// An empty result opens AgeError on top, but this screen still continues and shows an
		// empty list with a count of 0.
		if(count == 0){Intent ag = new Intent(getApplicationContext(),AgeError.class);
			startActivity(ag);
		}
		else{
		for (int i = 0; i < cursor.getCount(); i++) {
			politicians[i] = cursor.getString(1);
			constituency[i] = cursor.getString(4);
			// The row's column 0 value indexes the image table, so a row holding 5 there gets
			// imag[5].
			image_ids[i] = imag[cursor.getInt(0)];
			// Guarding the move keeps the cursor on the last row after the final pass instead of
			// stepping past it.
			if (!cursor.isLast())
				cursor.moveToNext();

		}}
		queryView.setText(""+requirment);
		tvcount.setText(""+cursor.getCount());
		cursor.close();
		PoliticianAdapter adapter = new PoliticianAdapter(this, politicians,
				image_ids, constituency);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				call(position);
				Toast.makeText(getApplicationContext(), politicians[position]+" selected", Toast.LENGTH_LONG)
						.show();

			}
		});
	}
	
	private void call(int position){
		Intent i = new Intent(getApplicationContext(),SwipeEffect.class);
		i.putExtra("column", column);
		i.putExtra("requirment",requirment);
		// The list position is sent rather than a row value, so it identifies a politician only
		// together with the column and requirment extras.
		i.putExtra("id",position);
		
		startActivity(i);
	}
	}
