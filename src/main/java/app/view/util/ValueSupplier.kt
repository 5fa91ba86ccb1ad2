package app.view.util

/** A value supplier read as a property: value is what its implementer stands for. */
interface ValueSupplier {
    val value: Any
}
