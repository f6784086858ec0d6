/*
 * Describes one launchable app with its label, package item info, package name, a numeric type, a
 * selection flag and an icon filled on first use. Entries sort by type from highest to lowest,
 * then selected before unselected, then by title. Equality and hashing use the package name when
 * there is one and the title otherwise, so a HashSet of entries drops repeats of the same package.
 */
package app.applock;

import android.content.pm.PackageItemInfo;
import android.graphics.drawable.Drawable;

public class AppEntry implements Comparable {
    public final int type;
    public final PackageItemInfo info;
    public final String packageName;
    public String title;
    public boolean selected = true;
    public Drawable icon;

    public AppEntry(String title, PackageItemInfo info, int type) {
        this.title = title;
        this.info = info;
        this.packageName = info.packageName;
        this.type = type;
    }

    public boolean hasPackageName() {
        return packageName != null && packageName.length() > 0;
    }

    @Override
    public int compareTo(Object another) {
        AppEntry entry = (AppEntry) another;
        // Higher types come first. For example, if this entry has type 2 and the other has type 1,
        // the result is 1 - 2 = -1, so this entry sorts earlier.
        if (type != entry.type) return entry.type - type;
        if (selected != entry.selected) {
            return selected ? -1 : 1;
        }
        // If either title is null, the two entries compare as equal at this step.
        if (title != null && entry.title != null)
            return title.compareTo(entry.title);
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) return false;
        if (!(o instanceof AppEntry)) return false;
        AppEntry e = (AppEntry) o;
        // An entry with a package name never equals one without, which matches the two different
        // prefixes that hashCode uses.
        if (hasPackageName() != e.hasPackageName()) return false;
        if (!hasPackageName()) {
            return title != null && title.equals(e.title);
        } else {
            return packageName != null && packageName.equals(e.packageName);
        }
    }

    @Override
    public int hashCode() {
        if (hasPackageName()) {
            // The prefixes keep a hash keyed on the package name apart from a hash keyed on a
            // title with the same text.
            return ("bypkgname" + packageName).hashCode();
        } else {
            return ("bytitle" + title).hashCode();
        }
    }
}
