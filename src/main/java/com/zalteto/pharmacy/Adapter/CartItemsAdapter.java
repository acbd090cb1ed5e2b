/*
 * Binds a shared list of CartModel entries to RecyclerView rows, using the product or prescription
 * layout according to each entry's type. Product rows keep their state in the CartModel. Each bind
 * rederives the unit price from total and quantity. The increase and decrease taps recompute the
 * total from that price, write quantity and total back, update the shown count and then report
 * through onClick. Delete taps on both row types are only reported; removeItem drops the entry and
 * notifies the RecyclerView.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.pharmacy.Model.CartModel;
import com.zalteto.pharmacy.databinding.RvCartItemBinding;
import com.zalteto.pharmacy.databinding.RvPrescriptionItemBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

// Two item types: products, whose quantity can be increased or decreased, and prescriptions, which can only be deleted
public class CartItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids. getItemViewType maps a CartModel type equal to ITEM_PRODUCT (0) to the
     * product layout and every other type value to the prescription layout.
     */
    public static final int ITEM_PRODUCT = 0;
    public static final int ITEM_PRESCRIPTION = 1;
    /**
     * This field and rvCartItemBinding hold only the most recently inflated binding;
     * onBindViewHolder reads each holder's own binding instead.
     */
    private RvPrescriptionItemBinding rvPrescriptionItemBinding;
    private Context context;
    /**
     * Shared with the caller, so the quantity and total edits made here are written into the
     * caller's CartModel objects.
     */
    private List<CartModel> cartList;
    private onClick click;
    private RvCartItemBinding rvCartItemBinding;

    public CartItemsAdapter(Context context, List<CartModel> cartList, onClick click) {
        this.context = context;
        this.cartList = cartList;
        this.click = click;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_PRODUCT) {
            rvCartItemBinding = RvCartItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ViewHolderProduct(rvCartItemBinding);
        } else {
            rvPrescriptionItemBinding = RvPrescriptionItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ViewHolderPrescription(rvPrescriptionItemBinding);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolderProduct) {
            CartModel cartModel = cartList.get(position);
            ((ViewHolderProduct) holder).rvCartItemBinding.tvProductName.setText(cartModel.getName());
            ((ViewHolderProduct) holder).rvCartItemBinding.tvAmount.setText(String.valueOf(cartModel.getQuantity()));
            ((ViewHolderProduct) holder).rvCartItemBinding.tvCategory.setText(cartModel.getCategoryName());
            ((ViewHolderProduct) holder).rvCartItemBinding.tvCurrency.setText(cartModel.getCurrency());
            ((ViewHolderProduct) holder).rvCartItemBinding.tvUnitPrice.setText(String.valueOf(cartModel.getPrice()));
            // Rederives the per-unit price from the stored total so the tap handlers can multiply
            // it by a new quantity; for example, total 30.0 at quantity 3 gives price 10.0.
            if (cartModel.getQuantity() == 1) {
                cartModel.setPrice(cartModel.getTotal());
            }
            else
                cartModel.setPrice(cartModel.getTotal() / cartModel.getQuantity());
            Picasso.get().load(cartModel.getPhoto()).into(((ViewHolderProduct) holder).rvCartItemBinding.productImg);

            ((ViewHolderProduct) holder).rvCartItemBinding.tvIncrease.setOnClickListener(v -> {
                // Takes the current count from the shown text rather than the model, then adds
                // one; with price 10.0 and 3 shown, quantity becomes 4 and total 40.0.
                int quantity = Integer.parseInt(((ViewHolderProduct) holder).rvCartItemBinding.tvAmount.getText().toString()) + 1;
                double total = cartModel.getPrice() * quantity;
                cartModel.setQuantity(quantity);
                cartModel.setTotal(total);
                ((ViewHolderProduct) holder).rvCartItemBinding.tvAmount.setText(String.valueOf(cartModel.getQuantity()));
                Log.e("onBindViewHolder: ", total + "");
                // The callback gets the new quantity and total along with the holder's position at
                // tap time, which stays right after earlier rows are removed.
                if (click != null)
                    click.onIncrement(holder.getAdapterPosition(), quantity, total);
            });

            ((ViewHolderProduct) holder).rvCartItemBinding.tvDecrease.setOnClickListener(v -> {
                // A count of 1 is the floor: decreasing never reaches 0, and a toast is shown
                // instead.
                if (Integer.parseInt(((ViewHolderProduct) holder).rvCartItemBinding.tvAmount.getText().toString()) > 1) {
                    int quantity = Integer.parseInt(((ViewHolderProduct) holder).rvCartItemBinding.tvAmount.getText().toString()) - 1;
                    double price = cartModel.getPrice();
                    double total = price * quantity;
                    Log.e("onBindViewHolder: ", price+" "+quantity);
                    cartModel.setQuantity(quantity);
                    cartModel.setTotal(total);
                    ((ViewHolderProduct) holder).rvCartItemBinding.tvAmount.setText(String.valueOf(quantity));
                    // Unlike onIncrement, only the position is passed; the new quantity and total
                    // are already stored in the CartModel.
                    if (click != null)
                        click.onDecrement(holder.getAdapterPosition());
                } else {
                    Toast.makeText(context, "No Items To Remove", Toast.LENGTH_SHORT).show();
                }
            });
            ((ViewHolderProduct) holder).rvCartItemBinding.imgDelete.setOnClickListener(v -> {
                // Only reports the tap; the list changes when removeItem is called.
                click.onDelete(holder.getAdapterPosition());
            });
        } else {
            CartModel cartItem = cartList.get(position);
            ((ViewHolderPrescription) holder).rvPrescriptionItemBinding.tvHolderName.setText(cartItem.getName());
            // Shows the first prescription image only; an empty prescription list throws here.
            Picasso.get().load(cartItem.getPrescriptionList().get(0)).into(((ViewHolderPrescription) holder).rvPrescriptionItemBinding.productImg);
            ((ViewHolderPrescription) holder).rvPrescriptionItemBinding.imgDelete.setOnClickListener(v -> {
                click.onDelete(holder.getAdapterPosition());
            });

        }
    }

    /**
     * Removes the row and animates it out; the listeners read their row's position when tapped.
     */
    public void removeItem(int position) {
        cartList.remove(position);
        notifyItemRemoved(position);
    }


    @Override
    public int getItemCount() {
        return cartList.size();
    }

    @Override
    public int getItemViewType(int position) {
        CartModel cartModel = cartList.get(position);
        if (cartModel.getType() == ITEM_PRODUCT)
            return ITEM_PRODUCT;
        else
            return ITEM_PRESCRIPTION;
    }


    public interface onClick {
        void onIncrement(int position, int quantity, double total);

        void onDecrement(int position);

        void onDelete(int position);
    }

    public class ViewHolderProduct extends RecyclerView.ViewHolder {

        private RvCartItemBinding rvCartItemBinding;

        private ViewHolderProduct(RvCartItemBinding rvCartItemBinding) {
            super(rvCartItemBinding.getRoot());
            this.rvCartItemBinding = rvCartItemBinding;

        }
    }

    public class ViewHolderPrescription extends RecyclerView.ViewHolder {

        private RvPrescriptionItemBinding rvPrescriptionItemBinding;

        private ViewHolderPrescription(RvPrescriptionItemBinding rvPrescriptionItemBinding) {
            super(rvPrescriptionItemBinding.getRoot());
            this.rvPrescriptionItemBinding = rvPrescriptionItemBinding;

        }
    }
}
