/*
 * Stores one chat-room item in Realm: a user id, text content, an image string and an integer
 * type. Accessors delegate to realmGet$ and realmSet$ methods as in the other Realm models here,
 * and the constructor injects the Realm context only when the object is a RealmObjectProxy.
 */
package com.valderio.nnxx.nn_model;

import io.realm.RealmObject;
import io.realm.com_valderio_nnxx_nn_model_NNChatRoomMoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class NNChatRoomMo  extends RealmObject implements com_valderio_nnxx_nn_model_NNChatRoomMoRealmProxyInterface {

    private long userId;
    private String content;
    private String img;
    /**
     * The type value is stored as given; this class attaches no meaning to it and does not check
     * its range.
     */
    private int type;

    public NNChatRoomMo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getContent() {
        return realmGet$content();
    }

    /**
     * img is a plain string; nothing here checks whether it holds a path or an address.
     */
    public String getImg() {
        return realmGet$img();
    }

    public int getType() {
        return realmGet$type();
    }

    public long getUserId() {
        return realmGet$userId();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public void setImg(String img) {
        realmSet$img(img);
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public void setUserId(long userId) {
        realmSet$userId(userId);
    }

    @Override
    public String realmGet$content() {
        return this.content;
    }

    @Override
    public String realmGet$img() {
        return this.img;
    }

    @Override
    public int realmGet$type() {
        return this.type;
    }

    @Override
    public long realmGet$userId() {
        return this.userId;
    }

    @Override
    public void realmSet$content(String value) {
        this.content = value;
    }

    @Override
    public void realmSet$img(String value) {
        this.img = value;
    }

    @Override
    public void realmSet$type(int value) {
        this.type = value;
    }

    @Override
    public void realmSet$userId(long value) {
        this.userId = value;
    }
}
