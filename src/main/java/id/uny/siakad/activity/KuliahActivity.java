/*
 * Gathers five spinner choices and a typed lecturer name, then opens a JadwalModal dialog with
 * them. Spinner listeners keep the selections in the string fields. Choosing a faculty triggers
 * getJurusan, which reloads the department spinner from the server, and choosing a department
 * triggers getProdi in turn. Each reload clears the choices below it first, so the fields never
 * keep a department or program from an earlier parent. The button reads whatever the fields hold
 * when it is clicked.
 */
package id.uny.siakad.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.shashank.sony.fancytoastlib.FancyToast;

import id.uny.siakad.R;
import id.uny.siakad.Utils.FabMenu;
import id.uny.siakad.Utils.Rest.ApiInterface;
import id.uny.siakad.Utils.Rest.Response.JurusanResponse;
import id.uny.siakad.Utils.Rest.Response.ProdiResponse;
import id.uny.siakad.Utils.Rest.RestClient;
import id.uny.siakad.Utils.Rest.model.JurusanModel;
import id.uny.siakad.Utils.Rest.model.ProdiModel;
import id.uny.siakad.Utils.SpinnerAdapter;
import id.uny.siakad.Utils.StringWithTag;
import id.uny.siakad.ui.jadwal.JadwalModal;

import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KuliahActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Departments from the latest successful getJurusan response. The department listener indexes
     * this list with position - 1 because position 0 of that spinner is a prompt.
     */
    private List<JurusanModel> jurusanModelList;
    /**
     * Programs from the latest successful getProdi response. The list is indexed directly by
     * spinner position because the program spinner has no prompt entry.
     */
    private List<ProdiModel> prodiModelList;

    /**
     * Current selections as text, where null means nothing is chosen. The jurusan and prodi fields
     * are also set back to null whenever their parent choice changes.
     */
    String fakultas;
    String jurusan;
    String prodi;
    /**
     * Holds the displayed text of the selected year entry. The click handler turns the "Tahun"
     * entry into the current year.
     */
    String tahun;
    /**
     * Holds the tag of the selected semester item, not its label.
     */
    String semester;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kuliah);

        findViewById(R.id.kuliah).setOnClickListener(this);
        findViewById(R.id.kalender).setOnClickListener(this);
        findViewById(R.id.homeMenu).setOnClickListener(this);
        findViewById(R.id.userLogin).setOnClickListener(this);



        Button btnKuliah = findViewById(R.id.btnKuliah);
        final EditText namaDosen = findViewById(R.id.namaDosen);

        final Spinner jurusan_spinner = findViewById(R.id.jurusan_spinner);
        final Spinner fakultas_spinner = findViewById(R.id.fakultas_spinner);
        final Spinner prodi_spinner = findViewById(R.id.prodi_spinner);
        final Spinner tahun_spinner = findViewById(R.id.kuliah_thn_spinner);
        final Spinner semester_spinner = findViewById(R.id.kuliah_semester_spinner);

        // A spinner reports its initial selection once it has an adapter and is laid out. So the
        // faculty listener normally fires once on its own and loads departments for position 0.
        dropDown(fakultas_spinner, jurusan_spinner, prodi_spinner);
        dropDownTahun(tahun_spinner);
        dropDownSemester(semester_spinner);


        btnKuliah.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Unset ids become empty strings. The semester and the typed name are passed as
                // they are.
                String fakultasId = fakultas != null ? fakultas : "";
                String jurusanId = KuliahActivity.this.jurusan != null ? KuliahActivity.this.jurusan : "";
                String prodiId = KuliahActivity.this.prodi != null ? KuliahActivity.this.prodi : "";
                // The "Tahun" placeholder entry falls back to the current year
                String thn = tahun.equals("Tahun") ? String.valueOf(Calendar.getInstance().get(Calendar.YEAR)) : tahun;


                // The arguments are, in order, faculty, department, program, semester, year and
                // name.
                JadwalModal dialog = new JadwalModal(KuliahActivity.this, fakultasId, jurusanId, prodiId, semester, thn, namaDosen.getText().toString());
                dialog.show();
            }
        });
    }

    private void dropDown(final Spinner fakultas_spinner, final Spinner jurusan_spinner, final Spinner prodi_spinner) {

        fakultas_spinner.setAdapter(SpinnerAdapter.adapterFakultas(fakultas_spinner, KuliahActivity.this));

        fakultas_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The faculty id sent to the server is the spinner position as text, so the third
                // entry gives "2". The order of the faculty adapter's entries therefore decides
                // which id is sent.
                fakultas = String.valueOf(position);

                getJurusan(jurusan_spinner, prodi_spinner);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The department and program spinners and their selections are cleared before the request, so
     * neither from the previous faculty can be submitted while the new list loads.
     */
    private void getJurusan(final Spinner jurusan_spinner, final Spinner prodi_spinner) {

        ApiInterface apiInterface = null;

        jurusan_spinner.setAdapter(null);
        this.jurusan = null;
        prodi_spinner.setAdapter(null);
        this.prodi = null;

        try {
            // Department and program requests use the RestClient.getSiakad() endpoint, not the
            // feed endpoint used by the other screens.
            apiInterface = RestClient.getSiakad().create(ApiInterface.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sends the "get_jurusan" action with the faculty value as it stands when the request is
        // enqueued.
        apiInterface.showJurusan("get_jurusan", fakultas).enqueue(new Callback<JurusanResponse>() {
            @Override
            public void onResponse(Call<JurusanResponse> call, Response<JurusanResponse> response) {
                // If the HTTP request fails or the status is false, the spinner stays empty and no
                // message is shown.
                if (response.isSuccessful() && response.body().isStatus()) {

                    // Replaces the shared list that later department selections index into.
                    jurusanModelList = response.body().getJurusan();

                    // The array is one longer than the list so the prompt can sit at index 0. For
                    // example, three departments give four entries, and department i sits at index
                    // i + 1.
                    String[] mJurusan = new String[jurusanModelList.size() + 1];
                    mJurusan[0] = "Pilih Jurusan";

                    for (int i = 1; i < jurusanModelList.size() + 1; i++) {
                        mJurusan[i] = jurusanModelList.get(i - 1).getNama();
                    }

                    ArrayAdapter jurusanAdapter = new ArrayAdapter<>(KuliahActivity.this, R.layout.spinner_list_item, mJurusan);
                    jurusanAdapter.setDropDownViewResource(R.layout.spinner_list_item);

                    jurusan_spinner.setAdapter(jurusanAdapter);

                    // A new listener is attached for each response and replaces the earlier one
                    // along with its view of the list.
                    jurusan_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // Programs and the chosen program are cleared on every department
                            // change. Position 0 is the prompt; it resets the department to null
                            // without loading programs.
                            prodi_spinner.setAdapter(null);
                            KuliahActivity.this.prodi = null;

                            if (position != 0) {
                                // Maps the position back to the list: position 2 gives list index
                                // 1. The jurusan field is set right after the request is enqueued,
                                // before any callback can run, because Retrofit delivers Android
                                // callbacks on the main thread.
                                getProdi(prodi_spinner, jurusanModelList.get(position - 1).getId().toString());
                                KuliahActivity.this.jurusan = jurusanModelList.get(position - 1).getId().toString();
                            } else {
                                KuliahActivity.this.jurusan = null;
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<JurusanResponse> call, Throwable t) {
                FancyToast.makeText(KuliahActivity.this, "Network Error", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
            }
        });
    }

    /**
     * Requests the programs of one department and fills the program spinner with their names, with
     * no prompt entry. Once the spinner reports its initial selection, prodi takes the first
     * program's id without the user picking one.
     */
    public void getProdi(final Spinner prodi_spinner, String id) {

        ApiInterface apiInterface = null;

        try {
            apiInterface = RestClient.getSiakad().create(ApiInterface.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sends the "get_prodi" action with the department id passed in.
        apiInterface.showProdi("get_prodi", id).enqueue(new Callback<ProdiResponse>() {
            @Override
            public void onResponse(Call<ProdiResponse> call, Response<ProdiResponse> response) {
                if (response.isSuccessful() && response.body().isStatus()) {
                    prodiModelList = response.body().getProdi();
                    // The array is the same length as the list, so spinner position i shows
                    // program i.
                    String[] mProdi = new String[prodiModelList.size()];

                    for (int i = 0; i < prodiModelList.size(); i++) {
                        mProdi[i] = prodiModelList.get(i).getNama();
                    }

                    ArrayAdapter prodiAdapter = new ArrayAdapter<>(KuliahActivity.this, R.layout.spinner_list_item, mProdi);
                    prodiAdapter.setDropDownViewResource(R.layout.spinner_list_item);

                    prodi_spinner.setAdapter(prodiAdapter);

                    prodi_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Stores getId() directly. The department id, by contrast, is
                            // converted with toString().
                            KuliahActivity.this.prodi = prodiModelList.get(position).getId();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ProdiResponse> call, Throwable t) {
                // After a failure the program spinner stays empty and prodi stays null, because
                // both were cleared on the department change.
                FancyToast.makeText(KuliahActivity.this, "Network Error", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
            }
        });
    }

    private void dropDownTahun(final Spinner tahun_spinner) {
        final ArrayAdapter adapter = SpinnerAdapter.adapterTahun(tahun_spinner, KuliahActivity.this);

        tahun_spinner.setAdapter(adapter);

        tahun_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item through the captured adapter and keeps its text. Whether it is
                // the "Tahun" entry is checked only when the button is clicked.
                tahun = adapter.getItem(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    private void dropDownSemester(final Spinner semester_spinner) {

        semester_spinner.setAdapter(SpinnerAdapter.adapterSemester(semester_spinner, KuliahActivity.this));

        semester_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                StringWithTag semester = (StringWithTag) parent.getItemAtPosition(position);
                // The cast requires every item in the semester adapter to be a StringWithTag with
                // an Integer tag; any other item throws ClassCastException.
                KuliahActivity.this.semester = ((Integer) semester.tag).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Uses the same menu delegation as the other navigation screens.
        new FabMenu().getMenu(v, this);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
