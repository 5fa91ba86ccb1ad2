// Stand-in (stubs/pending) while the project's ImgPreviewActivity is not in the build; see pending/Pending.kt.
package com.dalravia.lib.common.picselect

class ImgPreviewActivity : pending.PendingActivity()
