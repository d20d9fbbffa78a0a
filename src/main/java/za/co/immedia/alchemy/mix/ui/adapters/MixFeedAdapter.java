/*
 * Binds each MixContentModel to a MixViewHolder row, showing its title, play state and reaction
 * state, and forwards clicks, option taps, reactions and drag starts to the
 * MixContentItemActionListener. Reactions are tracked in a set of item ids that lasts across
 * rebinds; a reaction toggles only when the listener reports it was sent. Dragging needs
 * setTouchHelper to be called with the ItemTouchHelper attached to the list, and moveItem then
 * applies each step to the list.
 */
package za.co.immedia.alchemy.mix.ui.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.mix.listeners.MixContentItemActionListener;
import za.co.immedia.alchemy.mix.model.MixUI;
import za.co.immedia.alchemy.mix.ui.holders.MixViewHolder;
import za.co.immedia.alchemy.mix.utils.MixContentUtil;
import za.co.immedia.alchemy.remote.model.mix.Content;
import za.co.immedia.alchemy.remote.model.mix.MixContentModel;

/**
 * Rows of a mixed-content feed over the caller's own list, which it changes in place. The row of the
 * item that plays is marked; draggable rows show a handle. The layout, feed and playlist flag are
 * not used by these rows.
 */
public class MixFeedAdapter extends RecyclerView.Adapter<MixViewHolder> {

    private final ArrayList<MixContentModel> list;
    private final boolean isDraggable;
    private final MixContentItemActionListener listener;
    /**
     * Ids of the items reacted to positively through this adapter; updateFeedList does not clear
     * the set, and the set is lost when the adapter is recreated.
     */
    private final Set<String> reacted = new HashSet<>();
    /**
     * Null until setTouchHelper is called; until then, pressing the drag handle starts nothing.
     */
    private ItemTouchHelper touchHelper;

    public MixFeedAdapter(ArrayList<MixContentModel> list, MixUI ui, String feed, boolean isPlaylist, boolean isDraggable, MixContentItemActionListener listener) {
        this.list = list;
        this.isDraggable = isDraggable;
        this.listener = listener;
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    public MixContentItemActionListener getListener() {
        return listener;
    }

    /**
     * Copies the items into the adapter's list.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateFeedList(List<MixContentModel> items) {
        // items must be a different list from the adapter's own, because clearing first would
        // otherwise empty both and leave nothing to add back.
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    public void moveItem(int from, int to) {
        // Swaps the two entries: a move from 0 to 3 exchanges items 0 and 3 and leaves 1 and 2 in
        // place, while a drag that moves one row at a time passes adjacent pairs.
        Collections.swap(list, from, to);
        notifyItemMoved(from, to);
    }

    @NonNull
    @Override
    public MixViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MixViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mix_feed, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull MixViewHolder holder, int position) {
        MixContentModel item = list.get(position);
        Content content = MixContentUtil.getContent(item);
        holder.title.setText(content != null ? content.getTitle() : "");
        // Activated marks the row of the playing item; its icon shows pause, and every other row
        // shows play.
        holder.itemView.setActivated(item.getPlaying());
        holder.playState.setImageResource(item.getPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        holder.react.setSelected(reacted.contains(item.getId()));

        // The position is read when the click happens, so it reflects moves made since this bind;
        // it can be -1 (NO_POSITION) while the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onClick(holder.getAdapterPosition(), item));
        holder.options.setOnClickListener(v -> listener.onClickOptionsButton(item, holder));
        holder.react.setOnClickListener(v -> {
            // The new reaction is the opposite of the stored one: an item not yet in the set is
            // reacted to positively, one already in it negatively.
            boolean positive = !reacted.contains(item.getId());
            // State changes only when the listener returns true; on false, both the set and the
            // selected look stay as they were.
            if (listener.onReact(item, positive)) {
                if (positive) {
                    reacted.add(item.getId());
                } else {
                    reacted.remove(item.getId());
                }
                holder.react.setSelected(positive);
            }
        });
        holder.dragHandle.setVisibility(isDraggable ? View.VISIBLE : View.GONE);
        // The listener is set even when the handle is hidden. On a press it starts a drag if a
        // touch helper is set, and returning false leaves the touch unconsumed for other handlers.
        holder.dragHandle.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && touchHelper != null) {
                touchHelper.startDrag(holder);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
