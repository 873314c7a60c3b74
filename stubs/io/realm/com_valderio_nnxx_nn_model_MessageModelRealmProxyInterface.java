// Stand-in for the accessor interface that Realm's annotation processor generates for MessageModel; the rest of its output needs the Realm library, which doesn't run on this host.
package io.realm;

public interface com_valderio_nnxx_nn_model_MessageModelRealmProxyInterface {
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
