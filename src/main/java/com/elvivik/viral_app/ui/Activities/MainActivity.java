package com.elvivik.viral_app.ui.Activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;

import com.elvivik.viral_app.R;
import com.elvivik.viral_app.session.SessionManager;

import obfuscation.strings.runtime.StringDecoder;

/**
 * The home screen: each entry opens a screen that nothing else opens.
 */
public class MainActivity extends AppCompatActivity {
    Dialog ratingDialog;
    private SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        sessionManager = new SessionManager(getApplicationContext());
        findViewById(R.id.button_rate_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRatingDialog(false);
            }
        });
        findViewById(R.id.button_languages_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, LanguageActivity.class));
            }
        });
    }

    /**
     * With closeAfter the dialog is the prompt on leaving: sending or cancelling it closes the app.
     */
    void showRatingDialog(boolean closeAfter) {
        ratingDialog = new Dialog(this);
        ratingDialog.setContentView(R.layout.dialog_rating);
        AppCompatRatingBar ratingBar = ratingDialog.findViewById(R.id.rating_bar_dialog_rating);
        EditText feedbackText = ratingDialog.findViewById(R.id.edit_text_dialog_rating);
        ratingDialog.findViewById(R.id.button_send_dialog_rating).setOnClickListener(
                new MainActivity$FeedbackClickListener(this, sessionManager, ratingBar, feedbackText, closeAfter));
        if (closeAfter) {
            ratingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
        }
        ratingDialog.show();
    }

    @Override
    public void onBackPressed() {
        // The feedback listener stores this value when a rating is sent; until then, leaving asks
        // for one.
        if (sessionManager.getString(StringDecoder.decode(-29485263122542L)).equals(StringDecoder.decode(-29541097697390L))) {
            super.onBackPressed();
        } else {
            showRatingDialog(true);
        }
    }
}
