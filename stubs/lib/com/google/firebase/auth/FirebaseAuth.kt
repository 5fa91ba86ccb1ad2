package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Stand-in for Firebase Authentication (not served by any registry): signing in with a Google
 * credential makes a signed-in user in memory whose ID token is the Google ID token itself, so the
 * app's own server login (auth/googlelogin) receives it. No Firebase server is involved.
 */
class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val idToken = credential.idToken
        if (idToken.isNullOrEmpty()) {
            return Tasks.forException(IllegalArgumentException("credential without an id token"))
        }
        val user = FirebaseUser(idToken)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

/** Credential made from a Google sign-in. */
class AuthCredential internal constructor(val idToken: String?, val accessToken: String?)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential(idToken, accessToken)
}

class AuthResult internal constructor(val user: FirebaseUser?)

/** Signed-in user of the stand-in; its ID token is the token it was signed in with. */
class FirebaseUser internal constructor(private val idToken: String) {
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(idToken))
}

class GetTokenResult internal constructor(val token: String?)
