/*
 * Gson fills this class from a reply whose "message" key is an array of ProdiModel entries, with a
 * boolean "status".
 */
package id.uny.siakad.Utils.Rest.Response;

import com.google.gson.annotations.SerializedName;

import id.uny.siakad.Utils.Rest.model.ProdiModel;

import java.util.List;

public class ProdiResponse {

    @SerializedName("message")
    List<ProdiModel> prodi;

    @SerializedName("status")
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    /**
     * Null, not empty, when "message" is missing.
     */
    public List<ProdiModel> getProdi() {
        return prodi;
    }

}
