/*
 * Robolectric tests that sign in, open a disposition's or an outgoing letter's detail, and follow
 * its buttons into the letter reader and the history list, checking each screen's text against
 * what the test server holds. The detail screens fill their views asynchronously, so each helper
 * waits through the base class's waitFor on a visible condition before anything is asserted. The
 * screen a click starts is taken with next, so each step leans on the one before it.
 */
package com.example.e_office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens opened from a disposition's or an outgoing letter's detail.
 */
public class DetailScreensTest extends AppTestBase {

    /** DetailOutbox as the outgoing letters' list starts it, after sign-in. */
    private DetailOutbox openOutbox() throws Exception {
        // The extras nid and jenis together select the outgoing letter; the assertions below
        // expect K001 of kind Nota.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailOutbox.class)
                .putExtra("nid", "K001").putExtra("jenis", "Nota");
        DetailOutbox outbox = Robolectric.buildActivity(DetailOutbox.class, intent).setup().get();
        // The date field starts empty, so non-empty text marks that the detail answer has arrived
        // and filled the views; asserting earlier would read blank fields.
        waitFor(() -> outbox.txt_tanggal.getText().length() > 0);
        return outbox;
    }

    @Test
    public void outboxDetailShowsOutgoingLetter() throws Exception {
        // openOutbox assumes a signed-in session, so signIn has to run first.
        signIn("sekretaris", "sekretaris123");
        DetailOutbox outbox = openOutbox();

        assertEquals("800/ND/XII/2026", outbox.txt_nomor_surat.getText().toString());
        assertEquals("Laporan kegiatan bulanan", outbox.txt_hal.getText().toString());
        assertEquals("Sari Dewi", outbox.txt_pembuat.getText().toString());
        assertEquals("Nota", outbox.txt_jenis.getText().toString());
    }

    /**
     * Clicks a read button, takes the BacaNaskah it starts, and fetches with get the URL its
     * WebView last loaded, so the tests check the letter's text rather than the URL.
     */
    private String readLetter(View baca) throws Exception {
        baca.performClick();
        BacaNaskah naskah = next(BacaNaskah.class);
        return get(shadowOf((WebView) naskah.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void readOpensIncomingAndOutgoingLetter() throws Exception {
        // Row 0 of the secretary's list is an incoming letter; the same helper then reads outgoing
        // K001, so both kinds of letter are shown to reach the reader.
        DetailDisposisi detail = openDetail(signIn("sekretaris", "sekretaris123"), 0);
        assertTrue(readLetter(detail.btn_baca).contains("Mohon hadir pada rapat koordinasi"));

        assertTrue(readLetter(openOutbox().btn_baca).contains("Bersama ini kami laporkan"));
    }

    @Test
    public void historyShowsStepsInOrder() throws Exception {
        openDetail(signIn("sekretaris", "sekretaris123"), 1).btn_riwayat.performClick();
        HistoryActivity history = next(HistoryActivity.class);
        RecyclerView rv = history.findViewById(R.id.recycler_view);
        // The rows are checked by position, so their order matters: the first step goes from Budi
        // Santoso to Sari Dewi, the second from her to Andi Pratama with its note.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);

        assertEquals("Budi Santoso", text(row(rv, 0), R.id.txt_pemberi));
        assertEquals("Sari Dewi", text(row(rv, 0), R.id.txt_tujuan));
        assertEquals("Sari Dewi", text(row(rv, 1), R.id.txt_pemberi));
        assertEquals("Andi Pratama", text(row(rv, 1), R.id.txt_tujuan));
        assertEquals("Umumkan di papan", text(row(rv, 1), R.id.txt_catatan));
    }
}
