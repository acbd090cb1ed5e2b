/*
 * Feeds an auto image slider. Each page is inflated from a layout, and Picasso loads the photo URL
 * of the ImageList at that position into the page's ImageView. The page count is the size of the
 * list given to the constructor.
 */
package com.zalteto.pharmacy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalteto.pharmacy.Model.ImageList;
import com.zalteto.pharmacy.R;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

    private Context context;
    private ArrayList<ImageList> imagesArrayList;

    public SliderAdapter(Context context, ArrayList<ImageList> imagesArrayList) {
        this.context = context;
        this.imagesArrayList = imagesArrayList;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated with a null root, so the layout is not attached here and the slider adds it
        // itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        final ImageList imageList = imagesArrayList.get(position);
        String imgUrl = imageList.getPhoto();
        // No placeholder or scaling is set, so the view stays empty until the download finishes
        // and shows the image as the ImageView's own scale type allows.
        Picasso.get().load(imgUrl).into(viewHolder.imageViewBackground);
    }

    @Override
    public int getCount() {
        return imagesArrayList.size();
    }

    class SliderAdapterVH extends ViewHolder {

        View itemView;
        ImageView imageViewBackground;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            // The ImageView is found once per holder and reused on every bind of that page.
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            this.itemView = itemView;
        }
    }
}
