package com.dalravia.lib.common.comentity

import java.io.Serializable

/** Where a web plugin sits, as Gson reads it into PluginFbEntity.position (no caller reads a field). */
class PluginPositionBean : Serializable
