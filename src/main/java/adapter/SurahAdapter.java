/*
 * Binds surahs into list rows for a RecyclerView. onBindViewHolder reads the surah at a position
 * from displayedSurahs and fills six text views, and getItemCount reports that list's size, so any
 * code that filters displayedSurahs must also notify the adapter. A tap on a row goes through the
 * holder's onClick to the callback, which receives the tapped surah and its index in allSurahs.
 * Both lists start empty, so no rows show until they are filled.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivirel.ummahnetwork.Models.Surah;
import com.mivirel.ummahnetwork.R;

import java.util.ArrayList;
import java.util.List;

import callbacks.SurahItemCallback;

/**
 * The surah list. displayedSurahs is what the rows show (the search filters it in place);
 * allSurahs is the full list in the database's order.
 */
public class SurahAdapter extends RecyclerView.Adapter<SurahAdapter.SurahViewHolder> {

    public List<Surah> displayedSurahs = new ArrayList<>();
    public List<Surah> allSurahs = new ArrayList<>();
    public ResultCountListener resultCountListener;
    public Context context;
    public SurahItemCallback callback;

    public SurahAdapter(Context context, SurahItemCallback callback) {
        this.context = context;
        this.callback = callback;
        // The callback's fragment field doubles as the result-count listener, so callback must not
        // be null here.
        this.resultCountListener = callback.fragment;
    }

    @NonNull
    @Override
    public SurahViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_surah_layout, parent, false);
        return new SurahViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SurahViewHolder holder, int position) {
        Surah surah = displayedSurahs.get(position);
        holder.numberText.setText(String.valueOf(surah.getNumber()));
        holder.englishNameText.setText(surah.getEnglishName());
        holder.translationText.setText(surah.getEnglishNameTranslation());
        holder.nameText.setText(surah.getName());
        holder.typeText.setText(surah.getRevelationType());
        // The count is the size of the ayahs list, e.g. a surah with seven ayahs shows "7 Ayahs".
        holder.ayahCountText.setText(surah.getAyahs().size() + " Ayahs");
    }

    @Override
    public int getItemCount() {
        return displayedSurahs.size();
    }

    public class SurahViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView numberText;
        public TextView englishNameText;
        public TextView translationText;
        public TextView nameText;
        public TextView typeText;
        public TextView ayahCountText;

        public SurahViewHolder(View itemView) {
            super(itemView);
            numberText = itemView.findViewById(R.id.surahNumberTV);
            englishNameText = itemView.findViewById(R.id.surahEnglishNameTV);
            translationText = itemView.findViewById(R.id.surahTranslationTV);
            nameText = itemView.findViewById(R.id.surahNameTV);
            typeText = itemView.findViewById(R.id.surahTypeTV);
            ayahCountText = itemView.findViewById(R.id.surahAyahCountTV);
            // Each holder listens to its own row view, so onClick learns which row was tapped from
            // the holder's adapter position.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The surah screen indexes the full list, so the position there is passed, not the
            // filtered one.
            Surah surah = displayedSurahs.get(getAdapterPosition());
            callback.onSurahClicked(surah, allSurahs.indexOf(surah));
        }
    }
}
