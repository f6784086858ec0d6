/*
 * Binds a shared list of app entries to grid cells. RecyclerView calls onCreateViewHolder to
 * inflate a cell and cache its two views in AppHolder, then calls onBindViewHolder to fill that
 * holder for one position. The list is read directly on every call, so changes to apps appear only
 * when the adapter is notified.
 */
package app.ads.common.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braredex.livecricketscore.R;
import com.braredex.livecricketscore.exitactivity.moreapp.MoreAppList;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The grid of the maker's other apps: each cell shows an app's icon and name, and a tap opens its
 * store page.
 */
public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.AppHolder> {
    public final Context context;
    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly, with no copy taken.
     */
    public final List<MoreAppList.MoreAppData> apps;

    public MoreAppAdapter(Context context, List<MoreAppList.MoreAppData> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @NonNull
    @Override
    public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself; the parent still
        // supplies the layout params.
        return new AppHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppHolder holder, int position) {
        MoreAppList.MoreAppData app = apps.get(position);
        holder.nameText.setText(app.getName());
        // The launcher icon shows until Glide finishes loading the icon, and stays if the load
        // fails.
        Glide.with(context).load(app.getIcon()).placeholder(R.mipmap.ic_launcher_round).into(holder.iconImage);
        // The listener is set on every bind, so a recycled holder opens the app now at this
        // position and not the one it showed before; startActivity throws if nothing can handle
        // the VIEW intent.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()))));
    }

    /**
     * Finds the icon and name views once per inflated cell, so binding never searches the view
     * tree again.
     */
    public static class AppHolder extends RecyclerView.ViewHolder {
        public final ImageView iconImage;
        public final TextView nameText;

        public AppHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.more_app_icon);
            nameText = itemView.findViewById(R.id.more_app_name);
        }
    }
}
