package id.uny.siakad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.shashank.sony.fancytoastlib.FancyToast;

import id.uny.siakad.R;
import id.uny.siakad.Utils.Shared;

/**
 * Logged-in landing screen hosting the bottom-navigation fragments.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only goHome is handled here; returning false leaves every other item to default
        // handling.
        if (item.getItemId() != R.id.goHome){
            return false;
        }

        startActivity(new Intent(this, MainActivity.class));

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Shared.initialize(HomeActivity.this);
        // Without a login the user is sent to LoginActivity, and this activity finishes without
        // building its layout, so it does not stay on the back stack.
        if (!Shared.isLogin()){
            FancyToast.makeText(HomeActivity.this, "Silahkan Login", FancyToast.LENGTH_LONG, FancyToast.WARNING, false).show();
            Intent login = new Intent(this, LoginActivity.class);
            startActivity(login);
            finish();
            return;
        }

        setContentView(R.layout.activity_home);

        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_krs, R.id.navigation_dhs, R.id.navigation_khs, R.id.navigation_status)
                .build();
        // Looked up after setContentView, because the host fragment exists only once the layout is
        // inflated.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navView, navController);
    }
}
