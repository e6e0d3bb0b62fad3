package id.uny.siakad.Utils.Rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills one row of a RiwayatStudiResponse list with three string values.
 */
public class RiwayatStudiModel {
    @SerializedName("tahun")
    private String tahun;

    @SerializedName("semester")
    private String semester;

    /**
     * Unlike the boolean status on each reply wrapper, this per-row status is free text.
     */
    @SerializedName("status")
    private String status;

    public String getTahun() {
        return tahun;
    }

    public String getSemester() {
        return semester;
    }

    public String getStatus() {
        return status;
    }
}
