/*
 * Fetches the KRS list for a year and semester picked in two spinners and shows it through
 * KrsAdapter, which nests each entry's pengampu list. Spinner listeners keep the tahun and
 * semester fields current. The button sends them, with the value stored under "nim_mhs" and the
 * action "getkrs", through a Retrofit call queued with enqueue. A successful reply with a true
 * status and a non-null list replaces the RecyclerView's adapter. Either callback dismisses the
 * progress dialog opened before the call.
 */
package id.uny.siakad.ui.krs;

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
import id.uny.siakad.Utils.Rest.Response.KrsResponse;
import id.uny.siakad.Utils.Rest.RestClient;
import id.uny.siakad.Utils.Rest.model.KrsModel;
import id.uny.siakad.Utils.Shared;
import id.uny.siakad.Utils.SpinnerAdapter;
import id.uny.siakad.Utils.StringWithTag;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KrsFragment extends Fragment {
    List<KrsModel> krsModelList = new ArrayList<>();
    KrsAdapter krsAdapter;
    Context mContext;
    String semester, tahun;

    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {        View view = inflater.inflate(R.layout.fragment_krs, container, false);

        Button button = view.findViewById(R.id.btnKrs);
        Spinner thnSpinner = view.findViewById(R.id.thn_spinner_krs);
        Spinner semesterSpinner = view.findViewById(R.id.semester_spinner_krs);

        // The year spinner is wired before the semester one here; the order does not matter,
        // because each listener writes only its own field.
        dropDownTahun(thnSpinner);
        dropDownSemester(semesterSpinner);

        // A layout manager must be set before an adapter's rows can appear.
        LinearLayoutManager lManager = new LinearLayoutManager(getActivity());
        final RecyclerView rvKrs = view.findViewById(R.id.krsView);
        rvKrs.setLayoutManager(lManager);


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created per click and final, so the asynchronous callbacks can dismiss it.
                final ProgressDialog progress  = ProgressBar.init(getActivity());

                try {
                    progress.show();
                    // semester and tahun are read when the call is built, so a spinner change
                    // after the click does not alter a request that is already queued.
                    RestClient.getSiakad().create(ApiInterface.class).showKrs("getkrs",
                            Shared.read("nim_mhs"),
                            semester,
                            tahun
                    ).enqueue(new Callback<KrsResponse>() {
                        @Override
                        public void onResponse(Call<KrsResponse> call, Response<KrsResponse> response) {

                            // body() is read only after isSuccessful() is true; a false status
                            // keeps whatever rows are already shown.
                            if(response.isSuccessful() && response.body().isStatus()){

                                // A null message leaves the old adapter in place; an empty list
                                // clears the rows.
                                if(response.body().getMessage() != null){
                                    List<KrsModel> krsModelList = response.body().getMessage();

                                    // The application context goes to KrsAdapter, which uses it
                                    // for each row's LinearLayoutManager and PengampuAdapter.
                                    KrsAdapter krsAdapter = new KrsAdapter(rvKrs.getContext().getApplicationContext(), krsModelList);
                                    rvKrs.setAdapter(krsAdapter);
                                }
                            }
                            // Reached on every reply, whatever the status, so the dialog never
                            // stays open after a response.
                            progress.dismiss();
                        }

                        @Override
                        public void onFailure(Call<KrsResponse> call, Throwable t) {
                            // The dialog is closed before the toast, and the current rows are left
                            // unchanged.
                            progress.dismiss();
                            FancyToast.makeText(rvKrs.getContext(), "Network Error", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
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
        final ArrayAdapter adapter = SpinnerAdapter.adapterTahun(spinner, getActivity());

        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The shown text of the chosen year item is stored as the year parameter.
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
                // The tag, not the shown label, becomes semester; an item tagged with Integer 1
                // gives "1", and a tag that is not an Integer throws ClassCastException.
                StringWithTag stringWithTag = (StringWithTag) adapterView.getItemAtPosition(i);
                semester = ((Integer) stringWithTag.tag).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
