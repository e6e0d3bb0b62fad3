/*
 * Shows the payment history of the student whose id Shared holds under "nim_mhs". onCreateView
 * inflates the layout, gives the list a linear layout manager, shows a progress dialog and
 * enqueues an asynchronous request with the action "getriwayatpembayaran". The view is returned at
 * once, so the list stays empty until the callback runs. Both callbacks close the dialog. A
 * successful reply whose body has a true status fills the list through a RiwayatBayarAdapter.
 */
package id.uny.siakad.ui.pembayaran;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.uny.siakad.R;
import id.uny.siakad.Utils.ProgressBar;
import id.uny.siakad.Utils.Rest.ApiInterface;
import id.uny.siakad.Utils.Rest.Response.RiwayatBayarResponse;
import id.uny.siakad.Utils.Rest.RestClient;
import id.uny.siakad.Utils.Rest.model.RiwayatBayarModel;
import id.uny.siakad.Utils.Shared;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PembayaranFragment extends Fragment {

    Context mContext;
    List<RiwayatBayarModel> riwayatBayarModels;

    /**
     * Returns a new fragment with no arguments, because the fragment needs no input besides the
     * stored student id.
     */
    public static PembayaranFragment newInstance() {
        return new PembayaranFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pembayaran, container, false);
        RecyclerView rvStatusBayar = view.findViewById(R.id.bayarView);

        // Final so the anonymous callback can capture it and dismiss it when the request ends.
        final ProgressDialog progressBar = ProgressBar.init(getActivity());


        // A RecyclerView with no layout manager lays out no rows, so the manager is set before any
        // adapter arrives.
        rvStatusBayar.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressBar.show();
        try {
            // enqueue runs the request off the main thread. Retrofit on Android delivers the
            // callbacks on the main thread, so they can touch views directly.
            RestClient.getSiakad().create(ApiInterface.class)
                    .showRiwayatBayar("getriwayatpembayaran", Shared.read("nim_mhs"))
                    .enqueue(new Callback<RiwayatBayarResponse>() {
                        @Override
                        public void onResponse(Call<RiwayatBayarResponse> call, Response<RiwayatBayarResponse> response) {
                            progressBar.dismiss();
                            // Needs both an HTTP success and a true status flag in the body. In
                            // any other case only the dialog closes, and the list stays empty with
                            // no message.
                            if(response.isSuccessful() && response.body().isStatus()){
                                List<RiwayatBayarModel> message = response.body().getMessage();
                                rvStatusBayar.setAdapter(new RiwayatBayarAdapter(rvStatusBayar.getContext().getApplicationContext(), message));
                            }
                        }

                        @Override
                        public void onFailure(Call<RiwayatBayarResponse> call, Throwable t) {
                            // A network failure only closes the dialog and shows nothing to the
                            // user.
                            progressBar.dismiss();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }
}
