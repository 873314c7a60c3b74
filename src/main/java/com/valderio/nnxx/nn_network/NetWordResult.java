/*
 * Envelope that NetWorkCallBack parses every reply into. code is compared with the success code,
 * and msg becomes the error text when the two differ.
 */
package com.valderio.nnxx.nn_network;

import com.google.gson.JsonElement;

/**
 * The server's reply: a result code, a message and the data payload, kept as parsed JSON until a
 * presenter reads it as its own type.
 */
public class NetWordResult {

    private int code;

    private String msg;

    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The data payload as JSON text, for JsonUtils.toObject and toObjectList. Null when the reply
     * has no data.
     */
    public String getData() {
        // toString of a JsonElement gives compact JSON text, e.g. an object with a single field
        // "a" set to 1 comes back as {"a":1}.
        return data == null ? null : data.toString();
    }
}
