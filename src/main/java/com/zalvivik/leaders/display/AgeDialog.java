/*
 * Collects a minimum and maximum age from two text fields. On OK it saves the pair as an "age"
 * deck in the data store and opens the filtered politician list for that range. Cancel just closes
 * the screen.
 */
package com.zalvivik.leaders.display;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvivik.leaders.dbhelpers.PoliticianDataStore;
import com.torvatia.powerplay.R;

@SuppressLint("NewApi")
public class AgeDialog extends Activity {

	Button okButton;
	Button cancelButton;
	EditText minAgeField;
	EditText maxAgeField;
	PoliticianDataStore psd;
	String minAge, maxAge;
    TextView errorView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		psd = new PoliticianDataStore(getApplicationContext());
		setContentView(R.layout.dialog_age);
		okButton = (Button) findViewById(R.id.ok);
		cancelButton = (Button) findViewById(R.id.cancel);
		minAgeField = (EditText) findViewById(R.id.range1);
		maxAgeField = (EditText) findViewById(R.id.range2);
		errorView = (TextView) findViewById(R.id.error);
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Log.e("msg",""+minAgeField.getText().toString());
				Log.e("msg",""+maxAgeField.getText().toString());
				minAge = minAgeField.getText().toString();
				maxAge = maxAgeField.getText().toString();
				// Only emptiness is checked here. An empty field shows the error text and leaves
				// the screen open for correction.
				if(minAge.length() == 0 || maxAge.length() == 0){
					errorView.setVisibility(View.VISIBLE);
					errorView.setText("Enter Valid Age range");
				}
				
				else{
				Intent it = new Intent(getApplicationContext(),
						FilterListViewActivity.class);
				it.putExtra("column", "age");
				// The range travels as one hyphen-joined string, so ages 30 and 50 become "30-50".
				// The list screen splits this back at the hyphen into two integers.
				it.putExtra("requirment", minAge + "-" + maxAge);
				psd.open();
				// The store is opened, written and closed around this single call, so no
				// connection stays open while this screen is shown.
				psd.create_deck("age", minAge + "-" + maxAge);
				psd.close();
				startActivity(it);
				// Finishing removes this screen from the back stack, so Back from the list skips
				// it.
				finish();
				}
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

	}

}
