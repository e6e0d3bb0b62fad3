/*
 * Shows KRS entries as rows of R.layout.krs_list, and each row holds a nested RecyclerView that
 * lists that entry's pengampu records through PengampuAdapter. Each KrsHolder builds its own
 * LinearLayoutManager for its nested list when the holder is created. Binding fills four TextViews
 * and replaces the nested adapter with one for the row's list. Both the outer list and the nested
 * lists are kept as given.
 */
package id.uny.siakad.ui.krs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import id.uny.siakad.R;
import id.uny.siakad.Utils.Rest.model.KrsModel;

import java.util.List;

public class KrsAdapter extends RecyclerView.Adapter<KrsAdapter.KrsHolder> {

    List<KrsModel> krsModelList;
    Context mContext;
    private RecyclerView.RecycledViewPool recycledViewPool;

    public KrsAdapter(Context context, List<KrsModel> krs){
        mContext = context;
        krsModelList = krs;
    }

    @NonNull
    @Override
    public KrsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater viewInflater = LayoutInflater.from(parent.getContext());
        View v = viewInflater.inflate(R.layout.krs_list, parent, false);

        return new KrsHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull KrsHolder holder, int position) {
        KrsModel currentData = krsModelList.get(position);

        // Example: kode "A1" and nama "B" give "A1 - B"; a null part prints as "null", because
        // that is how Java string concatenation handles null.
        holder.textNamaMK.setText(currentData.getKode() + " - " + currentData.getNama());
        holder.textSKS.setText(currentData.getSks());
        holder.textRombel.setText(currentData.getNama_kelas());
        holder.textSemester.setText(currentData.getSemester());

        // Rows with a null pengampu list get no nested adapter, because PengampuAdapter reads the
        // list size with no null check; a recycled holder drops the one it had.
        if(krsModelList.get(position).getPengampu() != null){
            // A new nested adapter is built on every bind, so a reused row shows only this
            // position's pengampu entries and never those of its earlier row.
            PengampuAdapter pengampuAdapter = new PengampuAdapter(mContext, krsModelList.get(position).getPengampu());
            holder.recyclerViewPengampu.setAdapter(pengampuAdapter);
            // The same pool is handed to every nested list, so they can share their row views.
            holder.recyclerViewPengampu.setRecycledViewPool(recycledViewPool);
        } else {
            holder.recyclerViewPengampu.setAdapter(null);
        }

    }

    @Override
    public int getItemCount() {
        return krsModelList.size();
    }

    public class KrsHolder extends RecyclerView.ViewHolder{

        TextView textSKS, textNamaMK, textSemester, textRombel;
        private RecyclerView recyclerViewPengampu;

        private LinearLayoutManager lManager;

        public KrsHolder(@NonNull View itemView) {
            super(itemView);

            // A LayoutManager can be attached to only one RecyclerView, so each holder creates its
            // own. It uses the adapter's mContext, which KrsFragment sets to the application
            // context.
            lManager = new LinearLayoutManager(mContext);

            textSKS = itemView.findViewById(R.id.sks_krs);
            textNamaMK = itemView.findViewById(R.id.makul_krs);
            textRombel = itemView.findViewById(R.id.rombel_sks);
            textSemester = itemView.findViewById(R.id.semester_sks);
            recyclerViewPengampu = itemView.findViewById(R.id.pengampuView);

            // Set once here, so binding only has to swap adapters.
            recyclerViewPengampu.setLayoutManager(lManager);
        }
    }
}
