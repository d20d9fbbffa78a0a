package za.co.immedia.alchemy.ui.bottomsheets

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet listing actions, one row each with its icon. A disabled row is greyed out and does
 * nothing; a tap on an enabled row closes the sheet and runs its action.
 */
class ActionsBottomSheetDialog private constructor(private val activity: AppCompatActivity) {

    private val dialog = BottomSheetDialog(activity)
    private val rows = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }

    fun add(title: String, @DrawableRes icon: Int, enabled: Boolean, onClick: () -> Unit): ActionsBottomSheetDialog {
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        rows.addView(TextView(activity).apply {
            text = title
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = padding
            setPadding(padding, padding, padding, padding)
            setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
            isEnabled = enabled
            alpha = if (enabled) 1f else 0.4f
            if (enabled) {
                setOnClickListener {
                    dialog.dismiss()
                    onClick()
                }
            }
        })
        return this
    }

    fun show() {
        dialog.setContentView(rows)
        dialog.show()
    }

    companion object {
        @JvmStatic
        fun newBuilder(activity: AppCompatActivity) = ActionsBottomSheetDialog(activity)
    }
}
