// Stand-in for the accessor interface that Realm's annotation processor generates for ChatModel; the rest of its output needs the Realm library, which doesn't run on this host.
package io.realm;

public interface com_valderio_nnxx_nn_model_ChatModelRealmProxyInterface {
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
