/*
 * A RecyclerView adapter showing one row per server, with the country name, a flag image loaded by
 * Glide and a check mark. The selected row is found by comparing each country with the static
 * SelectCountryActivity.selectedCountry, which ServerClickListener sets before calling
 * notifyDataSetChanged. Each bind attaches a new click listener that carries that row's server.
 */
package app.servers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braredex.livecricketscore.R;
import com.braredex.livecricketscore.activity.SelectCountryActivity;
import com.braredex.livecricketscore.model.Server;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ServerListAdapter extends RecyclerView.Adapter {

    public SelectCountryActivity activity;
    public List<Server> servers;

    public ServerListAdapter(SelectCountryActivity activity, List<Server> servers) {
        this.activity = activity;
        this.servers = servers;
    }

    /**
     * Replaces the backing list and redraws every row, because any position may have changed.
     */
    public void setServers(List<Server> servers) {
        this.servers = servers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ServerHolder objects.
        ServerHolder serverHolder = (ServerHolder) holder;
        Server server = servers.get(position);
        serverHolder.nameText.setText(server.getCountry());
        // A new listener is made on each bind, so a recycled row always acts on the server it
        // currently shows.
        serverHolder.layout.setOnClickListener(new ServerClickListener(this, server));

        // The launcher icon is shown both while the flag loads and if the load fails.
        RequestOptions imageOption = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round);
        // Glide is tied to the activity's lifecycle, so its request stops when the activity is
        // destroyed.
        Glide.with(activity)
                .load(server.getFlagUrl())
                .apply(imageOption)
                .into(serverHolder.flagIcon);

        // Both branches set a background, so a recycled row never keeps a check mark from a row it
        // showed before.
        if (server.getCountry().equals(SelectCountryActivity.selectedCountry)) {
            serverHolder.checkIcon.setBackgroundResource(R.drawable.ic_select);
        } else {
            serverHolder.checkIcon.setBackgroundResource(R.drawable.unchecked_24);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_server, parent, false);
        return new ServerHolder(view);
    }

    /**
     * Looks up the four child views once per created row, so binding does not repeat findViewById.
     */
    public class ServerHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView flagIcon;
        public ImageView checkIcon;
        public LinearLayout layout;

        public ServerHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.server_name);
            layout = itemView.findViewById(R.id.server_layout);
            flagIcon = itemView.findViewById(R.id.selected_server_icon);
            checkIcon = itemView.findViewById(R.id.select_country);
        }
    }
}
