package app.web

/** Messages a JsBridge holds for its page; LangWebView.clear drops it. */
class MessageQueue : java.util.LinkedList<String>()
