package com.zalteto.pharmacy.Fragment;

import androidx.fragment.app.Fragment;

/** Placeholder until the categories screen is written. */
public class MainCategoriesFragment extends Fragment {
}
