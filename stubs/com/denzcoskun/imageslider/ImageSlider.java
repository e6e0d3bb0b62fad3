package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.denzcoskun.imageslider.models.SlideModel;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Stand-in for the ImageSlider library, which no registry here serves: the slides side by side in
 * a row that scrolls, one ImageView each, loaded with Picasso.
 */
public class ImageSlider extends HorizontalScrollView {
    private final LinearLayout slides;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        slides = new LinearLayout(context);
        addView(slides);
    }

    /**
     * Shows one slide a screen wide for each model. The flag is not used by this stand-in.
     */
    public void setImageList(List<SlideModel> list, boolean flag) {
        slides.removeAllViews();
        for (SlideModel slide : list) {
            ImageView image = new ImageView(getContext());
            slides.addView(image, new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            Picasso.get().load(slide.getImageUrl()).into(image);
        }
    }
}
