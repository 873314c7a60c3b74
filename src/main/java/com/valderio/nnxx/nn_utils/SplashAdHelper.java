/*
 * Fills the launch screen with a full-size banner loaded by Glide and drives its countdown through
 * messages on the caller's handler, which does the ticking and the entering. The helper posts only
 * the first tick and the final message. From then on the handler and the callback run the flow,
 * and both click listeners call back into them.
 */
package com.valderio.nnxx.nn_utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valderio.nnxx.nn_model.nn_vo.BannerVo;

/**
 * Shows the splash banner with its countdown on the launch screen.
 */
public class SplashAdHelper {

    /**
     * Puts the banner image into container, shows skipView and starts the countdown on handler:
     * what 1 with the seconds left in arg1 one second from now (the handler shows one less and
     * reposts itself), and what 2 when the banner's seconds have passed, which enters the app.
     * A tap on skipView goes on at once through callback.next(); a tap on the banner calls
     * callback.stopCountdown().
     *
     * @param hasPermission whether storage may be written. Not used: the image is loaded by Glide,
     *                      which caches in the app's own folders, so no storage is needed.
     */
    public static void showAd(Activity activity, boolean hasPermission, FrameLayout container, TextView skipView,
                              BannerVo bannerVo, final Handler handler, final SplashAdCallback callback) {
        ImageView bannerIv = new ImageView(activity);
        bannerIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Clears the container first, so a second call replaces the banner instead of stacking
        // another on top.
        container.removeAllViews();
        container.addView(bannerIv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(activity).load(bannerVo.getImageUrl()).into(bannerIv);
        bannerIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.stopCountdown();
            }
        });

        // Countdown in seconds from the banner: with 5, the label starts at 5, the first tick
        // arrives after one second carrying 5, and message 2 lands at 5000 ms.
        int seconds = bannerVo.getCountdown();
        skipView.setText("点击跳过 " + seconds + " s");
        skipView.setVisibility(View.VISIBLE);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drop the pending countdown so the app is not entered a second time.
                handler.removeMessages(1);
                handler.removeMessages(2);
                callback.next();
            }
        });
        Message tick = Message.obtain(handler, 1);
        tick.arg1 = seconds;
        handler.sendMessageDelayed(tick, 1000);
        // The long factor keeps seconds * 1000 from overflowing int for very large countdowns.
        handler.sendEmptyMessageDelayed(2, seconds * 1000L);
    }

    public interface SplashAdCallback {
        void stopCountdown();

        void next();
    }
}
