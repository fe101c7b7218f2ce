/*
 * Singleton Kotlin callback for GeocodeState updates that discards every value; PracticeActivity
 * passes it to prepareQuestions.
 */
package com.symetra.rtoexam.ui.screens.activities;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import state.GeocodeState;

final class NoOpConsumer extends Lambda<Unit> implements Function1<GeocodeState, Unit> {
   public static final NoOpConsumer INSTANCE = new NoOpConsumer();

   NoOpConsumer() {
      // Arity 1 matches Function1.
      super(1);
   }

   public final void accept(@NotNull GeocodeState it) {
      // The state update is ignored
   }

   @Override
   public Unit invoke(GeocodeState it) {
      accept(it);
      return Unit.INSTANCE;
   }
}
