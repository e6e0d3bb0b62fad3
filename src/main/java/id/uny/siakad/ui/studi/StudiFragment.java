/*
 * Shows the study history of the student whose id Shared holds under "nim_mhs". onCreateView
 * inflates the layout, sets a linear layout manager, shows a progress dialog and enqueues an
 * asynchronous request with the action "getriwayatstudi". It then returns the view before any data
 * arrives. On success with a true status flag, a RiwayatStudiAdapter fills the list. On failure
 * the dialog closes and an error toast appears. If building or enqueuing the request throws, the
 * exception is printed and the same error toast is shown.
 */
package id.uny.siakad.ui.studi;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shashank.sony.fancytoastlib.FancyToast;

import id.uny.siakad.R;
import id.uny.siakad.Utils.ProgressBar;
import id.uny.siakad.Utils.Rest.ApiInterface;
import id.uny.siakad.Utils.Rest.Response.RiwayatStudiResponse;
import id.uny.siakad.Utils.Rest.RestClient;
import id.uny.siakad.Utils.Rest.model.RiwayatStudiModel;
import id.uny.siakad.Utils.Shared;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudiFragment extends Fragment {

    Context mContext;
    List<RiwayatStudiModel> riwayatStudiModels;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_studi, container, false);
        
        RecyclerView rvStatusStudi = view.findViewById(R.id.studiView);
        // Final so the callback can capture it, and it is dismissed first in both callbacks so the
        // screen never stays blocked once a reply arrives.
        final ProgressDialog progressBar = ProgressBar.init(getActivity());

        // The layout manager must be set before the adapter, because a RecyclerView without one
        // lays out no rows.
        rvStatusStudi.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressBar.show();

        try {
            // The request runs off the main thread. Retrofit on Android posts the callbacks back
            // to the main thread, so setAdapter can run inside them.
            RestClient.getSiakad().create(ApiInterface.class)
                    .showRiwayatStudi("getriwayatstudi", Shared.read("nim_mhs"))
                    .enqueue(new Callback<RiwayatStudiResponse>() {
                        @Override
                        public void onResponse(Call<RiwayatStudiResponse> call, Response<RiwayatStudiResponse> response) {
                            progressBar.dismiss();
                            // An HTTP success with a false status flag closes the dialog and
                            // leaves the list empty without a toast, unlike a network failure.
                            if(response.isSuccessful() && response.body().isStatus()){
                                List<RiwayatStudiModel> message = response.body().getMessage();
                                // The application context is given to the adapter, which keeps it
                                // only as a field.
                                rvStatusStudi.setAdapter(new RiwayatStudiAdapter(rvStatusStudi.getContext().getApplicationContext(), message));
                            }
                        }

                        @Override
                        public void onFailure(Call<RiwayatStudiResponse> call, Throwable t) {
                            progressBar.dismiss();
                            // Failure closes the dialog, shows a long error toast, and logs the
                            // throwable's text under the tag "studi".
                            FancyToast.makeText(rvStatusStudi.getContext(),"Network Error", Toast.LENGTH_LONG, FancyToast.ERROR, false).show();
                            Log.d("studi", t.toString());
                        }
                    });
        } catch (Exception e) {
            // This catch covers only exceptions thrown while building or enqueuing the request,
            // not those during the network call, which reach onFailure.
            e.printStackTrace();
            FancyToast.makeText(getActivity(),"Network Error",Toast.LENGTH_LONG, FancyToast.ERROR, false).show();
        }
        // Returned at once. The list fills in later when the callback sets the adapter.
        return view;
    }
}
