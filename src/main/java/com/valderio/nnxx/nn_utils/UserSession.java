/*
 * Looks up the master user in the default Realm on every call and caches nothing; getUser and
 * getCurrentUser only forward to getMasterUser.
 */
package com.valderio.nnxx.nn_utils;

import com.valderio.nnxx.nn_model.NNUser;

import io.realm.Realm;

/**
 * The phone's own user: the stored NNUser whose master flag is true. Each getter asks the store
 * again, so a profile saved or logged off since the last call is seen at once.
 */
public class UserSession {

    /**
     * Null until a profile has been saved.
     */
    public static NNUser getMasterUser() {
        // findFirst gives null when no stored user has master set to true.
        return Realm.getDefaultInstance().where(NNUser.class).equalTo("master", true).findFirst();
    }

    public static NNUser getUser() {
        return getMasterUser();
    }

    public static NNUser getCurrentUser() {
        return getMasterUser();
    }
}
