// Stand-in for the Realm object store's model base class (io.realm.RealmObject), which no registry here serves.
package io.realm;

/**
 * Base class of every model kept in a Realm.
 */
public abstract class RealmObject {
}
