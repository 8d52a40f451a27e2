/*
 * Shows a one-column list of languages fetched from the server, pre-marks the ones whose ids are
 * stored under the session key LANGUAGE_DEFAULT, and saves the user's choice when the select
 * button is pressed. onCreate runs these steps in order: it creates the session manager, inflates
 * the layout, binds the views, starts the network load and attaches the button listeners. The
 * response callback fills the shared languages list and creates the adapter. The select handler
 * later reads the adapter's selected items, writes their ids back as a comma-joined string, and
 * stores the whole list through LanguageStore before closing.
 */
package com.elvivik.viral_app.ui.Activities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.leo.simplearcloader.SimpleArcLoader;
import com.elvivik.viral_app.storage.LanguageStore;
import com.elvivik.viral_app.session.SessionManager;
import com.elvivik.viral_app.comment.model.LocalizedImage;
import com.elvivik.viral_app.feed.CategorySelectAdapter;
import com.elvivik.viral_app.feed.CategoryViewHolder;
import com.elvivik.viral_app.network.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.R;

import java.util.ArrayList;
import java.util.List;

public class LanguageActivity extends AppCompatActivity implements CategoryViewHolder.Listener {
    private Toolbar toolbar;
    private Button selectButton;
    private Button backButton;
    private CategorySelectAdapter adapter;

    private GridLayoutManager layoutManager;

    private RecyclerView languageList;

    private SimpleArcLoader loader;

    private SessionManager sessionManager;

    /**
     * Shared by the response callback and the select handler, and holds the server's language
     * entries; an entry's enabled flag marks it as chosen.
     */
    private final List<LocalizedImage> languages = new ArrayList<>();

    /**
     * Must run after setContentView so findViewById can find views in the inflated layout; the
     * grid manager with span 1 gives a single column but is attached to the list only once data
     * arrives.
     */
    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        backButton = findViewById(R.id.button_back_langauge);
        selectButton = findViewById(R.id.button_select_langauge);
        loader = findViewById(R.id.simple_arc_loader_lang);
        layoutManager = new GridLayoutManager(this, 1);
        languageList = findViewById(R.id.selection_list);

    }

    /**
     * The list stays hidden behind the loader until the request finishes; on failure or a
     * non-success status both are hidden, so no list is shown.
     */
    public void loadLanguages() {
        languageList.setVisibility(View.GONE);
        loader.setVisibility(View.VISIBLE);

        ViralApi api = ApiClient.getClient().create(ViralApi.class);
        Call<List<LocalizedImage>> call = api.getAllLanguages();
        call.enqueue(new Callback<List<LocalizedImage>>() {
            @Override
            public void onFailure(Call<List<LocalizedImage>> call, Throwable t) {
                languageList.setVisibility(View.GONE);
                loader.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<List<LocalizedImage>> call, Response<List<LocalizedImage>> response) {

                if (response.isSuccessful()) {

                    for (int i = 0; i < response.body().size(); i++) {
                        languages.add(response.body().get(i));
                    }
                    languageList.setVisibility(View.VISIBLE);
                    loader.setVisibility(View.GONE);

                    if (response.isSuccessful()) {
                        languages.clear();
                        // Saved selection is a comma-separated list of language ids
                        String language = sessionManager.getString("LANGUAGE_DEFAULT");
                        // For example, a saved value of "3,7" splits into "3" and "7", and below
                        // the entries with ids 3 and 7 get enabled.
                        String[] selectedLanguages = language.split(",");

                        for (int i = 0; i < response.body().size(); i++) {
                            languages.add(response.body().get(i));

                            // An empty saved value means nothing was chosen yet, so no id is
                            // parsed and no entry is pre-enabled.
                            if (!(language.length() == 0)) {
                                for (int b = 0; b < selectedLanguages.length; b++) {
                                    if (languages.get(i).getId() == Integer.parseInt(selectedLanguages[b])) {
                                        languages.get(i).setEnabled(true);
                                    }
                                }
                            }

                        }
                    }

                    // The adapter is created only here, so it stays null until a successful
                    // response; the select handler relies on that to do nothing before then.
                    languageList.setHasFixedSize(true);
                    languageList.setLayoutManager(layoutManager);
                    adapter = new CategorySelectAdapter(LanguageActivity.this, languages, true, LanguageActivity.this);
                    languageList.setAdapter(adapter);

                } else {
                    languageList.setVisibility(View.GONE);
                    loader.setVisibility(View.GONE);
                }
            }


        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before loadLanguages is called because the response callback reads the saved
        // selection from it.
        sessionManager = new SessionManager(getApplicationContext());
        setContentView(R.layout.activity_language);

        // Makes the window fill the screen in both directions.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        bindViews();
        loadLanguages();
        setClickListeners();
    }

    public void setClickListeners() {
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the languages have arrived there is nothing to select or save.
                if (adapter == null) return;
                // Joins the selected ids with commas, for example ids 3 and 7 give "3,7", the same
                // format loadLanguages splits when it reads the value back.
                String array = "";
                for (int i = 0; i < adapter.getSelectedItems().size(); i++) {
                    if (i == 0) {
                        array += adapter.getSelectedItems().get(i).getId();
                    } else {
                        array += "," + adapter.getSelectedItems().get(i).getId();
                    }

                    // Sets the enabled flag on each list entry whose id equals the selected item's
                    // id, so the stored list records the choice.
                    for (int b = 0; b < languages.size(); b++) {
                        if (languages.get(b).getId().equals(adapter.getSelectedItems().get(i).getId())) {
                            languages.get(b).setEnabled(true);

                        }
                    }
                }
                adapter.notifyDataSetChanged();
                sessionManager.putString("LANGUAGE_DEFAULT", array);

                // Stores every entry, with its enabled flag, from a fresh list built from
                // languages.
                LanguageStore languageStore = new LanguageStore(getApplicationContext());
                ArrayList<LocalizedImage> arrayList = new ArrayList<>();

                for (int i = 0; i < languages.size(); i++) {
                    arrayList.add(languages.get(i));
                }
                languageStore.saveLanguages(arrayList);
                finish();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without touching the saved selection.
                finish();
            }
        });
    }


    /**
     * Items are not handled one at a time; the chosen set is read from the adapter when the select
     * button is pressed.
     */
    @Override
    public void selectItem(LocalizedImage item) {

    }
}
