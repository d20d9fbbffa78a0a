/*
 * Keeps an optional empty view, and optionally the list itself, in step with the adapter's item
 * count. setAdapter moves one shared observer from the old adapter to the new one. Each adapter
 * change event, and each setter except setAnimateEmptyView, reruns checkIfEmpty. That method shows
 * or hides the empty view, fading it in when animation is on and its visibility changes, and with
 * hideIfEmpty it hides the list too.
 */
package za.co.immedia.alchemy.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows its empty view while the adapter has no items and hides it otherwise;
 * with hideIfEmpty it also hides itself while empty.
 */
public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;
    private boolean hideIfEmpty;
    private boolean animateEmptyView;

    /**
     * One observer instance, so it can be unregistered from the same adapter it was registered on.
     * Moves are not handled because they leave the item count unchanged.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkIfEmpty();
    }

    public void setHideIfEmpty(boolean hideIfEmpty) {
        this.hideIfEmpty = hideIfEmpty;
        checkIfEmpty();
    }

    /**
     * The empty view fades in and out when animate is true; the orientation is not used here.
     */
    public void setAnimateEmptyView(boolean animate, int orientation) {
        // Takes effect at the next checkIfEmpty, not immediately.
        this.animateEmptyView = animate;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregister before super.setAdapter replaces the adapter, because afterwards getAdapter
        // returns the new one and the old adapter could no longer be reached.
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        // A null adapter counts as empty, so the empty view shows before any adapter is set.
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        if (emptyView != null) {
            int visibility = empty ? VISIBLE : GONE;
            // The fade runs only when the visibility actually changes, so repeated checks with the
            // same count do not restart it.
            if (animateEmptyView && emptyView.getVisibility() != visibility) {
                emptyView.setAlpha(0f);
                emptyView.animate().alpha(1f).start();
            }
            emptyView.setVisibility(visibility);
        }
        if (hideIfEmpty) {
            // With hideIfEmpty false, this view's own visibility is left as it is.
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}
