/*
 * Splash screen that waits for storage permission, asks an UpdatePresenter for launch data, caches
 * the response and loads the background image, then either goes straight on or hands the ad
 * container and a countdown Handler to SplashAdHelper. prepareLaunch runs checkUrl first only when
 * AppConfig.lastUrl is empty, and each showError retries prepareLaunch until urlIndex passes 6.
 * enterApp chooses the login or main screen from UserSession and finishes this activity, so the
 * splash is not left behind it. The timerHandler counts down by reposting message 1 to itself each
 * second, while message 2 ends the countdown and enters the app.
 */
package com.valderio.nnxx.nn_activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valderio.nnxx.R;
import com.valderio.nnxx.update.UpdatePresenter;
import com.valderio.nnxx.update.UpdateView;
import com.valderio.nnxx.nn_base.AppConfig;
import com.valderio.nnxx.nn_base.NN_BaseActivity;
import com.valderio.nnxx.nn_model.LoadDataResponse;
import com.valderio.nnxx.nn_utils.LoadDataCache;
import com.valderio.nnxx.nn_utils.SplashAdHelper;
import com.valderio.nnxx.nn_utils.UserSession;

public class NN_LaunchActivity extends NN_BaseActivity implements UpdateView {

    @BindView(R.id.launchBgIv)
    ImageView launchBgIv;

    private FrameLayout flContainer;
    private TextView skipTv;
    private UpdatePresenter launchPresenter;
    /**
     * Primary and backup addresses handed together to checkUrl when no last URL is known.
     */
    private final String primaryIconUrl = "https://assets-a.example/icon/1586835777646-100-159-1.jpg";
    private final String backupIconUrl = "https://assets-b.example/icon/1586835777766-100-159-1.jpg";


    /**
     * Only a successful checkUrl leads on to showLaunchAd; the fail callback takes no further
     * step. When AppConfig.lastUrl already holds a value, the check is skipped.
     */
    private void prepareLaunch() {
        if (AppConfig.lastUrl.equals("")) {
            checkUrl(primaryIconUrl, backupIconUrl, new UrlCheckCallback() {
                @Override
                public void onSuccess() {
                    showLaunchAd();
                }

                @Override
                public void fail() {

                }
            });
        } else {
            showLaunchAd();
        }

    }

    /**
     * Only starts the update request; the splash flow continues in showUpdate or showError when
     * the presenter calls back through UpdateView.
     */
    private void showLaunchAd() {
        launchPresenter.checkUpdate();
    }

    /**
     * Both branches use the same fade animation and finish this activity, so pressing back on the
     * next screen does not return to the splash.
     */
    private void enterApp() {
        if (UserSession.getUser() == null) {
            Intent intent = new Intent(NN_LaunchActivity.this, NN_LoginActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        } else {
            Intent intent = new Intent(NN_LaunchActivity.this, NN_MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            finish();
        }
    }

    /**
     * The views and the presenter are set up before any path reaches prepareLaunch, because
     * showUpdate later uses flContainer, skipTv and launchBgIv. On M and above only write
     * permission is tested, but both read and write are requested under code 1212.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);
        flContainer = findViewById(R.id.fl_container);
        skipTv = findViewById(R.id.skip_view);
        launchPresenter = new UpdatePresenter(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //校验是否已具有存储权限
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                prepareLaunch();
            } else {
                //动态申请存储权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1212);
            }
        } else {
            // Below M, permissions are granted at install time, so the launch goes ahead at once.
            prepareLaunch();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown (1) and finish (2) messages so the handler does not write to
        // skipTv or start another activity after this one is gone.
        timerHandler.removeMessages(1);
        timerHandler.removeMessages(2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // prepareLaunch runs for request 1212 without reading grantResults; SplashAdHelper later
        // receives the current write permission through checkPermission instead.
        if (requestCode == 1212)
            prepareLaunch();
    }

    /**
     * Message 1 carrying arg1 = n shows n - 1 seconds and reposts itself after 1000 ms with arg1 =
     * n - 1. For example, arg1 5 shows 4, and a second later 3. The chain stops only when message
     * 1 is removed: by message 2, by stopCountdown, or in onDestroy.
     */
    private Handler timerHandler = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    Message timerMessage = new Message();
                    timerMessage.what = 1;
                    timerMessage.arg1 = msg.arg1 - 1;
                    skipTv.setText("点击跳过 " + (msg.arg1 - 1) + " s");
                    timerHandler.sendMessageDelayed(timerMessage, 1000);
                    break;
                case 2:
                    timerHandler.removeMessages(1);
                    enterApp();
                    break;
            }

            super.handleMessage(msg);
        }
    };

    /**
     * The loading callbacks are left empty; only showUpdate and showError move the splash forward.
     */
    @Override
    public void onBegin() {

    }

    @Override
    public void onLoaded(String result) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void showUpdate(LoadDataResponse dataResponse) {
        // The response is cached before anything else because NN_LoginActivity reads getStaticUrl
        // from LoadDataCache in its onCreate, and enterApp can open it right below.
        LoadDataCache.setData(dataResponse);
        Glide.with(this).load(dataResponse.getStaticUrl() + "upload/100-97/15882370455781434.png").into(launchBgIv);
        // An advertState of 0 skips the ad and the countdown entirely.
        if (dataResponse.getAdvertState() == 0) {
            enterApp();
        } else {
            // On M and above the current write permission is passed; below M, true is passed since
            // permissions were granted at install. Both branches give the same callback:
            // stopCountdown removes both pending messages, so neither the countdown text nor the
            // timed enterApp fires, and next enters the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SplashAdHelper.showAd(NN_LaunchActivity.this, checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE), flContainer, skipTv, dataResponse.getBannerVo(), timerHandler, new SplashAdHelper.SplashAdCallback() {
                    @Override
                    public void stopCountdown() {
                        timerHandler.removeMessages(1);
                        timerHandler.removeMessages(2);
                        skipTv.setText("跳过");
                    }

                    @Override
                    public void next() {
                        enterApp();
                    }
                });
            } else {
                SplashAdHelper.showAd(NN_LaunchActivity.this, true, flContainer, skipTv, dataResponse.getBannerVo(), timerHandler, new SplashAdHelper.SplashAdCallback() {
                    @Override
                    public void stopCountdown() {
                        timerHandler.removeMessages(1);
                        timerHandler.removeMessages(2);
                        skipTv.setText("跳过");
                    }

                    @Override
                    public void next() {
                        enterApp();
                    }
                });
            }
        }

    }

    @Override
    public void showError(String error) {
        // Each error counts one attempt. A retry happens while the incremented urlIndex is at most
        // 6; once it reaches 7, further errors are ignored. AppConfig.urlValid is set before
        // prepareLaunch runs again.
        urlIndex++;
        if (urlIndex > 6)
            return;
        AppConfig.urlValid = true;
        prepareLaunch();
    }

    /**
     * True only when ContextCompat reports PERMISSION_GRANTED for the named permission.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public boolean checkPermission(String permissionName) {
        return ContextCompat.checkSelfPermission(this, permissionName) == PackageManager.PERMISSION_GRANTED;
    }
}
