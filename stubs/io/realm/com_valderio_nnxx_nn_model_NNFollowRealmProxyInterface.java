// Stand-in for the accessor interface that Realm's annotation processor generates for NNFollow; the rest of its output needs the Realm library, which doesn't run on this host.
package io.realm;

public interface com_valderio_nnxx_nn_model_NNFollowRealmProxyInterface {
    boolean realmGet$follow();

    long realmGet$toUserId();

    long realmGet$userId();

    void realmSet$follow(boolean value);

    void realmSet$toUserId(long value);

    void realmSet$userId(long value);
}
