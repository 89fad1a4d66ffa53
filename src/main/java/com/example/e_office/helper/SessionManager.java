/*
 * Stores a single login flag in a private SharedPreferences file. The constructor opens the file
 * and one editor, and setLogin reuses that editor for every write. isLoggedIn reads the flag
 * straight from the preferences.
 */
package com.example.e_office.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SessionManager {
    private static String TAG = SessionManager.class.getSimpleName();

    SharedPreferences pref;

    SharedPreferences.Editor editor;
    Context _context;

    int PRIVATE_MODE = Context.MODE_PRIVATE;

    private static final String PREF_NAME = "codeline_";

    private static final String KEY_IS_LOGGEDIN = "isLoggedIn";

    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is kept for the life of this object and reused by every setLogin call.
        editor = pref.edit();
    }

    public void setLogin(boolean isLoggedIn) {

        // Overwrites any earlier value under the same key.
        editor.putBoolean(KEY_IS_LOGGEDIN, isLoggedIn);

        // commit changes
        editor.commit();

        Log.d(TAG, "User login session modified!");
    }

    public boolean isLoggedIn(){
        // Returns false when the flag has never been written, so a fresh install reads as logged
        // out.
        return pref.getBoolean(KEY_IS_LOGGEDIN, false);
    }
}
