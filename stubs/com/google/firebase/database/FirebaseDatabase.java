// Stand-in for Firebase's Realtime Database (its server can't be had here): a database kept in memory while the app runs.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final DatabaseReference ROOT = new DatabaseReference();

    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return ROOT;
    }
}
