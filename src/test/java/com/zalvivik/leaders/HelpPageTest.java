/*
 * Checks that each of the help page's three buttons opens a dialog that its own OK button closes.
 */
package com.zalvivik.leaders;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.torvatia.powerplay.R;

@RunWith(RobolectricTestRunner.class)
public class HelpPageTest {

	@Test
	public void eachHelpDialogClosesByItsButton() throws Exception {
		Homepage home = Screens.home();
		Screens.click(home, R.id.help);
		HelpPage help = (HelpPage) Screens.next(home);
		// Pairs of the button that opens a dialog and the button inside it that closes it.
		int[][] buttons = { { R.id.h_view, R.id.vok },
				{ R.id.h_rules, R.id.rok }, { R.id.h_playgame, R.id.pok } };
		for (int[] button : buttons) {
			Screens.click(help, button[0]);
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			dialog.findViewById(button[1]).performClick();
			assertFalse(dialog.isShowing());
		}
	}
}
