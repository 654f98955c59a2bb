/*
 * Robolectric tests of MainActivity's light toggle. Tapping allume shows a warning. Accepting it
 * lights a blue view at full brightness, keeps the screen on and removes the banner. Refusing
 * finishes the activity, and a tap on the lit view undoes everything. Every lit-state test goes in
 * through the shared lightOn helper.
 */
package com.jaltator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * JUnit builds a new test instance per test, so each test gets its own activity, already
	 * created, started and resumed by setup().
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

	private AlertDialog tapAllume(MainActivity activity) {
		activity.findViewById(R.id.allume).performClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Idles the main looper so the work the button click posts, including its listener, runs
		// before the caller asserts anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private float brightness(MainActivity activity) {
		return activity.getWindow().getAttributes().screenBrightness;
	}

	/** Lights the screen from the button and the warning, the window's brightness first set to 0.3. */
	private MainActivity lightOn() {
		MainActivity activity = controller.get();
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// This is a value unlike the window default, so restoring the saved brightness can be told
		// apart from a reset: lit is 1.0, and dark must come back to exactly 0.3.
		lp.screenBrightness = 0.3f;
		activity.getWindow().setAttributes(lp);
		click(tapAllume(activity), AlertDialog.BUTTON_POSITIVE);
		return activity;
	}

	private ViewGroup adContainer(MainActivity activity) {
		return activity.findViewById(R.id.adView);
	}

	@Test
	public void startsDarkWithTheBanner() {
		MainActivity activity = controller.get();
		assertEquals("Allumer", ((TextView) activity.findViewById(R.id.allume)).getText().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.VueFond).getVisibility());
		assertFalse(activity.isAllume);
		assertEquals(1, adContainer(activity).getChildCount());
		assertTrue(adContainer(activity).getChildAt(0) instanceof AdView);
	}

	@Test
	public void allumeShowsTheWarning() {
		MainActivity activity = controller.get();
		AlertDialog dialog = tapAllume(activity);
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.attention), shadowOf(dialog).getTitle().toString());
		assertEquals(android.R.drawable.ic_dialog_alert, shadowOf(dialog).getIconId());
		// The warning text is read from the dialog's custom view, a TextView, not from a dialog
		// message.
		assertEquals(activity.getString(R.string.alerte), ((TextView) shadowOf(dialog).getView()).getText().toString());
		assertEquals(activity.getString(R.string.accepte), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals(activity.getString(R.string.refuse), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
	}

	@Test
	public void allumeWhileLitShowsNoSecondWarning() {
		// After lightOn the latest dialog is the accepted, dismissed one; a new warning from this
		// tap would be the latest and would be showing.
		assertFalse(tapAllume(lightOn()).isShowing());
	}

	@Test
	public void toggleLightWhileDarkShowsTheWarning() {
		MainActivity activity = controller.get();
		// VueFond is gone while dark, but performClick still runs its listener; that must only
		// raise the warning, not light the screen.
		activity.findViewById(R.id.VueFond).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(activity.isAllume);
		assertEquals(View.GONE, activity.findViewById(R.id.VueFond).getVisibility());
	}

	@Test
	public void accepteLightsTheScreen() {
		MainActivity activity = lightOn();
		View vueFond = activity.findViewById(R.id.VueFond);
		assertEquals(View.VISIBLE, vueFond.getVisibility());
		assertEquals(Color.BLUE, ((ColorDrawable) vueFond.getBackground()).getColor());
		assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, brightness(activity), 0f);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(activity.isAllume);
		// While lit the banner container is emptied; it holds one AdView when dark.
		assertEquals(0, adContainer(activity).getChildCount());
	}

	@Test
	public void refuseFinishes() {
		MainActivity activity = controller.get();
		click(tapAllume(activity), AlertDialog.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void tapOnTheLightTurnsItOff() {
		MainActivity activity = lightOn();
		activity.findViewById(R.id.VueFond).performClick();
		// With zero delta, the brightness must come back to exactly the 0.3 set before lighting.
		assertEquals(0.3f, brightness(activity), 0f);
		assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		assertEquals(View.GONE, activity.findViewById(R.id.VueFond).getVisibility());
		assertFalse(activity.isAllume);
		assertEquals(1, adContainer(activity).getChildCount());
	}

	@Test
	public void recreatedWhileLitStaysLitAndRestoresBrightness() {
		lightOn();
		// recreate() destroys the activity and builds a new one from its saved state, so getting
		// 0.3 back after the tap shows the old brightness was carried through that state.
		MainActivity activity = controller.recreate().get();
		View vueFond = activity.findViewById(R.id.VueFond);
		assertEquals(View.VISIBLE, vueFond.getVisibility());
		assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, brightness(activity), 0f);
		vueFond.performClick();
		assertEquals(0.3f, brightness(activity), 0f);
		assertEquals(1, adContainer(activity).getChildCount());
	}
}
