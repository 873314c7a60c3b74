/*
 * Records in Realm whether one user follows another: a pair of user ids and a follow flag.
 * Accessors pass through realmGet$ and realmSet$ like the other Realm models, and the constructor
 * injects the context only into a RealmObjectProxy.
 */
package com.valderio.nnxx.nn_model;

import io.realm.RealmObject;
import io.realm.com_valderio_nnxx_nn_model_NNFollowRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class NNFollow extends RealmObject implements com_valderio_nnxx_nn_model_NNFollowRealmProxyInterface {
    private long userId;//用户id
    private long toUserId;//要关注的用户id
    private boolean follow;//是否关注

    public NNFollow() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getToUserId() {
        return realmGet$toUserId();
    }

    public long getUserId() {
        return realmGet$userId();
    }

    /**
     * The boolean getter is named isFollow rather than getFollow; it still reads through
     * realmGet$follow.
     */
    public boolean isFollow() {
        return realmGet$follow();
    }

    /**
     * Setting false keeps the record and its two ids; only the flag changes.
     */
    public void setFollow(boolean follow) {
        realmSet$follow(follow);
    }

    public void setToUserId(long toUserId) {
        realmSet$toUserId(toUserId);
    }

    public void setUserId(long userId) {
        realmSet$userId(userId);
    }

    @Override
    public boolean realmGet$follow() {
        return follow;
    }

    @Override
    public long realmGet$toUserId() {
        return toUserId;
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$follow(boolean value) {
        this.follow = value;
    }

    @Override
    public void realmSet$toUserId(long value) {
        this.toUserId = value;
    }

    @Override
    public void realmSet$userId(long value) {
        this.userId = value;
    }
}
