// Stand-in for the accessor interface that Realm's annotation processor generates for NNChatRoomMo; the rest of its output needs the Realm library, which doesn't run on this host.
package io.realm;

public interface com_valderio_nnxx_nn_model_NNChatRoomMoRealmProxyInterface {
    String realmGet$content();

    String realmGet$img();

    int realmGet$type();

    long realmGet$userId();

    void realmSet$content(String value);

    void realmSet$img(String value);

    void realmSet$type(int value);

    void realmSet$userId(long value);
}
