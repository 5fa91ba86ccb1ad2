// Stand-in (stubs/pending) while the project's MainActivity is not in the build; see pending/Pending.kt.
package com.app.sytetix.main

class MainActivity : pending.PendingActivity()
