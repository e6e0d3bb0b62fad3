/*
 * Shows a dialog that fetches and lists JadwalModel records for a set of filters. The longer
 * constructor stores six filter strings. onCreate builds a title-less, transparent window, sets up
 * the RecyclerView and calls getJadwal, which sends a get_jadwal_dosen request through Retrofit.
 * Each callback path closes the progress dialog, then either installs a JadwalAdapter or shows a
 * toast and dismisses this dialog.
 */
package id.uny.siakad.ui.jadwal;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shashank.sony.fancytoastlib.FancyToast;

import id.uny.siakad.R;
import id.uny.siakad.Utils.ProgressBar;
import id.uny.siakad.Utils.Rest.ApiInterface;
import id.uny.siakad.Utils.Rest.Response.JadwalResponse;
import id.uny.siakad.Utils.Rest.RestClient;
import id.uny.siakad.Utils.Rest.model.JadwalModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JadwalModal extends Dialog implements View.OnClickListener {
    private Context mContext;
    List<JadwalModel> jadwalModelList = new ArrayList<>();
    private String fakultas;
    private String jurusan;
    private String prodi;
    private String tahun;
    private String semester;
    private String dosen;

    /**
     * With this constructor all six filter fields stay null, and getJadwal sends them unchanged.
     */
    public JadwalModal(Context context) {
        super(context);
        this.mContext = context;
    }

    public JadwalModal(Context context, String fakultas, String jurusan, String prodi, String semester, String tahun, String dosen) {
        super(context);
        this.mContext = context;
        this.fakultas = fakultas;
        this.jurusan = jurusan;
        this.prodi = prodi;
        this.tahun = tahun;
        this.semester = semester;
        this.dosen = dosen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView; requesting it afterwards
        // makes Android throw an AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets only the jadwal_modal layout's own drawing show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.jadwal_modal);

        RecyclerView rvJadwal = findViewById(R.id.jadwalView);

        rvJadwal.setLayoutManager(new LinearLayoutManager(mContext));

        // melempar recyclerview
        getJadwal(rvJadwal);
    }

    private void getJadwal(final RecyclerView rvJadwal) {
        //Progress Dialog
        final ProgressDialog progressBar = ProgressBar.init(mContext);
        progressBar.show();

        try {
            ApiInterface api = RestClient.getSiakad().create(ApiInterface.class);

            // The filters are positional (fakultas, jurusan, prodi, semester, tahun, dosen), so
            // swapping two arguments sends the wrong values without any compile error.
            Call<JadwalResponse> call = api.showJadwal("get_jadwal_dosen", fakultas, jurusan, prodi, semester, tahun, dosen);

            call.enqueue(new Callback<JadwalResponse>() {
                @Override
                public void onResponse(Call<JadwalResponse> call, Response<JadwalResponse> response) {
                    // A non-2xx response and a body with status false end the same way: the
                    // progress dialog closes, a toast is shown and the modal is dismissed.
                    if (response.isSuccessful()) {
                        if (response.body().isStatus()) {
                            List<JadwalModel> jadwalModels = response.body().getJadwalModels();
                            // The adapter shares the body's list directly. The progress dialog is
                            // closed only after the adapter is installed.
                            rvJadwal.setAdapter(new JadwalAdapter(mContext, jadwalModels));

                            progressBar.dismiss();
                        } else {
                            progressBar.dismiss();
                            FancyToast.makeText(mContext, "Jadwal tidak ditemukan", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                            dismiss();
                        }

                    } else {
                        progressBar.dismiss();
                        FancyToast.makeText(mContext, "Jadwal tidak ditemukan", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                        dismiss();
                    }
                }

                @Override
                public void onFailure(Call<JadwalResponse> call, Throwable t) {
                    progressBar.dismiss();
                    FancyToast.makeText(mContext, "Network Error", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                    // Dismissing after a network failure means the modal is never left open with
                    // an empty list.
                    dismiss();
                }
            });
        } catch (Exception e) {
            // Reached only if building or enqueuing the call throws. Later errors arrive in
            // onFailure instead.
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {

    }
}
