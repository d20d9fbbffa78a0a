/*
 * Lets the user drag feed rows up or down. Each step is moved in the adapter as it happens, and
 * the whole move is reported once when the drag is released. The from and to fields carry the
 * drag's start and latest target between these callbacks.
 */
package za.co.immedia.alchemy.utils.playlist_utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import za.co.immedia.alchemy.mix.ui.adapters.MixFeedAdapter;
import za.co.immedia.helperkit.utils.SharedPreferenceManager;

/**
 * Reorders the feed rows by vertical drag. When a drag ends, the adapter's listener hears where the
 * row went from and to.
 */
public class MyItemTouchHelper extends ItemTouchHelper.Callback {

    private final MixFeedAdapter adapter;
    private int from = RecyclerView.NO_POSITION;
    private int to = RecyclerView.NO_POSITION;

    public MyItemTouchHelper(MixFeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Swipe flags are zero, so onSwiped is never called.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Only the first move of a drag records the start: moves 2→3, 3→4 and 4→5 leave from at 2
        // and to at 5.
        if (from == RecyclerView.NO_POSITION) {
            from = viewHolder.getAdapterPosition();
        }
        to = target.getAdapterPosition();
        adapter.moveItem(viewHolder.getAdapterPosition(), to);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Reports only when a move happened; a drag that returns to its start still reports, for
        // example (2, 2).
        if (from != RecyclerView.NO_POSITION) {
            boolean shuffle = new SharedPreferenceManager(recyclerView.getContext()).getBoolean("PLAYLIST_SHUFFLE");
            adapter.getListener().onItemMove(from, to, shuffle);
        }
        // Reset so the next drag starts fresh.
        from = RecyclerView.NO_POSITION;
        to = RecyclerView.NO_POSITION;
    }
}
