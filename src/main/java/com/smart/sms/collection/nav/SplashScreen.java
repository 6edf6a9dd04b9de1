package com.smart.sms.collection.nav;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shows a countdown, then asks MyApplication to show an ad, then opens the main activity.
 */
public class SplashScreen extends Activity {

    private long secondsLeft;
    private CountDownTimer countDownTimer;

    /**
     * finish() removes the splash from the back stack. overridePendingTransition runs after
     * startActivity so the fade applies to this switch.
     */
    private void openMainActivity() {
        Intent intent = new Intent(SplashScreen.this, SmartSMSCollectionActivity.class);
        startActivity(intent);
        finish(); // Close the splash screen activity
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * Worked example for the tick text: 4999 ms left gives 4999/1000 + 1 = 5, and 999 ms left
     * gives 1. The +1 rounds up so the text never reads 0 while ticking.
     */
    private void startCountdown(long seconds) {
        // Initialize a TextView to display the countdown timer
        TextView countdownText = (TextView) findViewById(R.id.countdown_text1);

        // Create a CountDownTimer instance with the specified duration
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Update the remaining seconds and the countdown text
                secondsLeft = millisUntilFinished / 1000 + 1;
                countdownText.setText("App starts in " + secondsLeft + " seconds");
            }

            public void onFinish() {
                secondsLeft = 0;
                countdownText.setText("App Loading...");

                // Try to show the ad when the countdown finishes
                Application application = getApplication();
                // The main activity opens only from the ad callback. If the application is another
                // type, it opens at once without an ad.
                if (application instanceof MyApplication) {
                    ((MyApplication) application).showAd(SplashScreen.this, new MyApplication.AdCallback() {
                        @Override
                        public void onFinished() {
                            // Open the main activity once the ad flow is done
                            openMainActivity();
                        }
                    });
                } else {
                    // If the application is not of the expected type, log an error and proceed to the main activity
                    Log.e("SplashScreen", "Application is not an instance of MyApplication.");
                    openMainActivity();
                }
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ads SDK starts here, five seconds before showAd is called in onFinish.
        setContentView(R.layout.activity_splash);

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // This method will be called after Mobile Ads SDK
                // finishes initialization.
                Log.d("SplashScreen", "AdMob initialization complete.");
            }
        });

        // Start a 5-second countdown timer
        startCountdown(5);
    }

    @Override
    protected void onResume() {
        // The countdown starts only in onCreate, so resuming never creates a second timer.
        super.onResume();
        // No need to restart the countdown here
    }

    @Override
    protected void onDestroy() {
        // A closed splash must not open the main activity when the countdown would have ended.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
