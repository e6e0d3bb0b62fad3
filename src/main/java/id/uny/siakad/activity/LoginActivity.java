/*
 * Signs a user in. It checks that both fields are non-empty, sends them with the "checkakun"
 * action to the RestClient.getLogin() endpoint, and on a confirmed response stores the returned
 * profile in Shared before starting HomeActivity. HomeActivity checks the login flag written here.
 * A progress dialog covers the request and is dismissed in both the response and the failure
 * callback.
 */
package id.uny.siakad.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.shashank.sony.fancytoastlib.FancyToast;

import id.uny.siakad.R;
import id.uny.siakad.Utils.ProgressBar;
import id.uny.siakad.Utils.Rest.ApiInterface;
import id.uny.siakad.Utils.Rest.Response.LoginResponse;
import id.uny.siakad.Utils.Rest.RestClient;
import id.uny.siakad.Utils.Shared;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    private Button btnLogin;
    private EditText txtusername;
    private EditText txtpassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        btnLogin = findViewById(R.id.btnLogin);
        // The activity itself handles clicks on the login button.
        btnLogin.setOnClickListener(this);

        txtusername = findViewById(R.id.txtUserName);
        txtpassword = findViewById(R.id.txtPassword);
    }

    @Override
    public void onClick(View v) {
        final String username = txtusername.getText().toString();
        final String password = txtpassword.getText().toString();

        // The check compares against the empty string exactly, so input made only of whitespace is
        // still sent.
        if (!username.equals("") && !password.equals("")) {
            try {
                // A new dialog is created for each attempt and closed by whichever callback runs.
                final ProgressDialog progressBar = ProgressBar.init(LoginActivity.this);
                progressBar.show();

                ApiInterface loginAPI = RestClient.getLogin().create(ApiInterface.class);
                // The try block covers only setting up and enqueuing the request. The callbacks
                // run later, outside it.
                loginAPI.login("checkakun", username, password).enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        // "Login failed" appears for an HTTP error, a false status, or a true
                        // status with no user model.
                        if (response.isSuccessful() && response.body().isStatus()) {

                            if (response.body().getUserModel() != null) {
                                // The session is written before HomeActivity starts, so that
                                // activity's login check sees the flag already set.
                                sessionInit(response);

                                Intent login = new Intent(LoginActivity.this, HomeActivity.class);
                                // LoginActivity is not finished here, so it stays on the back
                                // stack beneath HomeActivity.
                                startActivity(login);
                            } else {

                                FancyToast.makeText(LoginActivity.this, "Login failed", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                            }
                        } else {
                            FancyToast.makeText(LoginActivity.this, "Login failed", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                        }

                        progressBar.dismiss();
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        Log.d("userdata", t.toString());
                        progressBar.dismiss();
                        FancyToast.makeText(LoginActivity.this, "Login failed", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            FancyToast.makeText(LoginActivity.this, "Username dan Password Tidak Boleh Kosong", FancyToast.LENGTH_LONG, FancyToast.ERROR, false).show();
        }
    }

    /**
     * Sets the login flag and then stores six profile fields under fixed keys. Code that reads the
     * profile back from Shared has to use these same key names.
     */
    private void sessionInit(Response<LoginResponse> response) {
        // Shared is initialized with a context before any flag or value is written.
        Shared.initialize(LoginActivity.this);
        Shared.Login(true);

        Shared.write("nama_mhs", response.body().getUserModel().getNama());
        Shared.write("nim_mhs", response.body().getUserModel().getNim());
        Shared.write("fak_mhs", response.body().getUserModel().getFakultas());
        Shared.write("jur_mhs", response.body().getUserModel().getJurusan());
        Shared.write("prodi_mhs", response.body().getUserModel().getProdi());
        Shared.write("foto_mhs", response.body().getUserModel().getFoto());
    }

}
