/*
 * Holds a student's profile as Gson reads it from the JSON keys nama, nim, fakultas, jurusan,
 * prodi and foto, with one getter for each. A key missing from the reply leaves its field null.
 */
package id.uny.siakad.Utils.Rest.model;

import com.google.gson.annotations.SerializedName;

public class UserModel {
    @SerializedName("nama")
    private String nama;

    @SerializedName("nim")
    private String nim;

    @SerializedName("fakultas")
    private String fakultas;

    @SerializedName("jurusan")
    private String jurusan;

    @SerializedName("prodi")
    private String prodi;

    @SerializedName("foto")
    private String foto;

    public String getNama() {
        return nama;
    }

    public String getNim() {
        return nim;
    }

    public String getFakultas() {
        return fakultas;
    }

    public String getJurusan() {
        return jurusan;
    }

    public String getProdi() {
        return prodi;
    }

    public String getFoto() {
        return foto;
    }
}
