package config

/** Settings of the event store's metrics upload (EventStore.UPLOAD_SETTINGS); none are read yet. */
class UploadSettings
