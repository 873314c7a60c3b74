/*
 * Holds one LoadDataResponse in a static field, so it lasts as long as the process and every
 * caller sees the latest value set.
 */
package com.valderio.nnxx.nn_utils;

import com.valderio.nnxx.nn_model.LoadDataResponse;

/**
 * Keeps the launch's LoadDataResponse for the screens that follow.
 */
public class LoadDataCache {

    private static LoadDataResponse data;

    public static void setData(LoadDataResponse loadDataResponse) {
        data = loadDataResponse;
    }

    /**
     * Null until the launch has stored a response.
     */
    public static LoadDataResponse getData() {
        return data;
    }
}
