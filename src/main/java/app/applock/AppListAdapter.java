/*
 * Backs a list of launchable apps, leaving out this app's own package. The constructor starts
 * AppLoadTask, which calls loadApps on a background thread to build the entries and mark them
 * selected from one of two preference files, chosen by the "state" flag in "statesave". Back on
 * the main thread it sorts the list, refreshes the view and calls the optional LoadCallback.
 * setPackagesSelected changes the shared static set and the constructor's editor, then stores the
 * whole set as JSON under "MyObject" in "AppsUpdate". getView draws app rows and category rows
 * with separate layouts.
 */
package app.applock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braredex.livecricketscore.R;

import com.google.gson.Gson;

import e.a.a.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppListAdapter extends BaseAdapter {

    /**
     * This field is static, so every adapter in the process shares one selection set.
     * setPackagesSelected adds names to it, removes names from it and serializes the whole set.
     */
    public static HashSet<String> selectedPackages = new HashSet<>();
    public final Context context;
    public final LayoutInflater inflater;
    public final PackageManager packageManager;
    /**
     * A HashSet relies on AppEntry.equals, so two launcher activities from the same package
     * collapse into the first entry added.
     */
    public final Set<AppEntry> apps;
    /**
     * This list backs every row. loadApps replaces it, and it is sorted only in
     * AppLoadTask.onPostExecute.
     */
    public List<AppEntry> items;
    public LoadCallback loadCallback;
    public final SharedPreferences.Editor prefsEditor;
    public boolean loading;

    public AppListAdapter(Context context, d_2 config) {

        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        packageManager = context.getPackageManager();
        apps = new HashSet<>();
        items = new ArrayList<>();

        final String prefsName = "com.twinone.locker.prefs.apps";
        // This is the same file loadApps reads when "state" is true or unset.
        prefsEditor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();

        // Loading starts as soon as the adapter is built. The list stays empty until loadApps
        // assigns items, and the view is told to redraw only in onPostExecute.
        new AppLoadTask().execute();
    }

    /**
     * Runs on the AsyncTask's background thread and asks for every activity that handles
     * ACTION_MAIN with CATEGORY_LAUNCHER.
     */
    public void loadApps() {
        final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> appList = packageManager.queryIntentActivities(mainIntent, 0);

        for (ResolveInfo res : appList) {
            // Skips this app's own launcher activity so it never appears in the list.
            if (!context.getPackageName().equals(res.activityInfo.packageName)) {
                // Every app entry gets type 1. The row layout depends on hasPackageName, not on
                // the type.
                AppEntry item = new AppEntry(res.loadLabel(packageManager).toString(), res.activityInfo, 1);
                apps.add(item);
            }
        }
        Set<String> prefSelected;
        SharedPreferences statePreference = context.getSharedPreferences("statesave", Context.MODE_PRIVATE);
        // The default is true, so until "state" has been saved the file that the constructor's
        // editor writes to is read, not the .default file.
        boolean state = statePreference.getBoolean("state", true);
        if (state) {
            // Only the key names matter: an app counts as selected if its package name is a key,
            // whatever value is stored under it.
            prefSelected = new HashSet<>(context.getSharedPreferences("com.twinone.locker.prefs.apps", Context.MODE_PRIVATE).getAll().keySet());
        } else {
            prefSelected = new HashSet<>(context.getSharedPreferences("com.twinone.locker.prefs.default", Context.MODE_PRIVATE).getAll().keySet());
        }

        for (AppEntry item : apps) {
            // Overwrites AppEntry's default of true, so an app missing from the chosen file is
            // shown as unselected.
            item.selected = prefSelected.contains(item.packageName);
        }
        // Copies the set into a list in hash order; the sort happens later on the main thread.
        items = new ArrayList<>(apps);
    }

    /**
     * Applies one state to every package given. Selecting adds the package to the static set and
     * puts true for it in prefsEditor; deselecting removes it from both.
     */
    public void setPackagesSelected(boolean selected, String... packages) {
        for (String pkg : packages) {
            if (selected) {
                selectedPackages.add(pkg);
                prefsEditor.putBoolean(pkg, true);
            } else {
                selectedPackages.remove(pkg);
                prefsEditor.remove(pkg);
            }
            // The full set is written as JSON and committed synchronously once for each package.
            // With three packages the entry is rewritten three times, each time with the set as it
            // stands at that step.
            SharedPreferences.Editor editor = context.getSharedPreferences("AppsUpdate", Context.MODE_PRIVATE).edit();
            Gson gson = new Gson();
            editor.putString("MyObject", gson.toJson(selectedPackages));
            editor.commit();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // There are two layouts, and getItemViewType returns 0 for entries with a package name and
        // 1 for entries without, so a recycled convertView always has the matching layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).hasPackageName() ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Uses the same test as getItemViewType, so a recycled convertView already holds the
        // layout this branch expects.
        if (items.get(position).hasPackageName()) {
            // App entry
            AppEntry item = items.get(position);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.applist_item_app, parent, false);
            }

            // Set the selection indicator
            ImageView selected = convertView.findViewById(R.id.applist_item_image);
            selected.setVisibility(item.selected ? View.VISIBLE : View.GONE);

            // Set the labels
            if (item.title == null) {
                // Fills a missing title only once and keeps it on the entry for later binds.
                item.title = (String) item.info.loadLabel(packageManager);
            }
            ((TextView) convertView.findViewById(R.id.listName)).setText(item.title);

            // Set icon, loading and caching it on first use
            ImageView icon = convertView.findViewById(R.id.listIcon);
            if (item.icon == null && item.info != null) {
                // The icon is loaded on the first bind and cached on the entry, so scrolling back
                // to the row does not load it again.
                item.icon = item.info.loadIcon(packageManager);
            }
            Drawable drawable = item.icon;

            if (drawable == null) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setBackground(drawable);
            }
        } else {
            // Category entry
            final AppEntry item = items.get(position);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.applist_item_category, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.listName)).setText(item.title);
        }
        return convertView;
    }

    /**
     * The owner sets this to learn when a background load has been sorted and shown; if it is
     * null, no one is told.
     */
    public interface LoadCallback {
        void onLoaded();
    }

    public class AppLoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            loadApps();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread. It sorts with AppEntry.compareTo (type, then selected
            // first, then title) before asking the list to redraw.
            Collections.sort(items);
            notifyDataSetChanged();
            if (loading) {
                loading = false;
            }
            if (loadCallback != null) {
                loadCallback.onLoaded();
            }
        }
    }
}
