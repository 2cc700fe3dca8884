/*
 * Fills the version line of the about layout with this build's version name once the view exists.
 */
package com.briteTro.mathduel;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * About screen, with the version of this build.
 */
public class AboutFragment extends Fragment {

    public AboutFragment() {
        // Giving the layout to the Fragment constructor lets the base class inflate it, so no
        // onCreateView override is needed.
        super(R.layout.fragment_about);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.textView_version)).setText(getString(R.string.version, BuildConfig.VERSION_NAME));
    }
}
