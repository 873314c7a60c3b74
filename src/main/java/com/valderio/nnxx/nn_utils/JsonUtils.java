/*
 * Wraps one Gson, created once and shared by every call, that turns JSON text into objects and
 * typed lists. The three readers differ only in how they treat null and malformed input.
 */
package com.valderio.nnxx.nn_utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON reading on one shared Gson.
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    /**
     * Reads a reply that may not be JSON at all. Gives null for null, empty or unreadable text.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Reads a data payload as one object.
     */
    public static <T> T toObject(String json, Class<T> clazz) {
        // Unlike fromJson, this catches nothing, so Gson's parse exception for malformed text
        // reaches the caller.
        return gson.fromJson(json, clazz);
    }

    /**
     * Reads a data payload that is a JSON array; an absent payload gives an empty list.
     */
    public static <T> List<T> toObjectList(String json, Class<T> clazz) {
        if (json == null) {
            return new ArrayList<>();
        }
        // The TypeToken builds List of clazz at run time, so Gson creates clazz elements rather
        // than untyped maps.
        return gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
