package za.co.immedia.alchemy.mix.listeners;

import za.co.immedia.alchemy.mix.ui.holders.MixViewHolder;
import za.co.immedia.alchemy.remote.model.mix.MixContentModel;

/**
 * What a feed row reports: a tap, its options button, a reaction and the end of a drag.
 */
public interface MixContentItemActionListener {

    void onClick(int position, MixContentModel item);

    void onClickOptionsButton(MixContentModel item, MixViewHolder holder);

    /**
     * True when the reaction was sent.
     */
    boolean onReact(MixContentModel item, boolean reactPositively);

    void onItemMove(int from, int to, boolean isShuffleActive);
}
