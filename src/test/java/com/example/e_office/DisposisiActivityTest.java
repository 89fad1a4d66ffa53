/*
 * Robolectric tests for the disposition list: what it shows when its request fails, which rows a
 * signed-in user receives, how picking a date range or typing a search narrows it, and that
 * tapping a row opens the matching detail. The list loads asynchronously, so every check first
 * waits for the swipe-refresh indicator to stop or for the adapter count to reach the expected
 * value.
 */
package com.example.e_office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.example.e_office.app.AppConfig;
import com.example.e_office.helper.SQLiteHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

public class DisposisiActivityTest extends AppTestBase {

    @Test
    public void failedListShowsNotFoundAndStaysEmpty() throws Exception {
        // Binding to port 0 takes a free port, and closing the socket at once leaves a port
        // nothing listens on, so the list's request is refused rather than answered.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The static list URL is pointed at that closed port before the activity is built, so its
        // first load already fails.
        AppConfig.URL_GET_DISPOSISI = "http://127.0.0.1:" + closedPort + "/api/dispo/KEY?id=";
        // A user is stored directly in the local database instead of going through signIn, so the
        // list has a user without any server answer.
        new SQLiteHandler(RuntimeEnvironment.getApplication()).addUser("2", "Sari Dewi", "20");
        DisposisiActivity list = Robolectric.buildActivity(DisposisiActivity.class).setup().get();
        // Refreshing stopping marks that the failed request has been handled; checking earlier
        // could see the list before the failure is shown.
        waitFor(() -> !list.swipeRefreshLayout.isRefreshing());

        assertEquals(View.VISIBLE, list.not_found.getVisibility());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void listShowsDispositionsSentToSignedInUser() throws Exception {
        // signIn returns the list it opens; staf receives only one disposition, dated 10-12-2026
        // and not yet finished.
        RecyclerView rv = signIn("staf", "staf123").findViewById(R.id.recycler_view);

        assertEquals(1, rv.getAdapter().getItemCount());
        View row = row(rv, 0);
        assertEquals("100/SE/XII/2026", text(row, R.id.txt_nosur));
        assertEquals("10-12-2026", text(row, R.id.txt_tgl_dispo));
        assertEquals("Belum", text(row, R.id.txt_status));
    }

    @Test
    public void pickingDatesReloadsThatRange() throws Exception {
        DisposisiActivity list = signIn("sekretaris", "sekretaris123");
        // The end date is picked first, then the start date, and each pick reloads. The final
        // range 05-12-2026 to 10-12-2026 keeps only the row dated 09-12-2026 out of the
        // secretary's three.
        pick(list, R.id.txt_sampai, 10);
        pick(list, R.id.txt_dari, 5);
        RecyclerView rv = list.findViewById(R.id.recycler_view);

        assertEquals("05-12-2026", list.txt_dari.getText().toString());
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("09-12-2026", text(row(rv, 0), R.id.txt_tgl_dispo));
    }

    private static void pick(DisposisiActivity list, int field, int day) throws InterruptedException {
        list.findViewById(field).performClick();
        // The click on the date field has just shown this dialog; the cast holds only if that
        // field opens a DatePickerDialog.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 11 is December; only the day varies between picks.
        dialog.updateDate(2026, 11, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the refresh to stop lets the next pick or assertion see the reloaded rows.
        waitFor(() -> !list.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void searchFiltersRowsAndEmptyTextShowsAll() throws Exception {
        DisposisiActivity list = signIn("sekretaris", "sekretaris123");
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        SearchView search = (SearchView) ((Toolbar) list.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();

        // Upper-case EDARAN still matches the subject Surat edaran libur akhir tahun, so the
        // filter ignores case; submit is false, so the text change alone filters.
        search.setQuery("EDARAN", false);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("Surat edaran libur akhir tahun", text(row(rv, 0), R.id.txt_hal));

        // An empty query brings back all three rows.
        search.setQuery("", false);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
    }

    @Test
    public void tappingRowOpensItsDetail() throws Exception {
        // Row 2 is letter N003; the detail shows its number, the giver, the chosen action and the
        // disposition date.
        DetailDisposisi detail = openDetail(signIn("sekretaris", "sekretaris123"), 2);

        assertEquals("N003", detail.nid);
        assertEquals("027/PB/XII/2026", detail.txt_nomor.getText().toString());
        assertEquals("Budi Santoso", detail.txt_pemberi.getText().toString());
        assertEquals("Untuk dibahas", detail.txt_isi.getText().toString());
        assertEquals("11-12-2026", detail.txt_tanggal_disposisi.getText().toString());
        // openDetail has already taken the detail it started, so null here shows the tap started
        // no other screen.
        assertNull(app().getNextStartedActivity());
    }
}
