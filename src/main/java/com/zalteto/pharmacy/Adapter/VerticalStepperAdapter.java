/*
 * Renders an order's progress as a vertical list of steps, one row per status entry, for a single
 * order. The adapter holds the status list, the index of the current step and one OrderDetails.
 * Each bind sets the row's label by app language and styles the row as current or not. It then
 * picks which action links to show from the step id, order type, pharmacy review state and payment
 * type, and forwards link taps to the onClick callback with that same OrderDetails. Each view
 * holder records the layout's default line height, text colors and circle when created, so a
 * recycled row can be put back to non-current.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalteto.pharmacy.Model.OrderDetails;
import com.zalteto.pharmacy.Model.OrderStatusList;
import com.zalteto.pharmacy.R;
import com.zalteto.pharmacy.Utils.GlobalMethods;
import com.zalteto.pharmacy.databinding.StepperItemBinding;

import java.util.List;

/**
 * Shows one row per entry of orderStatusList as a vertical stepper; the row whose position equals
 * status is drawn as the current step, and the entry's getId() picks which action links the row
 * offers.
 */
public class VerticalStepperAdapter extends RecyclerView.Adapter<VerticalStepperAdapter.MyViewHolder> {

    private Context context;
    private List<OrderStatusList> orderStatusList;
    private onClick click;
    /**
     * Index into orderStatusList of the current step, not a status id. A value below 0 or at least
     * the list size marks no row as current.
     */
    private int status;
    private StepperItemBinding binding;
    /**
     * One order shared by every row; each callback receives this same object.
     */
    private OrderDetails orderDetails;

    /**
     * The list is kept by reference, not copied, so later changes to it show only after the
     * adapter is notified.
     */
    public VerticalStepperAdapter(Context context, List<OrderStatusList> orderStatusList, int status, OrderDetails orderDetails, onClick click) {
        this.context = context;
        this.orderStatusList = orderStatusList;
        this.status = status;
        this.click = click;
        this.orderDetails = orderDetails;
    }

    @NonNull
    @Override
    public VerticalStepperAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attach false gives the item the parent's layout params, while
        // RecyclerView adds the view itself.
        binding = StepperItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MyViewHolder(binding);
    }

    /**
     * Views are recycled, so a row that is not the current step gets back the layout's colors,
     * circles and line height, and only position 0 shows line0.
     */
    @Override
    public void onBindViewHolder(@NonNull VerticalStepperAdapter.MyViewHolder holder, int position) {

        // Bind into the views of this holder, not the last inflated item
        StepperItemBinding binding = holder.binding;

        OrderStatusList orderStatus = orderStatusList.get(position);

        // Any language value other than "ar" falls back to the English name.
        if (GlobalMethods.getLanguage().equals("ar")) {
            binding.orderStepItem.tvStatus.setText(orderStatus.getName_ar());
        } else {
            binding.orderStepItem.tvStatus.setText(orderStatus.getName_en());
        }

        // Only the first step draws line0.
        if (position == 0) {
            holder.binding.line0.setVisibility(View.VISIBLE);
        } else {
            holder.binding.line0.setVisibility(View.GONE);
        }

        // status is compared with the list position, not with orderStatus.getId().
        if (status == position) {
            // When the first step is current, line1 keeps its height and is made visible. A later
            // current step instead gets a longer line1.
            if (status == 0) {
                holder.binding.orderStepItem.cardStatus.setVisibility(View.VISIBLE);
                holder.binding.line1.setVisibility(View.VISIBLE);
                holder.binding.outerCircle.setVisibility(View.VISIBLE);
                binding.orderStepItem.tvStatus.setTextColor(context.getResources().getColor(R.color.colorGreen));
                holder.binding.innerCircle.setBackgroundResource(R.drawable.small_green_circle);
            } else {
                holder.binding.orderStepItem.cardStatus.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = holder.binding.line1.getLayoutParams();
                // LayoutParams height is in pixels, so 400 is 400 raw pixels and its on-screen
                // length varies with screen density.
                layoutParams.height = 400;
                holder.binding.line1.setLayoutParams(layoutParams);
                binding.orderStepItem.tvStatus.setTextColor(context.getResources().getColor(R.color.colorGreen));
                holder.binding.outerCircle.setVisibility(View.VISIBLE);
                holder.binding.innerCircle.setBackgroundResource(R.drawable.small_green_circle);
            }
        } else {
            // Restores the defaults the holder read from the layout, undoing green text, the outer
            // circle and a 400-pixel line left by an earlier bind.
            holder.binding.orderStepItem.cardStatus.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = holder.binding.line1.getLayoutParams();
            layoutParams.height = holder.line1Height;
            holder.binding.line1.setLayoutParams(layoutParams);
            binding.orderStepItem.tvStatus.setTextColor(holder.statusColors);
            holder.binding.outerCircle.setVisibility(View.GONE);
            holder.binding.innerCircle.setBackground(holder.circle);
        }

        // The rate link's text changes only when the order is rated; the same flag is checked
        // again when the link is tapped.
        if (orderDetails.getIs_rated().equals("1")){
            binding.orderStepItem.tvRateOrder.setText(context.getString(R.string.order_rated));
        }

        // Link visibility depends on the step id; an id outside "0" to "3" leaves the links as the
        // layout or the previous bind set them.
        switch (orderStatus.getId()) {
            case "0":
                // parseInt throws NumberFormatException if the order type is not a number. With
                // order type 1, the review-state switch below is skipped by this break.
                if (Integer.parseInt(orderDetails.getOrder_type())==1){
                    binding.orderStepItem.tvRateOrder.setVisibility(View.GONE);
                    binding.orderStepItem.tvInstructions.setVisibility(View.GONE);
                    binding.orderStepItem.tvWaiteToCome.setVisibility(View.GONE);
                    binding.orderStepItem.tvOrderDetails.setVisibility(View.VISIBLE);
                    binding.orderStepItem.tvCancelOrder.setVisibility(View.VISIBLE);
                    // Exact, case-sensitive match: only "cash" hides the pay link; any other
                    // payment type shows it.
                    if (orderDetails.getPayment_type().equals("cash")){
                        binding.orderStepItem.tvOrderPay.setVisibility(View.GONE);
                    }else {
                        binding.orderStepItem.tvOrderPay.setVisibility(View.VISIBLE);
                    }
                    break;
                }
                // Review state 0 shows details and cancel, 1 shows details and pay, and 2 shows
                // cancel and the wait link. Any other value changes nothing.
                switch (orderDetails.getIs_reviewed_pharmacy()){
                    case 0:
                        binding.orderStepItem.tvRateOrder.setVisibility(View.GONE);
                        binding.orderStepItem.tvInstructions.setVisibility(View.GONE);
                        binding.orderStepItem.tvOrderPay.setVisibility(View.GONE);
                        binding.orderStepItem.tvWaiteToCome.setVisibility(View.GONE);
                        binding.orderStepItem.tvOrderDetails.setVisibility(View.VISIBLE);
                        binding.orderStepItem.tvCancelOrder.setVisibility(View.VISIBLE);
                        // Replaces the localized step name set above with a message for the review
                        // state.
                        binding.orderStepItem.tvStatus.setText(context.getString(R.string.wait_pharmacy));
                        break;
                    case 1:
                        binding.orderStepItem.tvRateOrder.setVisibility(View.GONE);
                        binding.orderStepItem.tvInstructions.setVisibility(View.GONE);
                        binding.orderStepItem.tvCancelOrder.setVisibility(View.GONE);
                        binding.orderStepItem.tvWaiteToCome.setVisibility(View.GONE);
                        binding.orderStepItem.tvOrderDetails.setVisibility(View.VISIBLE);
                        binding.orderStepItem.tvOrderPay.setVisibility(View.VISIBLE);
                        binding.orderStepItem.tvStatus.setText(context.getString(R.string.wait_confirm_and_pay));
                        break;
                    case 2:
                        binding.orderStepItem.tvRateOrder.setVisibility(View.GONE);
                        binding.orderStepItem.tvInstructions.setVisibility(View.GONE);
                        binding.orderStepItem.tvOrderDetails.setVisibility(View.GONE);
                        binding.orderStepItem.tvOrderPay.setVisibility(View.GONE);
                        binding.orderStepItem.tvCancelOrder.setVisibility(View.VISIBLE);
                        binding.orderStepItem.tvWaiteToCome.setVisibility(View.VISIBLE);
                        binding.orderStepItem.tvStatus.setText(context.getString(R.string.wait_you_at_pharmacy));
                        break;
                }
                break;
            case "1":
                binding.orderStepItem.tvRateOrder.setVisibility(View.GONE);
                binding.orderStepItem.tvCancelOrder.setVisibility(View.GONE);
                binding.orderStepItem.tvOrderDetails.setVisibility(View.GONE);
                binding.orderStepItem.tvOrderPay.setVisibility(View.GONE);
                binding.orderStepItem.tvWaiteToCome.setVisibility(View.GONE);
                binding.orderStepItem.tvInstructions.setVisibility(View.GONE);
                // Details is hidden just above and shown again here, so it ends up as the only
                // visible link for step "1".
                binding.orderStepItem.tvOrderDetails.setVisibility(View.VISIBLE);
                break;
            case "2":
                binding.orderStepItem.tvCancelOrder.setVisibility(View.GONE);
                binding.orderStepItem.tvOrderPay.setVisibility(View.GONE);
                binding.orderStepItem.tvWaiteToCome.setVisibility(View.GONE);
                binding.orderStepItem.tvOrderDetails.setVisibility(View.GONE);
                // Order type 1 shows details, and any other type shows instructions instead.
                // Either way the rate link is shown.
                if (Integer.parseInt(orderDetails.getOrder_type())==1) {
                    binding.orderStepItem.tvInstructions.setVisibility(View.GONE);
                    binding.orderStepItem.tvOrderDetails.setVisibility(View.VISIBLE);
                } else {
                    binding.orderStepItem.tvInstructions.setVisibility(View.VISIBLE);
                    binding.orderStepItem.tvOrderDetails.setVisibility(View.GONE);
                }

                binding.orderStepItem.tvRateOrder.setVisibility(View.VISIBLE);
                break;
            case "3":
                binding.orderStepItem.tvCancelOrder.setVisibility(View.GONE);
                binding.orderStepItem.tvOrderPay.setVisibility(View.GONE);
                binding.orderStepItem.tvWaiteToCome.setVisibility(View.GONE);
                binding.orderStepItem.tvRateOrder.setVisibility(View.GONE);
                binding.orderStepItem.tvOrderDetails.setVisibility(View.GONE);
                binding.orderStepItem.tvInstructions.setVisibility(View.VISIBLE);
                // Step "3" ends with details visible and instructions only for an order type other
                // than 1.
                binding.orderStepItem.tvOrderDetails.setVisibility(View.VISIBLE);
                if (Integer.parseInt(orderDetails.getOrder_type())==1){
                    binding.orderStepItem.tvInstructions.setVisibility(View.GONE);
                }else {
                    binding.orderStepItem.tvInstructions.setVisibility(View.VISIBLE);
                }
                break;
        }

        // Listeners are set on every bind, whether or not their link is visible. Each passes
        // orderDetails, never the row's step.
        binding.orderStepItem.tvCancelOrder.setOnClickListener(view -> click.onCancelOrder(orderDetails));

        binding.orderStepItem.tvOrderPay.setOnClickListener(view -> click.onPayOrder(orderDetails));

        binding.orderStepItem.tvOrderDetails.setOnClickListener(view -> click.onOrderDetails(orderDetails));

        binding.orderStepItem.tvWaiteToCome.setOnClickListener(view -> click.onClickWait(orderDetails));

        binding.orderStepItem.tvInstructions.setOnClickListener(view -> click.onClickInstructions(orderDetails));

        // A rated order ("1") only shows a toast; otherwise the host's rating callback runs.
        binding.orderStepItem.tvRateOrder.setOnClickListener(view -> {
            if (orderDetails.getIs_rated().equals("1")){
                Toast.makeText(context, "الطلب مقيم بالفعل", Toast.LENGTH_SHORT).show();
            }else {
                click.onRateOrder(orderDetails);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per status entry, regardless of status.
        return orderStatusList.size();
    }

    /**
     * Implemented by the host screen to act on the links; every method gets the adapter's single
     * OrderDetails.
     */
    public interface onClick {
        void onCancelOrder(OrderDetails order);

        void onOrderDetails(OrderDetails orderDetails);

        void onPayOrder(OrderDetails orderDetails);

        void onClickWait(OrderDetails orderDetails);

        void onClickInstructions(OrderDetails orderDetails);

        void onRateOrder(OrderDetails orderDetails);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private StepperItemBinding binding;
        // What the layout gives a row that is not the current step.
        private final int line1Height;
        private final ColorStateList statusColors;
        private final Drawable circle;

        MyViewHolder(StepperItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Read once per holder, before any bind alters these views, so they hold layout
            // defaults; reading them at bind time could pick up a previous row's 400-pixel line or
            // green text.
            line1Height = binding.line1.getLayoutParams().height;
            statusColors = binding.orderStepItem.tvStatus.getTextColors();
            circle = binding.innerCircle.getBackground();
        }
    }
}
