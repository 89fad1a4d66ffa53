package com.example.e_office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.e_office.app.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import docs.DocsServer;

/**
 * Starts the docs server's stand-in for each test and points AppConfig's URLs at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static final String SERVER = "https://docs-server.example/";
    DocsServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server pick a free port, which is read back through base().
        server = new DocsServer(0);
        // getFields returns only public fields, and each is read statically and cast to String, so
        // every public AppConfig field must be a static String.
        for (Field f : AppConfig.class.getFields()) {
            String url = (String) f.get(null);
            f.set(null, url.replaceFirst("^(" + SERVER + "|http://127\\.0\\.0\\.1:\\d+/)", server.base()));
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times at 50 ms each, about 10 seconds, before failing.
        for (int i = 0; i < 200; i++) {
            // Idling runs work posted to the main thread, such as Volley deliveries and
            // runOnUiThread blocks, so the condition has a chance to change.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        fail("timed out");
    }

    static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Builds the activity that the app started last, which must be of the given class. */
    static <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        // Peeks first, so the started intent stays queued until getNextStartedActivity takes it
        // below.
        waitFor(() -> app().peekNextStartedActivity() != null);
        Intent intent = app().getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Signs in through the launcher and returns the loaded list it opens. */
    static DisposisiActivity signIn(String username, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.txt_username)).setText(username);
        ((EditText) login.findViewById(R.id.txt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        DisposisiActivity list = next(DisposisiActivity.class);
        // The refresh spinner stopping marks the end of the list's first load.
        waitFor(() -> !list.swipeRefreshLayout.isRefreshing());
        return list;
    }

    /** The row at position, laid out; null past the end. */
    static View row(RecyclerView rv, int position) {
        // Measuring and laying out at a fixed 480 by 2000 px makes the RecyclerView create holders
        // for the rows that fit; a row below that height also returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens the list's row at position and waits for the detail to load. */
    static DetailDisposisi openDetail(DisposisiActivity list, int position) throws InterruptedException {
        View row = row(list.findViewById(R.id.recycler_view), position);
        assertNotNull(row);
        row.performClick();
        DetailDisposisi detail = next(DetailDisposisi.class);
        // tgl_registrasi_surat is set once the detail's data arrives, so non-null means it has
        // loaded.
        waitFor(() -> detail.tgl_registrasi_surat != null);
        return detail;
    }

    String get(String path) throws Exception {
        // A path that does not start with "http" is treated as relative to the server's base.
        try (InputStream in = new URL(path.startsWith("http") ? path : server.base() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
