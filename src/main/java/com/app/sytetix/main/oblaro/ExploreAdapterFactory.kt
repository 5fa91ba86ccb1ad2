/*
 * Creates a fresh HomePageUserAdapter on every invocation of this function object.
 */
package com.app.sytetix.main.oblaro

internal object ExploreAdapterFactory : () -> HomePageUserAdapter {
    override fun invoke(): HomePageUserAdapter {
        return HomePageUserAdapter()
    }
}
