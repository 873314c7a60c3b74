/*
 * Stores one conversation record in Realm, linking a user to a target user, with creation and
 * update times and the id of its latest chat entry. As in ChatModel, each public accessor
 * delegates to a realmGet$ or realmSet$ method so a RealmObjectProxy subclass can stand in for the
 * plain fields, and the constructor injects the Realm context only into such a proxy.
 */
package com.valderio.nnxx.nn_model;

import io.realm.RealmObject;
import io.realm.com_valderio_nnxx_nn_model_MessageModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class MessageModel extends RealmObject implements com_valderio_nnxx_nn_model_MessageModelRealmProxyInterface {
    private long id;
    private long userId;//这个用户提作为这条消息的用户id
    private long toUserId;//这条消息的目标用户id
    private long createTime;//消息创建时间
    private long updateTime;//消息更新时间
    private long lastChatId;//最后一跳消息的id

    public MessageModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * All public getters below read through the realmGet$ methods, never the fields directly.
     */
    public long getCreateTime() {
        return realmGet$createTime();
    }

    public long getId() {
        return realmGet$id();
    }

    /**
     * Holds only an id; no object reference is kept, so the matching entry has to be looked up
     * separately.
     */
    public long getLastChatId() {
        return realmGet$lastChatId();
    }

    public long getToUserId() {
        return realmGet$toUserId();
    }

    /**
     * updateTime is kept apart from createTime, so a record can show when it last changed while
     * keeping its start time.
     */
    public long getUpdateTime() {
        return realmGet$updateTime();
    }

    public long getUserId() {
        return realmGet$userId();
    }

    /**
     * Setters likewise write through realmSet$, so a proxy subclass can take over the write.
     */
    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public void setLastChatId(long lastChatId) {
        realmSet$lastChatId(lastChatId);
    }

    public void setToUserId(long toUserId) {
        realmSet$toUserId(toUserId);
    }

    public void setUpdateTime(long updateTime) {
        realmSet$updateTime(updateTime);
    }

    public void setUserId(long userId) {
        realmSet$userId(userId);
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
    public long realmGet$lastChatId() {
        return lastChatId;
    }

    @Override
    public long realmGet$toUserId() {
        return toUserId;
    }

    @Override
    public long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public long realmGet$userId() {
        return userId;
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
    public void realmSet$lastChatId(long value) {
        this.lastChatId = value;
    }

    @Override
    public void realmSet$toUserId(long value) {
        this.toUserId = value;
    }

    @Override
    public void realmSet$updateTime(long value) {
        this.updateTime = value;
    }

    @Override
    public void realmSet$userId(long value) {
        this.userId = value;
    }
}
