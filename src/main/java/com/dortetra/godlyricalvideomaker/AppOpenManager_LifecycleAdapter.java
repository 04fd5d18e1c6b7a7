/*
 * Dispatches lifecycle events for an AppOpenManager: callMethods does nothing once onAnyCalled is
 * set, and for ON_START with a logger it sets bit 1 under "onStart" in the logger's map, returning
 * early if that bit was already set.
 */
package com.dortetra.godlyricalvideomaker;

import appopen.AppOpenManager;

import java.util.Map;

import x0.i_2;
import x0.w_2;

public class AppOpenManager_LifecycleAdapter {

  public AppOpenManager_LifecycleAdapter(AppOpenManager object) {
  }

  public static void callMethods(i_2 event, boolean onAnyCalled,
                                 w_2 logger) {
    final boolean hasLogger = logger != null;
    if (onAnyCalled) {
      return;
    }

    if (event == i_2.ON_START) {
      if (hasLogger) {
        Map calledMethods = logger.a;
        Integer previous = (Integer) calledMethods.get("onStart");
        // A missing entry counts as mask 0, so the first start finds the bit clear.
        int mask = previous != null ? previous : 0;
        boolean wasCalled = (mask & 1) != 0;
        calledMethods.put("onStart", mask | 1);
        if (wasCalled) {
          return;
        }
      }
      // throws a NullPointerException
      throw null;
    }
  }
}
