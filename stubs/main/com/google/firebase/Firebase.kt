// Stand-in for the Firebase entry object of the Firebase SDK, which this build cannot fetch: it only
// anchors the analytics and remote config extensions.
package com.google.firebase

object Firebase
