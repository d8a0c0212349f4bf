// Stand-in for the readable name material.TextComposables: `text` is material3 Text(String, ...) in its compiled
// form (17 values, the composer, two changed masks and the $default mask); it runs the real Text. The packed
// TextUnit and TextOverflow values come back through their internal constructors.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.compose.call

object TextComposables
{
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    )
    {
        fun given(bit: Int) = (defaults and (1 shl bit)) == 0
        // changed and changed1 go unused, so the real Text gets no word from the caller about
        // unchanged arguments and cannot skip on it.
        composer.call {
            Text(
                text,
                if (given(1)) modifier!! else Modifier,
                if (given(2)) Color(color.toULong()) else Color.Unspecified,
                if (given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
                fontStyle,
                fontWeight,
                fontFamily,
                if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
                textDecoration,
                textAlign,
                if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
                if (given(11)) TextOverflow(overflow) else TextOverflow.Clip,
                if (given(12)) softWrap else true,
                if (given(13)) maxLines else Int.MAX_VALUE,
                if (given(14)) minLines else 1,
                onTextLayout,
                if (given(16)) style!! else LocalTextStyle.current,
            )
        }
    }
}
