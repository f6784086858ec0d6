/*
 * Gson model for the more-apps reply: the DATA array maps to a list of MoreAppData, each carrying
 * a description, icon, name and package name from capitalised JSON keys.
 */
package com.braredex.livecricketscore.exitactivity.moreapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MoreAppList {


    @SerializedName("DATA")
    public List<MoreAppData> data = new ArrayList<>();

    public List<MoreAppData> getData() {
        return data;
    }

    public class MoreAppData {


        @SerializedName("Description")
        public String description;

        @SerializedName("Icon")
        public String icon;

        @SerializedName("Name")
        public String name;

        @SerializedName("PackageName")
        public String packageName;


        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }


        public String getName() {
            return name;
        }


        public String getPackageName() {
            return packageName;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
