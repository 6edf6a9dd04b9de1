/*
 * Robolectric tests of the launcher splash screen, whose countdown advances only as the tests move
 * Robolectric's main-looper clock. secondsShown parses the visible countdown and fails on any
 * other text.
 */
package com.smart.sms.collection.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private static int secondsShown(TextView text) {
        // matches() needs the whole text to fit, so the loading text fails here.
        Matcher matcher = Pattern.compile("App starts in (\\d+) seconds").matcher(text.getText());
        assertTrue(text.getText().toString(), matcher.matches());
        return Integer.parseInt(matcher.group(1));
    }

    /**
     * The manifest must name MyApplication and launch SplashScreen. The countdown drops by one per
     * second; at four seconds it is still counting with nothing started, and at five it shows the
     * loading text, starts the main screen with fade animations and finishes.
     */
    @Test
    public void launcherCountsDownForFiveSecondsThenFadesToTheMainScreen() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        TextView text = splash.findViewById(R.id.countdown_text1);

        int first = secondsShown(text);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(first - 1, secondsShown(text));
        // Brings the clock to four seconds in total, one short of the end.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        secondsShown(text);
        assertNull(shadow.getNextStartedActivity());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("App Loading...", text.getText().toString());
        assertEquals(SmartSMSCollectionActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(R.anim.fadein, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fadeout, shadow.getPendingTransitionExitAnimationResourceId());
    }

    /**
     * Tearing the splash down after two seconds must stop the countdown, so seven seconds in total
     * start nothing.
     */
    @Test
    public void closingTheSplashBeforeTheCountdownEndsOpensNothing() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
