package id.uny.siakad.Utils.Rest.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills one element of the pengampu array inside a KrsModel, holding twelve string values.
 */
public class PengampuModel {
    /**
     * Each annotation repeats its field name, which fixes the JSON key even if a Gson field naming
     * policy is configured.
     */
    @SerializedName("id_pengampu")
    private String id_pengampu;

    @SerializedName("id_dosen")
    private String id_dosen;

    @SerializedName("id_jadwal")
    private String id_jadwal;

    @SerializedName("dosen")
    private String dosen;

    @SerializedName("rombel")
    private String rombel;

    /**
     * Kuota and sks are strings, so callers must parse them before any arithmetic, and a
     * non-numeric value will fail there rather than here.
     */
    @SerializedName("kuota")
    private String kuota;

    /**
     * This sks is bound separately from the sks on the enclosing KrsModel; nothing here checks
     * that they agree.
     */
    @SerializedName("sks")
    private String sks;

    @SerializedName("ruang")
    private String ruang;

    @SerializedName("hari")
    private String hari;

    /**
     * Start and end times are kept unparsed.
     */
    @SerializedName("jam_mulai")
    private String jam_mulai;

    @SerializedName("jam_selesai")
    private String jam_selesai;

    @SerializedName("id_kelas_tatap_muka")
    private String id_kelas_tatap_muka;

    public String getId_dosen() {
        return id_dosen;
    }

    public String getId_pengampu() {
        return id_pengampu;
    }

    public String getDosen() {
        return dosen;
    }

    public String getId_jadwal() {
        return id_jadwal;
    }

    public String getRombel() {
        return rombel;
    }

    public String getRuang() {
        return ruang;
    }

    public String getJam_mulai() {
        return jam_mulai;
    }

    public String getJam_selesai() {
        return jam_selesai;
    }

    public String getHari() {
        return hari;
    }

    public String getKuota() {
        return kuota;
    }

    public String getSks() {
        return sks;
    }

    public String getId_kelas_tatap_muka() {
        return id_kelas_tatap_muka;
    }
}
