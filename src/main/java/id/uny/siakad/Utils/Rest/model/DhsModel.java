/*
 * Gson fills one row of the detail_dhs array from a DhsMessageModel; every value, numeric or not,
 * is kept as a string.
 */
package id.uny.siakad.Utils.Rest.model;

import com.google.gson.annotations.SerializedName;

public class DhsModel {
    /**
     * The capitalised field names matter only in Java; Gson binds each field from the lowercase
     * key named in its annotation.
     */
    @SerializedName("tahun")
    private String Tahun;

    @SerializedName("semester")
    private String Semester;

    /**
     * The course name key is "nama_mk" here, while KhsModel reads the same field from "nama".
     */
    @SerializedName("nama_mk")
    private String NamaMk;

    @SerializedName("sks")
    private String Sks;

    @SerializedName("huruf")
    private String Huruf;

    @SerializedName("bobot")
    private String Bobot;

    public String getNamaMk() {
        return NamaMk;
    }

    public String getSks() {
        return Sks;
    }

    public String getHuruf() {
        return Huruf;
    }

    public String getBobot() {
        return Bobot;
    }

    public String getTahun() {
        return Tahun;
    }

    public String getSemester() {
        return Semester;
    }
}
