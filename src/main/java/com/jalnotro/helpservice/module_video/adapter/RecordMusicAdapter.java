/*
 * Holds its own copy of the rows, the index of the chosen row and the set of rows being
 * downloaded; binding a row reads all three, so each change is followed by notifying the affected
 * rows. The screen using it reports downloads through the notify methods and updateProcess, and
 * hears back through OnMusicSeek when a row is chosen or the start bar is released. The start bar
 * is only offered on the chosen row, for tracks longer than the recording, with its range being
 * the surplus length.
 */
package com.jalnotro.helpservice.module_video.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.MusicFileBean;
import com.jalnotro.helpservice.module_video.bean.MusicRecommendBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The rows of the music picker. A tap chooses a track; the chosen row shows a bar to pick where in
 * the track the music starts (when the track is longer than the recording), and a track still
 * downloading shows its progress.
 */
public class RecordMusicAdapter extends RecyclerView.Adapter<RecordMusicAdapter.MusicViewHolder> {

    /**
     * A copy, so later changes to the caller's list do not reach the adapter without setData.
     */
    private final List<MusicRecommendBean> mData = new ArrayList<>();
    /**
     * Looked up by the bean's equals and hashCode, so a bean equal to one in the list marks that
     * row as downloading.
     */
    private final Set<MusicRecommendBean> mDownloading = new HashSet<>();
    private OnMusicSeek mOnMusicSeek;
    private int mRecordDuration;
    /**
     * An index outside the list, such as -1, leaves no row chosen.
     */
    private int mSelectIndex;

    /** The length of the recording in milliseconds: the part of a track that is used. */
    public void setRecordDuration(int recordDuration) {
        mRecordDuration = recordDuration;
    }

    public void setOnMusicSeekListener(OnMusicSeek onMusicSeek) {
        mOnMusicSeek = onMusicSeek;
    }

    /** Shows the rows with the row at selectIndex chosen. */
    public void setData(List<MusicRecommendBean> data, int selectIndex) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mSelectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return mSelectIndex;
    }

    public void notifyDownloadingStart(MusicRecommendBean bean) {
        mDownloading.add(bean);
        // The row is found by equality; a bean not in the list is still remembered as downloading
        // but nothing is redrawn.
        int index = mData.indexOf(bean);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public void notifyDownloadingComplete(MusicRecommendBean bean, int position) {
        mDownloading.remove(bean);
        notifyItemChanged(position);
    }

    /** Shows the download progress (percent) in the row's holder, when it is on screen. */
    public void updateProcess(MusicViewHolder holder, int progress, int position) {
        // The holder must still show that position, since a recycled holder may be showing another
        // row; the percentage is replaced at the next bind of the row.
        if (holder != null && holder.getAdapterPosition() == position) {
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText(String.format(Locale.getDefault(), "下载中 %d%%", progress));
        }
    }

    @NonNull
    @Override
    public MusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item_record_music, parent, false);
        return new MusicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MusicViewHolder holder, int position) {
        MusicRecommendBean bean = mData.get(position);
        MusicFileBean music = bean.getVideoMusic();
        boolean selected = position == mSelectIndex;
        holder.tvTitle.setText(bean.getMusicTitle());
        holder.tvTitle.setTextColor(selected ? Color.parseColor("#FE585C") : Color.WHITE);
        holder.tvAuthor.setText(bean.getAuthor());
        int duration = music == null ? 0 : music.getDuration();
        // A missing music file or zero length shows no duration.
        holder.tvDuration.setText(duration > 0 ? formatTime(duration) : "");

        boolean downloading = mDownloading.contains(bean);
        holder.tvState.setVisibility(downloading ? View.VISIBLE : View.GONE);
        if (downloading) {
            holder.tvState.setText("下载中");
        }

        // Example: a 60000 ms track with a 15000 ms recording gets a bar from 0 to 45000, the
        // start in ms; a 15000 ms track gets none.
        boolean canSeek = selected && !downloading && duration > mRecordDuration;
        holder.sbStart.setVisibility(canSeek ? View.VISIBLE : View.GONE);
        // The old listener is removed first, as a recycled holder still carries one that reports
        // to the row it showed before.
        holder.sbStart.setOnSeekBarChangeListener(null);
        if (canSeek) {
            holder.sbStart.setMax(duration - mRecordDuration);
            holder.sbStart.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (mOnMusicSeek != null) {
                        mOnMusicSeek.onSeekStop(seekBar.getProgress());
                    }
                }
            });
        }

        holder.itemView.setOnClickListener(v -> {
            // Read at click time, because the position captured at bind can be stale; NO_POSITION
            // means the row is being removed or the data is pending.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            int old = mSelectIndex;
            mSelectIndex = pos;
            // Both the old and new rows are rebound so the colour and bar move to the new choice.
            notifyItemChanged(old);
            notifyItemChanged(pos);
            if (mOnMusicSeek != null) {
                mOnMusicSeek.onSelectMusic(pos, mData.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private static String formatTime(int ms) {
        int seconds = ms / 1000;
        // Example: 215000 ms gives 03:35.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static class MusicViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvAuthor;
        final TextView tvDuration;
        final TextView tvState;
        final SeekBar sbStart;

        MusicViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvMusicTitle);
            tvAuthor = itemView.findViewById(R.id.tvMusicAuthor);
            tvDuration = itemView.findViewById(R.id.tvMusicDuration);
            tvState = itemView.findViewById(R.id.tvMusicState);
            sbStart = itemView.findViewById(R.id.sbMusicStart);
        }
    }

    /** Told when a row is chosen and when the start position (milliseconds) has been picked. */
    public interface OnMusicSeek {
        void onSeekStop(long progress);

        void onSelectMusic(int position, MusicRecommendBean musicListRecommendBean);
    }
}
