/*
 * Holds app-wide constants: route path strings for screens and a voice download directory on
 * external storage. It also holds two mutable static fields with URL check state, written by
 * NN_BaseActivity's url listener.
 */
package com.valderio.nnxx.nn_base;

import android.os.Environment;

public class AppConfig {

    public static final String MAIN_PATH = "/app/mian";
    public static final String LOGIN_PATH = "/app/login";
    public static final String QUESTION_PATH = "/app/question";
    public static final String RELEASE_PATH = "/app/release";
    public static final String MODIFY_USER_PATH = "/app/modify_user";

    public static final String SETTING_PATH = "/app/setting";
    public static final String FEEDBACK_PATH = "/app/feedback";

    /**
     * Set to the URL reported by a successful check in NN_BaseActivity. It stays empty until then.
     */
    public static String lastUrl = "";
    public static boolean urlValid = false;

    /**
     * Built once when the class loads. It ends in a slash so a file name can be appended directly.
     */
    public static final String VOICE_DIR =
            Environment.getExternalStorageDirectory() + "/" + "nnxx" + "/" + "Downloader" + "/" + "voice" + "/";
}
