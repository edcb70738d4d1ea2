/*
 * Lists days in a RecyclerView: each row shows one Ramadan item's date, sehri end and iftar time.
 * The row whose date string equals today's date formatted as "dd/MM" gets the active_prayer
 * background, and every other row is set to transparent. The items list is public and set from
 * outside, and until it is set the list shows no rows.
 */
package adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.ummahnetwork.Models.Ramadan;
import com.mivirel.ummahnetwork.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One row per day of the month: its "dd/MM" date, sehri end and iftar time. Today's row is
 * highlighted.
 */
public class RamadanAdapter extends RecyclerView.Adapter<RamadanAdapter.DayHolder> {

    public List<Ramadan> items;

    @NonNull
    @Override
    public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ramadan_day, parent, false);
        return new DayHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DayHolder holder, int position) {
        Ramadan day = items.get(position);
        holder.dateText.setText(day.getDate());
        holder.sehrText.setText(day.getSehr());
        holder.iftarText.setText(day.getIftaar());
        // The dates carry no year, like the fragment's own "today".
        boolean isToday = day.getDate().equals(new SimpleDateFormat("dd/MM").format(new Date()));
        // Every row sets a colour, because a recycled holder would otherwise keep the highlight of
        // the row it showed before.
        holder.itemView.setBackgroundColor(isToday
                ? ContextCompat.getColor(holder.itemView.getContext(), R.color.active_prayer) : Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class DayHolder extends RecyclerView.ViewHolder {
        public final TextView dateText, sehrText, iftarText;

        public DayHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.rowDateText);
            sehrText = view.findViewById(R.id.rowSehrText);
            iftarText = view.findViewById(R.id.rowIftarText);
        }
    }
}
