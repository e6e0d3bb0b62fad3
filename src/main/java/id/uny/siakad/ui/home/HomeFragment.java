/*
 * Fills a profile screen from values kept in Shared under the keys nama_mhs, nim_mhs, fak_mhs,
 * jur_mhs, prodi_mhs and foto_mhs. It also offers a logout button that resets the stored state and
 * then opens MainActivity.
 */
package id.uny.siakad.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import id.uny.siakad.R;
import id.uny.siakad.Utils.Shared;
import id.uny.siakad.activity.MainActivity;

public class HomeFragment extends Fragment {


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_home, container, false);
        final Button btnLogoutmhs = root.findViewById(R.id.btnLogout);
        final TextView txtNama = root.findViewById(R.id.profile_nama);
        final TextView txtNim = root.findViewById(R.id.profile_nim);
        final TextView txtUnit = root.findViewById(R.id.profile_unit);
        final TextView txtJurusan = root.findViewById(R.id.profile_jurusan);
        final TextView txtProdi = root.findViewById(R.id.profile_prodi);
        final ImageView circleImageView = root.findViewById(R.id.circleImage);

        txtNama.setText(Shared.read("nama_mhs"));
        txtNim.setText(Shared.read("nim_mhs"));
        txtUnit.setText(Shared.read("fak_mhs"));
        txtJurusan.setText(Shared.read("jur_mhs"));
        txtProdi.setText(Shared.read("prodi_mhs"));
        // Picasso treats the stored foto_mhs value as the image source and loads it
        // asynchronously. The image view fills in after onCreateView has returned.
        Picasso.get().load(Shared.read("foto_mhs")).into(circleImageView);
        btnLogoutmhs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Marks the user as logged out and then clears the shared store. This fragment's
                // TextViews keep their text until they are rebuilt.
                Shared.Login(false);
                Shared.clear();

                // MainActivity is started without intent flags, so the current activity remains on
                // the back stack beneath it.
                Intent i = new Intent(getActivity(), MainActivity.class);
                startActivity(i);

            }
        });


        return root;
    }
}
