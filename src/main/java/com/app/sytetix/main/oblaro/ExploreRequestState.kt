package com.app.sytetix.main.oblaro

/** Where the discover page's card request stands (OblaRoFragment.requestState). */
enum class ExploreRequestState {
    IDLE, LOADING, SUCCESS, FAILURE
}
