/*
 * Shows the DhsModel rows for a semester and year the user picks. Two spinners write the chosen
 * semester tag and year into the fields semester and tahun. Pressing the button sends a get_dhs
 * request through Retrofit with those fields and the stored nim_mhs value, and the asynchronous
 * callback installs a fresh DhsAdapter on the RecyclerView. A progress dialog covers the wait. The
 * request uses whatever the two fields hold at the moment of the click.
 */
package id.uny.siakad.ui.dhs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shashank.sony.fancytoastlib.FancyToast;

import id.uny.siakad.R;
import id.uny.siakad.Utils.ProgressBar;
import id.uny.siakad.Utils.Rest.ApiInterface;
import id.uny.siakad.Utils.Rest.Response.DhsResponse;
import id.uny.siakad.Utils.Rest.RestClient;
import id.uny.siakad.Utils.Rest.model.DhsModel;
import id.uny.siakad.Utils.Shared;
import id.uny.siakad.Utils.SpinnerAdapter;
import id.uny.siakad.Utils.StringWithTag;
import id.uny.siakad.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DhsFragment extends Fragment {

    /**
     * Set only by the spinner listeners, and null until a selection callback has run.
     */
    String semester;
    String tahun;
    List<DhsModel> dhsModelList = new ArrayList<>();
    Context mContext;
    DhsAdapter dhsAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dhs, container, false);

//        Ngecek session apakah login/engga
        if (Shared.read("nim_mhs") == null) {
            // A null nim_mhs is treated as no login, so the user is told and LoginActivity is
            // started. The view is still built and returned after that.
            FancyToast.makeText(getActivity(), "Session Expired", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }

        final Button btnDhs = root.findViewById(R.id.btnDhs);
        final RecyclerView rvDhs = root.findViewById(R.id.dhsView);
        final Spinner spinnerTahun = root.findViewById(R.id.thn_spinner);
        final Spinner spinnerSemester = root.findViewById(R.id.semester_spinner);

        rvDhs.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Each helper installs an adapter and a listener that writes into a field. Neither helper
        // returns a value.
        dropDownSemester(spinnerSemester);
        dropDownTahun(spinnerTahun);

        btnDhs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Progress Dialog
                final ProgressDialog progressBar = ProgressBar.init(getActivity());
                progressBar.show();

                try {
                    ApiInterface api = RestClient.getSiakad().create(ApiInterface.class);

                    // semester and tahun are read at click time, so each press uses the latest
                    // selections.
                    Call<DhsResponse> call = api.showDhs("get_dhs", Shared.read("nim_mhs"), semester, tahun);

                    call.enqueue(new Callback<DhsResponse>() {
                        @Override
                        public void onResponse(Call<DhsResponse> call, Response<DhsResponse> response) {
                            // Only a successful HTTP response whose body reports status true and
                            // carries a message model replaces the adapter. Any other response
                            // leaves the list as it was and only closes the progress dialog.
                            if (response.isSuccessful()) {
                                if (response.body().isStatus()) {

                                    if (response.body().getMessageModel() != null) {
                                        List<DhsModel> dhsModelList = response.body().getMessageModel().getDetailDhs();
                                        // A new adapter per response replaces the old one, so only
                                        // the latest query's rows are shown. This local list
                                        // shadows the field and is handed over as is.
                                        rvDhs.setAdapter(new DhsAdapter(rvDhs.getContext().getApplicationContext(), dhsModelList));
                                    }
                                }

                            }
                            progressBar.dismiss();
                        }

                        @Override
                        public void onFailure(Call<DhsResponse> call, Throwable t) {
                            // Network and conversion failures arrive here, so the dialog is closed
                            // before the toast.
                            progressBar.dismiss();
                            FancyToast.makeText(rvDhs.getContext(), "Network error", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();

                        }
                    });
                } catch (Exception e) {
                    // Only exceptions thrown while building or enqueuing the call reach this
                    // block. Errors during the request go to onFailure.
                    e.printStackTrace();
                }

            }
        });


        return root;
    }

    private void dropDownTahun(Spinner spinnerTahun) {

        ArrayAdapter<String> adapterTahun = SpinnerAdapter.adapterTahun(spinnerTahun, getActivity());
        spinnerTahun.setAdapter(adapterTahun);
        spinnerTahun.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The year is sent as the same string the spinner displays.
                tahun = adapterTahun.getItem(position).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void dropDownSemester(Spinner spinnerSemester) {

        ArrayAdapter<StringWithTag> adapterSemester = SpinnerAdapter.adapterSemester(spinnerSemester, getActivity());
        spinnerSemester.setAdapter(adapterSemester);
        spinnerSemester.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                StringWithTag stringWithTag = (StringWithTag) parent.getItemAtPosition(position);
                // The request uses the item's tag, not its label. The tag must be an Integer, or
                // this cast throws ClassCastException.
                semester = ((Integer) stringWithTag.tag).toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
