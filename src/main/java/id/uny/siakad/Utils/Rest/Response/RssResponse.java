/*
 * Gson reads the reply's "result" array into a list of RssModel entries; this reply type has no
 * status flag.
 */
package id.uny.siakad.Utils.Rest.Response;

import com.google.gson.annotations.SerializedName;

import id.uny.siakad.Utils.Rest.model.RssModel;

import java.util.List;

public class RssResponse {
    @SerializedName("result")
    private List<RssModel> result;

    public List<RssModel> getResult() {
        return result;
    }
}
