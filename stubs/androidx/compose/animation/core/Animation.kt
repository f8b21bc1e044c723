// Stand-in for Compose's animation core (Compose for Android is not served): no frames run here, so
// an animated value is at its target at once.
package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

interface AnimationSpec<T>

@Composable
fun animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float>): State<Float> =
  object : State<Float> {
    override val value = targetValue
  }
