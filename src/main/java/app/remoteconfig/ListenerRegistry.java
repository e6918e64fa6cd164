/*
 * Records document keys against integer target ids in two sorted sets of KeyReference. The set
 * ordered by key serves membership checks, and the set ordered by target id serves per-target
 * lookup and removal. Every insert or remove returns a set that is stored back into a field. That
 * keeps each field pointing at the latest set. drain removes each reference from both fields,
 * which keeps the two indexes in step.
 */
package app.remoteconfig;

import app.collection.SortedKeySet;
import app.local.KeyReference;
import app.model.DocumentKey;

import java.util.Collections;

public final class ListenerRegistry {

    public Object activeSet;

    public Object pendingSet;

    public ListenerRegistry() {
        this.activeSet = new SortedKeySet(Collections.emptyList(), KeyReference.BY_KEY);
        this.pendingSet = new SortedKeySet(Collections.emptyList(), KeyReference.BY_TARGET_ID);
    }

    /**
     * Iterates the key-ordered set starting from (key, 0). The key counts as present only when the
     * first reference reached carries an equal key. An exhausted iterator or a different key gives
     * false.
     */
    public boolean contains(DocumentKey key) {
        KeyReference waitingKey = new KeyReference(key, 0);
        SortedKeySet.KeyIterator itr = ((SortedKeySet) this.activeSet).iteratorFrom(waitingKey);
        if (!itr.delegate.hasNext()) {
            return false;
        }
        if (!((KeyReference) itr.next()).key.equals(key)) {
            return false;
        }
        return true;
    }

    /**
     * Starts at (empty key, targetId) in the target-ordered set and collects keys until it meets a
     * reference with another target id. A target with nothing registered yields
     * DocumentKey.EMPTY_SET.
     */
    public SortedKeySet keysFor(int targetId) {
        DocumentKey emptyKey = DocumentKey.empty();
        KeyReference key = new KeyReference(emptyKey, targetId);
        SortedKeySet.KeyIterator itr = ((SortedKeySet) this.pendingSet).iteratorFrom(key);
        SortedKeySet result = DocumentKey.EMPTY_SET;
        while (itr.delegate.hasNext()) {
            KeyReference next = (KeyReference) itr.next();
            if (next.targetId != targetId) {
                break;
            }
            result = result.insert(next.key);
        }
        return result;
    }

    // Removes every key registered for the target from both sets and returns them.
    public SortedKeySet drain(int documentKey) {
        DocumentKey key = DocumentKey.empty();
        // The parameter named documentKey is compared with targetId below, so here it selects a
        // target, not a key.
        KeyReference otherKey = new KeyReference(key, documentKey);
        SortedKeySet.KeyIterator itr = ((SortedKeySet) this.pendingSet).iteratorFrom(otherKey);

        SortedKeySet result = DocumentKey.EMPTY_SET;
        KeyReference current;
        while (itr.delegate.hasNext()) {
            current = (KeyReference) itr.next();
            if (current.targetId != documentKey) {
                break;
            }
            result = result.insert(current.key);
            // Each reference is removed from both fields, so a drained key stops showing up in
            // both contains and keysFor.
            activeSet = ((SortedKeySet) activeSet).remove(current);
            pendingSet = ((SortedKeySet) pendingSet).remove(current);
        }

        return result;
    }

    // Leaves both sets unset.
    public ListenerRegistry(int ignored) {}

}
