/*
 * Shows the help screen, whose three buttons each open a titled Dialog built from its own layout.
 * Each dialog's OK button dismisses only that dialog.
 */
package com.zalvivik.leaders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.torvatia.powerplay.R;

public class HelpPage extends Activity {

	/**
	 * Holds the Activity for the Dialog constructors, because inside the anonymous listeners this
	 * refers to the listener, not the activity.
	 */
	public Context context = this;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_page);
		Button view = (Button) findViewById(R.id.h_view);
		Button playgame = (Button) findViewById(R.id.h_playgame);
		Button rules = (Button) findViewById(R.id.h_rules);

		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new Dialog is built on every tap, and the OK handler closes the instance
				// captured as final.
				final Dialog dialog = new Dialog(context);
				dialog.setContentView(R.layout.vrule);
				dialog.setTitle("What's in the cards");
				Button button = (Button) dialog.findViewById(R.id.vok);
				button.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();

			}
		});
		rules.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same pattern as the cards dialog, using the rules layout and its rok button.
				final Dialog dialog = new Dialog(context);
				dialog.setContentView(R.layout.rules);
				dialog.setTitle("Rules To Play Game!!");
				Button button = (Button) dialog.findViewById(R.id.rok);
				button.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});

		playgame.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same pattern again, using the playgame layout and its pok button.
				final Dialog dialog = new Dialog(context);
				dialog.setContentView(R.layout.playgame);
				dialog.setTitle("Starting a Game");
				Button button = (Button) dialog.findViewById(R.id.pok);
				button.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});
	}
}
