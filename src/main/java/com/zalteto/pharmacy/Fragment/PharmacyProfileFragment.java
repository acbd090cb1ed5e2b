/*
 * Shows one vendor's profile: a header with name and photo, a two-column grid of its products, and
 * chat, call and filter actions. The vendor id comes from the fragment arguments; onViewCreated
 * builds the views and adapter, wires the click listeners, then requests the vendor, whose
 * response fills the shared vendorList and productHomeList. Every network call shows the loading
 * dialog before it is enqueued and dismisses it first in both callbacks. The adapter reports
 * product and favorite taps back through onClick, and favorite changes are sent to the server and
 * then written onto the list item at the tapped position.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalteto.pharmacy.Activity.ChatMsgActivity;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.Activity.OrderStepsActivity;
import com.zalteto.pharmacy.Activity.ProductDetailsActivity;
import com.zalteto.pharmacy.Adapter.PharmacyProductsAdapter;
import com.zalteto.pharmacy.Model.ErrorModel;
import com.zalteto.pharmacy.Model.Pharmacy;
import com.zalteto.pharmacy.Model.ProductHome;
import com.zalteto.pharmacy.Model.ResultAPIModel;
import com.zalteto.pharmacy.Model.Vendor;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.ApiClient;
import com.zalteto.pharmacy.Utils.ApiInterface;
import com.zalteto.pharmacy.Utils.CustomDialogLoading;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.Utils.NoConnectionDialog;
import com.zalteto.pharmacy.databinding.FragmentPharmacyProfileBinding;
import com.squareup.picasso.Picasso;

import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Once setUpFragment has handed productHomeList to the adapter, the code never assigns a new list;
 * it only clears or adds to that list, or changes its items, and then calls notifyDataSetChanged
 * so the grid redraws.
 */
public class PharmacyProfileFragment extends Fragment implements PharmacyProductsAdapter.onClick {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from ARG_PARAM1 in onCreate and stays null when the fragment has no arguments; it is
     * sent as vendor_id by both getVendor and filterProducts.
     */
    private String vendor_id;
    private String mParam2;
    private ImageView img_pharmcies;
    private FragmentPharmacyProfileBinding binding;
    private Activity activity;
    private ApiInterface apiService;
    /**
     * Holds the latest warning dialog so that its yes and no buttons can dismiss it.
     */
    private AlertDialog myDialog;
    private CustomDialogLoading customDialogLoading;
    /**
     * Empty until the getVendor response arrives; only its first element is read, for the header,
     * chat and call.
     */
    List<Pharmacy> vendorList;
    /**
     * Adapter positions index straight into this list, so the click and favorite handlers use them
     * with get(position).
     */
    List<ProductHome> productHomeList;
    PharmacyProductsAdapter pharmacyProductsAdapter;

    public PharmacyProfileFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the vendor id under ARG_PARAM1, where onCreate reads it back; arguments set this way
     * are kept by the framework when the fragment is recreated.
     */
    public static PharmacyProfileFragment newInstance(String param1) {
        PharmacyProfileFragment fragment = new PharmacyProfileFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            vendor_id = getArguments().getString(ARG_PARAM1);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = FragmentPharmacyProfileBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setUpFragment must run first: the listeners and getVendor use vendorList, apiService,
        // customDialogLoading and the adapter that it creates.
        setUpFragment();
        setUpActions();
        getVendor();


    }

    /**
     * Depends on activity having been set in onAttach; builds the lists, the Retrofit service, the
     * loading dialog and the product grid.
     */
    private void setUpFragment() {
        MainActivity.showBackButton();
        // Looked up in the host activity's layout, not in this fragment's binding, and hidden
        // while this profile is shown.
        img_pharmcies = activity.findViewById(R.id.img_pharmcies);
        img_pharmcies.setVisibility(View.GONE);
        productHomeList = new ArrayList<>();
        vendorList = new ArrayList<>();
        apiService = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        customDialogLoading =new CustomDialogLoading(activity);
        productHomeList =new ArrayList<>();
        pharmacyProductsAdapter =new PharmacyProductsAdapter(activity,productHomeList,this);
        binding.pharmacyProductsRecycle.setAdapter(pharmacyProductsAdapter);
        // Two columns, so products fill the grid in rows of two.
        binding.pharmacyProductsRecycle.setLayoutManager(new GridLayoutManager(activity,2));
    }

    private void setUpActions() {
        // Opens the sort menu whose choices call filterProducts.
        binding.tvProperties.setOnClickListener(view -> {
            showPopup(view);
        });
        binding.tvChat.setOnClickListener((view) -> {
            Intent intent = new Intent(activity, ChatMsgActivity.class);
            // The chat, call and header views all read vendorList.get(0), which getVendor fills;
            // until it has, chat does nothing and call shows the no-number message.
            if (vendorList.isEmpty()) return;
            intent.putExtra("vendor_name", vendorList.get(0).getFull_name());
            intent.putExtra("vendor_id", vendorList.get(0).getId());
            startActivity(intent);
        });
        binding.tvCall.setOnClickListener((view) -> {
            // An empty or not yet loaded phone number shows a message instead of opening the
            // dialer with a bare "tel:" URI.
            if (vendorList.isEmpty() || vendorList.get(0).getPhone().isEmpty() || vendorList.get(0).getPhone().equals("")) {
                Toast.makeText(activity, getString(R.string.pharmacy_call), Toast.LENGTH_SHORT).show();
            } else {
                callNumber(vendorList.get(0).getPhone());
            }
        });

    }


    /**
     * Sends token, api_data and vendor_id; on success it appends the store items to vendorList and
     * the products to productHomeList, then fills the header from the first store item.
     */
    private void getVendor() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("vendor_id", vendor_id);
        Call<ResultAPIModel<Vendor>> call = apiService.getVendor(map);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel<Vendor>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<Vendor>> call, Response<ResultAPIModel<Vendor>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<Vendor> result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        // addAll appends rather than replaces, so both lists are expected to be
                        // empty when this response arrives.
                        vendorList.addAll(result.data.getStoreItemList());
                        productHomeList.addAll(result.data.getVendorProductList());
                        pharmacyProductsAdapter.notifyDataSetChanged();
                        binding.tvSellerName.setText(vendorList.get(0).getFull_name());
                        binding.tvDesc.setText(vendorList.get(0).getFull_name());

                        // The spinner drawable is started so it animates while Picasso loads the
                        // photo in the background.
                        CircularProgressDrawable placeHolder = GlobalMethods.getPlaceHolder(activity);
                        placeHolder.start();


                        // The photo is scaled to 200 by 200 pixels before it is set on
                        // imageProfile.
                        Picasso.get().load(vendorList.get(0).getPhoto()).placeholder(placeHolder).resize(200, 200).into(binding.imageProfile);


                    } else {
                        // status false means the server answered but refused; its msg is logged
                        // and shown.
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx reply carries an ErrorModel JSON body whose message is shown; any
                    // failure to read or parse that body is only printed.
                    try {
                        String json = response.errorBody().string();
                        Log.d("onResponse: ", json);
                        Gson gson = new Gson();
                        TypeToken<ErrorModel> token = new TypeToken<ErrorModel>() {
                        };
                        ErrorModel errorModel = gson.fromJson(json, token.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<Vendor>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                // Only unknown-host and no-route errors open the no-connection dialog; other
                // failures such as timeouts are only printed.
                if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);
                }
            }
        });
    }

    /**
     * position is the index the user tapped and is used unchanged when the reply arrives, to mark
     * that item as favorite without reloading the list.
     */
    private void addToFavorites(ProductHome productHome, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("product_id", productHome.getId());
        Call<ResultAPIModel> call = apiService.addToFavorites(map);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                        // Only the local copy is updated: isFavorite 1 makes onClickFavoriteItem
                        // offer removal on the next tap.
                        productHomeList.get(position).setIsFavorite(1);
                        pharmacyProductsAdapter.notifyDataSetChanged();

                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String json = response.errorBody().string();
                        Log.d("onResponse: ", json);
                        Gson gson = new Gson();
                        TypeToken<ErrorModel> token = new TypeToken<ErrorModel>() {
                        };
                        ErrorModel errorModel = gson.fromJson(json, token.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);
                }
            }
        });
    }

    /**
     * Besides the product id, the product's type is sent, taken from the item in
     * showWarningDialog; on success the item at position is set back to isFavorite 0.
     */
    private void removeFromFavorites(String productId, String type, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("product_id", productId);
        map.put("type", type);
        Call<ResultAPIModel> call = apiService.removeFromFavorites(map);
        customDialogLoading.show();
        call.enqueue(new Callback<ResultAPIModel>() {
            @Override
            public void onResponse(Call<ResultAPIModel> call, Response<ResultAPIModel> response) {
                customDialogLoading.dismiss();
                ResultAPIModel result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                        // Setting 0 makes the next tap on this item call addToFavorites again.
                        productHomeList.get(position).setIsFavorite(0);
                        pharmacyProductsAdapter.notifyDataSetChanged();

                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String json = response.errorBody().string();
                        Log.d("onResponse: ", json);
                        Gson gson = new Gson();
                        TypeToken<ErrorModel> token = new TypeToken<ErrorModel>() {
                        };
                        ErrorModel errorModel = gson.fromJson(json, token.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);
                }
            }
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and leaves placing the call to
     * the user.
     */
    private void callNumber(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }

    /**
     * Returns early when the view does not exist yet, since the key listener has to be set on it.
     */
    private void prepareBackButton() {
        if (getView() == null) {
            return;
        }
        // Key events go only to the focused view, so the root is made focusable in touch mode and
        // given focus before the listener can see the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP handles one press once; ACTION_DOWN returns false. With
                // one back-stack entry OrderStepsActivity is started, otherwise the top entry is
                // popped.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    Log.e("onKey: ", getFragmentManager().getBackStackEntryCount() + "");
                    if (getFragmentManager().getBackStackEntryCount() == 1) {
                        startActivity(new Intent(activity, OrderStepsActivity.class));
                    } else {
                        getFragmentManager().popBackStack();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Confirms removal of a favorite: yes calls removeFromFavorites with the product's id, type
     * and position and then closes the dialog; no, or cancelling, closes it without a request.
     */
    public void showWarningDialog(String title, ProductHome productHome, int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_warning, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView btn_yes = view.findViewById(R.id.btn_yes);
        TextView btn_no = view.findViewById(R.id.btn_no);
        tv_title.setText(title);
        btn_yes.setOnClickListener((v) -> {

            removeFromFavorites(productHome.getId(), productHome.getType(), position);
            myDialog.dismiss();
        });
        btn_no.setOnClickListener((v) -> {
            myDialog.dismiss();
        });
        builder.setView(view);
        myDialog = builder.create();
        myDialog.setCancelable(true);
        myDialog.show();
    }

    /**
     * Unlike getVendor, this replaces the product list with the server's filtered result; filter
     * is the code chosen in showPopup and vendor_id is the same id the profile was loaded with.
     */
    private void filterProducts(String filter, String vendor_id) {
        Log.e("filterProducts: ", vendor_id);
        Map<String, Object> map = new HashMap<>();
        map.put("token", GlobalMethods.getToken());
        map.put("api_data", "YOUR_API_DATA_KEY");
        map.put("vendor_id", vendor_id);
        map.put("filter", filter);
        Call<ResultAPIModel<List<ProductHome>>> call = apiService.filterProductsVendor(map);
        customDialogLoading.show();


        call.enqueue(new Callback<ResultAPIModel<List<ProductHome>>>() {
            @Override
            public void onResponse(Call<ResultAPIModel<List<ProductHome>>> call, Response<ResultAPIModel<List<ProductHome>>> response) {
                customDialogLoading.dismiss();
                ResultAPIModel<List<ProductHome>> result = response.body();
                if (response.isSuccessful()) {
                    if (result.status) {
                        // Clearing first means the filtered result replaces the grid instead of
                        // being added below the current products.
                        productHomeList.clear();
                        productHomeList.addAll(result.data);
                        pharmacyProductsAdapter.notifyDataSetChanged();
                        // When the server returns an empty list the grid is left empty and a fixed
                        // message is shown.
                        if (productHomeList.size() == 0) {
                            Toast.makeText(activity, "لا يوجد بيانات", Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        Log.d("onResponse: ", result.msg);
                        Toast.makeText(activity, result.msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String json = response.errorBody().string();
                        Log.d("onResponse: ", json);
                        Gson gson = new Gson();
                        TypeToken<ErrorModel> token = new TypeToken<ErrorModel>() {
                        };
                        ErrorModel errorModel = gson.fromJson(json, token.getType());
                        Toast.makeText(activity, errorModel.message, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultAPIModel<List<ProductHome>>> call, Throwable t) {
                customDialogLoading.dismiss();
                t.printStackTrace();
                if (t instanceof UnknownHostException || t instanceof NoRouteToHostException) {
                    NoConnectionDialog.with(activity);
                }
            }
        });
    }

    /**
     * most_rated_menu sends filter "1" and most_seller_menu sends "2"; any other item sends
     * nothing, but the click is still reported as handled.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(activity, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.options_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.most_rated_menu:
                        filterProducts("1", vendor_id);

                        break;
                    case R.id.most_seller_menu:
                        filterProducts("2", vendor_id);

                        break;
                }
                return true;
            }
        });
        popup.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every later method uses this field for context, so it has to be set here before
        // onViewCreated runs.
        if (context instanceof Activity) activity = (Activity) context;
    }

    @Override
    public void onClickProductItem(int position) {
        Intent intent = new Intent(activity, ProductDetailsActivity.class);
        intent.putExtra("product_id", productHomeList.get(position).getId());
        startActivity(intent);
    }

    @Override
    public void onClickFavoriteItem(int position) {
        // Nothing happens unless checkLogin returns true; an isFavorite of 0 adds the product at
        // once, any other value asks for confirmation before removal.
        if (GlobalMethods.checkLogin(activity)) {
            ProductHome productHome = productHomeList.get(position);
            if (productHome.getIsFavorite() == 0) {
                addToFavorites(productHome, position);
            } else {
                showWarningDialog(getString(R.string.are_you_sure_delete), productHome, position);
            }
        }
    }
}
