/*
 * Value object filled from JSON, with getters only; countdown counts whole seconds.
 */
package com.valderio.nnxx.nn_model.nn_vo;

/**
 * The splash banner: its image URL and how many seconds it stays before the app goes on.
 */
public class BannerVo {

    private String imageUrl;

    private int countdown;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getCountdown() {
        return countdown;
    }
}
