/*
 * Base activity that the app's screens extend, bundling shared UI behaviour. It hides the soft
 * keyboard when a press lands outside the focused EditText, manages one lazily created loading
 * dialog, and adjusts status bar and full-screen flags. Between onCreate and onDestroy it is
 * tracked in ActivityStack when registerBroadcast is true. It writes the display size and density
 * into static fields shared by every instance. checkUrl drives a bounded run of URL checks through
 * NN_GetUrlUtils, with urlListener storing the reported URL in AppConfig and relaying the outcome
 * to the UrlCheckCallback saved by the latest checkUrl call.
 */
package com.valderio.nnxx.nn_base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.valderio.nnxx.R;
import com.valderio.nnxx.nn_geturl.NN_GetUrlUtils;
import com.valderio.nnxx.nn_utils.ActivityStack;
import com.valderio.nnxx.nn_utils.ProgressDialog;
import com.valderio.nnxx.nn_utils.StatusBarUtil;

public abstract class NN_BaseActivity extends AppCompatActivity {

    /**
     * Static, so every activity shares them. Each onCreate overwrites them with the current
     * display's pixel size and density scale.
     */
    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    private ProgressDialog loadingDialog;

    /**
     * Read in both onCreate and onDestroy to decide ActivityStack registration. A subclass must
     * change it before super.onCreate runs (a field initializer works) so that add and remove stay
     * paired.
     */
    protected boolean registerBroadcast = true;

    public boolean visible = true;

    /**
     * Starts at 1 and is bumped before each check, so the first checkUrl works with 2.
     */
    public int urlIndex = 1;
    public UrlCheckCallback urlCallback;

    /**
     * Shared by every checkUrl call and forwards to whichever urlCallback was stored last.
     * checkUrl assigns urlCallback before handing this listener to NN_GetUrlUtils.
     */
    public NN_GetUrlUtils.GetUrlListener urlListener = new NN_GetUrlUtils.GetUrlListener() {
        @Override
        public void fali() {
            urlCallback.fail();
        }

        @Override
        public void success(String url) {
            // On success the reported URL becomes the app-wide AppConfig.lastUrl before the caller
            // is told.
            AppConfig.lastUrl = url;
            AppConfig.urlValid = false;
            urlCallback.onSuccess();
        }
    };

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a gesture is checked. The event is still passed to super, so
        // the touched view receives it either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();

            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isTouchOutsideEditText(View v, MotionEvent ev) {
        // Returns false when nothing, or a non-EditText view, has focus, which also keeps
        // dispatchTouchEvent from using a null view. Bounds are strict, so a press exactly on an
        // edge counts as outside. Example: for a field at left 100, top 200, 300 by 50 pixels, a
        // press at (150, 220) is inside and one at (450, 220) is outside, so the keyboard is
        // hidden.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    /**
     * Only PERMISSION_GRANTED counts as granted. checkSelfPermission needs API 23, hence the
     * annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public boolean checkPermission(String permission) {
        int per = this.checkSelfPermission(permission);
        if (per != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    public void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    public void dismissLoading() {
        // The dialog is dropped only after dismissing a showing one. A created but hidden dialog
        // is kept for showLoading to reuse.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    public void setStatusBarTransparent() {
        StatusBarUtil.setTransparentStatusBar(this, true);
    }

    public void setLightStatusBar() {
        // ORs the light-status-bar flag into the current flags so flags already set survive.
        // onCreate calls this for every screen.
        int nFlag = 0;
        nFlag = getWindow().getDecorView().getSystemUiVisibility();
        nFlag = nFlag | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(nFlag);
    }

    public void setFullScreen() {
        // On API 21 and up, the translucent flags are cleared and the window draws transparent
        // system bars itself, under a layout that extends behind them. On KitKat the translucent
        // status flag is used instead.
        StatusBarUtil.setStatusBarTranslucent(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        // Runs on every API level after the branch and replaces the whole flag set.
        // HIDE_NAVIGATION from the branch above and the light status bar flag from onCreate are
        // not kept.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public void showLoading() {
        // Created lazily once and reused by later calls until dismissLoading clears it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this, R.style.DialogStyle, false);
        }
        loadingDialog.show();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
        this.density = displayMetrics.density;
        // Registration follows super.onCreate and the metrics update, and precedes the status bar
        // styling.
        if (registerBroadcast) {
            ActivityStack.addActivity(this);
        }
        setLightStatusBar();
    }

    @Override protected void onDestroy() {
        if (registerBroadcast) {
            ActivityStack.removeActivity(this);
        }
        // Frees Glide's in-memory cache and bitmap pool, and asks the VM to collect, before the
        // activity is torn down.
        Glide.get(this).clearMemory();
        Glide.get(this).getBitmapPool().clearMemory();
        System.gc();

        super.onDestroy();
    }

    @Override protected void onPause() {
        super.onPause();
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onStart() {
        super.onStart();
    }

    @Override protected void onStop() {
        // Pauses Glide loads tied to this activity as it stops.
        Glide.with(this).pauseRequests();
        super.onStop();
    }

    private void hideKeyboard(IBinder token) {
        // A null token means the focused view has no window, so there is nothing to hide.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showKeyboard(EditText editText) {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested first because the input method shows for the focused view. If the
        // service is unavailable, nothing happens.
        if (im != null) {
            editText.requestFocus();
            im.showSoftInput(editText, 0);
        }
    }

    // At most five attempts, swapping which of the two URLs is tried first each time.
    public void checkUrl(String baseUrl, String staticBaseUrl, UrlCheckCallback callback) {
        // Parity picks the order: an even index passes baseUrl first, an odd one passes
        // staticBaseUrl first. Trace: successive calls give urlIndex 2, 3, 4, 5 and 6 (base,
        // static, base, static, base first). A sixth call gets 7 and returns at once, without
        // calling NN_GetUrlUtils or either callback method.
        urlIndex++;
        if (urlIndex > 6) {
            return;
        }
        urlCallback = callback;
        NN_GetUrlUtils.checkUrl(urlIndex % 2 == 0 ? baseUrl : staticBaseUrl, urlIndex % 2 == 0 ? staticBaseUrl : baseUrl, urlListener);
    }

    /**
     * Receives the result of checkUrl. On success, AppConfig.lastUrl already holds the URL.
     */
    public interface UrlCheckCallback {
        void onSuccess();

        void fail();
    }
}
