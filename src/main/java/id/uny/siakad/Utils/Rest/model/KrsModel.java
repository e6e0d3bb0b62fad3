package id.uny.siakad.Utils.Rest.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills one entry of a KrsResponse list; fields without annotations bind only to JSON keys
 * spelled exactly like the field names.
 */
public class KrsModel {
    private String kode;
    private String nama;
    private String sks;
    private String nama_kelas;
    private String id_kelas_mk;
    private String semester;
    /**
     * A nested array, with each element bound as a PengampuModel.
     */
    @SerializedName("pengampu")
    private List<PengampuModel> pengampu;

    public String getKode() {
        return kode;
    }

    public String getNama() {
        return nama;
    }

    public String getSks() {
        return sks;
    }

    /**
     * Getters keep the snake_case field names.
     */
    public String getNama_kelas() {
        return nama_kelas;
    }

    public String getId_kelas_mk() {
        return id_kelas_mk;
    }

    public String getSemester() {
        return semester;
    }

    public List<PengampuModel> getPengampu() {
        return pengampu;
    }
}
