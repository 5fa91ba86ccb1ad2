// Stand-in (stubs/pending) while the project's LikeFragment is not in the build; see pending/Pending.kt.
package com.app.sytetix.main.likes

class LikeFragment : pending.PendingFragment()
