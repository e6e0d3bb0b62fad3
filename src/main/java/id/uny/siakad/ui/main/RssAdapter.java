/*
 * Shows a list of news items in a RecyclerView, one row per RssModel, using the rss_list layout.
 * onCreateViewHolder inflates a row and RssHolder looks up its views, and onBindViewHolder fills
 * the title, description and image for a position. Tapping a row shows a toast with the item's
 * title and starts RssDetailActivity with the item's link. The list is kept by reference, and
 * getItemCount reads its current size on every call.
 */
package id.uny.siakad.ui.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shashank.sony.fancytoastlib.FancyToast;
import com.squareup.picasso.Picasso;

import id.uny.siakad.R;
import id.uny.siakad.Utils.Rest.model.RssModel;
import id.uny.siakad.activity.RssDetailActivity;

import java.util.List;

public class RssAdapter extends RecyclerView.Adapter<RssAdapter.RssHolder> {

    /**
     * Used both for the toast and for startActivity, so it must be a context that can start
     * activities.
     */
    Context mContext;
    /**
     * Held by reference, not copied, so the RecyclerView only redraws after changes to this list
     * if a notify method is called.
     */
    List<RssModel> rssModelList;

    public RssAdapter(Context context, List<RssModel> rssModelList){
        mContext = context;
        this.rssModelList = rssModelList;
    }

    @NonNull
    @Override
    public RssHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the row's XML layout params without
        // attaching it, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rss_list, parent, false);
        return new RssHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RssHolder holder, int position) {
        // Final so the click listener can capture it, and each bind sets a new listener, so a
        // recycled row opens its current item and not an earlier one.
        final RssModel rssModel = rssModelList.get(position);
        holder.textNewsTitle.setText(rssModel.getTitle());
        holder.textNewsContent.setText(rssModel.getDescription());
        // Picasso loads the image asynchronously, and a new request into the same ImageView
        // replaces any pending one from the row's previous item.
        Picasso.get().load(rssModel.getImage()).into(holder.image);
        holder.rssLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FancyToast.makeText(mContext, "Detail " + rssModel.getTitle(), FancyToast.LENGTH_LONG, FancyToast.INFO, false).show();
                Intent intent = new Intent(mContext, RssDetailActivity.class);
                // The detail screen gets only the link, carried under the key "RssLink".
                intent.putExtra("RssLink", rssModel.getLink());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rssModelList.size();
    }

    /**
     * Looks up the four views once per inflated row so later binds do not search the view
     * hierarchy again.
     */
    public class RssHolder extends RecyclerView.ViewHolder{
        TextView textNewsTitle, textNewsContent;
        ImageView image;
        LinearLayout rssLayout;

        public RssHolder(@NonNull View itemView) {
            super(itemView);
            textNewsTitle = itemView.findViewById(R.id.textNewsTitle);
            textNewsContent = itemView.findViewById(R.id.textNewsContent);
            image = itemView.findViewById(R.id.imageNews);
            rssLayout = itemView.findViewById(R.id.RssLayout);
        }
    }
}
