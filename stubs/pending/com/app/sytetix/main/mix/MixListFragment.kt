// Stand-in (stubs/pending) while the project's MixListFragment is not in the build; see pending/Pending.kt.
package com.app.sytetix.main.mix

open class MixListFragment : pending.PendingFragment()
