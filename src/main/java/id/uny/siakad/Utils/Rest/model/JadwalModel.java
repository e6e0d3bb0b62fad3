package id.uny.siakad.Utils.Rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills one entry of a JadwalResponse list, holding seven string values.
 */
public class JadwalModel {
    @SerializedName("dosen")
    private String dosen;

    @SerializedName("matakuliah")
    private String matakuliah;

    @SerializedName("prodi")
    private String prodi;

    @SerializedName("hari")
    private String hari;

    /**
     * The snake_case keys are mapped to camelCase fields, so renaming a field is safe but changing
     * the annotation string breaks binding.
     */
    @SerializedName("jam_mulai")
    private String jamMulai;

    @SerializedName("jam_selesai")
    private String jamSelesai;

    @SerializedName("ruang")
    private String ruang;

    public String getDosen() {
        return dosen;
    }

    public String getMatakuliah() {
        return matakuliah;
    }

    public String getProdi() {
        return prodi;
    }

    public String getHari() {
        return hari;
    }

    public String getRuang() {
        return ruang;
    }

    /**
     * Returned exactly as sent; no time format is checked or parsed here.
     */
    public String getJamMulai() {
        return jamMulai;
    }

    public String getJamSelesai() {
        return jamSelesai;
    }
}
