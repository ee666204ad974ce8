/*
 * Feeds the auto image slider: each Slide becomes a page whose RoundedImageView Picasso fills from
 * the base URL in G plus the slide's image path. The list starts empty, so the slider has no pages
 * until setImages swaps in a new list and triggers a rebind.
 */
package com.galnenix.users.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.users.G;
import com.galnenix.users.R;
import com.galnenix.users.api.model.Slide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ImageSliderAdapter extends SliderViewAdapter<ImageSliderAdapter.SliderViewHolder> {

    private List<Slide> images = new ArrayList<>();

    public ImageSliderAdapter(Context context) {
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, null);
        return new SliderViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(SliderViewHolder viewHolder, int position) {
        // Position ranges from 0 to getCount minus one, the size of the current list.
        Slide sliderItem = images.get(position);
        Picasso.get()
                .load(G.baseUrl + sliderItem.getImages())
                .into(viewHolder.image);

        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getCount() {
        return images.size();
    }

    public void setImages(List<Slide> images) {
        // Keeps the caller's list reference itself; a null list would make getCount throw.
        this.images = images;
        notifyDataSetChanged();
    }

    public class SliderViewHolder extends SliderViewAdapter.ViewHolder {

        View root;
        RoundedImageView image;

        public SliderViewHolder(View root) {
            super(root);
            image = root.findViewById(R.id.iv_auto_image_slider);
            this.root = root;
        }
    }

}
