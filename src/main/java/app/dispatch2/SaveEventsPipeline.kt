/*
 * Builds a reactive chain for one event list. The list's key goes to analytics.e.a, and each
 * emission becomes true and moves onto the a_2.m scheduler. It then triggers a ConsumerCallback
 * over an e_2 built from the list and passes through a ListFallback holding the list.
 */
package app.dispatch2

import app.event.key.buildEventKey
import app.task.dispatch.ConsumerCallback
import app.task.fallback.ListFallback
import guru.core.analytics.impl.a_2
import guru.core.analytics.impl.e_2
import reactive.operators.CallbackSource
import reactive.operators.HandledSource
import reactive.operators.MappedSource
import reactive.operators.ScheduledSource
import reactive.util.Checks

internal class SaveEventsPipeline(private val analytics: a_2) : (List<Any?>) -> Any? {
    override fun invoke(eventList: List<Any?>): Any? {
        val eventKey = eventList.buildEventKey()
        val stored = analytics.e.a(eventKey)
        val marked = MappedSource(stored, FunctionAdapter(TrueUnitPredicate, 0))
        val scheduler = a_2.m
        Checks.requireNonNull(scheduler, "scheduler is null")
        val scheduled = ScheduledSource(marked, scheduler)
        val batch = e_2(analytics, eventList)
        val notified = CallbackSource(scheduled, ConsumerCallback(batch, 1))
        val handled = HandledSource(notified, ListFallback(eventList, 2))
        // MultiActionLambda tag 0 turns true into eventList and false into an empty list.
        return MappedSource(handled, MapperAdapter(MultiActionLambda(eventList, 0), 0))
    }
}
