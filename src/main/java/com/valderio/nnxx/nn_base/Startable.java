/*
 * Contract for an object that can be started and stopped through two parameterless calls.
 */
package com.valderio.nnxx.nn_base;

public interface Startable {

    void start();

    void stop();

}
