package app.imagepicker.album

import com.google.gson.reflect.TypeToken

/** Gson type of the preselected images handed to the album picker. */
class AlbumFolderListType : TypeToken<ArrayList<ImageItem>>()
