package id.uny.siakad.Utils.Rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills one row of a KhsResponse list, with the same shape as DhsModel except for the course
 * name key.
 */
public class KhsModel {
    @SerializedName("tahun")
    private String Tahun;

    @SerializedName("semester")
    private String Semester;

    /**
     * Reads "nama", not "nama_mk" as DhsModel does.
     */
    @SerializedName("nama")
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
