/*
 * Lets the user browse one deck a card at a time. The profiles come from the intent's column,
 * requirment and id extras, with id defaulting to 900. The first card is shown on start, and a
 * horizontal fling moves one card forward or back. The static showCard fills the card views inside
 * any given view, and MainActivity uses it for its board too.
 */
package com.zalvivik.leaders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvivik.leaders.utils.Images;
import com.zalvivik.leaders.utils.Politician;
import com.zalvivik.leaders.utils.Politician.Profile;
import com.torvatia.powerplay.R;

import java.util.List;

public class SwipeEffect extends Activity {

	List<Profile> cards;
	/**
	 * Index of the shown card, kept between 0 and cards.size() - 1 by the fling checks.
	 */
	int current = 0;
	int[] images;
	GestureDetector gestureDetector;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewlayout_new);
		Intent it = getIntent();
		cards = new Politician(getApplicationContext(),
				it.getStringExtra("column"), it.getStringExtra("requirment"),
				it.getIntExtra("id", 900)).profiles;
		images = new Images().getimages();
		showCard(findViewById(android.R.id.content), cards.get(current), images);

		// Touches that no view takes reach onTouchEvent, which feeds them to this detector.
		gestureDetector = new GestureDetector(this,
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onDown(MotionEvent e) {
						// Claiming the down event marks the gesture as handled from its start.
						return true;
					}

					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {
						// a fling to the left shows the next card, to the right the previous one
						if (e1.getX() > e2.getX() && current < cards.size() - 1) {
							current++;
						} else if (e1.getX() < e2.getX() && current > 0) {
							current--;
						} else {
							// At either end, or with no horizontal movement, the card stays and
							// the fling is reported unhandled; the tests' right fling on the first
							// card shows this.
							return false;
						}
						Log.e("msg", "card " + current + " of " + cards.size());
						showCard(findViewById(android.R.id.content),
								cards.get(current), images);
						return true;
					}
				});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	// fills a viewlayout_new card, here and in the multiplayer game
	public static void showCard(View card, Profile profile, int[] images) {
		ImageView image = (ImageView) card.findViewById(R.id.politician_image);
		// The pid is parsed as an int to index images, so it must be numeric and within the array.
		image.setImageResource(images[Integer.parseInt(profile.pid)]);
		((TextView) card.findViewById(R.id.tvName)).setText(profile.name);
		((TextView) card.findViewById(R.id.tvparty)).setText(profile.party);
		((TextView) card.findViewById(R.id.tvState)).setText(profile.state);
		((TextView) card.findViewById(R.id.tvMinistry)).setText(profile.ministry);
		((TextView) card.findViewById(R.id.tvhouse)).setText(profile.house);
		((TextView) card.findViewById(R.id.tvconstituency)).setText(profile.constituency);
		((TextView) card.findViewById(R.id.tvAge)).setText(profile.age);
		((TextView) card.findViewById(R.id.tvEducation)).setText(profile.education);
		((TextView) card.findViewById(R.id.tvAttendance)).setText(profile.attendence);
		((TextView) card.findViewById(R.id.tvQsRaised)).setText(profile.question);
		((TextView) card.findViewById(R.id.tvAssets)).setText(profile.assets);
		((TextView) card.findViewById(R.id.tvCasesReg)).setText(profile.cases);
	}
}
