/*
 * Supplies a fresh random token string on each get call.
 */
package app.push;

import android.util.Base64;

public final class RandomTokenSupplier implements suppliers.ValueSource {

   @Override
   public final Object get() {
      // Twelve bytes encode to exactly 16 Base64 characters with no padding, because 12 divides
      // evenly by 3.
      byte[] bytes = new byte[12];
      RandomHolder.random.nextBytes(bytes);
      // 10 = Base64.URL_SAFE | Base64.NO_WRAP
      return Base64.encodeToString(bytes, 10);
   }
}
