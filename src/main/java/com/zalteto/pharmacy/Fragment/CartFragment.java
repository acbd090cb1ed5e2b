/*
 * Shows the cart saved in Hawk, with the pharmacy name taken from the first item and a running
 * total of product-type items. The adapter's quantity and delete callbacks come back into the
 * fragment, and each one recalculates the total from the same list passed to the adapter. A
 * confirmed delete writes the list back to Hawk and finishes the activity once the list is empty.
 * While the fragment is started, a flag-0 MessageEvent turns the items into an order and saves the
 * order, the cart and the displayed total to Hawk. The stored order_state decides whether the rel
 * block and the note are visible.
 */
package com.zalteto.pharmacy.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zalteto.pharmacy.Activity.MainActivity;
import com.zalteto.pharmacy.Adapter.CartItemsAdapter;
import com.zalteto.pharmacy.Model.AddOrder;
import com.zalteto.pharmacy.Model.CartModel;
import com.zalteto.pharmacy.Model.LookUpData;
import com.zalteto.pharmacy.Model.MessageEvent;
import com.zalteto.pharmacy.Model.OrderForApi;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.databinding.FragmentCartBinding;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartFragment extends Fragment implements CartItemsAdapter.onClick {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private FragmentCartBinding binding;
    private Activity activity;
    /**
     * This is the same list object passed to CartItemsAdapter, so the totals recalculated here
     * read the items the adapter changes or removes.
     */
    private List<CartModel> cartArrayList;
    private CartItemsAdapter cartItemsAdapter;
    private LookUpData lookUpData;
    private AlertDialog myDialog;
    private List<AddOrder> addOrderList;
    private OrderForApi orderForApi;
    /**
     * Read from Hawk and used only by the switch in setUpFragment.
     */
    private int order_state;
    private Gson gson;
    private List<CartModel> unRepeatcartArrayList, repeatcartArrayList;

    public CartFragment() {
        // Required empty public constructor
    }


    public static CartFragment newInstance(String param1, String param2) {
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCartBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpFragment();
        setUpAction();
    }




    private void setUpFragment() {
        gson = new Gson();
        unRepeatcartArrayList = new ArrayList<>();
        repeatcartArrayList = new ArrayList<>();
        // Requires "Orders" to hold a non-empty list and "order_state" to hold a number; item 0
        // supplies the pharmacy name, and the state is unboxed into an int.
        cartArrayList = Hawk.get("Orders");
        lookUpData = Hawk.get("lookUp");
        order_state = Hawk.get("order_state");
        addOrderList = new ArrayList<>();


        cartItemsAdapter = new CartItemsAdapter(activity, cartArrayList, this);
        binding.cartItemsRecycle.setLayoutManager(new LinearLayoutManager(activity));
        binding.cartItemsRecycle.setAdapter(cartItemsAdapter);


        binding.tvPharmacyName.setText(cartArrayList.get(0).getCategoryName());

        // As every later total, this one counts only type 0 (product) items.
        double totalprice = 0;
        for (int i = 0; i < cartArrayList.size(); i++)
            if (cartArrayList.get(i).getType() == CartItemsAdapter.ITEM_PRODUCT)
                totalprice += cartArrayList.get(i).getTotal();


        binding.tvCurrency.setText(lookUpData.getCurrency().getValue());
        binding.tvTotal.setText(String.valueOf(totalprice));
        // A stored OrderForApi is reused, so fields set on it elsewhere are kept when
        // onMessageEvent replaces only its cart.
        if (Hawk.contains("OrderObject")) {
            orderForApi = Hawk.get("OrderObject");
        } else {
            orderForApi = new OrderForApi();
        }


        Log.e("setUpFragment: ", order_state + "");

        // State 1 shows rel and hides the note, state 2 hides both, and state 3 shows both; any
        // other value leaves the layout's own visibility.
        switch (order_state) {

            case 1: {

                binding.rel.setVisibility(View.VISIBLE);
                binding.tvNote.setVisibility(View.GONE);
                break;

            }

            case 2: {

                binding.rel.setVisibility(View.GONE);
                binding.tvNote.setVisibility(View.GONE);
                break;
            }
            case 3: {

                binding.rel.setVisibility(View.VISIBLE);
                binding.tvNote.setVisibility(View.VISIBLE);
                break;
            }

            default:
                break;
        }


    }

    private void setUpAction() {
        // Sets the "aaa" flag, then opens MainActivity with the first item's user id as "store",
        // so more products can be added from that store.
        binding.btnAddProduct.setOnClickListener(v -> {
            Hawk.put("aaa", true);
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("store", cartArrayList.get(0).getUser_id());
            startActivity(intent);
        });
    }

    /**
     * Runs on the main thread and only while the fragment is started. Only events with flag 0 do
     * anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getFlag() == 0) {
            addOrderList.clear();
            for (int i = 0; i < cartArrayList.size(); i++) {
                // Every item is converted, whatever its type, unlike the total, which counts only
                // product items.
                addOrderList.add(
                        new AddOrder(cartArrayList.get(i).getProduct_id(), cartArrayList.get(i).getPrice(),
                                cartArrayList.get(i).getQuantity(), cartArrayList.get(i).getOption(), cartArrayList.get(i).getTotal()));
            }

            orderForApi.setCart(addOrderList);
            Hawk.put("Orders", cartArrayList);
            Hawk.put("OrderObject", orderForApi);
            // The total is parsed back from the displayed text, so it depends on tvTotal holding
            // String.valueOf of a double; for example "37.5" becomes 37.5f.
            Hawk.put("TotalPrice", Float.parseFloat(binding.tvTotal.getText().toString()));


        }
    }


    /**
     * Builds the confirmation dialog and keeps it in myDialog, so both buttons can dismiss the
     * dialog that opened them.
     */
    public void showWarningDialog(String message, int pos) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_warning, null);
        TextView title = view.findViewById(R.id.tv_title);
        TextView btn_yes = view.findViewById(R.id.btn_yes);
        TextView btn_no = view.findViewById(R.id.btn_no);


        title.setText(message);
        btn_yes.setOnClickListener(v -> {
            deleteProduct(pos);
            myDialog.dismiss();
        });
        btn_no.setOnClickListener(v -> myDialog.dismiss());

        builder.setView(view);
        myDialog = builder.create();
        myDialog.setCancelable(true);
        myDialog.show();


    }

    /**
     * The adapter removes the item at pos, and the total is then recalculated from the shared
     * list, so the removal must happen first.
     */
    private void deleteProduct(int pos) {

        cartItemsAdapter.removeItem(pos);

        double totalprice = 0;
        for (int i = 0; i < cartArrayList.size(); i++) {

            if (cartArrayList.get(i).getType() == CartItemsAdapter.ITEM_PRODUCT)
                totalprice += cartArrayList.get(i).getTotal();
        }

        binding.tvTotal.setText(String.valueOf(totalprice));


        Hawk.put("Orders", cartArrayList);


        // When the last item is gone, the list just saved is deleted along with the "pharmacy"
        // key, and the host activity finishes.
        if (cartArrayList.size() == 0) {
            Hawk.delete("Orders");
            Hawk.delete("pharmacy");
            Toast.makeText(activity, "Cart become empty", Toast.LENGTH_SHORT).show();
            activity.finish();
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity)
            activity = (Activity) context;
    }


    /**
     * Registering in onStart and unregistering in onStop limits delivery to the time the fragment
     * is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }


    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The arguments are ignored; the total is recalculated from the list, so the adapter must have
     * updated the item's total before calling this.
     */
    @Override
    public void onIncrement(int position, int quantity, double total) {

        double totalprice = 0;
        for (int i = 0; i < cartArrayList.size(); i++) {

            if (cartArrayList.get(i).getType() == CartItemsAdapter.ITEM_PRODUCT)
                totalprice += cartArrayList.get(i).getTotal();
        }

        binding.tvTotal.setText(String.valueOf(totalprice));
    }

    @Override
    public void onDecrement(int position) {

        double totalprice = 0;
        for (int i = 0; i < cartArrayList.size(); i++) {
            if (cartArrayList.get(i).getType() == CartItemsAdapter.ITEM_PRODUCT)
                totalprice += cartArrayList.get(i).getTotal();
        }

        binding.tvTotal.setText(String.valueOf(totalprice));
    }

    /**
     * With a single item, position 0 is always passed to the dialog, whatever pos was reported.
     */
    @Override
    public void onDelete(int pos) {
        Log.e("onDelete: ", pos + "");
        if (cartArrayList.size() == 1)
            showWarningDialog("Are you sure to delete this product?", 0);
        else
            showWarningDialog("Are you sure to delete this product?", pos);

    }



}
