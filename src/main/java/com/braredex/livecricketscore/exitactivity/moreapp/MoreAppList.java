package com.braredex.livecricketscore.exitactivity.moreapp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MoreAppList {


    @SerializedName("DATA")
    public List<MoreAppData> dATA = new ArrayList<>();

    public List<MoreAppData> getDATA() {
        return dATA;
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


        public String geDescription() {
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
