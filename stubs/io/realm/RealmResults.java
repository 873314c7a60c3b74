// Stand-in for the Realm object store's query results (io.realm.RealmResults), which no registry here serves.
package io.realm;

import java.util.ArrayList;

/**
 * The objects a query matched when it ran.
 */
public class RealmResults<E> extends ArrayList<E> {
    /**
     * Stays a plain fixed list, unlike Realm's live, auto-updating results.
     */
    RealmResults() {
    }
}
