/*
 * Binds StartViewModel.onCollectProjects to a receiver as a Function2 that takes a
 * StartScreenProjects value and a Continuation, so the suspend method can be passed as a plain
 * function object.
 */
package com.dalvabex.stickmandrawanimation.shared.viewmodel.start

import com.dalvabex.stickmandrawanimation.domain.common.models.StartScreenProjects
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 2 counts the projects value and the continuation; the name and JVM signature identify the
 * referenced method.
 */
internal class StartViewModelObserveProjects(receiver: Any?) :
    FunctionReferenceImpl(
        2,
        receiver,
        StartViewModel::class.java,
        "onCollectProjects",
        "onCollectProjects(Lcom/dalvabex/stickmandrawanimation/domain/common/models/StartScreenProjects;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0
    ), Function2<StartScreenProjects, Continuation<Unit>, Any?> {
    override fun invoke(p1: StartScreenProjects, p2: Continuation<Unit>): Any? {
        // Throws ClassCastException if the bound receiver is not a StartViewModel.
        val viewModel = this.receiver as StartViewModel
        // Runs the suspend call on the caller's continuation, returning COROUTINE_SUSPENDED or the result
        return suspend { viewModel.onCollectProjects(p1) }.startCoroutineUninterceptedOrReturn(p2)
    }
}
