/*
 * Turns the finish form into a disposition form. On create it records the user, letter and role in
 * static fields, then loads the actions and subordinates on a background thread and adds one
 * checkbox for each. Checking a box adds its id to the matching parser's static selectedIds list.
 * params() joins both lists into the POST that FormSelesai's send button makes. The statics are
 * assigned before the thread starts because the parsers read them.
 */
package com.example.e_office;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.e_office.app.AppConfig;
import com.example.e_office.helper.DataIsi;
import com.example.e_office.helper.IsiParser;
import com.example.e_office.helper.MakeDisposisiPegawaiDown;
import com.example.e_office.helper.PegawaiDownParser;
import com.example.e_office.helper.SQLiteHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Passes a disposition on: the user picks actions (IsiParser) and subordinates (PegawaiDownParser)
 * and sends them with a note.
 */
public class FormDisposisi extends FormSelesai {
    /**
     * Read by IsiParser and PegawaiDownParser when they build their request.
     */
    public static String id_user, role_id, nid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These must be set before the worker thread starts, since the parsers read them when they
        // build their request.
        id_user = getIntent().getStringExtra("id_user");
        nid = getIntent().getStringExtra("nid");
        // role_id comes from the locally stored signed-in user; with no stored row the map has no
        // entry and this is null.
        role_id = new SQLiteHandler(getApplicationContext()).getUserDetails().get("role_id");
        final LinearLayout list_isi = findViewById(R.id.list_isi);
        final LinearLayout list_tujuan = findViewById(R.id.list_tujuan);
        // Parsing involves network work, so it runs off the UI thread, and only the view changes
        // go back to it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<DataIsi> isi = new IsiParser().getParsedList();
                final ArrayList<MakeDisposisiPegawaiDown> pegawai = new PegawaiDownParser().getParsedList();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null list from either parser is treated as a failed load; no choices
                        // are added and only the error toast appears.
                        if (isi == null || pegawai == null) {
                            Toast.makeText(getApplicationContext(), "Kesalahan Server", Toast.LENGTH_LONG).show();
                            return;
                        }
                        for (DataIsi item : isi) {
                            addPilihan(list_isi, item.getName(), item.getId(), IsiParser.selectedIds);
                        }
                        for (MakeDisposisiPegawaiDown item : pegawai) {
                            // Subordinate ids are ints and become strings here, so both selection
                            // lists hold ids of the same type.
                            addPilihan(list_tujuan, item.getName(), String.valueOf(item.getId()),
                                    PegawaiDownParser.selectedIds);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * One choice: checking it puts its id in the parser's selectedIds, unchecking takes it out.
     */
    private void addPilihan(LinearLayout list, String name, final String id, final List<String> selected) {
        CheckBox checkBox = new CheckBox(this);
        checkBox.setText(name);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selected.add(id);
                } else {
                    // remove(Object) drops the first equal id, so each uncheck undoes exactly one
                    // earlier check.
                    selected.remove(id);
                }
            }
        });
        list.addView(checkBox);
    }

    @Override
    protected int layout() {
        return R.layout.activity_form_disposisi;
    }

    @Override
    protected String url() {
        return AppConfig.URL_SEND_DISPOSISI_FROM_INBOX;
    }

    @Override
    protected Map<String, String> params() {
        Map<String, String> params = super.params();
        params.put("from", getIntent().getStringExtra("from"));
        // Ids are joined with commas in the order they were checked. For example, checking actions
        // "3" then "7" sends aksi=3,7, and checking nothing sends an empty string.
        params.put("aksi", TextUtils.join(",", IsiParser.selectedIds));
        params.put("tujuan", TextUtils.join(",", PegawaiDownParser.selectedIds));
        return params;
    }
}
