/*
 * Displays the ayahs of one surah, chosen by the intent's position extra, each with its own play
 * control. onCreate reads the intent and observes quranViewModel's translateSurahs and surahs
 * through TranslateObserver and SurahObserver, which write the ayah lists into the activity and
 * the nested AyahAdapter. The adapter owns one MediaPlayer shared by every row, tracks the playing
 * row through playingPosition and currentHolder, and moves that row's seek bar with a Handler
 * message repeated every 100 ms. The back button, back press and onPause each call release so the
 * player is freed when the screen is left.
 */
package com.mivirel.ummahnetwork.ui.quran;

import android.content.Context;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.mivirel.ummahnetwork.Models.Ayah;
import com.mivirel.ummahnetwork.Models.TranslateAyah;
import com.mivirel.ummahnetwork.R;

import viewmodel.QuranViewModel;

import app.binding.SurahBaseBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import listeners.BufferingListener;
import listeners.CompletionListener;
import listeners.PreparedListener;

import app.support.LocationFetcher;
import app.support.LocaleHelper;
import app.support.ProgressDialogHelper;

public class SurahActivity extends AppCompatActivity {

  public ProgressDialogHelper progressDialog;
  public Resources resources;
  public SurahBaseBinding binding;

  public QuranViewModel quranViewModel;

  public List<Ayah> ayahs;
  public List<TranslateAyah> translateAyahs;

  /**
   * Index into both observed surah lists, taken from the position extra and 0 when absent.
   */
  public int surahIndex;

  public AyahAdapter ayahAdapter;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_surah);

    ayahs = new ArrayList<>();
    translateAyahs = new ArrayList<>();

    progressDialog = new ProgressDialogHelper(this);
    quranViewModel = new ViewModelProvider(this).get(QuranViewModel.class);
    binding.ayahsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    binding.ayahsList.setHasFixedSize(false);
    binding.ayahsList.setNestedScrollingEnabled(false);
    ayahAdapter = new AyahAdapter(this);

    //check for language
    if (LocaleHelper.getLanguage(this).equalsIgnoreCase("en")) {
      resources = LocaleHelper.setLocale(this,"en").getResources();
    }else if (LocaleHelper.getLanguage(this).equalsIgnoreCase("bn")){
      resources = LocaleHelper.setLocale(this,"bn").getResources();
    }

    progressDialog.showProgress(resources);
    // resources comes from the language branch above, as in the surah list screen.
    binding.contentLoadText.setText(resources.getString(R.string.first_warn));

    if (getIntent() != null) {
      binding.surahNameText.setText(getIntent().getStringExtra("name"));
      binding.surahGenreText.setText(getIntent().getStringExtra("genre"));
      binding.surahAyahText.setText(getIntent().getStringExtra("totalAyat") + " Ayahs");

      surahIndex = getIntent().getIntExtra("position", 0);
    }

    binding.backButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        ayahAdapter.release();
        finish();
      }
    });

    // Dismissed by SurahObserver once a non-empty surah list arrives.
    progressDialog.dialog.show();

    // Rows read translateAyahs at each ayah index; a row bound before the translations are stored
    // shows none until TranslateObserver binds it again.
    quranViewModel.translateSurahs.observe(this, new TranslateObserver(this));
    quranViewModel.surahs.observe(this, new SurahObserver(this));
  }

  @Override public void onBackPressed() {
    ayahAdapter.release();
    super.onBackPressed();
  }

  @Override public void onPause() {
    super.onPause();
    ayahAdapter.release();
  }

  /**
   * Inside this class, ayahs and translateAyahs refer to the adapter's own fields, which the
   * observers point at the activity's lists.
   */
  public class AyahAdapter extends RecyclerView.Adapter implements Handler.Callback {

    /**
     * Message code for the progress loop; removeMessages with this code stops the loop.
     */
    private static final int PROGRESS_UPDATE = 1845;
    public List<TranslateAyah> translateAyahs;
    public List<Ayah> ayahs;
    public MediaPlayer mediaPlayer;
    public Context context;
    /**
     * -1 means nothing is loaded; otherwise the adapter position whose audio is in mediaPlayer.
     */
    public int playingPosition;

    public Handler handler;
    /**
     * The holder showing playingPosition, or null after it is recycled; every progress update
     * writes into it.
     */
    public AyahViewHolder currentHolder;

    public AyahAdapter(Context context) {
      this.context = context;
      playingPosition = -1;
      // Handler(this) uses the current thread's looper, here the main thread since the adapter is
      // built in onCreate, and routes messages to handleMessage.
      handler = new Handler(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(context)
          .inflate(R.layout.item_ayah_layout, parent, false);

      return new AyahViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      AyahViewHolder ayahViewHolder = (AyahViewHolder) holder;
      // getItemCount follows ayahs; a position with no translation yet shows an empty one.
      Ayah ayah = ayahs.get(position);
      TranslateAyah translateAyah = translateAyahs != null && position < translateAyahs.size() ? translateAyahs.get(position) : null;

      ayahViewHolder.ayahText.setText(String.valueOf(ayah.getNumberInSurah()));
      ayahViewHolder.contentText.setText(ayah.getText());
      ayahViewHolder.translateText.setText(translateAyah == null ? "" : translateAyah.getText());
      //hide the content loading progress bar
      binding.contentLoadProgress.setVisibility(View.GONE);

      // Holders are reused, so any row other than the playing one is reset to clear play state
      // left from an earlier position, while the playing row becomes currentHolder again and
      // resumes its seek bar.
      if (position == playingPosition) {
        currentHolder = ayahViewHolder;
        updateProgress();
      } else {
        resetHolder(ayahViewHolder);
      }
    }

    @Override public int getItemCount() {
      return ayahs.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
      AyahViewHolder ayahViewHolder = (AyahViewHolder) holder;

      // If this holder's getAdapterPosition() equals playingPosition, the current row is reset and dropped;
      // onBindViewHolder restores it when that position binds again.
      if (currentHolder != null && playingPosition == ayahViewHolder.getAdapterPosition()) {
        resetHolder(currentHolder);
        currentHolder = null;
      }
    }

    /**
     * Does nothing when no player exists; otherwise resets the playing row, frees the player and
     * sets playingPosition to -1, while currentHolder keeps its value.
     */
    public void release() {
      if (mediaPlayer != null) {
        if (currentHolder != null) {
          resetHolder(currentHolder);
        }
        mediaPlayer.release();
        mediaPlayer = null;
        playingPosition = -1;
      }
    }

    /**
     * Only the current holder is driven by the update loop, so only then are pending updates
     * removed before the row returns to its idle look.
     */
    public final void resetHolder(AyahViewHolder ayahViewHolder) {
      if (ayahViewHolder == currentHolder) {
        handler.removeMessages(PROGRESS_UPDATE);
      }

      ayahViewHolder.seekBar.setVisibility(View.GONE);
      ayahViewHolder.seekBar.setEnabled(false);
      ayahViewHolder.seekBar.setProgress(0);
      ayahViewHolder.audioButton.setImageResource(R.drawable.ic_play_circle_outline);
      ayahViewHolder.progressBar.setProgress(0);
    }

    /**
     * Each PROGRESS_UPDATE moves the seek bar to the player's position and schedules the next one
     * 100 ms later, so the loop runs until removeMessages; other codes return false.
     */
    @Override public boolean handleMessage(Message msg) {
      if (msg.what != PROGRESS_UPDATE) return false;
      currentHolder.seekBar.setProgress(mediaPlayer.getCurrentPosition());
      handler.sendEmptyMessageDelayed(PROGRESS_UPDATE, 100);
      return true;
    }

    /**
     * Sets the seek bar range to the duration in milliseconds, e.g. 0 to 7500 for a 7.5 second
     * ayah, so its progress and seekTo use the same units; playing starts the loop and shows
     * pause, otherwise the loop stops and play is shown.
     */
    public final void updateProgress() {
      currentHolder.seekBar.setMax(mediaPlayer.getDuration());
      currentHolder.seekBar.setProgress(mediaPlayer.getCurrentPosition());
      currentHolder.seekBar.setEnabled(true);
      if (mediaPlayer.isPlaying()) {
        handler.sendEmptyMessageDelayed(PROGRESS_UPDATE, 100);
        currentHolder.audioButton.setImageResource(R.drawable.ic_pause_circle_outline);
        currentHolder.seekBar.setVisibility(View.VISIBLE);
      } else {
        handler.removeMessages(PROGRESS_UPDATE);
        currentHolder.audioButton.setImageResource(R.drawable.ic_play_circle_outline);
        currentHolder.progressBar.setProgress(0);
      }
    }

    public class AyahViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
      public TextView ayahText;
      public TextView contentText;
      public TextView translateText;
      public ImageView audioButton;
      public SeekBar seekBar;
      public ProgressBar progressBar;
      public ProgressBar loadingBar;

      public AyahViewHolder(View itemView) {
        super(itemView);

        ayahText = itemView.findViewById(R.id.ayahTV);
        contentText = itemView.findViewById(R.id.contentTV);
        translateText = itemView.findViewById(R.id.contentTranslateTV);
        audioButton = itemView.findViewById(R.id.ayah_audioBtn);
        seekBar = itemView.findViewById(R.id.sbProgress);
        progressBar = itemView.findViewById(R.id.progress_audio);
        loadingBar = itemView.findViewById(R.id.progressLB);

        audioButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
      }

      @Override
      public void onClick(View v) {
        // Tapping the row that already owns the player toggles play and pause; tapping any other
        // row replaces the player.
        if (getAdapterPosition() == playingPosition) {
          // Still preparing (loading bar shown): the player can't start or pause yet.
          if (loadingBar.getVisibility() == View.VISIBLE) return;
          if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
          } else {
            mediaPlayer.start();
          }
          updateProgress();
        } else {
          playingPosition = getAdapterPosition();
          // The old row is reset and its player freed before this row becomes current, so only one
          // ayah plays at a time.
          if (mediaPlayer != null) {
            if (currentHolder != null) {
              resetHolder(currentHolder);
            }
            mediaPlayer.release();
            mediaPlayer = null;
          }
          currentHolder = this;

          String ayahAudio = ayahs.get(playingPosition).getAudio();
          //progress
          ProgressBar loadingProgress = loadingBar;
          ProgressBar playerProgress = progressBar;

          //check connectivity
          if (!LocationFetcher.isNetworkAvailable()) {
            Snackbar.make(binding.rootLayout, "No connection!", Snackbar.LENGTH_SHORT).show();
          }
          loadingProgress.setVisibility(View.VISIBLE);

          if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
          mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
          try {
            // The ayah's audio string is the data source; an IOException hides the loading bar,
            // and release() frees the player and sets playingPosition back to -1.
            mediaPlayer.setDataSource(ayahAudio);
          } catch (IOException e) {
            e.printStackTrace();
            loadingProgress.setVisibility(View.GONE);
            release();
            return;
          }
          // Preparation is asynchronous; PreparedListener receives the loading bar,
          // BufferingListener the buffer bar and CompletionListener the adapter.
          mediaPlayer.prepareAsync();
          mediaPlayer.setOnPreparedListener(new PreparedListener(AyahAdapter.this, loadingProgress));
          mediaPlayer.setOnBufferingUpdateListener(new BufferingListener(playerProgress));
          mediaPlayer.setOnCompletionListener(new CompletionListener(AyahAdapter.this));
        }
      }

      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek; setProgress calls from the update loop report fromUser false and
        // so don't feed back into the player.
        if (fromUser) mediaPlayer.seekTo(progress);
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
      }
    }
  }

}
