// Stand-in for Firebase's Kotlin entry point (com.google.firebase.Firebase), which no registry here serves.
package com.google.firebase

object Firebase
