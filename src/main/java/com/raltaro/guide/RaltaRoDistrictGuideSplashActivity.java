package com.raltaro.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * Splash screen. It fades in the image, then opens the main screen.
 */
public class RaltaRoDistrictGuideSplashActivity extends RaltaRoDistrictGuideActivity
{
	// The fade that onPause stopped, for onResume to start again
	private Animation stoppedFade;

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        ImageView pict = (ImageView) findViewById(R.id.imageView1);
    	Animation fade1 = AnimationUtils.loadAnimation(this, R.anim.fade_in);
    	pict.startAnimation(fade1);
    	fade1.setAnimationListener(new Animation.AnimationListener()
    	{
		    public void onAnimationStart(Animation animation) {}
		    public void onAnimationRepeat(Animation animation) {}
		    public void onAnimationEnd(Animation animation)
		    {
				// Finishing the splash keeps it off the back stack, so Back from the main screen
				// does not return here.
				Intent mainIntent = new Intent(RaltaRoDistrictGuideSplashActivity.this, RaltaRoDistrictGuideMainActivity.class);
	    		startActivity(mainIntent);
				finish();
		    }
		});
    }
	
    @Override
    public void onPause()
    {
        super.onPause();
        ImageView pict = (ImageView) findViewById(R.id.imageView1);
        // Stops the fade when the screen is left. Clearing it would end it, and so open the main
        // screen, so it is only taken off the view.
        stoppedFade = pict.getAnimation();
        pict.setAnimation(null);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Starts the stopped fade again from its beginning
        if (stoppedFade != null)
        {
            stoppedFade.reset();
            findViewById(R.id.imageView1).startAnimation(stoppedFade);
        }
    }
}
