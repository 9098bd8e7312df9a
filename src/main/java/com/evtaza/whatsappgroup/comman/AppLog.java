package com.evtaza.whatsappgroup.comman;

/**
 * Writes the app's messages to Android's log.
 */
public class AppLog {

    public static void Log(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
