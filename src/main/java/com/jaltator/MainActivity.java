package com.jaltator;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

/**
 * Turns the screen into a light: full brightness, a blue background and keep-screen-on, with
 * isAllume tracking whether this is active.
 */
public class MainActivity extends Activity {

	
	Button allumer;
	
	RelativeLayout l;
	
	private View vueFond;
	
	

	 
	boolean isAllume = false;
	 
	/**
	 * Holds full brightness only until EcranBlanc stores the window's actual value.
	 */
	float screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
	
	
	private AdView adView;
	
	View.OnClickListener mStartListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	// Only while dark: accepting again would save full brightness as the one to restore.
        	if (!isAllume) AfficheAlert();
        }
    };
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		allumer = findViewById(R.id.allume);
		allumer.setOnClickListener(mStartListener);
		
		vueFond = findViewById(R.id.VueFond);
		
		// The background stays hidden until the user accepts the warning.
		vueFond.setVisibility(View.GONE);
		
		
        // If there is an instance state, restore current state
        if(null != savedInstanceState)
        {
            // These keys must match the ones written in onSaveInstanceState.
            isAllume = savedInstanceState.getBoolean("isAllume");
            screenBrightness = savedInstanceState.getFloat("screenBrightness");

        }

        // Go to white screen in case of restore instance state or resume from paused state
        if(true == isAllume)
        {
            // A recreated window starts without the full brightness and keep-screen-on settings,
            // so they are applied again here.
            EcranBlanc();
        }

        String admobId = "YOUR_ADMOB_PUBLISHER_ID";

        adView = new AdView(this, AdSize.BANNER, admobId);
        LinearLayout linLay = findViewById(R.id.adView);

        // EcranBlanc ran before the banner existed: it is added only while the light is off.
        if (!isAllume) linLay.addView(adView);
        
        adView.loadAd(new AdRequest());
	}
	
	
	public void AfficheAlert()
    {
        // une petite vue perso représentée par un fichier xml
        // on va "gonfler" cette vue dans l'alerte
        View alertDialogView = LayoutInflater.from(MainActivity.this).inflate(R.layout.alertdialogperso, null);
        AlertDialog.Builder adb = new AlertDialog.Builder(MainActivity.this);
        // on affecte la vue personnalisé que l'on vient de gonfler à l'alerte
 
        adb.setView(alertDialogView);
 
        //  on donne un titre à l'alerte
        adb.setTitle(R.string.attention);
        // on lui affecte une icône
        adb.setIcon(android.R.drawable.ic_dialog_alert);
        // un bouton Oui et une action associée
        adb.setPositiveButton(R.string.accepte, new DialogInterface.OnClickListener() {
@Override
public void onClick(DialogInterface dialog, int which) {
	EcranBlanc();
}
        });
        // un bouton non et une action associée
        adb.setNegativeButton(R.string.refuse, new DialogInterface.OnClickListener() {
@Override
public void onClick(DialogInterface dialog, int which) {
	// Refusing the warning closes the activity.
	MainActivity.this.finish();
	       }});
 
        // enfin on affiche la boite de dialogue
        adb.show();
 
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
	
	
	/**
	 * Public with a View parameter, the form a layout's android:onClick handler needs.
	 */
	public void toggleLight(View view)
    {
        // Ecran déjà allumé?
        if(isAllume==false)
        {
           AfficheAlert();
          
         }
         else
        {
        	EcranNormal();
        }
          
        
    }
	
	
	public void EcranBlanc()
    {	
		
		LinearLayout linLay = findViewById(R.id.adView);
        // The banner is taken out while the light is on.
        linLay.removeView(adView);
		
		vueFond.setVisibility(View.VISIBLE);
    	isAllume = true;

        // Capture the window's current brightness before overriding it, so EcranNormal can put it
        // back instead of leaving the screen at full.
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        // Save current screen brightness value
        screenBrightness = lp.screenBrightness;

        // Set screen brightness to maximum value
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(lp);

        // Set background color
        vueFond.setBackgroundColor(Color.BLUE);

        // Stops the display from sleeping while this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
     
   
    public void EcranNormal()
    {
        // Reset screen brightness
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = screenBrightness;
        getWindow().setAttributes(lp);

        // Reset background
       vueFond.setVisibility(View.GONE);
       vueFond.setBackgroundColor(Color.TRANSPARENT);

       // Lets the display sleep again.
       getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

      isAllume = false;
      
      LinearLayout linLay = findViewById(R.id.adView);
      // Put the banner back unless it is already attached
      if (adView.getParent() == null) {
          linLay.addView(adView);
      }
    }

	
	
    // Keep current state across activity recreation
    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // Save whether the screen light is on
        outState.putBoolean("isAllume", isAllume);

        // Save current screen brightness value
        outState.putFloat("screenBrightness", screenBrightness);
    }

   
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);

        // This runs after onCreate, where EcranBlanc may have replaced screenBrightness with the
        // new window's value; reading it again brings back the brightness from before the light
        // was turned on.
        isAllume = savedInstanceState.getBoolean("isAllume");
        screenBrightness = savedInstanceState.getFloat("screenBrightness");
    }
    
    
    @Override
    public void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }
    
}
