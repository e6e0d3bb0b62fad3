package com.denzcoskun.imageslider.models;

/**
 * Stand-in for the ImageSlider library's slide: the address of its image.
 */
public class SlideModel {
    private final String imageUrl;

    public SlideModel(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
