package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** The typeface of a font resource (res/font), or null when it can't be loaded. */
fun Context.font(@FontRes id: Int): Typeface? = ResourcesCompat.getFont(this, id)
