// Stand-in for the Realm object store's managed-proxy interface (io.realm.internal.RealmObjectProxy), which no registry here serves.
package io.realm.internal;

/**
 * Marks a generated proxy subclass of a model. The in-memory store makes none.
 */
public interface RealmObjectProxy {
    /**
     * Realm's own interface also declares realmGet$proxyState; this stub has only this method.
     */
    void realm$injectObjectContext();
}
