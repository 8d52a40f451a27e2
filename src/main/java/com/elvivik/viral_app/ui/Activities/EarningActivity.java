/*
 * Shows the user's earnings screen: a summary of named values fills several text views, and a list
 * of reward transactions fills a RecyclerView. onCreate binds the views, wires the click and swipe
 * listeners, then starts two asynchronous Retrofit requests, one for the summary and one for the
 * transactions. Both requests use a key and user id read from SessionManager, falling back to a
 * default key and id 0 when a session value does not match. The activity owns the transactions
 * list and shares it with the adapter, so the list is changed in place and each change is followed
 * by notifyDataSetChanged. onResume and swipe-to-refresh issue both requests again.
 */
package com.elvivik.viral_app.ui.Activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvivik.viral_app.session.SessionManager;
import com.elvivik.viral_app.R;
import com.elvivik.viral_app.comment.model.Reward;
import com.elvivik.viral_app.model.ApiResponse;
import com.elvivik.viral_app.feed.TransactionAdapter;
import com.elvivik.viral_app.network.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import es.dmoral.toasty.Toasty;
import obfuscation.strings.runtime.StringDecoder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EarningActivity extends AppCompatActivity  {


    /**
     * Filled by loadSummary from the summary response, except dateText, which initViews sets once.
     */
    private TextView amountText, pointsText, usdToPointsText, dateText, referenceCodeText;

    private RelativeLayout historyPayoutLayout, requestPayoutLayout, copyCodeLayout;

    /**
     * Incremented by each non-empty transactions response and reset to 0 by swipe refresh.
     */
    private Integer pageNumber = 0;


    private RecyclerView transactionRecycler;

    private TransactionAdapter transactionAdapter;

    private LinearLayoutManager layoutManager;

    /**
     * The same instance is handed to TransactionAdapter, so it must be cleared and refilled, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<Reward> transactions = new ArrayList<>();

    private Integer lastPage;

    private boolean refreshRequested;

    private SwipeRefreshLayout swipeRefresh;


    /**
     * Starts from a default key and user id 0 and swaps in the stored key and parsed id only when
     * the session check matches; parseInt throws NumberFormatException if the stored id is not
     * numeric. The response is a list of name/value pairs, and each pair whose name matches one of
     * four names sets the matching text view. Unmatched names are ignored, and if a name repeats,
     * the last value wins. On failure the text views keep their previous contents.
     */
    private void loadSummary() {

        SessionManager sessionManager = new SessionManager(getApplicationContext());
        String key = StringDecoder.decode(-25997749678190L);
        Integer userId = 0;

        if (sessionManager.getString(StringDecoder.decode(-26002044645486L)).toString().equals(StringDecoder.decode(-26032109416558L))) {

            key = sessionManager.getString(StringDecoder.decode(-26087943991406L));
            userId = Integer.parseInt(sessionManager.getString(StringDecoder.decode(-26053584253038L)));
        }

        Call<ApiResponse> service = ApiClient.getClient().create(ViralApi.class).getEarnings(userId, key);
        service.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                // Runs before the success check, so the cache also sees error responses.
                ApiClient.refreshCache(EarningActivity.this, response);

                // Only successful responses are read, and their body is used without a null check.
                if (response.isSuccessful()) {
                    for (int x = 0; x < response.body().getValues().size(); x++) {

                        if (response.body().getValues().get(x).getName().equals(StringDecoder.decode(-25697101967470L))) {
                            amountText.setText(response.body().getValues().get(x).getValue());
                        }
                        if (response.body().getValues().get(x).getName().equals(StringDecoder.decode(-25731461705838L))) {
                            pointsText.setText(response.body().getValues().get(x).getValue());
                        }
                        if (response.body().getValues().get(x).getName().equals(StringDecoder.decode(-25761526476910L))) {
                            usdToPointsText.setText(response.body().getValues().get(x).getValue());
                        }
                        if (response.body().getValues().get(x).getName().equals(StringDecoder.decode(-25791591247982L))) {
                            referenceCodeText.setText(response.body().getValues().get(x).getValue());
                        }

                    }


                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Must run after initViews, because every listener is attached to a view field that initViews
     * assigns.
     */
    private void setupListeners() {

        historyPayoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EarningActivity.this, PayoutsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        requestPayoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EarningActivity.this, RequestActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.enter, R.anim.exit);

            }
        });

        copyCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the trimmed reference code, so whitespace around the displayed text is
                // not pasted.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(StringDecoder.decode(-25632677458030L));
                ClipData clip = ClipData.newPlainText(StringDecoder.decode(-25675627130990L), referenceCodeText.getText().toString().trim());
                clipboard.setPrimaryClip(clip);

                Toasty.normal(getApplicationContext(), getResources().getString(R.string.reference_code_copied)).show();
            }
        });


        // Clears the list and notifies the adapter first, so the old rows vanish before the
        // reload. The two requests then run concurrently, and either may finish first.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                transactions.clear();
                transactionAdapter.notifyDataSetChanged();
                pageNumber = 0;
                lastPage = 0;
                refreshRequested = true;
                loadTransactions();
                loadSummary();
            }
        });




    }

    /**
     * Starts the refresh spinner before the request. onResponse stops it whether or not the call
     * succeeded, and onFailure stops it too.
     */
    public void loadTransactions() {


        swipeRefresh.setRefreshing(true);

        SessionManager sessionManager = new SessionManager(EarningActivity.this);
        String key = StringDecoder.decode(-25860310724718L);
        Integer userId = 0;
        // Same session check and fallback as in loadSummary, so both requests identify the user
        // the same way.
        if (sessionManager.getString(StringDecoder.decode(-25864605692014L)).toString().equals(StringDecoder.decode(-25894670463086L))) {

            key = sessionManager.getString(StringDecoder.decode(-25950505037934L));
            userId = Integer.parseInt(sessionManager.getString(StringDecoder.decode(-25916145299566L)));
        }

        Call<List<Reward>> service = ApiClient.getClient().create(ViralApi.class).getTransactions(userId, key);
        service.enqueue(new Callback<List<Reward>>() {
            @Override
            public void onResponse(Call<List<Reward>> call, Response<List<Reward>> response) {

                swipeRefresh.setRefreshing(false);
                ApiClient.refreshCache(EarningActivity.this, response);

                if (response.isSuccessful()) {

                    // An empty response changes nothing: the existing rows and pageNumber stay as
                    // they were. After a swipe refresh has cleared the list, an empty response
                    // leaves the screen empty.
                    if (response.body().size() != 0) {


                        // Clearing before adding replaces the rows instead of appending them. For
                        // example, if onCreate's load returns 5 rows and onResume's load returns
                        // the same 5, the list still holds 5 rather than 10.
                        transactions.clear();
                        for (int x = 0; x < response.body().size(); x++) {

                            transactions.add(response.body().get(x));
                        }


                        transactionAdapter.notifyDataSetChanged();
                        transactionRecycler.setNestedScrollingEnabled(false);

                        pageNumber++;
                    }


                }
            }

            @Override
            public void onFailure(Call<List<Reward>> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
            }
        });
    }


    /**
     * Must run after setContentView, because findViewById would otherwise return null. The date
     * text is formatted from the current time once here, and later refreshes do not update it.
     */
    public void initViews() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.my_earning));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        swipeRefresh = findViewById(R.id.swipe_refreshl_earning_activity);
        RelativeLayout loadMoreLayout = findViewById(R.id.relative_layout_load_more);
        transactionRecycler = findViewById(R.id.recycler_view_transaction_earning_activity);

        referenceCodeText = findViewById(R.id.text_view_code_earning_actiivty);
        dateText = findViewById(R.id.text_view_earning_date_activity);

        DateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(-25813066084462L));
        Date date = new Date();

        dateText.setText(dateFormat.format(date));

        amountText = findViewById(R.id.text_view_earning_amount_earning_activity);
        pointsText = findViewById(R.id.text_view_earning_points_earning_activity);
        usdToPointsText = findViewById(R.id.text_view_earning_usd_to_points_activity);

        historyPayoutLayout = findViewById(R.id.relative_layout_history_payout_earning_actiivty);
        requestPayoutLayout = findViewById(R.id.relative_layout_request_payout_earning_actiivty);
        copyCodeLayout = findViewById(R.id.relative_layout_copy_code_earning_actiivty);
        final Button loadMoreButton = findViewById(R.id.button_load_more);


        // Passing the activity's own transactions list lets loadTransactions update the display by
        // changing that list and calling notifyDataSetChanged.
        transactionAdapter = new TransactionAdapter(transactions, getApplicationContext());

        layoutManager = new LinearLayoutManager(getApplicationContext());
        transactionRecycler.setHasFixedSize(true);
        transactionRecycler.setAdapter(transactionAdapter);
        transactionRecycler.setLayoutManager(layoutManager);






    }


    /**
     * Plays the back animations after the default back handling finishes the activity.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    /**
     * initViews must precede setupListeners and both loads, since they all use the view fields.
     * onResume follows onCreate, so on first launch each request is sent twice; the clear in
     * loadTransactions keeps the rows from doubling.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_earning);

        initViews();

        setupListeners();

        loadTransactions();

        loadSummary();



    }
    /**
     * The toolbar's up arrow behaves like back, with the same animations. Any other item falls
     * through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                super.onBackPressed();
                overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs again when returning from PayoutsActivity or RequestActivity, so the summary and list
     * reflect changes made there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadSummary();
        loadTransactions();
    }
}
