package com.zalteto.pharmacy.Fragment;

import androidx.fragment.app.Fragment;

/** Placeholder until the order tracking screen is written. */
public class TrackOrderFragment extends Fragment {
    public static TrackOrderFragment newInstance(String order_num) {
        return new TrackOrderFragment();
    }
}
