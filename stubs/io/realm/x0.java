// Stand-in for the accessor interface Realm generates for MessageModel (io.realm.x0), which no registry here serves.
package io.realm;

public interface x0 {
    long realmGet$createTime();

    long realmGet$id();

    long realmGet$lastChatId();

    long realmGet$toUserId();

    long realmGet$updateTime();

    long realmGet$userId();

    void realmSet$createTime(long value);

    void realmSet$id(long value);

    void realmSet$lastChatId(long value);

    void realmSet$toUserId(long value);

    void realmSet$updateTime(long value);

    void realmSet$userId(long value);
}
