/*
 * Runs the given callback synchronously, before showAd returns; the activity is ignored, and a
 * null callback throws NullPointerException.
 */
package com.smart.sms.collection.nav;

import android.app.Activity;
import android.app.Application;

/**
 * The app's Application, named in the manifest. The ads SDK here serves no full-screen ad, so
 * showAd has none to show and hands straight on to the callback.
 */
public class MyApplication extends Application {

    public interface AdCallback {
        void onFinished();
    }

    public void showAd(Activity activity, AdCallback callback) {
        callback.onFinished();
    }
}
