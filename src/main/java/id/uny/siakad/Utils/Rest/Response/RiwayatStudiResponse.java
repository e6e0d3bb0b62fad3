/*
 * Gson fills this class from a reply whose "message" key is a JSON array of RiwayatStudiModel
 * rows, with a boolean "status".
 */
package id.uny.siakad.Utils.Rest.Response;

import com.google.gson.annotations.SerializedName;

import id.uny.siakad.Utils.Rest.model.RiwayatStudiModel;

import java.util.List;

public class RiwayatStudiResponse {
    @SerializedName("message")
    List<RiwayatStudiModel> riwayatStudiModels;

    @SerializedName("status")
    private boolean status;

    /**
     * Returns null when the reply has no "message" array.
     */
    public List<RiwayatStudiModel> getMessage() {
        return riwayatStudiModels;
    }

    public boolean isStatus() {
        return status;
    }
}
