/*
 * Presents an OpenHashTable as a MutableSet by forwarding most calls to the table. For bulk
 * removal and retention it works on the table's control bytes directly: one byte per slot, packed
 * eight to a Long, with a byte below 128 marking a full slot. removeAll repeats the table's hash
 * and probe sequence for each element. retainAll walks the control words in order. Both report a
 * change by comparing size before and after.
 */
package app.collection

import app.iteration.SetIterator

public class HashSetView<E>(
    private val table: OpenHashTable<E>,
) : MutableSet<E> {
    override val size: Int get() = table.size
    override fun isEmpty(): Boolean = table.isEmpty()
    override fun contains(element: E): Boolean = table.contains(element)
    override fun containsAll(elements: Collection<E>): Boolean = elements.all { table.contains(it) }
    override fun iterator(): MutableIterator<E> = SetIterator(table)

    override fun add(element: E): Boolean = table.add(element)

    override fun addAll(elements: Collection<E>): Boolean {
        val before = table.size
        elements.forEach {
            val index = table.findInsertIndex(it)
            table.slots[index] = it
        }
        // The result is true only if the findInsertIndex calls changed the table's size.
        return table.size != before
    }

    override fun remove(element: E): Boolean = table.remove(element)

    override fun removeAll(elements: Collection<E>): Boolean {
        val before = table.size
        for (e in elements) {
            // Probe the control groups for the element's slot, then drop it if present
            val scrambled = (e?.hashCode() ?: 0) * -862048943
            val hash = scrambled xor (scrambled shl 16)
            val hashLow = hash and 0x7f
            val mask = table.capacity
            var probeOffset = (hash ushr 7) and mask
            var probeIndex = 0
            var found = -1
            probe@ while (true) {
                val controls = table.controls
                val wordIndex = probeOffset shr 3
                val bitOffset = (probeOffset and 7) shl 3
                // Reads eight control bytes starting at probeOffset, possibly spanning two words;
                // when bitOffset is 0 the leading mask zeroes the next-word term, because shl 64
                // acts as shl 0.
                val group = ((-bitOffset.toLong() shr 63) and (controls[wordIndex + 1] shl (64 - bitOffset))) or
                    (controls[wordIndex] ushr bitOffset)
                val diff = (hashLow.toLong() * 0x0101010101010101L) xor group
                // Bytes equal to hashLow become zero in diff, and this sets the high bit of each
                // such byte; false hits are possible, so the slot is compared at 258.
                var match = diff.inv() and (diff - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
                while (match != 0L) {
                    // Trailing zeros divided by 8 give the matching byte's position within the
                    // group.
                    val index = ((match.countTrailingZeroBits() shr 3) + probeOffset) and mask
                    if (table.slots[index] == e) {
                        found = index
                        break@probe
                    }
                    match = match and (match - 1L)
                }
                // An empty slot in the group ends the probe sequence
                if ((group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) != 0L) break
                // The step grows by 8 each round (8, 16, 24…), giving triangular probing over
                // groups.
                probeIndex += 8
                probeOffset = (probeOffset + probeIndex) and mask
            }
            if (found >= 0) table.removeAt(found)
        }
        return table.size != before
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        val controls = table.controls
        // Groups run from 0 to size-2, so the final Long is never scanned as a group of its own.
        val lastIndex = controls.size - 2
        var modified = false
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var controlWord = controls[group]
                // Skip groups whose slots are all empty or deleted
                if (((controlWord.inv() shl 7) and controlWord and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // This gives 8 slots for every group before lastIndex and 7 for lastIndex
                    // itself; for example, group 3 with lastIndex 3 scans 7 slots.
                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                    for (m in 0 until slotCount) {
                        if ((controlWord and 0xFFL) < 128L) {
                            val index = (group shl 3) + m
                            @Suppress("UNCHECKED_CAST")
                            val element = table.slots[index] as E
                            if (!elements.contains(element)) {
                                table.removeAt(index)
                                modified = true
                            }
                        }
                        // Shifting the local copy brings the next slot's byte low, so removals
                        // inside the loop do not disturb the scan.
                        controlWord = controlWord shr 8
                    }
                    // Only the last group has fewer than 8 slots, so the scan ends there.
                    if (slotCount != 8) return modified
                }
                if (group == lastIndex) return modified
                group++
            }
        }
        return modified
    }

    override fun clear() = table.clear()
}
