/*
 * Shows the privacy layout. Back does not go through the task stack: it starts the start screen
 * anew and finishes this screen.
 */
package com.lannovan.zulu100.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lannovan.zulu100.R;

public class ActivityPrivacy extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ActivityStart.class));
        finish();
    }
}
