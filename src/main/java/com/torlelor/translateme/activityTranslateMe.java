/*
 * Runs a single screen that translates typed text between languages picked in two spinners, reads
 * the result aloud and sends it by SMS. onCreate binds the views, fills both spinners from one
 * sorted language array, adds a banner ad and wires three buttons. The translate button hands the
 * input to translator, which maps the spinner names through setLanguage and writes the result into
 * textResult. The speak and SMS buttons both read textResult. The speech engine is created in
 * onCreate, greets through onInit when ready, is used by say and is released in onDestroy.
 */
package com.torlelor.translateme;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.api.translate.Language;
import com.google.api.translate.Translate;

import java.util.Locale;

/**
 * Implements OnInitListener so the TextToSpeech engine built in onCreate can call back onInit on
 * this same activity once it is ready.
 */
public class activityTranslateMe extends Activity implements TextToSpeech.OnInitListener {

	Spinner sFrom, sTo;
	Button bTranslate,btnSendSMS,btnSpeak;
	EditText textFrom,textTo,txtPhoneNo;
	TextView textResult;
	/**
	 * Set on each call to translator from the two spinner selections, so they hold the language
	 * pair of the last translation attempt.
	 */
	Language languageFrom, languageTo;
	/**
	 * Created in onCreate and shut down in onDestroy; onInit and say speak through it.
	 */
	TextToSpeech talker;
	private ImageButton mPlay;
	
	
	
	@Override
	
	// Create the initial screen and button events.
	
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
                       

		// Views are looked up only after setContentView, because findViewById searches the
		// inflated main layout.
		sFrom = (Spinner) findViewById(R.id.Spinner01);
		sTo = (Spinner) findViewById(R.id.Spinner02);
		bTranslate = (Button) findViewById(R.id.Button01);
    	textFrom = (EditText) findViewById(R.id.EditText01);
    	
    	textResult= (TextView) findViewById(R.id.txtResult);
    	
    	 /*objects for the voice option*/
    	
    	talker = new TextToSpeech(this, this);
    	// The engine built just above starts asynchronously, so talker exists at once but only
    	// speaks after onInit runs.
    	mPlay = (ImageButton) findViewById(R.id.btnSpeak);
    	btnSendSMS = (Button) findViewById(R.id.btnSendSMS);
		txtPhoneNo = (EditText) findViewById(R.id.txtPhoneNo);
    	
    	 /*end objects for the voice option*/


		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.languages, android.R.layout.simple_spinner_item);
		// Both spinners share this one adapter, so they list the same languages in the same order.
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// A null comparator sorts the entries by their natural String order, so the positions
		// chosen below index the sorted list, not the order in the array resource.
		adapter.sort(null);
		
		/* Spinner options for the languages*/
		
		sFrom.setAdapter(adapter);
		// The default selections are positions 2 and 3 of the sorted list; changing the array's
		// contents can change which languages they land on.
		sFrom.setSelection(2);
		sTo.setAdapter(adapter);
		sTo.setSelection(3);
		
		/*Spinner options for the languages*/
		
		/* Load the ad */
		
		try {
		    // Any exception while building or loading the banner is caught below and printed to
		    // standard error, and the rest of onCreate still runs, so the screen works without an
		    // ad.
		    RelativeLayout l = (RelativeLayout) findViewById(R.id.RL1);
		    AdView ad = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		    l.addView(ad);
		    AdRequest request = new AdRequest();
	       
	            ad.loadAd(request);
	            
		     
		}
		catch(Exception e) {
			System.err.println (e.getMessage());
	    	
	    }
		/* End ads*/
		
		/*detect event of translate button*/
		
		bTranslate.setOnClickListener(new View.OnClickListener() {

			// Empty input stops here with a toast, so translator only runs when the field holds at
			// least one character.
			public void onClick(View v) {

				// check if the text is empty
				if (textFrom.getText().length()==0) {
					textFrom.setText("");
					Toast.makeText(getBaseContext(), "Enter word or sentence to translate! ", Toast.LENGTH_LONG).show();
					return;
				}

				// The translation runs inside this click handler, and the result appears when
				// translator returns.
				translator();
	    		    	
	    		    	
			}

		});
		
		/*end event of translate button*/
		
		/* detect event of voice*/
        
		mPlay.setOnClickListener(new View.OnClickListener() {
            
        		public void onClick(View v) {
            
        		    // textResult is filled only by translator, so an empty result means no
        		    // translation has succeeded yet.
        		    if (textResult.getText().length()==0)
        		    {
        		    	Toast.makeText(getBaseContext(), "Nothing to translate! ", Toast.LENGTH_SHORT).show();
        		    	return;
        		    	
        		    }
        		    
        		    // The text is spoken in the target spinner's language, which say picks.
        		    say(textResult.getText().toString());
        		  
        		  
        		}
        
		});
		/* end detect event of voice*/
        	    
		
		/* detect event of sms*/
		
		btnSendSMS.setOnClickListener(new View.OnClickListener() {
		    
    		    public void onClick(View v) {
    		    	
    		    	// An empty result is reported first, then an empty number, and sendSMS runs
    		    	// only when both are non-empty.
    		    	String phoneNo = txtPhoneNo.getText().toString();
    		    	String ResultText=textResult.getText().toString();
    		    	
    		    	if (ResultText.length()==0)
    		    	{
    		    		Toast.makeText(getBaseContext(), "Nothing has been translated.", Toast.LENGTH_SHORT).show();
    		    		
    		    	}
    		    	else if (phoneNo.length()==0)
    		    	{
    		    		Toast.makeText(getBaseContext(), "Enter phone no to sms.", Toast.LENGTH_SHORT).show();
    		    		
    		    	}
    		    	else
    		    	{
    		    		sendSMS(phoneNo,ResultText);
    		    		
    		    		
    		    	}
    		    	
    		    }
	    
		});
		
		/* end detect event of sms*/
	
			
		
	}
	// End OnCreate
	
	
	
	Language setLanguage (String language) {
		
		// Names are matched ignoring case, so "english" and "ENGLISH" both give ENGLISH; the
		// spinner must use the spellings tested here, such as "KOREA" for KOREAN and "ROMANIA" for
		// ROMANIAN.
		if (language.equalsIgnoreCase("ENGLISH"))return Language.ENGLISH;
		
		if (language.equalsIgnoreCase("SPANISH"))return Language.SPANISH;
		
		if (language.equalsIgnoreCase("FRENCH"))return Language.FRENCH;
		
		if (language.equalsIgnoreCase("ITALIAN"))return Language.ITALIAN;
		
		if (language.equalsIgnoreCase("JAPANESE"))return Language.JAPANESE;
		
		if (language.equalsIgnoreCase("MALAY"))return Language.MALAY;
		
		if (language.equalsIgnoreCase("CHINESE"))return Language.CHINESE;
		
		if (language.equalsIgnoreCase("VIETNAMESE"))return Language.VIETNAMESE;
		
		if (language.equalsIgnoreCase("GERMAN"))return Language.GERMAN;
		
		if (language.equalsIgnoreCase("HINDI"))return Language.HINDI;
		
		if (language.equalsIgnoreCase("KOREA"))return Language.KOREAN;
		
		if (language.equalsIgnoreCase("GREEK"))return Language.GREEK;
		
		if (language.equalsIgnoreCase("ROMANIA"))return Language.ROMANIAN;
		
		if (language.equalsIgnoreCase("THAI"))return Language.THAI;
		
		// Any name not matched above, for example "DUTCH", falls through to AUTO_DETECT.
		if (language.equalsIgnoreCase("BENGALI"))return Language.BENGALI;
		else
	return Language.AUTO_DETECT;
				
	}

	/* Translator function*/
	
		void translator (){
		
			// Stays null unless the service returns text, and a null result leaves textResult
			// showing its previous content.
			String Result = null;
			
			

			try {
				
				
				// Spinner items come from a string array resource, so the cast to String holds for
				// these adapters.
				languageTo=setLanguage((String) sTo.getSelectedItem());
				languageFrom=setLanguage ((String) sFrom.getSelectedItem());
				
				// Set before execute so the translation request goes out with this referrer.
				Translate.setHttpReferrer("www.app-site.example");
				
				if (textFrom.getText().toString()!=null){
				Result = Translate.execute(textFrom
						.getText().toString(), languageFrom,languageTo);}

				if (Result != null) {

					textResult.setText(Result);
					
				}

			} catch (Exception ex) {
				// Network or service failures end up here. They are printed and the user is told.
				ex.printStackTrace();
				// textResult keeps its old text after a failure, so the speak and SMS buttons
				// still act on the previous translation.
				Toast.makeText(getBaseContext(), "Translation failed.", Toast.LENGTH_SHORT).show();
				
			}
		}
		/* Translator function*/

		
		
		/*Section of code for voice implementation*/
		@Override
		public void onInit(int status) {
			// Runs once the engine is ready and speaks a greeting with QUEUE_FLUSH, dropping
			// anything already queued.
			talker.speak("Welcome to MyTranslator", TextToSpeech.QUEUE_FLUSH, null);
		}
		
		/**
		 * Picks a speech locale from the target spinner's item using case-sensitive equals, unlike
		 * setLanguage, so only exact upper-case names match. French, Italian, Japanese, Chinese
		 * and German are spoken only when setLanguage reports the locale usable. English uses
		 * Locale.US directly. Every other choice shows a toast and says nothing.
		 */
		public void say(String text2say) {

	        // granted some languages are not available
			// check what language are available

	        if (sTo.getSelectedItem().equals("FRENCH")) {

	            // check if the system can handle the language
	            int result = talker.setLanguage(Locale.FRANCE);
	            // If setLanguage returns either of these two codes, the locale cannot be used, and
	            // only the warning toast is shown.
	            if (result == TextToSpeech.LANG_MISSING_DATA
	                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
	                // display some warning here
	                Toast.makeText(getBaseContext(), "Language is not available ", Toast.LENGTH_SHORT).show();
	            } 
	            else{
	            
	            talker.setLanguage(Locale.FRANCE);
		            // QUEUE_FLUSH cuts off any speech still playing, so pressing the button again
		            // restarts the text.
		            talker.speak(text2say, TextToSpeech.QUEUE_FLUSH, null);
	            	
	            }
	        }
	        else if (sTo.getSelectedItem().equals("SPANISH")) {

	        	// Spanish is refused here without asking the engine.
	        	Toast.makeText(getBaseContext(), "Language is not available ", Toast.LENGTH_SHORT).show();
	            
	        }
	        else if (sTo.getSelectedItem().equals("ITALIAN")) {

	            // check if the system can handle the language
	        	int result = talker.setLanguage(Locale.ITALIAN);
	            if (result == TextToSpeech.LANG_MISSING_DATA
	                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
	                // display some warning here
	                Toast.makeText(getBaseContext(), "Language is not available ", Toast.LENGTH_SHORT).show();
	            }
	            else{
	        	
	            talker.setLanguage(Locale.ITALIAN);
		            talker.speak(text2say, TextToSpeech.QUEUE_FLUSH, null);
	            	
	            }
	        } 
	        else if (sTo.getSelectedItem().equals("JAPANESE")) {

	            // check if the system can handle the language
	        	int result = talker.setLanguage(Locale.JAPANESE);
	            if (result == TextToSpeech.LANG_MISSING_DATA
	                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
	                // display some warning here
	                Toast.makeText(getBaseContext(), "Language is not available ", Toast.LENGTH_SHORT).show();
	            }
	            
	            else{
	        	
	            talker.setLanguage(Locale.JAPANESE);
		            talker.speak(text2say, TextToSpeech.QUEUE_FLUSH, null);
	            	
	            }
	        } 
	        else if (sTo.getSelectedItem().equals("CHINESE")) {

	            // check if the system can handle the language
	        	int result =talker.setLanguage(Locale.CHINESE);
	            if (result == TextToSpeech.LANG_MISSING_DATA
	                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
	                // display some warning here
	                Toast.makeText(getBaseContext(), "Language is not available ", Toast.LENGTH_SHORT).show();
	            }
	            
	            else{
	        	
	            talker.setLanguage(Locale.CHINESE);
		            talker.speak(text2say, TextToSpeech.QUEUE_FLUSH, null);
	            	
	            }
	        } 
	        else if (sTo.getSelectedItem().equals("GERMAN")) {

	            // check if the system can handle the language
	        	int result =talker.setLanguage(Locale.GERMAN);
	            if (result == TextToSpeech.LANG_MISSING_DATA
	                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
	                // display some warning here
	                Toast.makeText(getBaseContext(), "Language is not available ", Toast.LENGTH_SHORT).show();
	            }
	            
	            else{
	        	
	            talker.setLanguage(Locale.GERMAN);
		            talker.speak(text2say, TextToSpeech.QUEUE_FLUSH, null);
	            	
	            }

	        } 
	        else if (sTo.getSelectedItem().equals("MALAY")) {

	        	// Malay, Hindi, Greek, Romanian, Thai and Bengali are refused the same way,
	        	// without asking the engine.
	        	Toast.makeText(getBaseContext(), "Language is not available. ", Toast.LENGTH_SHORT).show();

	        } 
	        else if (sTo.getSelectedItem().equals("HINDI")) {

	        	Toast.makeText(getBaseContext(), "Language is not available. ", Toast.LENGTH_SHORT).show();

	        } 
	        else if (sTo.getSelectedItem().equals("GREEK")) {

	        	Toast.makeText(getBaseContext(), "Language is not available. ", Toast.LENGTH_SHORT).show();

	        } 
	        else if (sTo.getSelectedItem().equals("ROMANIA")) {

	        	Toast.makeText(getBaseContext(), "Language is not available. ", Toast.LENGTH_SHORT).show();

	        } 
	        else if (sTo.getSelectedItem().equals("THAI")) {

	        	Toast.makeText(getBaseContext(), "Language is not available. ", Toast.LENGTH_SHORT).show();

	        } 
	        else if (sTo.getSelectedItem().equals("BENGALI")) {

	        	Toast.makeText(getBaseContext(), "Language is not available. ", Toast.LENGTH_SHORT).show();

	        } 
	        else if (sTo.getSelectedItem().equals("ENGLISH")) {

	            // English is set to Locale.US and spoken without checking the returned status.
	            talker.setLanguage(Locale.US);
	            talker.speak(text2say, TextToSpeech.QUEUE_FLUSH, null);
	            

	        } 
	       
	        else {
	        	
	        	// Reached for any item not named above, such as "KOREA" or "VIETNAMESE".
	        	// setLanguage can translate into these languages, but say has no branch for them.
	        	Toast.makeText(getBaseContext(), "Language is not available. ", Toast.LENGTH_SHORT).show();
	        }

	    }
		@Override
		public void onDestroy() {
		    // stop ends any current speech and shutdown releases the engine, before the activity
		    // runs its own teardown in super.onDestroy.
		    if (talker != null) {
		        talker.stop();
		        talker.shutdown();
		    }
		    super.onDestroy();
		}
		
			
/*End Section of code for voice implementation*/
		
		/*Send SMS*/
		
		
		

		public void sendSMS(String phoneNumber, String message)
		{        
		    // The two action names tie each PendingIntent to its receiver below; because the
		    // actions differ, both getBroadcast calls with request code 0 yield distinct intents.
		    String SENT = "SMS_SENT";
		    String DELIVERED = "SMS_DELIVERED";

		    PendingIntent sentPI = PendingIntent.getBroadcast(this, 0,
		        new Intent(SENT), 0);

		    PendingIntent deliveredPI = PendingIntent.getBroadcast(this, 0,
		        new Intent(DELIVERED), 0);

		    //---when the SMS has been sent---
		    registerReceiver(new BroadcastReceiver(){
		        @Override
		        public void onReceive(Context arg0, Intent arg1) {
		            /* Each send registers its own receivers, so this one lets go after its broadcast. */
		            unregisterReceiver(this);
		            // getResultCode is the code the SMS framework attached to the sent broadcast;
		            // codes not listed here produce no toast.
		            switch (getResultCode())
		            {
		                case Activity.RESULT_OK: 
		                	Toast.makeText(getBaseContext(), "SMS Sent", Toast.LENGTH_SHORT).show(); 
		                    break; 
		                case SmsManager.RESULT_ERROR_GENERIC_FAILURE: 
		                	Toast.makeText(getBaseContext(), "Generic Failure", Toast.LENGTH_SHORT).show();
		                    break; 
		                case SmsManager.RESULT_ERROR_NO_SERVICE: 
		                	Toast.makeText(getBaseContext(), "No Service", Toast.LENGTH_SHORT).show(); 
		                    break; 
		                case SmsManager.RESULT_ERROR_NULL_PDU: 
		                	Toast.makeText(getBaseContext(), "Null PDU", Toast.LENGTH_SHORT).show(); 
		                    break; 
		                case SmsManager.RESULT_ERROR_RADIO_OFF: 
		                	Toast.makeText(getBaseContext(), "Radio Off", Toast.LENGTH_SHORT).show(); 
		                    break; 
		            }
		        }
		    }, new IntentFilter(SENT));

		    //---when the SMS has been delivered---
		    registerReceiver(new BroadcastReceiver(){
		        @Override
		        public void onReceive(Context arg0, Intent arg1) {
		            unregisterReceiver(this);
		            // Only RESULT_OK and RESULT_CANCELED get a toast; any other delivery code
		            // passes silently.
		            switch (getResultCode())
		            {
		                case Activity.RESULT_OK:
		                	Toast.makeText(getBaseContext(), "SMS Delivered", Toast.LENGTH_SHORT).show();
		                    break;
		                case Activity.RESULT_CANCELED:
		                	Toast.makeText(getBaseContext(), "SMS Not Delivered", Toast.LENGTH_SHORT).show();
		                    break;                        
		            }
		        }
		    }, new IntentFilter(DELIVERED));       

		    // Both receivers are registered before sending, so neither broadcast can arrive before
		    // its listener exists; sendTextMessage fires sentPI and deliveredPI later as the
		    // message is sent and delivered.
		    SmsManager sms = SmsManager.getDefault();
		    sms.sendTextMessage(phoneNumber, null, message, sentPI, deliveredPI);        
		}
		
		/* Code to send sms*/   
		

}
