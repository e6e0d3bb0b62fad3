/*
 * Gson fills this class from a reply whose "message" key is a JSON array, read into a list of
 * JadwalModel entries.
 */
package id.uny.siakad.Utils.Rest.Response;

import com.google.gson.annotations.SerializedName;

import id.uny.siakad.Utils.Rest.model.JadwalModel;

import java.util.List;

public class JadwalResponse {

    @SerializedName("message")
    List<JadwalModel> jadwalModels;

    /**
     * A missing "status" key leaves this false; a missing "message" key leaves the list null, not
     * empty.
     */
    @SerializedName("status")
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public List<JadwalModel> getJadwalModels() {
        return jadwalModels;
    }
}
