/*
 * Application class that runs library setup once per process. MultiDex is installed in
 * attachBaseContext, then onCreate sets up the static app context, SdkManager, Realm and
 * AppInitializer.
 */
package com.valderio.nnxx.nn_base;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.valderio.nnxx.nn_utils.AppInitializer;

import io.realm.Realm;

import lib.base.sdk.SdkManager;

public class NN_BaseApplication extends Application {

    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    private void initSdks() {
        // Set first, so getAppContext returns non-null for the setup calls that follow and
        // afterwards. Before onCreate it is null.
        appContext = this;
        SdkManager.enabled = true;
        SdkManager.init(this);
        SdkManager.setMode(true);
        Realm.init(this);
        AppInitializer.getInstance().init(this);
    }

    @Override protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here because attachBaseContext runs before onCreate, so classes in secondary
        // dex files are loadable when initSdks runs.
        MultiDex.install(this);
    }

    @Override public void onCreate() {
        super.onCreate();
        initSdks();
    }

}
