/*
 * Shows the main categories from the lookup data cached in Hawk as a horizontal row, and the
 * sub-categories of one of them as a three-column grid. onViewCreated wraps each MainCategory in a
 * Category and builds both adapters. It then fills the grid for the category id saved in Hawk. A
 * tap on a category saves its position and id and refills the one sub-category list in place. A
 * tap on a sub-category opens its products screen in the home container, with a back-stack entry.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.Adapter.CategoriesAdapter;
import com.zalteto.pharmacy.Adapter.SubCategoryAdapter;
import com.zalteto.pharmacy.Model.Category;
import com.zalteto.pharmacy.Model.LookUpData;
import com.zalteto.pharmacy.Model.MainCategory;
import com.zalteto.pharmacy.Model.SubCategory;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.FragmentUtil;
import com.zalteto.pharmacy.databinding.FragmentMainCategoriesBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The main categories from the cached lookups, with the one chosen on the home screen (Hawk
 * "category_position" and "category_id") selected, and the sub-categories of the selected one.
 */
public class MainCategoriesFragment extends Fragment implements CategoriesAdapter.onClick, SubCategoryAdapter.onClick {

    private FragmentMainCategoriesBinding binding;
    private Activity activity;
    /**
     * Built in onViewCreated with one Category per lookup MainCategory, in lookup order, so a
     * position the category adapter reports is also an index into this list.
     */
    private List<Category> categoryList;
    /**
     * The sub-category adapter holds this same list object, so showSubCategories clears and
     * refills it rather than replacing it.
     */
    private List<SubCategory> subCategoryList;
    private SubCategoryAdapter subCategoryAdapter;

    public MainCategoriesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainCategoriesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MainActivity.showToolbar();
        MainActivity.showBackButton();

        LookUpData lookUpData = Hawk.get("lookUp");
        categoryList = new ArrayList<>();
        for (MainCategory mainCategory : lookUpData.getCategories().getCategoryList()) {
            categoryList.add(new Category(mainCategory));
        }
        // The saved "category_position" is the row shown as selected at first. It and
        // "category_id" are written together on a tap, so they describe the same category.
        CategoriesAdapter categoriesAdapter = new CategoriesAdapter(activity, categoryList, Hawk.get("category_position"), this);
        binding.categoriesRecycle.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        binding.categoriesRecycle.setAdapter(categoriesAdapter);

        subCategoryList = new ArrayList<>();
        subCategoryAdapter = new SubCategoryAdapter(activity, subCategoryList, this);
        binding.subCategoriesRecycle.setLayoutManager(new GridLayoutManager(activity, 3));
        binding.subCategoriesRecycle.setAdapter(subCategoryAdapter);
        // The grid starts with the sub-categories of the saved category id; if no category has
        // that id, the grid stays empty.
        showSubCategories(Hawk.get("category_id"));
    }

    private void showSubCategories(String categoryId) {
        // Cleared first, so the sub-categories of the previously selected category do not stay in
        // the grid.
        subCategoryList.clear();
        for (Category category : categoryList) {
            // Matching is by id, and a null categoryId matches nothing because equals(null) is
            // false. If several categories had the same id, all their sub-categories would be
            // appended in list order.
            if (category.getMainCategory().getCategory_id().equals(categoryId)) {
                subCategoryList.addAll(category.getMainCategory().getSubCategoryList());
            }
        }
        // The whole grid is redrawn, since the list can change length completely between
        // categories.
        subCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; it is the context for the adapters, layout managers
        // and fragment transactions below.
        if (context instanceof Activity)
            this.activity = (Activity) context;
    }

    @Override
    public void onClickItemCategory(int position) {
        // Kept in Hawk as the home screen does, so coming back to this screen keeps the selection.
        Hawk.put("category_position", position);
        Hawk.put("category_id", categoryList.get(position).getMainCategory().getCategory_id());
        // For example, a tap at position 2 saves 2 and the id of categoryList[2], then shows that
        // category's sub-categories.
        showSubCategories(categoryList.get(position).getMainCategory().getCategory_id());
    }

    @Override
    public void onClickItemSubCategory(int pos) {
        // pos indexes subCategoryList, the list the grid shows. The products screen gets that
        // sub-category's id and replaces the content of R.id.home, and going back returns to this
        // screen.
        FragmentUtil.replaceFragmentWithBackStack(activity, SubCategoryProductsFragment.newInstance(subCategoryList.get(pos).getId()), R.id.home, "");
    }
}
