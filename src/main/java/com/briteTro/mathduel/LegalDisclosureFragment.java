package com.briteTro.mathduel;

import androidx.fragment.app.Fragment;

/**
 * Plain text screen reached from the main menu.
 */
public class LegalDisclosureFragment extends Fragment {

    public LegalDisclosureFragment() {
        super(R.layout.fragment_legal_disclosure);
    }
}
