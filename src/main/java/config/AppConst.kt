package config

import app.codes.FbMediaTypes

/** App-wide constants read under this name (ProfileGetPrivacyMediaData). */
object AppConst {
    /** "from" of the private media list screen itself (its loads open no second list). */
    const val typeOfPrivacy = FbMediaTypes.APNS_TYPE_DEFAULT
}
