// Stand-in (stubs/pending) while the project's ProfileFragment is not in the build; see pending/Pending.kt.
package com.app.sytetix.main.me

class ProfileFragment : pending.PendingFragment()
