package com.elvivik.viral_app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvivik.viral_app.comment.model.LocalizedImage;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Keeps the language list as the user last chose it, as JSON in SharedPreferences.
 */
public class LanguageStore {
    private final SharedPreferences preferences;

    public LanguageStore(Context context) {
        preferences = context.getSharedPreferences("languages", Context.MODE_PRIVATE);
    }

    public void saveLanguages(ArrayList<LocalizedImage> languages) {
        preferences.edit().putString("languages", new Gson().toJson(languages)).apply();
    }
}
