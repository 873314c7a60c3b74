/*
 * Callback for a load that delivers its result as a JSON string through onLoaded, alongside begin
 * and finish hooks.
 */
package com.valderio.nnxx.nn_base;

public interface LoadListener {

    void onBegin();

    void onLoaded(String jsonStr);

    void onFinish();
}
