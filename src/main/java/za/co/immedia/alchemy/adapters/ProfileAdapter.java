/*
 * Binds a list of profile field items to one EditText row each, with the item's label as hint and
 * its value as text. Each row's holder watches its own text and copies every edit back into the
 * bound item, so getProfileFieldItems returns the answers as typed. A listener, when one is set,
 * hears of each such edit.
 */
package za.co.immedia.alchemy.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.models.user.ProfileFieldItem;

/**
 * Edits the extra profile fields the backend asks for, one text field each. Typing writes the
 * answer into the item and tells the listener.
 */
public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ViewHolder> {

    /**
     * Starts empty so that getItemCount works before any list is set.
     */
    private List<ProfileFieldItem> mProfileFieldItems = new ArrayList<>();
    private OnFieldChangedListener mOnFieldChangedListener;

    public void setOnFieldChangedListener(OnFieldChangedListener onFieldChangedListener) {
        mOnFieldChangedListener = onFieldChangedListener;
    }

    public List<ProfileFieldItem> getProfileFieldItems() {
        return mProfileFieldItems;
    }

    /**
     * The list is held, not copied, and every row is rebound.
     */
    public void setProfileFieldItems(List<ProfileFieldItem> profileFieldItems) {
        mProfileFieldItems = profileFieldItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast needs the root of item_profile_field to be an EditText, or row creation throws
        // ClassCastException.
        return new ViewHolder((EditText) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_profile_field, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // mItem must be set before setText: the set text fires afterTextChanged, which then writes
        // into the new item, not the one the row showed before. A null value shows as empty text
        // and is written back as an empty string.
        holder.mItem = mProfileFieldItems.get(position);
        holder.mEditText.setHint(holder.mItem.label);
        holder.mEditText.setText(holder.mItem.value);
    }

    @Override
    public int getItemCount() {
        return mProfileFieldItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements TextWatcher {
        final EditText mEditText;
        ProfileFieldItem mItem;

        ViewHolder(EditText editText) {
            super(editText);
            mEditText = editText;
            // Added once per holder, not per bind, so a recycled row never gains a second watcher.
            mEditText.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Null until the first bind, so text set before that is ignored.
            if (mItem != null) {
                mItem.value = s.toString();
                if (mOnFieldChangedListener != null) {
                    // Always reports true; nothing in this adapter checks the answers.
                    mOnFieldChangedListener.onFieldChanged(true);
                }
            }
        }
    }

    /**
     * Told when a field's answer changes or a profile type is picked.
     */
    public interface OnFieldChangedListener {
        void onFieldChanged(boolean isValidForm);

        void onSpinnerSelected(String profileType);
    }
}
