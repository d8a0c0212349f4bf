// Stand-in for androidx.collection.MutableScatterSet, whose table and probing members are internal: an
// open-addressing hash set with one control byte per slot (0x80 empty, 0xFE deleted, 0xFF the sentinel after the
// last slot, else the low 7 bits of the element's hash), kept 8 to a long in controls and probed a group of 8 at
// a time, the same way app.collection.HashSetView probes it. capacity (2^n - 1) is the probe mask,
// findInsertIndex = findAbsoluteInsertIndex and removeAt = removeElementAt.
package app.collection

class OpenHashTable<E>(initialCapacity: Int = 6)
{
    var controls: LongArray = longArrayOf(EmptyGroup, -1L)
    var slots: Array<Any?> = arrayOf()
    var capacity: Int = 0
    var size: Int = 0
    private var growthLimit = 0

    init
    {
        // initialCapacity 7 gives 7 + 0 = 7 here, so the capacity is 7 with room for 6, while
        // MutableScatterSet maps 7 to 8 and so gets capacity 15. A negative initialCapacity is not
        // refused here, while MutableScatterSet throws IllegalArgumentException.
        initializeStorage(initialCapacity + (initialCapacity - 1) / 7)
    }

    fun isEmpty(): Boolean = size == 0

    fun contains(element: E): Boolean = findIndex(element) >= 0

    fun add(element: E): Boolean
    {
        val before = size
        val index = findInsertIndex(element)
        slots[index] = element
        return size != before
    }

    fun remove(element: E): Boolean
    {
        val index = findIndex(element)
        if (index < 0) return false
        removeAt(index)
        return true
    }

    fun removeAt(index: Int)
    {
        size--
        writeControl(index, Deleted)
        slots[index] = null
    }

    fun clear()
    {
        size = 0
        if (capacity > 0)
        {
            controls.fill(AllEmpty)
            writeRawControl(capacity, Sentinel)
        }
        slots.fill(null)
        growthLimit = loadedCapacity(capacity) - size
    }

    /**
     * The slot of [element]: its own if present, else a free one, taken (size and control byte written) so the
     * caller only stores the element there.
     */
    fun findInsertIndex(element: E): Int
    {
        val hash = hash(element)
        val hash2 = hash and 0x7f
        var probeOffset = (hash ushr 7) and capacity
        var probeIndex = 0
        while (true)
        {
            val group = group(probeOffset)
            var match = match(group, hash2)
            while (match != 0L)
            {
                val index = ((match.countTrailingZeroBits() shr 3) + probeOffset) and capacity
                if (slots[index] == element) return index
                match = match and (match - 1L)
            }
            if ((group and (group.inv() shl 6) and BitmaskMsb) != 0L) break
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and capacity
        }
        var index = findFirstAvailableSlot(hash ushr 7)
        if (growthLimit == 0 && control(index) != Deleted)
        {
            resizeStorage(if (capacity == 0) 6 else capacity * 2 + 1)
            index = findFirstAvailableSlot(hash ushr 7)
        }
        size++
        if (control(index) == Empty) growthLimit--
        writeControl(index, hash2.toLong())
        return index
    }

    private fun findIndex(element: E): Int
    {
        val hash = hash(element)
        var probeOffset = (hash ushr 7) and capacity
        var probeIndex = 0
        while (true)
        {
            val group = group(probeOffset)
            var match = match(group, hash and 0x7f)
            while (match != 0L)
            {
                val index = ((match.countTrailingZeroBits() shr 3) + probeOffset) and capacity
                if (slots[index] == element) return index
                match = match and (match - 1L)
            }
            if ((group and (group.inv() shl 6) and BitmaskMsb) != 0L) return -1
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and capacity
        }
    }

    private fun findFirstAvailableSlot(hash1: Int): Int
    {
        var probeOffset = hash1 and capacity
        var probeIndex = 0
        while (true)
        {
            val group = group(probeOffset)
            val emptyOrDeleted = group and (group.inv() shl 7) and BitmaskMsb
            if (emptyOrDeleted != 0L) return ((emptyOrDeleted.countTrailingZeroBits() shr 3) + probeOffset) and capacity
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and capacity
        }
    }

    private fun initializeStorage(initialCapacity: Int)
    {
        capacity = if (initialCapacity > 0) maxOf(7, -1 ushr initialCapacity.countLeadingZeroBits()) else 0
        if (capacity == 0)
        {
            controls = longArrayOf(EmptyGroup, -1L)
        }
        else
        {
            controls = LongArray((capacity + 1 + ClonedControls + 7) shr 3)
            controls.fill(AllEmpty)
            writeRawControl(capacity, Sentinel)
        }
        slots = arrayOfNulls(capacity)
        growthLimit = loadedCapacity(capacity) - size
    }

    private fun resizeStorage(newCapacity: Int)
    {
        val previousControls = controls
        val previousSlots = slots
        val previousCapacity = capacity
        initializeStorage(newCapacity)
        for (i in 0 until previousCapacity)
        {
            if (((previousControls[i shr 3] ushr ((i and 7) shl 3)) and 0xffL) < 0x80L)
            {
                val element = previousSlots[i]
                val hash = hash(element)
                val index = findFirstAvailableSlot(hash ushr 7)
                writeControl(index, (hash and 0x7f).toLong())
                slots[index] = element
            }
        }
        growthLimit = loadedCapacity(capacity) - size
    }

    private fun hash(element: Any?): Int
    {
        val scrambled = (element?.hashCode() ?: 0) * -862048943
        return scrambled xor (scrambled shl 16)
    }

    private fun group(offset: Int): Long
    {
        val bitOffset = (offset and 7) shl 3
        return ((-bitOffset.toLong() shr 63) and (controls[(offset shr 3) + 1] shl (64 - bitOffset))) or
            (controls[offset shr 3] ushr bitOffset)
    }

    private fun match(group: Long, hash2: Int): Long
    {
        val diff = (hash2.toLong() * BitmaskLsb) xor group
        return diff.inv() and (diff - BitmaskLsb) and BitmaskMsb
    }

    private fun control(index: Int): Long = (controls[index shr 3] ushr ((index and 7) shl 3)) and 0xffL

    private fun writeRawControl(index: Int, value: Long)
    {
        val word = index shr 3
        val shift = (index and 7) shl 3
        controls[word] = (controls[word] and (0xffL shl shift).inv()) or (value shl shift)
    }

    /** The first 7 control bytes are repeated after the sentinel, so a group read near the end wraps around */
    private fun writeControl(index: Int, value: Long)
    {
        writeRawControl(index, value)
        writeRawControl(((index - ClonedControls) and capacity) + (ClonedControls and capacity), value)
    }

    private fun loadedCapacity(capacity: Int): Int = if (capacity == 7) 6 else capacity - capacity / 8

    private companion object
    {
        const val Empty = 0x80L
        const val Deleted = 0xfeL
        const val Sentinel = 0xffL
        const val ClonedControls = 7
        const val AllEmpty = -0x7f7f7f7f7f7f7f80L
        const val EmptyGroup = -0x7f7f7f7f7f7f7f01L
        const val BitmaskLsb = 0x0101010101010101L
        const val BitmaskMsb = -0x7f7f7f7f7f7f7f80L
    }
}
