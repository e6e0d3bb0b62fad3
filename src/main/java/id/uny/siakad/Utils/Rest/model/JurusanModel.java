/*
 * Gson fills one entry of a JurusanResponse list.
 */
package id.uny.siakad.Utils.Rest.model;

import com.google.gson.annotations.SerializedName;

public class JurusanModel {
    @SerializedName("id")
    private Integer id;

    @SerializedName("nama")
    private String nama;

    public Integer getId() {
        return id;
    }

    public String getNama() {
        return nama;
    }
}
