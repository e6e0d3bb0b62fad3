package id.uny.siakad.Utils.Rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills one row of a RiwayatBayarResponse list, with every value kept as a string.
 */
public class RiwayatBayarModel {
    @SerializedName("tahun")
    private String tahun;

    @SerializedName("semester")
    private String semester;

    /**
     * Not parsed into a date; the server's format passes through unchanged.
     */
    @SerializedName("tanggal")
    private String tanggal;

    /**
     * The snake_case key is mapped to a camelCase field, as it is for semesterBiaya.
     */
    @SerializedName("id_biaya")
    private String idBiaya;

    @SerializedName("kwitansi")
    private String kwitansi;

    @SerializedName("petugas")
    private String petugas;

    /**
     * Held as text, so sums or comparisons need explicit parsing first.
     */
    @SerializedName("nominal")
    private String nominal;

    /**
     * Bound separately from "semester"; nothing here relates the two values.
     */
    @SerializedName("semester_biaya")
    private String semesterBiaya;

    public String getTahun() {
        return tahun;
    }

    public String getSemester() {
        return semester;
    }

    public String getSemesterBiaya() {
        return semesterBiaya;
    }

    public String getTanggal() {
        return tanggal;
    }

    public String getIdBiaya() {
        return idBiaya;
    }

    public String getKwitansi() {
        return kwitansi;
    }

    public String getPetugas() {
        return petugas;
    }

    public String getNominal() {
        return nominal;
    }

}
