/*
 * Eager singleton for one-time start-up work. init makes sure the folder AppConfig.VOICE_DIR
 * exists so that recordings can be written into it.
 */
package com.valderio.nnxx.nn_utils;

import android.app.Application;

import com.valderio.nnxx.nn_base.AppConfig;

import java.io.File;

/**
 * Start-up work of the app that NN_BaseApplication runs once in onCreate.
 */
public class AppInitializer {

    private static final AppInitializer instance = new AppInitializer();

    public static AppInitializer getInstance() {
        return instance;
    }

    /**
     * Makes the folder that voice clips are recorded into, when it is missing.
     */
    public void init(Application application) {
        File voiceDir = new File(AppConfig.VOICE_DIR);
        if (!voiceDir.exists()) {
            // mkdirs also creates any missing parent folders.
            voiceDir.mkdirs();
        }
    }
}
