/*
 * Gson fills this object from the "message" object of a DhsResponse; with no @SerializedName here,
 * each JSON key must match a snake_case field name exactly.
 */
package id.uny.siakad.Utils.Rest.model;

import java.util.List;

public class DhsMessageModel {
    /**
     * All summary values arrive as strings and are not parsed into numbers here.
     */
    private String ipk;
    private String ips;
    private String sks_nilai;
    private String sks_ditempuh;
    /**
     * Per-course rows come from the nested "detail_dhs" array.
     */
    private List<DhsModel> detail_dhs;

    public String getIpk() {
        return ipk;
    }

    public String getIps() {
        return ips;
    }

    public String getSksNilai() {
        return sks_nilai;
    }

    public String getSksDitempuh() {
        return sks_ditempuh;
    }

    public List<DhsModel> getDetailDhs() {
        return detail_dhs;
    }
}
