/*
 * Stores one chat entry in Realm: its id, the user it belongs to, its text, a chat id and a
 * creation time. Each public getter and setter goes through the matching realmGet$ or realmSet$
 * method instead of the field, so a plain object uses its field, while a subclass implementing
 * RealmObjectProxy can override those methods.
 */
package com.valderio.nnxx.nn_model;

import io.realm.RealmObject;
import io.realm.com_valderio_nnxx_nn_model_ChatModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ChatModel extends RealmObject implements com_valderio_nnxx_nn_model_ChatModelRealmProxyInterface {
    private long id;
    private long userId;
    private String content;
    private long chatId;
    private long createTime;

    public ChatModel() {
        // Only an instance that is a RealmObjectProxy gets its Realm context injected; a plain
        // object created with new skips this and holds its values in its own fields.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getChatId() {
        return realmGet$chatId();
    }

    public String getContent() {
        return realmGet$content();
    }

    public long getCreateTime() {
        return realmGet$createTime();
    }

    public long getId() {
        return realmGet$id();
    }

    public long getUserId() {
        return realmGet$userId();
    }

    public void setChatId(long chatId) {
        realmSet$chatId(chatId);
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public void setUserId(long userId) {
        realmSet$userId(userId);
    }

    /**
     * These read or write the plain fields directly and are the only code here that touches them.
     */
    @Override
    public long realmGet$chatId() {
        return chatId;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$chatId(long value) {
        this.chatId = value;
    }

    @Override
    public void realmSet$content(String value) {
        this.content = value;
    }

    @Override
    public void realmSet$createTime(long value) {
        this.createTime = value;
    }

    @Override
    public void realmSet$id(long value) {
        this.id = value;
    }

    @Override
    public void realmSet$userId(long value) {
        this.userId = value;
    }
}
