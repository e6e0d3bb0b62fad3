/*
 * Shows a list of KHS records in a RecyclerView, one row of R.layout.khs_list per record.
 * onCreateViewHolder inflates a row, and KhsHolder looks up its six TextViews once.
 * onBindViewHolder then copies the record at the given position into those views. The list given
 * to the constructor is kept as the same reference, so its size sets the row count.
 */
package id.uny.siakad.ui.khs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.uny.siakad.R;
import id.uny.siakad.Utils.Rest.model.KhsModel;

import java.util.List;

public class KhsAdapter extends RecyclerView.Adapter<KhsAdapter.KhsHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder, so a null list throws on the first
     * size() call, and changes to it show only after the RecyclerView is told.
     */
    List<KhsModel> khsModelList;
    Context mContext;

    public KhsAdapter(Context context,List<KhsModel> khs){
        this.khsModelList = khs;
        this.mContext = context;
    }

    @NonNull
    @Override
    public KhsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater viewInflater = LayoutInflater.from(parent.getContext());
        // The parent is passed so the row's XML layout params apply, and attachToRoot is false
        // because RecyclerView adds the row itself.
        View view = viewInflater.inflate(R.layout.khs_list, parent, false);
        return new KhsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KhsHolder holder, int position) {
        // RecyclerView only asks for positions from 0 to getItemCount() - 1, so this get stays in
        // range while the list is unchanged.
        KhsModel currentData = khsModelList.get(position);

        holder.txtNamaMk.setText(currentData.getNamaMk());
        holder.txtSks.setText(currentData.getSks());
        holder.txtHuruf.setText(currentData.getHuruf());
        holder.txtBobot.setText(currentData.getBobot());
        holder.txtSemester.setText(currentData.getSemester());
        holder.txtTahun.setText(currentData.getTahun());

    }

    @Override
    public int getItemCount() {
        return khsModelList.size();
    }


    public class KhsHolder extends RecyclerView.ViewHolder{

        /**
         * Looked up once per holder, so rebinding a reused row does not search the view tree
         * again.
         */
        TextView txtNamaMk, txtHuruf, txtSks, txtTahun, txtSemester, txtBobot;

        public KhsHolder(@NonNull View itemView) {
            super(itemView);

            txtNamaMk = itemView.findViewById(R.id.khs_nama_mk);
            txtSks = itemView.findViewById(R.id.khs_sks);
            txtHuruf = itemView.findViewById(R.id.khs_huruf);
            txtBobot = itemView.findViewById(R.id.khs_bobot);
            txtTahun = itemView.findViewById(R.id.khs_tahun);
            txtSemester = itemView.findViewById(R.id.khs_semester);

        }
    }
}
