/*
 * Saves and reads the server address as one string under a fixed key in private SharedPreferences.
 */
package com.valderio.nnxx.nn_geturl;

import android.content.Context;

import com.valderio.nnxx.nn_base.NN_BaseApplication;

/**
 * Stores the server address in app-private preferences.
 */
public class NN_UrlValueUtils {


    private static final String API_URL = "API_URL";
    private static final String API_URL_PREFERENCES = "API_URL_PREFERENCE";

    public static String getApiUrl() {
        return NN_BaseApplication.getAppContext()
                .getSharedPreferences(API_URL_PREFERENCES, Context.MODE_PRIVATE)
                .getString(API_URL, "");
    }

    /**
     * apply() writes to disk in the background, but getApiUrl sees the new value at once.
     */
    public static void setApiUrl(String apiUrl) {
        NN_BaseApplication.getAppContext()
                .getSharedPreferences(API_URL_PREFERENCES, Context.MODE_PRIVATE)
                .edit()
                .putString(API_URL, apiUrl)
                .apply();
    }
}
