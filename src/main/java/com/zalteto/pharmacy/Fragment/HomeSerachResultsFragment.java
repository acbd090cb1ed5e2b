package com.zalteto.pharmacy.Fragment;

import androidx.fragment.app.Fragment;

/** Placeholder until the search results screen is written. */
public class HomeSerachResultsFragment extends Fragment {
    public static HomeSerachResultsFragment newInstance(String text) {
        return new HomeSerachResultsFragment();
    }
}
