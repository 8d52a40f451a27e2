package com.elvivik.viral_app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvivik.viral_app.model.Post;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The posts the user marked as favourites, as JSON in SharedPreferences. Nothing saved yet reads
 * as null.
 */
public class FavoritesStorage {
    private final SharedPreferences preferences;

    public FavoritesStorage(Context context) {
        preferences = context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
    }

    public List<Post> getPosts() {
        return new Gson().fromJson(preferences.getString("posts", null), new TypeToken<List<Post>>() { }.getType());
    }

    public void savePosts(List<Post> posts) {
        preferences.edit().putString("posts", new Gson().toJson(posts)).apply();
    }
}
