/*
 * Rebuilds an object of the exoplayer2 type in the method signature from a Bundle, and also acts
 * as an invocable that tells a Subscription a setting changed. The Bundle read first checks a type
 * marker. It then reads an int count and an optional float, and picks a constructor by whether the
 * float was stored.
 */
package app.push;

import android.os.Bundle;

public final class BundleConfigFactory implements Callbacks.Action.Invocable, functions.Mapper, com.google.android.exoplayer2.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2 {
   public BundleConfigFactory() {
   }

   public BundleConfigFactory(int code, Subscription.EventInfo subscription, boolean flag) {
   }

   @Override
   public final com.google.android.exoplayer2.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2 vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo(Bundle bundle) {
      String intKey = com.google.android.exoplayer2.ExyZLAeGWtAPAmguXgemLiJgmKYaRdiY_2.lfDaPjdOsuLanAVYCKgSYxcevLNhmL;
      boolean typeMatches;
      // A missing type key reads as -1, so only a stored value of 2 passes checkArgument; any
      // other value fails the check before the remaining keys are read.
      if (bundle.getInt(com.google.android.exoplayer2.PTISbeRCfOJlIBilTmwkbBQCaLMQZTkdd_2.YpJQGJAcecsJgLsNDxtcCGPSpssMHupU, -1) == 2) {
         typeMatches = true;
      } else {
         typeMatches = false;
      }
      Callbacks.Checks.checkArgument(typeMatches);

      // The count falls back to 5 when its key is absent.
      int count = bundle.getInt(com.google.android.exoplayer2.ExyZLAeGWtAPAmguXgemLiJgmKYaRdiY_2.lfDaPjdOsuLanAVYCKgSYxcevLNhmL, 5);
      float value = bundle.getFloat(com.google.android.exoplayer2.ExyZLAeGWtAPAmguXgemLiJgmKYaRdiY_2.ZgUTFpzMHKowcCxpCiCbKqkJZGNOXFc, -1.0F);
      com.google.android.exoplayer2.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2 result;
      // An absent float reads as -1.0F, and that sentinel selects the one-argument constructor;
      // e.g. a Bundle with type 2 and no count or float yields the single-argument instance built
      // with 5.
      if (value == -1.0F) {
         result = new com.google.android.exoplayer2.ExyZLAeGWtAPAmguXgemLiJgmKYaRdiY_2(count);
      } else {
         result = new com.google.android.exoplayer2.ExyZLAeGWtAPAmguXgemLiJgmKYaRdiY_2(count, value);
      }
      return result;
   }

   @Override
   public final Object apply(Object input) {
      return null;
   }

   @Override
   public final void invoke(Object callbacks) {
      ((Subscription)callbacks).onSettingChanged();
   }
}
