// Stand-in for the outside SDK lib.base.sdk.SdkManager, which no registry here serves; it only records what it is given.
package lib.base.sdk;

import android.content.Context;

/**
 * Keeps the context and mode it is given. The SDK has no job of its own in this app.
 */
public class SdkManager {
    public static boolean enabled;
    private static Context context;
    private static boolean mode;

    public static void init(Context context) {
        SdkManager.context = context;
    }

    public static void setMode(boolean mode) {
        SdkManager.mode = mode;
    }
}
