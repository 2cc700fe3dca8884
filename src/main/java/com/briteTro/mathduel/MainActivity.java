package com.briteTro.mathduel;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Hosts the navigation graph; the menu (FirstFragment) is its start destination.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
