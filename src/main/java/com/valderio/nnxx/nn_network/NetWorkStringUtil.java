/*
 * Pass-through step between the address lookup's reply and JSON parsing; it changes nothing.
 */
package com.valderio.nnxx.nn_network;

/**
 * Turns the address lookup's reply into JSON text.
 */
public class NetWorkStringUtil {

    /**
     * The lookup server sends plain JSON, so the text is returned as it is (null stays null).
     */
    public static String responseString(String response) {
        return response;
    }
}
