/*
 * Gson fills this class from a reply: the "message" key holds a single DhsMessageModel object and
 * "status" holds a boolean flag.
 */
package id.uny.siakad.Utils.Rest.Response;

import com.google.gson.annotations.SerializedName;

import id.uny.siakad.Utils.Rest.model.DhsMessageModel;

public class DhsResponse {
    @SerializedName("message")
    private DhsMessageModel dhsMessageModel;

    /**
     * Gson leaves this false when the reply has no "status" key.
     */
    @SerializedName("status")
    private boolean status;

    public DhsMessageModel getMessageModel() {
        return dhsMessageModel;
    }

    public boolean isStatus() {
        return status;
    }
}
