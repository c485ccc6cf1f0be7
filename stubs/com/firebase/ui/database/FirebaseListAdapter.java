// Stand-in for FirebaseUI's list adapter (FirebaseUI builds on firebase-database, which can't be had here).
package com.firebase.ui.database;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.firebase.database.Query;

public abstract class FirebaseListAdapter<T> extends BaseAdapter {
    private final Activity activity;
    private final Class<T> modelClass;
    private final int layout;
    private final Query query;

    public FirebaseListAdapter(Activity activity, Class<T> modelClass, int layout, Query query) {
        this.activity = activity;
        this.modelClass = modelClass;
        this.layout = layout;
        this.query = query;
        // Unlike FirebaseUI, which follows only its query's children, this stub refreshes on any
        // setValue anywhere in the database.
        query.addListener(this::notifyDataSetChanged);
    }

    public int getCount() {
        return query.getValues().size();
    }

    public T getItem(int position) {
        return modelClass.cast(query.getValues().get(position));
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(layout, parent, false);
        }
        populateView(view, getItem(position), position);
        return view;
    }

    protected abstract void populateView(View view, T model, int position);
}
