// Stand-in for the shrunk name of material3 TimePickerState: the real state (it hands everything on to
// TimePickerState(hour, minute, is24Hour)); c() = hour, d() = minute.
package L

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState

@OptIn(ExperimentalMaterial3Api::class)
class o2_2(hour: Int, minute: Int, is24Hour: Boolean) :
    TimePickerState by TimePickerState(hour, minute, is24Hour)
{
    fun c(): Int = hour

    fun d(): Int = minute
}
