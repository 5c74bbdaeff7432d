/*
 * Robolectric tests that drive activityTranslateMe through its screen: each test builds a fresh,
 * fully set-up activity, fills views by id, clicks buttons and then checks view text, toasts, and
 * the shadowed TextToSpeech and SmsManager. Translation clicks make real HTTP requests to a local
 * TranslateService process. That process is started once for the whole class on the port in the
 * http.proxyPort system property, and it is killed after the last test. The type, text and pickTo
 * helpers are the only way the tests set or read views apart from clicks.
 */
package com.torlelor.translateme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.telephony.SmsManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.ads.AdView;
import com.google.api.translate.Language;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class activityTranslateMeTest {

	/**
	 * Shared by every test in the class; only controller and activity are rebuilt per test.
	 */
	static Process service;
	ActivityController<activityTranslateMe> controller;
	activityTranslateMe activity;

	/* The translation stand-in, on the port that the pom's proxy setting names. */
	@BeforeClass
	public static void startService() throws Exception {
		// Runs the stub as a single source file with the same JVM that runs the tests, and merges
		// its error output so the readLine below also sees a startup failure.
		service = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/TranslateService.java",
				System.getProperty("http.proxyPort")).redirectErrorStream(true).start();
		// Blocks until the stub prints its first line, which it does only after the server has
		// started, so no test can post before the port is bound.
		new BufferedReader(new InputStreamReader(service.getInputStream())).readLine();
	}

	@AfterClass
	public static void stopService() {
		// Kills the child process; otherwise it would keep holding the port after the test run.
		service.destroy();
	}

	@Before
	public void open() {
		// Clears any send recorded by an earlier test, so the null and parameter checks below see
		// only this test's sends.
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
		// setup() takes the activity through create, start, resume and visible, so views, spinners
		// and talker exist before any test body runs.
		controller = Robolectric.buildActivity(activityTranslateMe.class).setup();
		activity = controller.get();
	}

	void type(int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Checks every entry; when the name is missing the selection is left as it was.
	 */
	void pickTo(String language) {
		for (int i = 0; i < activity.sTo.getCount(); i++) {
			if (activity.sTo.getItemAtPosition(i).equals(language)) activity.sTo.setSelection(i);
		}
	}

	@Test
	public void opensWithSortedLanguagesAdAndGreeting() {
		// 15 entries with BENGALI first, which shows the names arrive sorted.
		assertEquals(15, activity.sFrom.getCount());
		assertEquals("BENGALI", activity.sFrom.getItemAtPosition(0));
		assertEquals("ENGLISH", activity.sFrom.getSelectedItem());
		assertEquals("FRENCH", activity.sTo.getSelectedItem());
		assertEquals("Ad", ((AdView) ((ViewGroup) activity.findViewById(R.id.RL1)).getChildAt(0)).getText().toString());
		// The test calls the stored init listener with SUCCESS itself, and that call is what makes
		// the activity speak its greeting.
		shadowOf(activity.talker).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertEquals("Welcome to MyTranslator", shadowOf(activity.talker).getLastSpokenText());
	}

	@Test
	public void translatesTypedWords() {
		type(R.id.EditText01, "hello good friend");
		activity.findViewById(R.id.Button01).performClick();
		// Defaults ENGLISH to FRENCH give the stub en to fr: hello to bonjour, good to bon, friend
		// to ami, rejoined with single spaces.
		assertEquals("bonjour bon ami", text(R.id.txtResult));
	}

	/* Every name of the array must reach a language; KOREA and ROMANIA are the array's spellings. */
	@Test
	public void setLanguageMapsTheArrayNames() {
		for (int i = 0; i < activity.sFrom.getCount(); i++) {
			assertNotEquals(Language.AUTO_DETECT, activity.setLanguage((String) activity.sFrom.getItemAtPosition(i)));
		}
		assertEquals(Language.KOREAN, activity.setLanguage("KOREA"));
		assertEquals(Language.ROMANIAN, activity.setLanguage("ROMANIA"));
		// An unknown name falls back to AUTO_DETECT.
		assertEquals(Language.AUTO_DETECT, activity.setLanguage("KLINGON"));
	}

	@Test
	public void emptyTextToastsAndKeepsTheResult() {
		// EditText01 is still empty from setup, so the click must stop at the empty check.
		type(R.id.txtResult, "earlier");
		activity.findViewById(R.id.Button01).performClick();
		assertTrue(ShadowToast.showedToast("Enter word or sentence to translate! "));
		assertEquals("earlier", text(R.id.txtResult));
	}

	@Test
	public void speaksTheResultInTheToLanguage() {
		// Without this, FRANCE is not available to the shadow engine and the activity would toast
		// instead of speaking.
		ShadowTextToSpeech.addLanguageAvailability(Locale.FRANCE);
		type(R.id.txtResult, "bonjour");
		activity.findViewById(R.id.btnSpeak).performClick();
		assertEquals("bonjour", shadowOf(activity.talker).getLastSpokenText());
		assertEquals(Locale.FRANCE, shadowOf(activity.talker).getCurrentLanguage());
	}

	/* A language the engine lacks and SPANISH only toast; ENGLISH speaks without asking. */
	@Test
	public void sayBranchesOnTheToLanguage() {
		type(R.id.txtResult, "Hund");
		pickTo("GERMAN");
		activity.findViewById(R.id.btnSpeak).performClick();
		assertEquals("Language is not available ", ShadowToast.getTextOfLatestToast());
		pickTo("SPANISH");
		ShadowTextToSpeech.addLanguageAvailability(new Locale("es"));
		activity.say("perro");
		// Still null even though es was just made available, so the SPANISH branch never speaks.
		assertNull(shadowOf(activity.talker).getLastSpokenText());
		pickTo("ENGLISH");
		activity.say("dog");
		assertEquals("dog", shadowOf(activity.talker).getLastSpokenText());
		// ENGLISH is spoken in Locale.US, not in a locale taken from the spinner.
		assertEquals(Locale.US, shadowOf(activity.talker).getCurrentLanguage());
		type(R.id.txtResult, "");
		activity.findViewById(R.id.btnSpeak).performClick();
		assertTrue(ShadowToast.showedToast("Nothing to translate! "));
	}

	@Test
	public void sendsTheResultBySms() {
		type(R.id.txtResult, "bonjour");
		type(R.id.txtPhoneNo, "5551234");
		activity.findViewById(R.id.btnSendSMS).performClick();
		ShadowSmsManager.TextSmsParams params = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("5551234", params.getDestinationAddress());
		assertEquals("bonjour", params.getText());
	}

	/* The result is checked before the number. */
	@Test
	public void smsNeedsResultThenNumber() {
		type(R.id.txtPhoneNo, "5551234");
		activity.findViewById(R.id.btnSendSMS).performClick();
		assertEquals("Nothing has been translated.", ShadowToast.getTextOfLatestToast());
		type(R.id.txtResult, "bonjour");
		type(R.id.txtPhoneNo, "");
		activity.findViewById(R.id.btnSendSMS).performClick();
		assertEquals("Enter phone no to sms.", ShadowToast.getTextOfLatestToast());
		// Null because open() cleared the record and neither click got far enough to send.
		assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
	}

	/* Each send's receivers answer its own broadcasts once: no toast repeats on a later send. */
	@Test
	public void smsStatusToastsByResultCode() throws Exception {
		int[] sentCodes = { Activity.RESULT_OK, SmsManager.RESULT_ERROR_GENERIC_FAILURE, SmsManager.RESULT_ERROR_NO_SERVICE,
				SmsManager.RESULT_ERROR_NULL_PDU, SmsManager.RESULT_ERROR_RADIO_OFF };
		String[] sentToasts = { "SMS Sent", "Generic Failure", "No Service", "Null PDU", "Radio Off" };
		for (int i = 0; i < sentCodes.length; i++) {
			activity.sendSMS("5551234", "bonjour");
			ShadowSmsManager.TextSmsParams params = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
			// Fires the sent PendingIntent with this result code; idle() then runs the activity's
			// receivers on the main looper before the toast is read.
			params.getSentIntent().send(sentCodes[i]);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(sentToasts[i], ShadowToast.getTextOfLatestToast());
			// Only the first pass reports delivery OK; the other four cancel and expect the
			// failure toast.
			params.getDeliveryIntent().send(i == 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(i == 0 ? "SMS Delivered" : "SMS Not Delivered", ShadowToast.getTextOfLatestToast());
			// For example, after the third pass (i = 2) exactly 6 toasts have shown, so a receiver
			// from an earlier send that answered again would break the count.
			assertEquals(2 * (i + 1), ShadowToast.shownToastCount());
		}
	}

	@Test
	public void closeShutsTheSpeechEngineDown() {
		// Drives the activity through its full shutdown; talker is still read from the same
		// instance afterwards.
		controller.pause().stop().destroy();
		assertTrue(shadowOf(activity.talker).isStopped());
		assertTrue(shadowOf(activity.talker).isShutdown());
	}
}
