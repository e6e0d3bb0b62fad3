/*
 * Shows one news item. It reads the "RssLink" extra from the starting intent, requests that item
 * through rssDetail, and fills in a title, an HTML-rendered scrollable description and an image. A
 * progress dialog covers the request and is dismissed in both callbacks. Unlike the other menu
 * screens, it wires only three navigation views and leaves out homeMenu.
 */
package id.uny.siakad.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.squareup.picasso.Picasso;

import id.uny.siakad.R;
import id.uny.siakad.Utils.FabMenu;
import id.uny.siakad.Utils.ProgressBar;
import id.uny.siakad.Utils.Rest.ApiInterface;
import id.uny.siakad.Utils.Rest.RestClient;
import id.uny.siakad.Utils.Rest.model.RssDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RssDetailActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rss_detail);

        // There is no homeMenu listener here, unlike the main, calendar and course screens.
        findViewById(R.id.kuliah).setOnClickListener(this);
        findViewById(R.id.kalender).setOnClickListener(this);
        findViewById(R.id.userLogin).setOnClickListener(this);

        // The starting intent has to carry extras that include "RssLink". That value is passed
        // unchanged as the argument to rssDetail.
        String rss = getIntent().getExtras().getString("RssLink");

        final TextView judul = findViewById(R.id.judulRss);
        final TextView detail = findViewById(R.id.detailRss);
        final ImageView img = findViewById(R.id.imageRss);

        // Lets the description TextView scroll its own text when the text is longer than the view.
        detail.setMovementMethod(new ScrollingMovementMethod());

        try {
            final ProgressDialog progressBar = ProgressBar.init(RssDetailActivity.this);
            progressBar.show();

            ApiInterface apiInterface = RestClient.getRss().create(ApiInterface.class);
            // The request is asynchronous, so the views are filled in only once the callback runs.
            apiInterface.rssDetail(rss).enqueue(new Callback<RssDetail>() {
                @Override
                public void onResponse(Call<RssDetail> call, Response<RssDetail> response) {
                    if (response.isSuccessful()) {
                        RssDetail rssDetail = response.body();
                        judul.setText(rssDetail.getTitle());
                        // Html.fromHtml turns the description's markup into styled text instead of
                        // showing the raw tags.
                        detail.setText(Html.fromHtml(rssDetail.getDescription()));
                        // Picasso fetches the image asynchronously and sets it on the view once it
                        // loads.
                        Picasso.get().load(rssDetail.getImage()).into(img);
                    }
                    // The response is logged after every response, successful or not, before the
                    // dialog closes.
                    Log.d("rss", response.toString());
                    progressBar.dismiss();
                }

                @Override
                public void onFailure(Call<RssDetail> call, Throwable t) {
                    // Failures are logged as text and then reported with a toast; the dialog is
                    // dismissed on this path as well.
                    Log.d("rss", t.toString());
                    FancyToast.makeText(RssDetailActivity.this, "Network Error", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                    progressBar.dismiss();
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Uses the same menu delegation as the other navigation screens.
        new FabMenu().getMenu(v, this);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
