/*
 * Binds a list of DhsModel records to a RecyclerView, one dhslist row per record.
 * onCreateViewHolder inflates the row, DhsHolder looks up its six TextViews once, and
 * onBindViewHolder copies the six getter values of the record at the given position into them.
 */
package id.uny.siakad.ui.dhs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.uny.siakad.R;
import id.uny.siakad.Utils.Rest.model.DhsModel;

import java.util.List;

public class DhsAdapter extends RecyclerView.Adapter<DhsAdapter.DhsHolder> {

    /**
     * The constructor stores this reference without copying it. getItemCount and onBindViewHolder
     * read it directly, so later changes to the caller's list appear only after the adapter is
     * notified.
     */
    List<DhsModel> dhsModelList;
    Context mContext;

    public DhsAdapter(Context mContext, List<DhsModel> dhsModelList) {
        this.mContext = mContext;
        this.dhsModelList = dhsModelList;
    }

    @NonNull
    @Override
    public DhsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed so the row gets its layout params, and attachToRoot is false
        // because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.dhslist, viewGroup, false);
        return new DhsHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DhsHolder dhsHolder, int i) {
        // RecyclerView asks only for positions below getItemCount(), so get stays in range while
        // the list is unchanged.
        DhsModel dhsModel = dhsModelList.get(i);

        dhsHolder.txtNamaMk.setText(dhsModel.getNamaMk());
        dhsHolder.txtSks.setText(dhsModel.getSks());
        dhsHolder.txtHuruf.setText(dhsModel.getHuruf());
        dhsHolder.txtBobot.setText(dhsModel.getBobot());
        dhsHolder.txtSemester.setText(dhsModel.getSemester());
        dhsHolder.txtTahun.setText(dhsModel.getTahun());
    }

    @Override
    public int getItemCount() {
        return dhsModelList.size();
    }

    /**
     * Caches the row's TextViews so that rebinding during scrolling only calls setText.
     */
    public class DhsHolder extends RecyclerView.ViewHolder {
        TextView txtNamaMk, txtSks, txtHuruf, txtBobot, txtTahun, txtSemester;

        public DhsHolder(@NonNull View itemView) {
            super(itemView);

            txtNamaMk = itemView.findViewById(R.id.nama_mk);
            txtSks = itemView.findViewById(R.id.sks);
            txtHuruf = itemView.findViewById(R.id.huruf);
            txtBobot = itemView.findViewById(R.id.bobot);
            txtTahun = itemView.findViewById(R.id.tahun);
            txtSemester = itemView.findViewById(R.id.semester);
        }
    }
}
