package com.braredex.livecricketscore;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards only ON_START to the owner. Other events and skipped dispatches do nothing.
 */
public class AppOpenManagerNew_LifecycleAdapter implements GeneratedAdapter {
   public final AppOpenManagerNew owner;

   public AppOpenManagerNew_LifecycleAdapter(AppOpenManagerNew appOpenManagerNew) {
      this.owner = appOpenManagerNew;
   }

   @Override
   public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean skip, MethodCallsLogger callTracker) {
      boolean hasTracker = callTracker != null;
      if (skip) {
         return;
      }
      if (event == Lifecycle.Event.ON_START) {
         if (hasTracker) {
            // Bit 1 marks onStart as already called for this dispatch; approveCall checks and sets
            // it, so a repeat with the same tracker returns early.
            // With no tracker, onStart runs every time.
            if (!callTracker.approveCall("onStart", 1)) {
               return;
            }
         }
         this.owner.onStart();
      }
   }
}
