/*
 * Robolectric tests for the two forms reached from a disposition's detail: passing a letter on to
 * subordinates and marking one's own disposition finished. They fill the form's checkboxes and
 * note, press send, then judge the result by the toast, whether the form finishes, and what the
 * server returns afterwards for a recipient's list or the letter's history. One test stops the
 * server before the form opens to check how a failed load of the choices is shown.
 */
package com.example.e_office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * FormDisposisi and FormSelesai, opened from a disposition's detail.
 */
public class FormsTest extends AppTestBase {

    private FormDisposisi openForm() throws Exception {
        openDetail(signIn("sekretaris", "sekretaris123"), 0).btn_disposisi.performClick();
        FormDisposisi form = next(FormDisposisi.class);
        // Two subordinate checkboxes appearing marks that the form's choices request has answered.
        waitFor(() -> ((LinearLayout) form.findViewById(R.id.list_tujuan)).getChildCount() == 2);
        // The subject is looked up from the activity's content root, confirming the form belongs
        // to row 0's letter.
        assertEquals("Undangan rapat koordinasi", text(form.findViewById(android.R.id.content), R.id.txt_hal));
        return form;
    }

    private static void send(FormSelesai form) throws InterruptedException {
        // The toast is cleared first so the wait below can only end on the toast this send
        // produces; without the reset an earlier toast would end it at once.
        ShadowToast.reset();
        form.findViewById(R.id.btn_kirim).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void passingOnPutsItInPickedSubordinatesList() throws Exception {
        // The third action checkbox is picked, which the recipient's list must later show as Untuk
        // dibahas.
        FormDisposisi form = openForm();
        ((CheckBox) ((LinearLayout) form.findViewById(R.id.list_isi)).getChildAt(2)).setChecked(true);
        CheckBox andi = (CheckBox) ((LinearLayout) form.findViewById(R.id.list_tujuan)).getChildAt(0);
        assertEquals("Andi Pratama", andi.getText().toString());
        andi.setChecked(true);
        ((EditText) form.findViewById(R.id.txt_catatan)).setText("Hadiri rapat");
        send(form);

        assertTrue(form.isFinishing());
        // The recipient list for id 3 is read straight from the server, bypassing the app, to
        // confirm the passed-on disposition arrived with its action.
        String andisList = get("api/dispo/KEY?id=3");
        assertTrue(andisList, andisList.contains("\"NId\":\"N001\""));
        assertTrue(andisList, andisList.contains("Untuk dibahas"));
        // The typed note must appear in N001's history.
        assertTrue(get("api/history_dispo/KEY?NId=N001").contains("Hadiri rapat"));
    }

    @Test
    public void sendingWithNoOnePickedIsRefused() throws Exception {
        FormDisposisi form = openForm();
        ((CheckBox) ((LinearLayout) form.findViewById(R.id.list_tujuan)).getChildAt(0)).setChecked(true);
        ((CheckBox) ((LinearLayout) form.findViewById(R.id.list_tujuan)).getChildAt(0)).setChecked(false);
        // Checking and then unchecking Andi leaves no recipient, so sending is refused: the toast
        // asks for a recipient, the form stays open and id 3 receives nothing.
        send(form);

        assertEquals("Pilih tujuan disposisi", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertFalse(get("api/dispo/KEY?id=3").contains("\"NId\":\"N001\""));
    }

    @Test
    public void choicesThatFailToLoadShowAnError() throws Exception {
        DetailDisposisi detail = openDetail(signIn("sekretaris", "sekretaris123"), 0);
        // The server is stopped only after the detail has loaded, so it is the form's choices
        // request that fails.
        server.stop();
        ShadowToast.reset();
        detail.btn_disposisi.performClick();
        FormDisposisi form = next(FormDisposisi.class);
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Kesalahan Server", ShadowToast.getTextOfLatestToast());
        // No subordinate checkboxes are built when the choices fail to load.
        assertEquals(0, ((LinearLayout) form.findViewById(R.id.list_tujuan)).getChildCount());
    }

    @Test
    public void finishingShowsItFinishedInList() throws Exception {
        DisposisiActivity list = signIn("sekretaris", "sekretaris123");
        // Row 0 is finished through FormSelesai with no note typed.
        openDetail(list, 0).btn_selesai.performClick();
        FormSelesai form = next(FormSelesai.class);
        send(form);
        assertTrue(form.isFinishing());

        // onRestart is called directly to run the reload the list does when it is shown again;
        // afterwards only the finished row reads Selesai and the next stays Belum.
        list.onRestart();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        waitFor(() -> !list.swipeRefreshLayout.isRefreshing());
        assertEquals("Selesai", text(row(rv, 0), R.id.txt_status));
        assertEquals("Belum", text(row(rv, 1), R.id.txt_status));
    }
}
