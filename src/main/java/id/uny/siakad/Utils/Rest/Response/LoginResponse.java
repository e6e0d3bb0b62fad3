/*
 * Gson maps a reply in which "message" holds one UserModel object and "status" holds a boolean
 * flag.
 */
package id.uny.siakad.Utils.Rest.Response;

import com.google.gson.annotations.SerializedName;

import id.uny.siakad.Utils.Rest.model.UserModel;

public class LoginResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private UserModel userModel;

    public boolean isStatus() {
        return status;
    }

    /**
     * Null when the reply carries no "message" object.
     */
    public UserModel getUserModel() {
        return userModel;
    }

}
