/*
 * Shows the activity_kegiatan layout and nothing else, with no listeners or requests.
 */
package id.uny.siakad.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import id.uny.siakad.R;

public class PengumumanActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kegiatan);
    }
}
