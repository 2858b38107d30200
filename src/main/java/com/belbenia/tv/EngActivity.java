/*
 * Serves as a start screen with two routes. With no string under the checked intent key, it fades
 * the logo over one second and schedules LaunchTimerTask to run when the fade ends. With that
 * string present, it copies four extras, plus one fixed extra, into an intent for MainActivity and
 * starts it at once, with no animation. In both cases it colours the navigation bar on API 21 and
 * above. The shared Timer is cancelled in onDestroy so a pending launch task is dropped.
 */
package com.belbenia.tv;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.strings.codec.runtime.decoder.StringDecoder;
import com.google.android.gms.ads.MobileAds;

import java.util.Timer;
import java.util.TimerTask;

public class EngActivity extends AppCompatActivity {
	
	private Timer timer = new Timer();

	private LinearLayout layoutRoot;
	private ImageView imageLogo;
	Intent nextIntent = new Intent();
	private TimerTask launchTask;
	private boolean redirected = false;
	private ObjectAnimator animatorA = new ObjectAnimator();
	private ObjectAnimator animatorB = new ObjectAnimator();
	private ObjectAnimator animatorC = new ObjectAnimator();
	private ObjectAnimator animatorD = new ObjectAnimator();
	private Intent spareIntent = new Intent();
	private ObjectAnimator logoAnimator = new ObjectAnimator();
	private ObjectAnimator logoSecondAnimator = new ObjectAnimator();
	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eng);
		initialize(savedInstanceState);
		MobileAds.initialize(this);
		initializeLogic();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling discards any LaunchTimerTask still pending, so it cannot fire after the
		// activity is gone; the Timer cannot be reused afterwards.
		timer.cancel();
	}

	private void initialize(Bundle savedInstanceState) {
		layoutRoot = findViewById(R.id.layoutRoot);
		imageLogo = findViewById(R.id.imageLogo);
        // Opened in MODE_PRIVATE, so only this app can read the file under this name.
        prefs = getSharedPreferences(StringDecoder.decode(""), Activity.MODE_PRIVATE);
		
		// The listener is built with this activity so it can act on it.
		imageLogo.setOnLongClickListener(new LogoLongClickListener(this));
	}

	private void initializeLogic() {
        // The branch depends only on whether this string extra is absent, not on its value.
        if (getIntent().getStringExtra(StringDecoder.decode("")) == null) {
            animateLogoAndContinue();
        }
        else {
            nextIntent.setClass(getApplicationContext(), MainActivity.class);
            // Each line copies one incoming extra into the next intent under a StringDecoder key;
            // the fifth line adds a fixed value.
            nextIntent.putExtra(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
            nextIntent.putExtra(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
            nextIntent.putExtra(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
            nextIntent.putExtra(StringDecoder.decode(""), getIntent().getStringExtra(StringDecoder.decode("")));
            nextIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            startActivity(nextIntent);
        }

        // Runs after either branch; setNavigationBarColor needs API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(0xFF18453B);
        }
	}

    public void animateLogoAndContinue() {
        // Two animators run together on the logo, each taking its own property from 1 to 0 over
        // 1000 ms with an accelerating curve.
        logoAnimator.setTarget(imageLogo);
        logoAnimator.setPropertyName(StringDecoder.decode(""));
        logoAnimator.setFloatValues(1f, 0f);
        logoAnimator.setDuration(1000);
        logoAnimator.setInterpolator(new AccelerateInterpolator());
        logoAnimator.start();

        logoSecondAnimator.setTarget(imageLogo);
        logoSecondAnimator.setPropertyName(StringDecoder.decode(""));
        logoSecondAnimator.setFloatValues(1f, 0f);
        logoSecondAnimator.setDuration(1000);
        logoSecondAnimator.setInterpolator(new AccelerateInterpolator());
        logoSecondAnimator.start();

        launchTask = new LaunchTimerTask(this);
        // The 1000 ms delay matches the animation length, so the launch task fires as the logo
        // finishes fading.
        timer.schedule(launchTask, 1000);
    }

}
