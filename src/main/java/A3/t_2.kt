package A3

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

/**
 * View holder of the custom toast: its layout [o] and its icon [p]. The leading constructor
 * argument is the merge id the shrunk build passed; the flag is unused.
 */
class t_2(id: Int, flag: Boolean) {
    lateinit var o: LinearLayout
    lateinit var p: ImageView

    companion object {
        // Gives the toast the colour and icon of its theme.
        @JvmStatic
        fun u(holder: t_2, context: Context, colorRes: Int, drawableRes: Int) {
            holder.o.setBackgroundColor(ContextCompat.getColor(context, colorRes))
            holder.p.setImageResource(drawableRes)
        }
    }
}
