package com.braredex.livecricketscore;

import c.q.d_2;
import c.q.e_2;
import c.q.i_2;
import c.q.n;

/**
 * Forwards only ON_START to the owner. Other events and skipped dispatches do nothing.
 */
public class AppOpenManagerNew_LifecycleAdapter implements d_2 {
   public final AppOpenManagerNew owner;

   public AppOpenManagerNew_LifecycleAdapter(AppOpenManagerNew appOpenManagerNew) {
      this.owner = appOpenManagerNew;
   }

   @Override
   public void a(i_2 source, e_2.a event, boolean skip, n callTracker) {
      boolean hasTracker = callTracker != null;
      if (skip) {
         return;
      }
      if (event == e_2.a.ON_START) {
         if (hasTracker) {
            // Bit 1 marks onStart as already called for this dispatch.
            Integer recorded = callTracker.a.get("onStart");
            int calls = recorded != null ? recorded : 0;
            boolean alreadyCalled = (calls & 1) != 0;
            // The bit is set before the call, so a repeat with the same tracker returns early.
            // With no tracker, onStart runs every time.
            callTracker.a.put("onStart", calls | 1);
            if (alreadyCalled) {
               return;
            }
         }
         this.owner.onStart();
      }
   }
}
