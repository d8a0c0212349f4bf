/*
 * Holds a toast's root layout and icon, so applyTheme can recolour both in one call.
 */
package app.utilities

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat

/**
 * View holder of the custom toast: its [layout] and its [icon].
 */
class ToastViews {
    /**
     * Both views must be assigned before applyTheme; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layout: LinearLayout
    lateinit var icon: ImageView

    companion object {
        // Gives the toast the colour and icon of its theme.
        @JvmStatic
        fun applyTheme(holder: ToastViews, context: Context, colorRes: Int, drawableRes: Int) {
            // The colour is resolved through the given context, so it can vary with that context's
            // theme.
            holder.layout.setBackgroundColor(ContextCompat.getColor(context, colorRes))
            holder.icon.setImageResource(drawableRes)
        }
    }
}
