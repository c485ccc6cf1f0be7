// Stand-in for Firebase's Realtime Database: the last children of a path in key order, followed live.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class Query {
    private final DatabaseReference ref;
    private final int limit;

    Query(DatabaseReference ref, int limit) {
        this.ref = ref;
        this.limit = limit;
    }

    public List<Object> getValues() {
        List<Object> values = new ArrayList<>();
        for (DatabaseReference child : ref.children.values()) {
            if (child.value != null) {
                values.add(child.value);
            }
        }
        return values.subList(Math.max(0, values.size() - limit), values.size());
    }

    public void addListener(Runnable listener) {
        DatabaseReference.LISTENERS.add(listener);
    }
}
