/*
 * Lists every stored row whose name matches the intent's name extra, as one expandable group
 * headed by that name. Each child is one row's columns joined with "#".
 */
package com.zalvivik.leaders.display;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ExpandableListView;

import com.zalvivik.leaders.adapters.ExpandableAdapter;
import com.zalvivik.leaders.dbhelpers.PoliticianDataStore;
import com.torvatia.powerplay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchResultAcitivity extends Activity {
	ExpandableListView listView;
	PoliticianDataStore psd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expandable_listview);
		listView = (ExpandableListView) findViewById(R.id.lvExp);
		String name = getIntent().getStringExtra("name");
		psd = new PoliticianDataStore(getApplicationContext());
		psd.open();

		// each row's columns in table order, joined with "#"
		Cursor cursor = psd.getall("name", name);
		List<String> rows = new ArrayList<String>();
		// One array is reused for every row; join builds a new string each time, so earlier rows
		// aren't changed.
		String[] columns = new String[cursor.getColumnCount()];
		while (cursor.moveToNext()) {
			for (int i = 0; i < columns.length; i++) {
				columns[i] = cursor.getString(i);
			}
			rows.add(TextUtils.join("#", columns));
		}
		cursor.close();
		List<String> header = new ArrayList<String>();
		header.add(name);
		HashMap<String, List<String>> children = new HashMap<String, List<String>>();
		children.put(name, rows);
		listView.setAdapter(new ExpandableAdapter(this, header, children));
		// The only group is opened at once, so the rows show without a tap.
		listView.expandGroup(0);
	}
}
