/*
 * Shows the KHS list for a year and semester picked in two spinners. Each spinner's listener
 * stores its current choice in the tahun or semester field. The button sends those fields, with
 * the value stored under "nim_mhs", through a Retrofit call queued with enqueue. If the reply is
 * successful, has a true status and has a non-null message list, a new KhsAdapter for that list is
 * set on the RecyclerView. A progress dialog is shown before the call and dismissed on both the
 * reply path and the failure path.
 */
package id.uny.siakad.ui.khs;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shashank.sony.fancytoastlib.FancyToast;

import id.uny.siakad.R;
import id.uny.siakad.Utils.ProgressBar;
import id.uny.siakad.Utils.Rest.ApiInterface;
import id.uny.siakad.Utils.Rest.Response.KhsResponse;
import id.uny.siakad.Utils.Rest.RestClient;
import id.uny.siakad.Utils.Rest.model.KhsModel;
import id.uny.siakad.Utils.Shared;
import id.uny.siakad.Utils.SpinnerAdapter;
import id.uny.siakad.Utils.StringWithTag;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KhsFragment extends Fragment {
    List<KhsModel> khsModelList = new ArrayList<>();
    Context mContext;
    KhsAdapter khsAdapter;
    String tahun, semester;

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_khs, container, false);

        Button button = view.findViewById(R.id.btnKhs);
        final RecyclerView rvKhs = view.findViewById(R.id.khsView);
        Spinner tahunSpinner = view.findViewById(R.id.khs_thn_spinner);
        Spinner semesterSpinner = view.findViewById(R.id.khs_semester_spinner);

        // A RecyclerView lays out no rows until it has a layout manager, so one is set before any
        // adapter arrives.
        final LinearLayoutManager lManager = new LinearLayoutManager(getActivity());
        rvKhs.setLayoutManager(lManager);

        // The spinners are wired before the button, so their listeners can fill semester and
        // tahun; if no selection callback has run yet, both fields are still null when the request
        // is built.
        dropDownSemester(semesterSpinner);
        dropDownTahun(tahunSpinner);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new dialog is made for each click and is final, so both callbacks can dismiss
                // it.
                final ProgressDialog progress = ProgressBar.init(getActivity());
                progress.show();

                // The try covers only building and queuing the call; exceptions thrown inside the
                // callbacks happen later and are not caught here.
                try {
                    // enqueue returns at once, and Retrofit on Android delivers onResponse and
                    // onFailure on the main thread, so the callbacks may touch views directly.
                    RestClient.getSiakad().create(ApiInterface.class).showKhs(
                            "get_khs",
                            Shared.read("nim_mhs"),
                            semester,
                            tahun
                    ).enqueue(new Callback<KhsResponse>() {
                        @Override
                        public void onResponse(Call<KhsResponse> call, Response<KhsResponse> response) {
                            // && short-circuits, so body() is read only for a successful HTTP
                            // status; a false status leaves the rows already on screen.
                            if(response.isSuccessful() && response.body().isStatus()){
                                // A null message keeps the previous adapter, while an empty list
                                // sets an adapter with no rows.
                                if(response.body().getMessage() != null){
                                    List<KhsModel> khsModelList = response.body().getMessage();
                                    // A new adapter for each reply swaps in the whole result at
                                    // once.
                                    KhsAdapter khsAdapter = new KhsAdapter(rvKhs.getContext().getApplicationContext(), khsModelList);

                                    rvKhs.setAdapter(khsAdapter);
                                }
                            }
                            // Runs whether or not a list came back, so every reply closes the
                            // dialog.
                            progress.dismiss();
                        }

                        @Override
                        public void onFailure(Call<KhsResponse> call, Throwable t) {
                            // A failure changes no rows and only closes the dialog and shows a
                            // toast.
                            progress.dismiss();
                            FancyToast.makeText(rvKhs.getContext(), "Network error", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

    private void dropDownTahun(Spinner spinner) {
        // The year spinner's item at position 0 is the "Tahun" placeholder, and tahun tracks
        // whichever item is selected.
        final ArrayAdapter adapter = SpinnerAdapter.adapterTahun(spinner, getActivity());

        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The displayed text of the picked item becomes the year sent in the request.
                tahun = adapter.getItem(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void dropDownSemester(Spinner spinner) {
        final ArrayAdapter adapter = SpinnerAdapter.adapterSemester(spinner, getActivity());

        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Semester items are StringWithTag, and it is the tag, not the label, that is
                // sent; for example, an item tagged with Integer 2 sets semester to "2". Any tag
                // that is not an Integer throws ClassCastException here.
                StringWithTag stringWithTag = (StringWithTag) adapterView.getItemAtPosition(i);
                semester = ((Integer) stringWithTag.tag).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
