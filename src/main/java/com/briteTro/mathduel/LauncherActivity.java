/*
 * Shows the launcher layout and starts MainActivity once the GDPR helper signals through its
 * OnGDPRProvided callback.
 */
package com.briteTro.mathduel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.briteTro.gdpr.GDPR;

public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_launcher);


        GDPR gdpr = new GDPR();
        // The callback is registered before init runs, so it is already in place whenever the
        // helper invokes it.
        gdpr.OnGDPRProvided(() -> {
            startActivity(new Intent(this, MainActivity.class));
        });
        gdpr.init(this);
    }
}
