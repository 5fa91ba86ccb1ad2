package app.web

/**
 * A message for the web pages: json is the payload, msgType its type ("-100" = the init info sent
 * on login). data / msgId / key are the names the page side reads them under.
 */
class JsMessage(var json: String, var msgType: String) {
    val data: String get() = json
    val msgId: String get() = msgType
    val key: String get() = msgType
}
