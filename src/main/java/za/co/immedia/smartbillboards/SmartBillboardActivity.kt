/*
 * Receives its billboard list as a Gson JSON string in an intent extra written by newIntent, and
 * decodes it in onCreate back into SmartBillboardModel objects. The anonymous TypeToken keeps the
 * list's element type, so Gson builds SmartBillboardModel items rather than plain maps. The pager
 * is built in code rather than from a layout, and its adapter also gets the chat flag from the
 * same intent.
 */
package za.co.immedia.smartbillboards

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import za.co.immedia.helperkit.model.SmartBillboardModel
import za.co.immedia.smartbillboards.adapter.SmartBillboardAdapter

/**
 * Shows the billboards it is started with in a pager, one page each. A page's navigateHome
 * finishes it.
 */
class SmartBillboardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val billboards: List<SmartBillboardModel> =
            Gson().fromJson(intent.getStringExtra(EXTRA_BILLBOARDS), object : TypeToken<List<SmartBillboardModel>>() {}.type)
        setContentView(ViewPager2(this).apply {
            // Android saves and restores view state keyed by view id, so the ViewPager2 needs a
            // generated id to keep its state.
            id = View.generateViewId()
            adapter = SmartBillboardAdapter(this@SmartBillboardActivity, billboards, intent.getBooleanExtra(EXTRA_IS_CHAT_BILLBOARD, false))
        })
    }

    companion object {
        private const val EXTRA_BILLBOARDS = "za.co.immedia.smartbillboards.extra.BILLBOARDS"
        private const val EXTRA_IS_CHAT_BILLBOARD = "za.co.immedia.smartbillboards.extra.IS_CHAT_BILLBOARD"

        fun newIntent(context: Context, billboards: List<SmartBillboardModel>, isChatBillBoard: Boolean): Intent =
            Intent(context, SmartBillboardActivity::class.java)
                .putExtra(EXTRA_BILLBOARDS, Gson().toJson(billboards))
                .putExtra(EXTRA_IS_CHAT_BILLBOARD, isChatBillBoard)
    }
}
