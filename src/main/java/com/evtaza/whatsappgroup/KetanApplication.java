package com.evtaza.whatsappgroup;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * Application class of the app. The adapters cast the application context to it to reach the
 * app's shared preferences.
 */
public class KetanApplication extends Application {

    /*
    * getSharedPreferences method returns the preferences that the whole app shares
     */
    public SharedPreferences getSharedPreferences() {
        return getSharedPreferences(getPackageName(), MODE_PRIVATE);
    }
}
