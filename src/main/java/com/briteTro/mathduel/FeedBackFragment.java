package com.briteTro.mathduel;

import androidx.fragment.app.Fragment;

/**
 * Plain text screen reached from the main menu.
 */
public class FeedBackFragment extends Fragment {

    public FeedBackFragment() {
        super(R.layout.fragment_feedback);
    }
}
