/*
 * Initialises LogUtil with the package name when the app process starts, before any screen logs.
 */
package vivo;

import android.app.Application;

import vivo.utils.LogUtil;

public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.init(getPackageName(), true);
    }
}
