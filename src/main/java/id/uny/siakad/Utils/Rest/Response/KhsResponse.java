/*
 * Gson fills this class from a reply whose "message" key is a JSON array of KhsModel rows, with a
 * boolean "status" flag.
 */
package id.uny.siakad.Utils.Rest.Response;

import com.google.gson.annotations.SerializedName;

import id.uny.siakad.Utils.Rest.model.KhsModel;

import java.util.List;

public class KhsResponse {
    @SerializedName("message")
    List<KhsModel> khsModels;

    @SerializedName("status")
    private boolean status;

    /**
     * Returns whatever Gson bound, so null if "message" is absent.
     */
    public List<KhsModel> getMessage() {
        return khsModels;
    }

    public boolean isStatus() {
        return status;
    }

}
