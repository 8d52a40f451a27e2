package com.elvivik.viral_app.ui.Activities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.elvivik.viral_app.model.ApiResponse;
import com.elvivik.viral_app.R;

import es.dmoral.toasty.Toasty;

/**
 * Dismisses the rating dialog whatever the outcome, and closes the activity only when the listener
 * was built with closeAfter set.
 */
class MainActivity$FeedbackClickListener$FeedbackCallback implements Callback<ApiResponse> {
    final MainActivity$FeedbackClickListener listener;

    MainActivity$FeedbackClickListener$FeedbackCallback(MainActivity$FeedbackClickListener listener) {
      this.listener = listener;
    }
    
    @Override
    public void onFailure(Call<ApiResponse> call, Throwable t) {
      // A network failure shows the same no-connection message as an unsuccessful HTTP response.
      Toasty.error(this.listener.activity.getApplicationContext(), this.listener.activity.getString(R.string.no_connection), 0).show();
      this.listener.activity.ratingDialog.dismiss();
      if (this.listener.closeAfter)
        this.listener.activity.finish(); 
    }
    
    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
      if (response.isSuccessful()) {
        Toasty.success(this.listener.activity.getApplicationContext(), this.listener.activity.getResources().getString(R.string.message_sended), 0).show();
      } else {
        Toasty.error(this.listener.activity.getApplicationContext(), this.listener.activity.getString(R.string.no_connection), 0).show();
      } 
      this.listener.activity.ratingDialog.dismiss();
      if (this.listener.closeAfter)
        this.listener.activity.finish(); 
    }
  }
