/*
 * Lists the user's payout transactions in a scrolling list under a toolbar with an up arrow.
 * onCreate builds an inline adapter over the shared payouts list, attaches it, and only then calls
 * loadPayouts. loadPayouts fetches withdrawals asynchronously, and its callback replaces the list
 * contents, refreshes the adapter and shows or hides the empty-state image. The up arrow finishes
 * the screen with a custom back animation.
 */
package com.elvivik.viral_app.ui.Activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivik.viral_app.R;
import com.elvivik.viral_app.comment.model.Transaction;
import com.elvivik.viral_app.feed.TransactionAdapter;
import com.elvivik.viral_app.network.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import obfuscation.strings.runtime.StringDecoder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The payout history: the user's withdrawal requests, in the rows of the transaction list.
 */
public class PayoutsActivity extends AppCompatActivity {
    /**
     * Owned by this activity and read by the adapter by position; only the network callback
     * changes it, and each change is followed by notifyDataSetChanged so the adapter's count
     * matches the list.
     */
    private final List<Transaction> payouts = new ArrayList<>();
    private RecyclerView.Adapter<TransactionAdapter.Row> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payouts);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Reuses TransactionAdapter's row holder and item layout, but binds each payout's fields
        // here instead of through that adapter.
        adapter = new RecyclerView.Adapter<TransactionAdapter.Row>() {
            @Override
            public TransactionAdapter.Row onCreateViewHolder(ViewGroup parent, int viewType) {
                return new TransactionAdapter.Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false));
            }

            @Override
            public void onBindViewHolder(TransactionAdapter.Row row, int position) {
                Transaction payout = payouts.get(position);
                // The first text joins method and state with a middle dot, so method "A" and state
                // "B" show as "A · B"; points are shown as their decimal string.
                row.bind(payout.getMethod() + " · " + payout.getState(), String.valueOf(payout.getPoints()), payout.getAmount(), payout.getDate());
            }

            @Override
            public int getItemCount() {
                return payouts.size();
            }
        };
        RecyclerView list = findViewById(R.id.recycler_view_payouts);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Called last so the adapter already exists when the reply arrives and notifies it.
        loadPayouts();
    }

    /**
     * Asks for the payouts of the user the earnings screen asks for: the signed-in one, else user 0.
     */
    private void loadPayouts() {
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        String key = StringDecoder.decode(-25997749678190L);
        Integer userId = 0;
        if (sessionManager.getString(StringDecoder.decode(-26002044645486L)).equals(StringDecoder.decode(-26032109416558L))) {
            key = sessionManager.getString(StringDecoder.decode(-26087943991406L));
            // Integer.parseInt throws NumberFormatException if the stored id is not a whole
            // number.
            userId = Integer.parseInt(sessionManager.getString(StringDecoder.decode(-26053584253038L)));
        }
        // enqueue returns at once; Retrofit on Android runs the callback on the main thread, where
        // touching the list and views is allowed.
        ApiClient.getClient().create(ViralApi.class).getWithdrawals(userId, key).enqueue(new Callback<List<Transaction>>() {
            @Override
            public void onResponse(Call<List<Transaction>> call, Response<List<Transaction>> response) {
                // A non-2xx reply leaves the list and the empty image as they were.
                if (response.isSuccessful()) {
                    payouts.clear();
                    payouts.addAll(response.body());
                    adapter.notifyDataSetChanged();
                    // The empty image appears only after a successful reply with zero rows.
                    findViewById(R.id.imageView_empty_payouts).setVisibility(payouts.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            // A network failure is ignored, so the previous rows stay on screen.
            @Override
            public void onFailure(Call<List<Transaction>> call, Throwable t) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Runs after finish to replace the default closing animation with the back animation.
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
