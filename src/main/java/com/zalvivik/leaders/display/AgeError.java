/*
 * Shows the error layout with two buttons, and either one closes the screen and returns to the
 * activity that started it.
 */
package com.zalvivik.leaders.display;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.torvatia.powerplay.R;

public class AgeError extends Activity {
	Button okButton ;
	Button cancelButton;
 @Override
 public void onCreate(Bundle savedInstance){
	super.onCreate(savedInstance);
	setContentView(R.layout.error);
	okButton = (Button) findViewById(R.id.ageok);
	cancelButton = (Button) findViewById(R.id.agecancel);
	okButton.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Neither button passes a result back, so the two handlers behave identically.
			finish();
			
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
