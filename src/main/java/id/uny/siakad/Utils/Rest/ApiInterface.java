/*
 * Declares the Retrofit endpoints the app calls, as methods that return unexecuted Call objects
 * parsed by the converter of the Retrofit instance that creates them. Most methods POST a
 * form-encoded body to the same relative path "call/". A "method" field names the remote
 * operation, and arguments go in bracketed fields such as params[nim], which form-decoding servers
 * usually read as an array. The last three are plain GETs for the news feed, the calendar and one
 * feed item's detail. Relative paths resolve against the base URL chosen in RestClient, so the
 * same interface works against any of its hosts.
 */
package id.uny.siakad.Utils.Rest;

import id.uny.siakad.Utils.Rest.Response.DhsResponse;
import id.uny.siakad.Utils.Rest.Response.JadwalResponse;
import id.uny.siakad.Utils.Rest.Response.JurusanResponse;
import id.uny.siakad.Utils.Rest.Response.KalenderResponse;
import id.uny.siakad.Utils.Rest.Response.KhsResponse;
import id.uny.siakad.Utils.Rest.Response.KrsResponse;
import id.uny.siakad.Utils.Rest.Response.LoginResponse;
import id.uny.siakad.Utils.Rest.Response.ProdiResponse;
import id.uny.siakad.Utils.Rest.Response.RiwayatBayarResponse;
import id.uny.siakad.Utils.Rest.Response.RiwayatStudiResponse;
import id.uny.siakad.Utils.Rest.Response.RssResponse;
import id.uny.siakad.Utils.Rest.model.RssDetail;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {
    /**
     * Username and password travel as form fields in the POST body, not in the query string.
     */
    @FormUrlEncoded
    @POST("call/")
    Call<LoginResponse> login(@Field("method") String method, @Field("params[username]")String username,@Field("params[password]") String password);

    @FormUrlEncoded
    @POST("call/")
    Call<RiwayatBayarResponse> showRiwayatBayar(@Field("method") String method,@Field("params[nim]") String nim);
    /**
     * Student result endpoints (DHS, KRS, KHS) share one shape. They take nim, semester and tahun
     * as strings, so callers must convert spinner selections to text first.
     */
    @FormUrlEncoded
    @POST("call/")
    Call<DhsResponse> showDhs(@Field("method") String method,@Field("params[nim]") String nim,
                              @Field("params[semester]") String semester,
                              @Field("params[tahun]") String tahun);

    @FormUrlEncoded
    @POST("call/")
    Call<KrsResponse> showKrs(@Field("method") String method,@Field("params[nim]") String nim,
                              @Field("params[semester]") String semester,
                              @Field("params[tahun]") String tahun);

    @FormUrlEncoded
    @POST("call/")
    Call<KhsResponse> showKhs(@Field("method") String method,@Field("params[nim]") String nim,
                              @Field("params[semester]") String semester,
                              @Field("params[tahun]") String tahun);

    @FormUrlEncoded
    @POST("call/")
    Call<RiwayatStudiResponse> showRiwayatStudi(@Field("method") String method,@Field("params[nim]") String nim);

    @FormUrlEncoded
    @POST("call/")
    Call<JurusanResponse> showJurusan(@Field("method") String method,@Field("params[id_fakultas]") String id_fakultas);

    @FormUrlEncoded
    @POST("call/")
    Call<ProdiResponse> showProdi(@Field("method") String method,@Field("params[id_jurusan]") String id_jurusan);

    @FormUrlEncoded
    @POST("call/")
    Call<JadwalResponse> showJadwal(@Field("method") String method,
                                    @Field("params[id_fakultas]")String id_fakultas,
                                    @Field("params[id_jurusan]")String id_jurusan,
                                    @Field("params[id_prodi]")String id_prodi,
                                    @Field("params[semester]")String semester,
                                    @Field("params[tahun]")String tahun,
                                    @Field("params[nama]")String nama);

    @GET("rss/")
    Call<RssResponse> getFeed();

    @GET("kalender")
    Call<KalenderResponse> getKalender();

    /**
     * Retrofit URL-encodes the url value as a query parameter, so a full article link can be
     * passed as it is.
     */
    @GET("rssdetail/")
    Call<RssDetail> rssDetail(@Query("url") String url);
}
