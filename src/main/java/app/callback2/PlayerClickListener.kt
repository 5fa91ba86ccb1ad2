package app.callback2

import android.view.View
import com.dalravia.lib.common.AppFbContext
import com.dalravia.lib.common.routebase.bean.RouteActionEntity
import com.app.sytetix.main.me.ProfileFragment
import com.dalravia.base.core.base.BaseFragment
import com.dalravia.lib.common.utils.FbDoubleUtils
import com.google.android.exoplayer2.ui.StyledPlayerControlView

class PlayerClickListener(val target: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment: BaseFragment<*> = target as ProfileFragment
                if (!FbDoubleUtils.isFastDoubleClick()) {
                    RouteActionEntity(7)
                        .let { it1 ->
                            fragment.mContext?.let { it2 ->
                                AppFbContext.getRouteParser()!!.parserRouteAction(it2, it1)
                            }
                        }
                }
            }
            else -> {
                val inner = target as StyledPlayerControlView.vKkBdDgLOnNADrzPTZPqDwOXAeLyyKdQb_2
                // switch track type 1 back to automatic selection
                if (inner.`this$0$`.gigbJIepkTDzkeYWzWRUdfbUhnLqEJtrwi?.admUNoFjwmxLLXyrIYlqrxJkeYZJAT(29) == true) {
                    inner.`this$0$`.gigbJIepkTDzkeYWzWRUdfbUhnLqEJtrwi!!.cwVHdHriUeQNJusbzrkVyVIjbBnwCeTGYX().let { params ->
                        inner.`this$0$`.gigbJIepkTDzkeYWzWRUdfbUhnLqEJtrwi!!.lfDaPjdOsuLanAVYCKgSYxcevLNhmL(
                            params.buildUpon().clearOverridesOfType(1).enableTrackType(
                                1
                            ).build()
                        )
                        inner.`this$0$`.ZgUTFpzMHKowcCxpCiCbKqkJZGNOXFc.DLzdQuiUNYkkKgkdrpwzzqiRITIaLk[1] =
                            inner.`this$0$`.resources.getString(com.google.android.exoplayer2.ui.tevvznUoOmwuYKYMJJXksEKfbuwufOa_2.exo_track_selection_auto)
                        inner.`this$0$`.AngzVolLVoyXoGpPruFDLFDjNDHfFDp.dismiss()
                    }
                }
            }
        }

    }

}
