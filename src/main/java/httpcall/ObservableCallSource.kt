package httpcall

import okhttp3.ResponseBody
import retrofit2.Call

/**
 * Call type of the raw uploads (CommonService.uploadFile): an ApiSingle of the reply's body as
 * it came, unconverted.
 */
class ObservableCallSource(call: Call<*>) : ApiSingle<ResponseBody>(call, false)
