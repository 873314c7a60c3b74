// Stand-in for the accessor interface Realm generates for NNChatRoomMo (io.realm.z0), which no registry here serves.
package io.realm;

public interface z0 {
    String realmGet$content();

    String realmGet$img();

    int realmGet$type();

    long realmGet$userId();

    void realmSet$content(String value);

    void realmSet$img(String value);

    void realmSet$type(int value);

    void realmSet$userId(long value);
}
