/*
 * Shows competitions in a RecyclerView, one card per entry. Entries arrive in batches through
 * addCompetitionItems. Each batch first drops a trailing entry of type "blank" and then appends,
 * so the list grows across calls until clearCompetitionItems empties it. Each entry carries its
 * details as JSON in its data field, which onBindViewHolder turns into a CompetitionItem with Gson
 * to fill a ListItemCompetition card. Tapping a card opens its link through the CustomTabsIntent
 * passed to setCustomTabIntent, so that intent has to be set before any card can be tapped.
 */
package za.co.immedia.alchemy.adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.competitions.CompetitionItem;
import za.co.immedia.alchemy.models.competitions.CompetitionItemType;
import za.co.immedia.alchemy.utils.ResourceHelper;
import za.co.immedia.alchemy.viewholder.competition.ListItemCompetition;

public class CompetitionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stays null until the first addCompetitionItems call creates it, which is why getItemCount
     * and clearCompetitionItems check for null.
     */
    private List<CompetitionItemType> mCompetitionItems;
    @Inject Gson mGson;
    private ResourceHelper mResourceHelper;
    private CustomTabsIntent customTabsIntent;

    public CompetitionsAdapter(ResourceHelper resourceHelper) {
        mResourceHelper = resourceHelper;
        // Field injection can only run after the constructor returns, so mGson is still null here
        // and a default Gson is always built at this point.
        if (mGson == null) {
            mGson = new GsonBuilder().create();
        }
    }

    public void addCompetitionItems(List<CompetitionItemType> competitionItems) {
        if (mCompetitionItems == null) {
            mCompetitionItems = new ArrayList<>();
        }
        // Only the newest batch's trailing "blank" entry survives. For example, [A, B, blank] plus
        // [C, blank] gives [A, B, C, blank]. The current last entry's type must not be null, or
        // equalsIgnoreCase throws.
        if (!mCompetitionItems.isEmpty() && mCompetitionItems.get(mCompetitionItems.size() - 1).type.equalsIgnoreCase("blank")) {
            mCompetitionItems.remove(mCompetitionItems.get(mCompetitionItems.size() - 1));
        }
        mCompetitionItems.addAll(competitionItems);
        // Rebinds every visible card rather than signalling an insertion at the end.
        notifyDataSetChanged();
    }

    /**
     * Does nothing if no batch was ever added; the list object is kept and reused by the next add.
     */
    public void clearCompetitionItems() {
        if (mCompetitionItems != null) {
            mCompetitionItems.clear();
            notifyDataSetChanged();
        }
    }

    public void setCustomTabIntent(CustomTabsIntent customTabIntent) {
        customTabsIntent = customTabIntent;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // viewType is not read, so every row, whatever its type, gets the competition card layout.
        return new ListItemCompetition(layoutInflater.inflate(R.layout.list_item_competition, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CompetitionItemType itemType = mCompetitionItems.get(position);
        // The JSON is parsed on every bind, including when a card scrolls back into view.
        CompetitionItem competitionItem = mGson.fromJson(itemType.data, CompetitionItem.class);
        ListItemCompetition listItemCompetition = (ListItemCompetition) holder;
        listItemCompetition.setTitleText(competitionItem.title);
        listItemCompetition.setDescriptionText(competitionItem.description);
        if (competitionItem.createdAt != null) {
            listItemCompetition.setDateText(competitionItem.createdAt);
        } else {
            listItemCompetition.hideTimePeriodInfo();
        }
        listItemCompetition.setImage(competitionItem.imageUrl);
        if (competitionItem.url != null && !competitionItem.url.isEmpty()) {
            // A url containing the urban_top string resource leaves the card unclickable, and any
            // other non-empty url makes it open that link.
            if (competitionItem.url.contains(holder.itemView.getContext().getString(R.string.urban_top))) {
                //don't show as clickable card for competitions on urban top
                listItemCompetition.setCardViewUnClickable();
            } else {
                // customTabsIntent is read when the card is tapped, not when it is bound. If
                // setCustomTabIntent has not been called by then, the tap throws a
                // NullPointerException.
                listItemCompetition.setCardViewOnClickListener(v -> customTabsIntent.launchUrl(listItemCompetition.itemView.getContext(), Uri.parse(competitionItem.url)));
            }
        } else {
            // A reused card would otherwise keep the link of the competition it showed before.
            listItemCompetition.setCardViewUnClickable();
        }
        // Only a null imageUrl calls setLayoutExpand; an empty string does not.
        if(competitionItem.imageUrl == null){
            listItemCompetition.setLayoutExpand();
        }
    }


    @Override
    public int getItemCount() {
        // Reports zero before the first batch arrives, so the list can be attached to a
        // RecyclerView before any data has loaded.
        return mCompetitionItems == null ? 0 : mCompetitionItems.size();
    }
}
