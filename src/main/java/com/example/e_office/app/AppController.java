/*
 * Lazily creates a single Volley RequestQueue on first use and tags every request added to it.
 */
package com.example.e_office.app;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley request queue; MyApplication hands its requests on to it.
 */
public class AppController {
    private static final String TAG = AppController.class.getSimpleName();
    private static AppController mInstance;
    private final RequestQueue mRequestQueue;

    private AppController(Context context) {
        // Uses the application context, so the queue does not keep the first activity that asked
        // for it.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so that two threads calling at the same time still create one instance; later
     * calls ignore their context.
     */
    public static synchronized AppController getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AppController(context);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // An empty or null tag falls back to the class name, so every request carries some tag.
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        mRequestQueue.add(req);
    }
}
