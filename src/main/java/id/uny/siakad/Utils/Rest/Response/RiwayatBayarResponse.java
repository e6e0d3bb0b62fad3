/*
 * Gson fills this class from a reply whose "message" key is a JSON array of RiwayatBayarModel
 * rows, with a boolean "status".
 */
package id.uny.siakad.Utils.Rest.Response;

import com.google.gson.annotations.SerializedName;

import id.uny.siakad.Utils.Rest.model.RiwayatBayarModel;

import java.util.List;

public class RiwayatBayarResponse {
    @SerializedName("message")
    List<RiwayatBayarModel> riwayatBayarModels;

    @SerializedName("status")
    private boolean status;

    /**
     * The getter name differs from the field but returns the same list Gson bound.
     */
    public List<RiwayatBayarModel> getMessage() {
        return riwayatBayarModels;
    }

    public boolean isStatus() {
        return status;
    }
}
