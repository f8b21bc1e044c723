// Stand-in for Compose UI's TextStyle (Compose for Android is not served): nothing draws text here.
package androidx.compose.ui.text

class TextStyle internal constructor()
