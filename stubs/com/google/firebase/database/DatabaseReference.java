// Stand-in for Firebase's Realtime Database: one path of the database kept in memory.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DatabaseReference {
    static final List<Runnable> LISTENERS = new ArrayList<>();
    private static long pushed;
    final TreeMap<String, DatabaseReference> children = new TreeMap<>();
    Object value;

    public DatabaseReference child(String key) {
        return children.computeIfAbsent(key, k -> new DatabaseReference());
    }

    public DatabaseReference push() {
        // Unlike Firebase's timestamp-based push IDs, this is a zero-padded counter. Both sort in
        // push order.
        return child(String.format("%019d", ++pushed));
    }

    public void setValue(Object value) {
        this.value = value;
        LISTENERS.forEach(Runnable::run);
    }

    public Query limitToLast(int limit) {
        return new Query(this, limit);
    }
}
