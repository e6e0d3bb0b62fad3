/*
 * Gson maps the "message" array of a reply into a list of JurusanModel entries, with a boolean
 * "status".
 */
package id.uny.siakad.Utils.Rest.Response;

import com.google.gson.annotations.SerializedName;

import id.uny.siakad.Utils.Rest.model.JurusanModel;

import java.util.List;

public class JurusanResponse {

    @SerializedName("message")
    List<JurusanModel> jurusan;

    @SerializedName("status")
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    /**
     * Returns null, not an empty list, when the reply has no "message" key.
     */
    public List<JurusanModel> getJurusan() {
        return jurusan;
    }
}
