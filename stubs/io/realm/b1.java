// Stand-in for the accessor interface Realm generates for NNFollow (io.realm.b1), which no registry here serves.
package io.realm;

public interface b1 {
    boolean realmGet$follow();

    long realmGet$toUserId();

    long realmGet$userId();

    void realmSet$follow(boolean value);

    void realmSet$toUserId(long value);

    void realmSet$userId(long value);
}
