/*
 * Binds payment records to status_bayar rows. Each row shows the year and semester joined by a
 * slash, the receipt, the officer and the amount. The amount is parsed to an int and formatted by
 * Shared.decimalformat. RiwayatBayarHolder looks up the four TextViews once per row, and the list
 * is used by reference for both row count and binding.
 */
package id.uny.siakad.ui.pembayaran;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import id.uny.siakad.R;
import id.uny.siakad.Utils.Rest.model.RiwayatBayarModel;
import id.uny.siakad.Utils.Shared;

import java.util.List;

public class RiwayatBayarAdapter extends RecyclerView.Adapter<RiwayatBayarAdapter.RiwayatBayarHolder> {

    Context mContext;
    List<RiwayatBayarModel> riwayatBayarModelList;


    public RiwayatBayarAdapter(Context context, List<RiwayatBayarModel> riwayatBayarModelList){
        this.riwayatBayarModelList = riwayatBayarModelList;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RiwayatBayarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.status_bayar, parent, false);
        return new RiwayatBayarHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RiwayatBayarHolder holder, int position) {
        RiwayatBayarModel riwayatBayarModel = riwayatBayarModelList.get(position);
        // The amount text is parsed into an int. Text that is not an integer, or is beyond int
        // range, throws NumberFormatException.
        int nominal = Integer.valueOf(riwayatBayarModel.getNominal());
        final String tahun = riwayatBayarModel.getTahun();
        final String semester = riwayatBayarModel.getSemester();
        // For example, a tahun of "2020" and a semester of "1" display as "2020/1".
        holder.textTahun.setText(tahun+"/"+semester);
        holder.textKwitansi.setText(riwayatBayarModel.getKwitansi());
        holder.textPetugas.setText(riwayatBayarModel.getPetugas());
        // The shown amount comes from the shared formatter, not the raw string, so its look
        // follows that formatter's pattern.
        holder.textNominal.setText(Shared.decimalformat.format(nominal));
    }

    @Override
    public int getItemCount() {
        // Reads the size live, so the row count tracks the list passed to the constructor.
        return riwayatBayarModelList.size();
    }

    /**
     * Holds the four text views that each bind fills, so binding does no view lookups.
     */
    public class RiwayatBayarHolder extends RecyclerView.ViewHolder{
        TextView textTahun, textNominal, textKwitansi, textPetugas;


        public RiwayatBayarHolder(@NonNull View itemView) {
            super(itemView);
            textNominal = itemView.findViewById(R.id.nominal);
            textPetugas = itemView.findViewById(R.id.petugas);
            textKwitansi = itemView.findViewById(R.id.kwitansi);
            textTahun = itemView.findViewById(R.id.tahun_bayar);
        }

    }
}
