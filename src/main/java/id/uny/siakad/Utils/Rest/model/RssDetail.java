package id.uny.siakad.Utils.Rest.model;

import com.google.gson.annotations.SerializedName;

public class RssDetail {
    @SerializedName("title")
    private String title;

    /**
     * HTML, shown as styled text.
     */
    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
