package flow.shared

internal abstract class AbstractSharedFlow<S : SharedFlowSlot<*>> {
    @JvmField
    var slots: Array<S?>? = null

    @JvmField
    var nextSlotIndex = 0

    @JvmField
    var slotCount = 0

    abstract fun createSlotArray(): Array<S?>

    abstract fun createSlot(): S

    /**
     * Allocates a new slot or reuses an existing one.
     */
    @Suppress("UNCHECKED_CAST")
    fun allocateSlot(): S {
        synchronized(this) {
            // Create or enlarge the slot array
            val slots = when (val curSlots = slots) {
                // When every slot is taken the array doubles, so 2 slots with 2 allocated become
                // 4, and at least one null entry remains for the scan below.
                null -> createSlotArray().also { slots = it }
                else -> if (slotCount >= curSlots.size) curSlots.copyOf(2 * curSlots.size).also { slots = it } else curSlots
            }
            // Find an unallocated slot, rotate through the array
            var index = nextSlotIndex
            var slot: S
            // This loop always ends: the array is enlarged beforehand whenever slotCount reaches
            // its size. The scan starts at nextSlotIndex and wraps to 0.
            do {
                slot = slots[index] ?: createSlot().also { slots[index] = it }
                index++
                if (index >= slots.size) index = 0
            } while (!(slot as SharedFlowSlot<Any>).allocate(this))

            nextSlotIndex = index
            slotCount++
            return slot
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun freeSlot(slot: S) {
        // Continuations are collected under the lock, but the forEach resumes them only after the
        // lock is released.
        synchronized(this) {
            slotCount--
            // Start from slot #0 on the next allocation
            if (slotCount == 0) nextSlotIndex = 0
            (slot as SharedFlowSlot<Any>).takeContinuations(this)
        }.forEach {
            // Resume the continuations released by the slot
            it?.resumeWith(Result.success(Unit))
        }
    }
}
