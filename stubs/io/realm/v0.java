// Stand-in for the accessor interface Realm generates for ChatModel (io.realm.v0), which no registry here serves.
package io.realm;

public interface v0 {
    long realmGet$chatId();

    String realmGet$content();

    long realmGet$createTime();

    long realmGet$id();

    long realmGet$userId();

    void realmSet$chatId(long value);

    void realmSet$content(String value);

    void realmSet$createTime(long value);

    void realmSet$id(long value);

    void realmSet$userId(long value);
}
