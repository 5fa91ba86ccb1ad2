package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

// Stand-in of firebase-auth-ktx (see FirebaseAuth): Firebase.auth is the one FirebaseAuth.
val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
