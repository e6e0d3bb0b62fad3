/*
 * Main screen. It shows an image slider with three fixed slides, delegates four navigation views
 * to FabMenu, and fills a news list from getFeed on the RestClient.getRss() endpoint. The feed
 * request is asynchronous and runs under a progress dialog that both callbacks dismiss. A
 * successful response installs a new RssAdapter, and a failure shows a toast.
 */
package id.uny.siakad.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.models.SlideModel;
import com.shashank.sony.fancytoastlib.FancyToast;

import id.uny.siakad.R;
import id.uny.siakad.Utils.FabMenu;
import id.uny.siakad.Utils.ProgressBar;
import id.uny.siakad.Utils.Rest.ApiInterface;
import id.uny.siakad.Utils.Rest.Response.RssResponse;
import id.uny.siakad.Utils.Rest.RestClient;
import id.uny.siakad.Utils.Rest.model.RssModel;
import id.uny.siakad.ui.main.RssAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    List<RssModel> rssModels;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        sliderInit();

        findViewById(R.id.kuliah).setOnClickListener(this);
        findViewById(R.id.kalender).setOnClickListener(this);
        findViewById(R.id.homeMenu).setOnClickListener(this);
        findViewById(R.id.userLogin).setOnClickListener(this);

        // The layout manager is set before any adapter arrives, so the list can render as soon as
        // the response installs one.
        LinearLayoutManager manager = new LinearLayoutManager(MainActivity.this);

        // Declared final so the callback can set its adapter.
        final RecyclerView rvRss = findViewById(R.id.recyclerNews);
        rvRss.setLayoutManager(manager);


        try{
            final ProgressDialog progressBar = ProgressBar.init(MainActivity.this);
            progressBar.show();

            // The feed, calendar and news-detail requests all build their API from
            // RestClient.getRss().
            ApiInterface apiInterface = RestClient.getRss().create(ApiInterface.class);
            apiInterface.getFeed().enqueue(new Callback<RssResponse>() {
                @Override
                public void onResponse(Call<RssResponse> call, Response<RssResponse> response) {
                    // Each successful response gets a fresh RssAdapter built from that response's
                    // list; any response closes the dialog.
                    progressBar.dismiss();
                    if(response.isSuccessful()){
                        List<RssModel> result = response.body().getResult();

                        // Each successful response replaces the whole adapter rather than updating
                        // the existing one.
                        rvRss.setAdapter(new RssAdapter(MainActivity.this, result));
                    }
                }

                @Override
                public void onFailure(Call<RssResponse> call, Throwable t) {
                    progressBar.dismiss();
                    // Only transport failures show the toast. An unsuccessful HTTP response just
                    // closes the dialog and leaves the list empty.
                    FancyToast.makeText(MainActivity.this, "Network Error", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Builds three slides from fixed image addresses and passes the whole list to the slider in a
     * single call.
     */
    private void sliderInit() {
        ImageSlider img = findViewById(R.id.image_slider);

        List<SlideModel> list = new ArrayList<>();
        list.add(new SlideModel("https://media.campus.example/slides/portal.jpeg"));
        list.add(new SlideModel("https://media.campus.example/slides/portal-mobile.jpeg"));
        list.add(new SlideModel("https://media.campus.example/slides/campus.jpg"));

        img.setImageList(list, false);
    }

    @Override
    public void onClick(View v) {
        // Uses the same menu delegation as the other navigation screens.
        new FabMenu().getMenu(v, this);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
