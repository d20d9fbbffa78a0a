/*
 * Caches the five child views of one mix feed row, so binding a recycled row reuses them instead
 * of searching the view tree again.
 */
package za.co.immedia.alchemy.mix.ui.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import za.co.immedia.alchemy.R;

/**
 * One feed row: play state, title, reaction, options and drag handle.
 */
public class MixViewHolder extends RecyclerView.ViewHolder {

    public final ImageView playState;
    public final TextView title;
    public final ImageView react;
    public final ImageView options;
    public final ImageView dragHandle;

    public MixViewHolder(@NonNull View itemView) {
        super(itemView);
        // Each lookup runs once per holder, and an id missing from the inflated row layout leaves
        // its field null.
        playState = itemView.findViewById(R.id.mix_play_state);
        title = itemView.findViewById(R.id.mix_title);
        react = itemView.findViewById(R.id.mix_react);
        options = itemView.findViewById(R.id.mix_options);
        dragHandle = itemView.findViewById(R.id.mix_drag_handle);
    }
}
