// Stand-in for the iterator of androidx.collection.MutableScatterSet.MutableSetWrapper: it walks the full slots of
// the table (control byte below 0x80) in slot order; remove() frees the slot last returned.
package app.iteration

import app.collection.OpenHashTable

class SetIterator<E>(private val table: OpenHashTable<E>) : MutableIterator<E>
{
    private var current = -1
    private var next = nextFull(0)

    private fun nextFull(from: Int): Int
    {
        for (i in from until table.capacity)
        {
            if (((table.controls[i shr 3] ushr ((i and 7) shl 3)) and 0xffL) < 0x80L) return i
        }
        return -1
    }

    override fun hasNext(): Boolean = next >= 0

    @Suppress("UNCHECKED_CAST")
    override fun next(): E
    {
        if (next < 0) throw NoSuchElementException()
        current = next
        next = nextFull(current + 1)
        return table.slots[current] as E
    }

    override fun remove()
    {
        // A remove() without a new next() throws IllegalStateException here, while
        // MutableScatterSet's wrapper iterator ignores it.
        check(current >= 0) { "next() must be called before remove()" }
        table.removeAt(current)
        current = -1
    }
}
