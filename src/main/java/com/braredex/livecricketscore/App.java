/*
 * Keeps the running application object in a static field from onCreate.
 */
package com.braredex.livecricketscore;

import android.app.Application;

public class App extends Application {
    public static App instance;


    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
    }
}
