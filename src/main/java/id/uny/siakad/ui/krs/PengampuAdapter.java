/*
 * Binds the pengampu records of one KRS entry to rows of R.layout.pengampu_list, showing lecturer,
 * room and schedule. KrsAdapter creates one instance per bound row and only for a non-null list.
 * Each holder looks up its three TextViews once, and binding fills them from the record at that
 * position.
 */
package id.uny.siakad.ui.krs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.uny.siakad.R;
import id.uny.siakad.Utils.Rest.model.PengampuModel;

import java.util.List;

public class PengampuAdapter extends RecyclerView.Adapter<PengampuAdapter.PengampuHolder> {

    List<PengampuModel> pengampuModelList;
    Context mContext;

    public PengampuAdapter(Context context, List<PengampuModel> pengampu){
        mContext = context;
        // Kept as given; getItemCount calls size() with no null check.
        pengampuModelList = pengampu;
    }

    @NonNull
    @Override
    public PengampuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater viewInflater = LayoutInflater.from(parent.getContext());

        View view = viewInflater.inflate(R.layout.pengampu_list, parent, false);
        return new PengampuHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PengampuHolder holder, int position) {
        PengampuModel currentData = pengampuModelList.get(position);
        // The schedule is built as four lines: day, start time, "s/d" and end time. For example,
        // "A", "07:00" and "08:40" give "A\n07:00\ns/d\n08:40", and any null part prints as
        // "null".
        String hari = currentData.getHari() + "\n" +
                currentData.getJam_mulai() + "\ns/d\n" +
                currentData.getJam_selesai();

        holder.textDosen.setText(currentData.getDosen());
        holder.textRuang.setText(currentData.getRuang());
        holder.textHari.setText(hari);
    }

    @Override
    public int getItemCount() {
        // The number of nested rows is exactly the size of this entry's pengampu list.
        return pengampuModelList.size();
    }

    public class PengampuHolder extends RecyclerView.ViewHolder{

        TextView textHari, textDosen, textRuang;

        public PengampuHolder(@NonNull View itemView) {
            super(itemView);

            // These lookups run once per holder, so reused rows only need their text set again.
            textDosen = itemView.findViewById(R.id.dosen_pengampu);
            textRuang = itemView.findViewById(R.id.ruang_pengampu);
            textHari = itemView.findViewById(R.id.hari_pengampu);

        }
    }
}
