/*
 * Rebuilds an object from a Bundle. It reads a list of item bundles and a title under keys defined
 * on the target class, converts each item bundle with the item type's creator, and constructs the
 * result from the title and an item array. A companion helper builds a model instance by passing
 * only the model class to the factory's create.
 */
package androidx.lifecycle

import android.os.Bundle
import com.google.common.collect.ImmutableList

class JWXjfzFOgkMHVghQVcQeiifvZTEPmZSGF_2 : com.google.android.exoplayer2.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2 {

    companion object {
        @JvmStatic
        fun <T : JvcQTPSERdQgqISeIhJqIqZEbkWyCkJhEq_2> vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(
            factory: oDSCqhHabvrNyntHSlppdKsnBGobyORvPE.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk_2,
            modelClass: Class<T>,
            extras: THCODPzEpIWKGspUZaacSvVrsAMWnY.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2
        ): T {
            return factory.create(modelClass)
        }
    }

    override fun vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo(bundle: Bundle): com.google.android.exoplayer2.auxulhuSoZArWkSJsgNRghtJMyGnbOWdUs_2 {
        val itemsList: List<com.google.android.exoplayer2.udoofAsuhDZxEROYvwgeZmOMzfooPVe_2>
        val bundles: ArrayList<Bundle>? = bundle.getParcelableArrayList<Bundle>(yRAgkDhzDqaAcbWjKKbqLXMlyuLMJCo.rkwVLkoiOrTOaJhXroBAfywZKHSsQiUKe_2.ZgUTFpzMHKowcCxpCiCbKqkJZGNOXFc)
        // A missing list key yields an empty immutable list, so the result gets zero items instead
        // of failing.
        if (bundles == null) {
            itemsList = ImmutableList.of()
        } else {
            itemsList = kVFpwPxfVyBufhHpBexEifPFWYgJfS.vNBPQPwqgYbxPaWxlDZVqBdNNxcIyOCo_2.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb(com.google.android.exoplayer2.udoofAsuhDZxEROYvwgeZmOMzfooPVe_2.QqwxaZPxWjkAztdtmYtpBIvkOskHUeJnJ, bundles)
        }
        // A missing title falls back to the empty default rather than null, which keeps the
        // non-null String type valid.
        val queueTitle: String = bundle.getString(yRAgkDhzDqaAcbWjKKbqLXMlyuLMJCo.rkwVLkoiOrTOaJhXroBAfywZKHSsQiUKe_2.rywrmydksWekLqKHhPmNEoacZiWqqEBK, "")
        return yRAgkDhzDqaAcbWjKKbqLXMlyuLMJCo.rkwVLkoiOrTOaJhXroBAfywZKHSsQiUKe_2(queueTitle, itemsList.toTypedArray())
    }
}
