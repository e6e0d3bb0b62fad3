/*
 * Gson fills this class from a reply whose "message" key is an array of KrsModel entries, each
 * with its own nested pengampu list.
 */
package id.uny.siakad.Utils.Rest.Response;

import com.google.gson.annotations.SerializedName;

import id.uny.siakad.Utils.Rest.model.KrsModel;

import java.util.List;

public class KrsResponse {
    @SerializedName("message")
    private List<KrsModel> krsModel;

    @SerializedName("status")
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    /**
     * Null if "message" is absent from the reply.
     */
    public List<KrsModel> getMessage() {
        return krsModel;
    }
}
