// Stand-in (stubs/pending) while the project's OblaRoFragment is not in the build; see pending/Pending.kt.
package com.app.sytetix.main.oblaro

class OblaRoFragment : pending.PendingFragment()
