/*
 * Binds one competition card. The constructor looks up its four views once, and the adapter shows
 * or hides the date, image and click handling for each item.
 */
package za.co.immedia.alchemy.viewholder.competition;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import za.co.immedia.alchemy.R;

/**
 * A competition card: image, title, description and date. Each setter also undoes what the
 * opposite call did to a recycled card.
 */
public class ListItemCompetition extends RecyclerView.ViewHolder {
    private final ImageView mImage;
    private final TextView mTitle;
    private final TextView mDescription;
    private final TextView mDate;

    public ListItemCompetition(@NonNull View itemView) {
        super(itemView);
        mImage = itemView.findViewById(R.id.list_item_competition_image);
        mTitle = itemView.findViewById(R.id.list_item_competition_title);
        mDescription = itemView.findViewById(R.id.list_item_competition_description);
        mDate = itemView.findViewById(R.id.list_item_competition_date);
    }

    public void setTitleText(String title) {
        mTitle.setText(title);
    }

    public void setDescriptionText(String description) {
        mDescription.setText(description);
    }

    public void setDateText(String date) {
        mDate.setVisibility(View.VISIBLE);
        mDate.setText(date);
    }

    public void hideTimePeriodInfo() {
        mDate.setVisibility(View.GONE);
    }

    public void setImage(String imageUrl) {
        mImage.setVisibility(View.VISIBLE);
        // Glide cancels any earlier load into the same view, so a recycled card does not show an
        // image from its old item.
        Glide.with(itemView).load(imageUrl).into(mImage);
    }

    /**
     * Lets the text take the whole card when there is no image.
     */
    public void setLayoutExpand() {
        mImage.setVisibility(View.GONE);
    }

    public void setCardViewUnClickable() {
        // Clearing the listener leaves the view clickable, so setClickable(false) follows to stop
        // the press feedback.
        itemView.setOnClickListener(null);
        itemView.setClickable(false);
    }

    public void setCardViewOnClickListener(View.OnClickListener listener) {
        // Setting a listener also makes the view clickable again after setCardViewUnClickable.
        itemView.setOnClickListener(listener);
    }
}
