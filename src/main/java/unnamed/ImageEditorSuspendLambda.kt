/*
 * Runs the image editor's animation tasks as a hand-written coroutine state machine. invoke calls
 * create to get a fresh instance for the same variant, then starts invokeSuspend at label 0. When
 * a step suspends, label is set first and COROUTINE_SUSPENDED is returned. On resumption,
 * invokeSuspend runs again with that label, only checks the result for failure, and returns Unit.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body shared by three animation tasks of the image editor host; [variant] selects the task.
 */
internal class ImageEditorSuspendLambda(
    val host: ImageEditorViewModel_PhotoEditor,
    completion: ResumeCallback<Any?>?,
    val variant: Int,
) : SuspendLambda(2, completion), (CoroutineScope, ResumeCallback<Any?>) -> Any? {
    /**
     * 0 means not yet started. 1 or 2 means waiting for a suspended call. Any other value makes
     * invokeSuspend throw.
     */
    var label: Int = 0

    /**
     * The value argument is ignored. Any variant other than 0 or 1 becomes 2. Each run gets its
     * own instance, so each run has its own label.
     */
    override fun create(value: Any?, completion: ResumeCallback<Any?>): ResumeCallback<Any?> {
        return when (variant) {
            0 -> ImageEditorSuspendLambda(host, completion, 0)
            1 -> ImageEditorSuspendLambda(host, completion, 1)
            else -> ImageEditorSuspendLambda(host, completion, 2)
        }
    }

    override fun invoke(p1: CoroutineScope, p2: ResumeCallback<Any?>): Any? {
        // A new instance is created for every invocation, so this instance's label is never
        // advanced.
        return (create(p1, p2) as ImageEditorSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        val progress = host.progress
                        // Fully shown or fully hidden.
                        val target = if (host.visible) 1.0f else 0.0f
                        // The label is set before animateTo, so a later resume goes to branch 1
                        // and not back to the start.
                        label = 1
                        if (progress.animatable.animateTo(this, target) === suspended) {
                            return suspended
                        }
                    }
                    1 -> Results.throwOnFailure(result)
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            1 -> {
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        // If an animation is already running, this variant finishes at once and
                        // returns Unit without animating.
                        if (!host.progress.animatable.isRunning()) {
                            val progress = host.progress
                            // The target is the fraction of the maximum offset. For example,
                            // offset 150 with maxOffset 300 animates progress to 0.5.
                            val target = host.offset.value() / host.maxOffset()
                            label = 1
                            if (progress.animatable.animateTo(this, target) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> Results.throwOnFailure(result)
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        Results.throwOnFailure(result)
                        if (!host.visible) {
                            // Labels 1 and 2 record whether hide or show suspended. Both resume
                            // through the same failure check.
                            label = 1
                            if (host.hide(this) === suspended) {
                                return suspended
                            }
                        } else {
                            label = 2
                            if (host.show(this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1, 2 -> Results.throwOnFailure(result)
                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
        }
    }
}
