/*
 * Keeps a static reference to the running Application, set in onCreate, and forwards requests to
 * the shared AppController queue under its own class-name tag. getInstance returns null until
 * onCreate has run.
 */
package com.example.e_office.helper;

import android.app.Application;

import com.android.volley.Request;
import com.example.e_office.app.AppController;

public class MyApplication extends Application {
    private static final String TAG = MyApplication.class.getSimpleName();
    private static MyApplication mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        AppController.getInstance(this).addToRequestQueue(req, TAG);
    }
}
