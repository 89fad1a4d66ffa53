/*
 * Binds DataDisposisi rows to disposisi_row views and reports taps through
 * DisposisiAdapterListener. It keeps the full list and a filtered list. Binding, counting and taps
 * all read the filtered list, which starts as the very same object and is replaced whenever the
 * filter publishes. Filtering matches lower-cased search text against each row's number, subject,
 * sender and urgency joined together.
 */
package com.example.e_office.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.e_office.R;
import com.example.e_office.helper.DataDisposisi;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the disposition list. getFilter keeps the rows whose number, subject, sender or urgency
 * holds the search text; an empty text shows the whole list again.
 */
public class DisposisiAdapter extends RecyclerView.Adapter<DisposisiAdapter.MyViewHolder> implements Filterable {
    private Context context;
    private List<DataDisposisi> disposisiList;
    /**
     * Starts as the same object as disposisiList, so changes the caller makes to its list show
     * here until a filter result replaces it.
     */
    private List<DataDisposisi> disposisiListFiltered;
    private DisposisiAdapterListener listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nomor, hal, asal, tanggal, urgensi, status;

        MyViewHolder(View view) {
            super(view);
            nomor = view.findViewById(R.id.txt_nosur);
            hal = view.findViewById(R.id.txt_hal);
            asal = view.findViewById(R.id.txt_asalsu);
            tanggal = view.findViewById(R.id.txt_tgl_dispo);
            urgensi = view.findViewById(R.id.txt_urgensi);
            status = view.findViewById(R.id.txt_status);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition gives the row's current place in the filtered list, so
                    // the reported item is the one on screen even after filtering.
                    listener.onDisposisiSelected(disposisiListFiltered.get(getAdapterPosition()));
                }
            });
        }
    }

    public DisposisiAdapter(Context context, List<DataDisposisi> disposisiList, DisposisiAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        this.disposisiList = disposisiList;
        this.disposisiListFiltered = disposisiList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.disposisi_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DataDisposisi disposisi = disposisiListFiltered.get(position);
        holder.nomor.setText(disposisi.getNomor());
        holder.hal.setText(disposisi.getHal());
        holder.asal.setText(disposisi.getInstansipengirim());
        holder.tanggal.setText(disposisi.getNTglDispo());
        holder.urgensi.setText(disposisi.getUrgensi());
        holder.status.setText(disposisi.getStatus());
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, so hidden rows are never bound.
        return disposisiListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Locale.ROOT keeps lower-casing independent of the device's language, so the same
                // text always compares the same way.
                String charString = charSequence.toString().toLowerCase(Locale.ROOT);
                // An empty search returns the original list object itself, which restores every
                // row.
                List<DataDisposisi> filteredList = disposisiList;
                if (!charString.isEmpty()) {
                    filteredList = new ArrayList<>();
                    for (DataDisposisi row : disposisiList) {
                        // Fields are joined with spaces, so a search can span a boundary; with
                        // number "12" and subject "Rapat", the text "12 ra" matches.
                        String text = row.getNomor() + " " + row.getHal() + " "
                                + row.getInstansipengirim() + " " + row.getUrgensi();
                        if (text.toLowerCase(Locale.ROOT).contains(charString)) {
                            filteredList.add(row);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after performFiltering, and swaps in the result before
                // redrawing.
                disposisiListFiltered = (List<DataDisposisi>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Implemented by the screen that owns the list, to react to a tapped row.
     */
    public interface DisposisiAdapterListener {
        void onDisposisiSelected(DataDisposisi disposisi);
    }
}
