package wrapper

/** A listener that runs the given block; kind tells which listener it stands for. */
class LambdaListener(val block: () -> Unit, val kind: Int) : Runnable {
    override fun run() {
        block()
    }
}
