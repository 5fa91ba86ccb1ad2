package app.web

/** A web pendant plugin as the web message bus hands it to loading pages; its callers read no member. */
class PluginObject
