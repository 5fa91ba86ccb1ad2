// Stand-in (stubs/pending) while the project's FbAlbumChooseActivity is not in the build; see pending/Pending.kt.
package com.dalravia.lib.common.picselect

class FbAlbumChooseActivity : pending.PendingActivity()
