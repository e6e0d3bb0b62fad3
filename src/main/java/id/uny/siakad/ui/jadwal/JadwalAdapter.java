/*
 * Binds JadwalModel records to a RecyclerView, one jadwal_kuliah row per record.
 * onCreateViewHolder inflates the row, JadwalHolder resolves its seven TextViews once, and
 * onBindViewHolder copies the record's seven getter values into them at each bind.
 */
package id.uny.siakad.ui.jadwal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.uny.siakad.R;
import id.uny.siakad.Utils.Rest.model.JadwalModel;

import java.util.List;

public class JadwalAdapter extends RecyclerView.Adapter<JadwalAdapter.JadwalHolder> {

    /**
     * Kept by reference from the constructor. getItemCount reports its size, so a null list throws
     * as soon as RecyclerView asks for the count.
     */
    List<JadwalModel> jadwalModelList;
    Context mContext;

    public JadwalAdapter(Context mContext, List<JadwalModel> jadwalModelList) {
        this.mContext = mContext;
        this.jadwalModelList = jadwalModelList;
    }

    @NonNull
    @Override
    public JadwalHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's params apply.
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.jadwal_kuliah, viewGroup, false);
        return new JadwalHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull JadwalHolder jadwalHolder, int i) {
        JadwalModel jadwalModel = jadwalModelList.get(i);
        jadwalHolder.textDosen.setText(jadwalModel.getDosen());
        // The getMatakuliah value goes to the view with id jadwal_mepel, as resolved in
        // JadwalHolder.
        jadwalHolder.textMatakuliah.setText(jadwalModel.getMatakuliah());
        jadwalHolder.textProdi.setText(jadwalModel.getProdi());
        jadwalHolder.textRuang.setText(jadwalModel.getRuang());
        jadwalHolder.textHari.setText(jadwalModel.getHari());
        jadwalHolder.textJamMulai.setText(jadwalModel.getJamMulai());
        jadwalHolder.textJamSelesai.setText(jadwalModel.getJamSelesai());
    }

    @Override
    public int getItemCount() {
        return jadwalModelList.size();
    }


    /**
     * Holds the looked-up views so that each rebind only calls setText.
     */
    public class JadwalHolder extends RecyclerView.ViewHolder {
        TextView textDosen, textMatakuliah, textProdi, textRuang, textHari, textJamMulai, textJamSelesai;

        public JadwalHolder(@NonNull View itemView) {
            super(itemView);
            textDosen = itemView.findViewById(R.id.jadwal_dosen);
            textMatakuliah = itemView.findViewById(R.id.jadwal_mepel);
            textProdi = itemView.findViewById(R.id.jadwal_prodi);
            textRuang = itemView.findViewById(R.id.jadwal_ruang);
            textHari = itemView.findViewById(R.id.jadwal_hari);
            textJamMulai = itemView.findViewById(R.id.jadwal_mulai);
            textJamSelesai = itemView.findViewById(R.id.jadwal_selesai);
        }

    }
}
