/*
 * Robolectric tests for sign-in. A good login stores the user in the local database and opens the
 * disposition list, and a later LoginActivity launch goes straight to the list. A refused login
 * shows the server's message, starts no screen and leaves the session signed out.
 */
package com.example.e_office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.example.e_office.helper.SQLiteHandler;
import com.example.e_office.helper.SessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void signInStoresUserAndOpensListThenSkipsSignIn() throws Exception {
        signIn("staf", "staf123");
        // The id_user kept locally is the one the server returned for staf.
        assertEquals("3", new SQLiteHandler(RuntimeEnvironment.getApplication()).getUserDetails().get("id_user"));

        // With the stored session, launching LoginActivity again must start DisposisiActivity
        // without any input.
        Robolectric.buildActivity(LoginActivity.class).setup();
        next(DisposisiActivity.class);
    }

    @Test
    public void refusedSignInShowsServersMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.txt_username)).setText("staf");
        ((EditText) login.findViewById(R.id.txt_password)).setText("salah");
        login.findViewById(R.id.btn_login).performClick();
        // The toast is awaited because the login answer arrives asynchronously.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Nama pengguna atau kata sandi salah", ShadowToast.getTextOfLatestToast());
        assertNull(app().getNextStartedActivity());
        assertFalse(new SessionManager(login).isLoggedIn());
    }
}
