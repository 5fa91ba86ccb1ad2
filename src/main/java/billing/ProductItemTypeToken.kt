/*
 * Gives Gson the ProductQueryFbItem type through a TypeToken subclass.
 */
package billing

import com.app.sytetix.appshoppay.ProductQueryFbItem
import com.google.gson.reflect.TypeToken

class ProductItemTypeToken : TypeToken<ProductQueryFbItem>()
