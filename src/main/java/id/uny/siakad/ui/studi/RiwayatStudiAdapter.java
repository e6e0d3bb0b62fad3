/*
 * Binds study-history records to status_studi rows, showing year, semester and status as given.
 * onCreateViewHolder inflates the row, RiwayatStudiHolder looks up its three TextViews, and
 * onBindViewHolder copies one record's fields into them.
 */
package id.uny.siakad.ui.studi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.uny.siakad.R;
import id.uny.siakad.Utils.Rest.model.RiwayatStudiModel;

import java.util.List;

public class RiwayatStudiAdapter  extends RecyclerView.Adapter<RiwayatStudiAdapter.RiwayatStudiHolder>{

    Context mContext;
    /**
     * Kept by reference, so the count and the bound rows follow whatever this list holds.
     */
    List<RiwayatStudiModel> riwayatStudiModelList;

    public RiwayatStudiAdapter(Context context, List<RiwayatStudiModel> riwayatStudiModelList){
        this.riwayatStudiModelList = riwayatStudiModelList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RiwayatStudiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.status_studi, parent, false);
        return new RiwayatStudiHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RiwayatStudiHolder holder, int position) {
        // The text is passed through without formatting, unlike the payment adapter's amount.
        RiwayatStudiModel riwayatStudiModel = riwayatStudiModelList.get(position);
        holder.textTahun.setText(riwayatStudiModel.getTahun());
        holder.textSemester.setText(riwayatStudiModel.getSemester());
        holder.textStatus.setText(riwayatStudiModel.getStatus());
    }

    @Override
    public int getItemCount() {
        // A zero size shows an empty list and never calls onBindViewHolder.
        return riwayatStudiModelList.size();
    }

    /**
     * Caches the three views per row so each bind only sets text.
     */
    public class RiwayatStudiHolder extends RecyclerView.ViewHolder{

        TextView textTahun, textSemester, textStatus;

        public RiwayatStudiHolder(@NonNull View itemView) {
            super(itemView);
            textTahun = itemView.findViewById(R.id.riwayat_tahun);
            textSemester = itemView.findViewById(R.id.riwayat_semester);
            textStatus = itemView.findViewById(R.id.riwayat_status);
        }

    }
}
