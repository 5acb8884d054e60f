/*
 * Keeps the running application in a static field from onCreate, so getContext can reach it
 * anywhere. getImgPath gives the app's folder under the public Pictures directory as an absolute
 * path.
 */
package com.zalvibex.ji.tu;

import android.app.Application;
import android.os.Environment;

import java.io.File;

public class App extends Application {
    /**
     * Null until onCreate has run.
     */
    private static App context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static App getContext() {
        return context;
    }

    /**
     * The folder that edited pictures are saved to, made when missing.
     */
    public String getImgPath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "JiTu");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
