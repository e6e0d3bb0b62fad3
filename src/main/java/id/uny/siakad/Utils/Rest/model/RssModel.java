/*
 * Holds one news item that Gson reads from the JSON keys title, description, image and link. Each
 * field stays null when its key is absent from the reply.
 */
package id.uny.siakad.Utils.Rest.model;

import com.google.gson.annotations.SerializedName;

public class RssModel {
    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    @SerializedName("link")
    private String link;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
