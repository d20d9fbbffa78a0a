/*
 * The outer class holds no state. Builder creates its views when constructed, and setView
 * assembles them into a padded vertical layout that becomes the sheet's content. setView must run
 * exactly once before show: without it the sheet has no content, and a second call adds views that
 * already have a parent. The other setters may come in any order, but buttons appear in the order
 * they are added.
 */
package za.co.immedia.alchemy.ui.playback.adapters

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * A bottom sheet asking for one line of text, with a title, a hint, a prefilled value and two
 * buttons. Each button's callback gets the text and the dialog, which it dismisses itself.
 */
class InputBottomSheetDialog {

    /**
     * The callback receives the dialog so it can dismiss it itself.
     */
    class Result(val input: String, val dialog: Dialog)

    class Builder(private val context: Context) {
        private val dialog = BottomSheetDialog(context)
        private val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        private val title = TextView(context)
        private val inputLayout = TextInputLayout(context)
        private val input = TextInputEditText(context)
        private val buttons = LinearLayout(context)

        fun setView(): Builder {
            // Converts 16 dp to pixels, truncated toward zero. At density 2.0 this gives 32 px,
            // and at 1.5 it gives 24 px.
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            content.setPadding(padding, padding, padding, padding)
            inputLayout.addView(input)
            content.addView(title)
            content.addView(inputLayout)
            content.addView(buttons)
            dialog.setContentView(content)
            return this
        }

        fun setTitle(text: String): Builder = apply { title.text = text }

        fun setHint(text: String): Builder = apply { inputLayout.hint = text }

        /**
         * Sets editable text in the field, not a fixed prefix, so the user can change or delete
         * it.
         */
        fun setPrefix(text: String): Builder = apply { input.setText(text) }

        fun setPositiveButton(text: String, onClick: (Result) -> Unit): Builder = addButton(text, onClick)

        /**
         * Positive and negative buttons behave the same way. Only the order of the calls sets
         * their positions.
         */
        fun setNegativeButton(text: String, onClick: (Result) -> Unit): Builder = addButton(text, onClick)

        private fun addButton(text: String, onClick: (Result) -> Unit): Builder {
            buttons.addView(Button(context).apply {
                this.text = text
                // The text is read and trimmed at click time, and a null Editable gives an empty
                // string. The sheet stays open until the callback dismisses it.
                setOnClickListener { onClick(Result(input.text?.toString()?.trim() ?: "", dialog)) }
            })
            return this
        }

        fun show() {
            dialog.show()
        }
    }
}
