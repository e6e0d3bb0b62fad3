/*
 * Shows one image that the server supplies in a zoomable view, and wires four navigation views to
 * a shared menu handler. On creation it binds the layout, shows a progress dialog, builds the API
 * from RestClient.getRss() and enqueues getKalender. The callback runs after onCreate has returned
 * and closes the dialog in both the response path and the failure path.
 */
package id.uny.siakad.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.squareup.picasso.Picasso;

import id.uny.siakad.R;
import id.uny.siakad.Utils.FabMenu;
import id.uny.siakad.Utils.ProgressBar;
import id.uny.siakad.Utils.Rest.ApiInterface;
import id.uny.siakad.Utils.Rest.Response.KalenderResponse;
import id.uny.siakad.Utils.Rest.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.senab.photoview.PhotoView;

public class AkademikActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_akademik);

        // Clicks on each of the four views reach onClick, which hands the clicked view to FabMenu.
        findViewById(R.id.kuliah).setOnClickListener(this);
        findViewById(R.id.kalender).setOnClickListener(this);
        findViewById(R.id.homeMenu).setOnClickListener(this);
        findViewById(R.id.userLogin).setOnClickListener(this);

        // Declared final so the asynchronous callback below can capture it.
        final PhotoView imageView = findViewById(R.id.imageView);

        final ProgressDialog progressBar = ProgressBar.init(AkademikActivity.this);
        progressBar.show();

        ApiInterface apiInterface = null;

        try {
            apiInterface = RestClient.getRss().create(ApiInterface.class);
        } catch (Exception e){
            e.printStackTrace();
        }

        // The request runs asynchronously, so onCreate returns before either callback runs.
        apiInterface.getKalender().enqueue(new Callback<KalenderResponse>() {
            @Override
            public void onResponse(Call<KalenderResponse> call, Response<KalenderResponse> response) {
                // A successful response's result is handed to Picasso as the image to load into
                // the zoomable view.
                if (response.isSuccessful()) {
                    Picasso.get().load(response.body().getResult()).into(imageView);
                }
                // The dialog is dismissed whether or not the HTTP response succeeded, so an HTTP
                // error closes it without showing a toast.
                progressBar.dismiss();
            }

            @Override
            public void onFailure(Call<KalenderResponse> call, Throwable t) {
                progressBar.dismiss();
                // Only transport failures reach this path and show the toast. HTTP error codes end
                // in onResponse instead.
                FancyToast.makeText(AkademikActivity.this, "Network Error", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // FabMenu receives the clicked view and this activity. The fade animations then replace
        // the default animation of the transition that call starts.
        new FabMenu().getMenu(v, this);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
