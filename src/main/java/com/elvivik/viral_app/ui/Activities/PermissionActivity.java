/*
 * Requests write-external-storage permission as soon as the screen opens, and again on each tap of
 * its allow button. The screen closes only when the first result is a grant.
 */
package com.elvivik.viral_app.ui.Activities;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.elvivik.viral_app.R;

/**
 * Asks for the storage permission that saving and sharing posts need, and closes once it is given.
 */
public class PermissionActivity extends AppCompatActivity {
    /**
     * Request code sent with each storage request.
     */
    private static final int REQUEST_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        findViewById(R.id.button_allow_permission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askForStorage();
            }
        });
        askForStorage();
    }

    private void askForStorage() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result arrays are empty when the request is interrupted; that case and a denial both
        // keep the screen open, so the user can tap allow again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            finish();
        }
    }
}
