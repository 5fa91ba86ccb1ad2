package app.imagepicker.album;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 图片列表的 Gson 类型
 */
public final class CompleteAction extends TypeToken<ArrayList<ImageItem>> {

}
