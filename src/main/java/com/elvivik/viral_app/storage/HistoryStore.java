package com.elvivik.viral_app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvivik.viral_app.model.Post;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The posts the user downloaded or shared, each with the saved file's path as its summary, as JSON
 * in SharedPreferences. Nothing saved yet reads as null.
 */
public class HistoryStore {
    private final SharedPreferences preferences;

    public HistoryStore(Context context) {
        preferences = context.getSharedPreferences("history", Context.MODE_PRIVATE);
    }

    public List<Post> getHistory() {
        return new Gson().fromJson(preferences.getString("posts", null), new TypeToken<List<Post>>() { }.getType());
    }

    public void saveAll(List<Post> posts) {
        preferences.edit().putString("posts", new Gson().toJson(posts)).apply();
    }
}
