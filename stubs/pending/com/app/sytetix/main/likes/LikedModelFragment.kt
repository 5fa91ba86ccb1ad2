// Stand-in (stubs/pending) while the project's LikedModelFragment is not in the build; see pending/Pending.kt.
package com.app.sytetix.main.likes

class LikedModelFragment : pending.PendingFragment()
