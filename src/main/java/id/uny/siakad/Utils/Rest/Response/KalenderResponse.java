/*
 * Gson reads the reply's "result" key into one unparsed string.
 */
package id.uny.siakad.Utils.Rest.Response;

import com.google.gson.annotations.SerializedName;

public class KalenderResponse {
    @SerializedName("result")
    private String result;

    public String getResult() {
        return result;
    }
}
