/*
 * Holds one study programme as Gson reads it from the JSON keys "id" and "nama".
 */
package id.uny.siakad.Utils.Rest.model;

import com.google.gson.annotations.SerializedName;

public class ProdiModel {
    @SerializedName("id")
    private String id;

    @SerializedName("nama")
    private String nama;

    public String getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }
}
