package com.elvivik.viral_app.ui.Activities;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.elvivik.viral_app.session.SessionManager;
import com.elvivik.viral_app.network.ApiClient;
import com.elvivik.viral_app.network.ViralApi;

import obfuscation.strings.runtime.StringDecoder;

/**
 * Holds the activity, dialog inputs and closeAfter flag so that the callback can reach them after
 * the request completes.
 */
class MainActivity$FeedbackClickListener implements View.OnClickListener {
    final MainActivity activity;

    final boolean closeAfter;

    final EditText feedbackText;

    final AppCompatRatingBar ratingBar;

    final SessionManager sessionManager;

    MainActivity$FeedbackClickListener(MainActivity activity, SessionManager sessionManager, AppCompatRatingBar ratingBar, EditText feedbackText, boolean closeAfter) {
      this.activity = activity;
      this.sessionManager = sessionManager;
      this.ratingBar = ratingBar;
      this.feedbackText = feedbackText;
      this.closeAfter = closeAfter;
    }

    @Override
    public void onClick(View view) {
      // Stores a session value before the request is sent, so it is written even if the request
      // later fails.
      this.sessionManager.putString(StringDecoder.decode(-29485263122542L),
              StringDecoder.decode(-29541097697390L));
      // The rating is a float turned into text by joining it with a suffix string. The result goes
      // out together with the typed feedback.
      ApiClient.getClient()
              .create(ViralApi.class)
              .addSupportMessage(StringDecoder.decode(-29562572533870L),
                      this.ratingBar.getRating() + StringDecoder.decode(-29682831618158L).toString(),
                      this.feedbackText.getText().toString())
              .enqueue(new MainActivity$FeedbackClickListener$FeedbackCallback(this));
    }

    }
